/*
 * Pairs a checkbox ImageButton with its Label; it holds no behaviour.
 */
package com.galvorio.videopokerparadise;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ChecklistWithLabel {
	
	ImageButton checklist;
	Label label;

}
