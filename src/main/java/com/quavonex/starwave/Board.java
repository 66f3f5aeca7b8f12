/*
 * Holds one side's occupancy grid, empty until assigned, and its width step.
 */
package com.quavonex.starwave;

public class Board {

	public int[][] occupancy;
	public int width;

	public Board(int width) {
		super();
		occupancy = new int[0][0];
		this.width = width;
	}
}
