package com.galvorio.videopokerparadise;

/**
 * A position in the virtual screen units of Assets.
 */
public class Point {
	public float x, y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
