/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvorio.videopokerparadise;

public class GameLogicMulti {
}
