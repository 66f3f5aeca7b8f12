/*
 * Slider, type 2, moves one width step per turn and one row diagonally, bouncing off rows 0 and 4.
 * getPath traces the whole zigzag to column 0 or 8. canAct, getReach and nextMove use only its
 * first point, and nextMove saves that step's row change so the next path keeps the same heading.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.ResourceCache;
import java.awt.Graphics;
import java.awt.Point;

public class SliderUnit extends Unit {

	/**
	 * Row step of the next move: 1 toward higher rows, -1 toward lower.
	 */
	protected int direction;

	public SliderUnit(Board board, int c, int r) {

		super(board, c, r);

		direction = 1;

		type = 2;
	}

	public final void drawSprite(Graphics g, int x, int y) {
		String resource = "slider.png";
		if (direction <= 0) {
			resource = "slider-up.png";
		}
		g.drawImage(ResourceCache.loadImage(resource), x, y, null);
	}

	public final String getDescription() {
		return "The Slider moves diagonally.";
	}

	protected final Point[] getReach() {
		Point[] ret = new Point[0];
		if (canAct()) {
			Point[] path = getPath(column, row);
			Point start = path[0];
			// Stored relative to the unit, since covers and findTargets add column and row back.
			Point dest = new Point(start.x - column, start.y - row);
			ret = new Point[] {
				dest
			};
		}
		return ret;
	}

	public final Point[] getPath(int c, int r) {
		// one step a column until column 0 or 8 is reached
		int max = (c > 0 && c < 8) ? (board.width > 0 ? 8 - c : c) : 0;
		Point[] ret = new Point[max];
		int countx = 0;
		int x = c;
		int y = r;
		int dir = direction;
		while ((x > 0) && (x < 8)) {
			// bounce off the top and bottom rows
			if (((y == 0) && (dir < 0)) || ((y == 4) && (dir > 0))) {
				dir = -dir;
			}
			y += dir;
			x += board.width;
			ret[countx++] = new Point(x, y);
		}
		return ret;
	}

	protected final Point nextMove() {
		Point[] path = getPath(column, row);
		Point ret = path[0];
		// Keeps any bounce from getPath for the following turn.
		direction = ret.y - row;
		return new Point(ret.x, ret.y);
	}

	public final boolean canAttack() {
		return true;
	}

	protected final boolean canAct() {
		Point[] path = getPath(column, row);
		// Columns at or beyond 0 and 8 give an empty path, so the unit can't act.
		if (path.length == 0) {
			return false;
		} else {
			Point start = path[0];
			return canEnter(start.x, start.y);
		}
	}
}
