package com.quavonex.gamelib;

/** helper class to arrange GUI widgets in grid patterns */
public final class GridLayout {

	//--------------------------------------------------------------
	/** layout widgets in grid pattern specified by 2D array parameter */
	public static void layoutGrid(Widget[][] grid, int spaceX, int spaceY, int startX, int startY) {
		Widget lastRow = null;
		for (int i = 0; i != grid.length; ++i) {
			Widget w = null;
			for (int j = 0; j != grid[i].length; ++j) {
				Widget cell = grid[i][j];
				int x = startX;
				int y = startY;
				
				// Next cell in a row starts after the previous one plus spaceX.
				if (w != null) x = w.bounds.x + w.bounds.width + spaceX;
				// Rows stack below the first cell of the previous row, so column 0 sets each row's
				// height.
				if (lastRow != null) y = lastRow.bounds.y + lastRow.bounds.height + spaceY;
				
				// The cell's existing position is added as an offset to the computed one.
				cell.setLocation(x + cell.bounds.x, y + cell.bounds.y);
				w = cell;
			}
			// Every row must have at least one cell, or this index throws.
			lastRow = grid[i][0];
		}
	}

	/** call layoutGrid() with default spacing of 5 - the spacing argument is ignored */
	public static void layoutGridDefault(Widget[][] grid, int spacing, int startX, int startY) {
		layoutGrid(grid, 5, 5, startX, startY);
	}
}
