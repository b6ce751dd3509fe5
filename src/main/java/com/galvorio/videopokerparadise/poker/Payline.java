/*
 * One paytable row with a hand name, its per-coin multiple and the pay shown in the last column,
 * all fixed at construction.
 */
package com.galvorio.videopokerparadise.poker;

public class Payline {
	private int multiple;

	private int multiple_max;

	private String name;

	public Payline(String name_r, int multiple_r, int multiple_max_r) {
		name = name_r;
		multiple = multiple_r;
		multiple_max = multiple_max_r;
	}

	public int getMultipleMax() {
		return multiple_max;
	}

	public int getMultiple() {
		return multiple;
	}

	public String getName() {
		return name;
	}
}
