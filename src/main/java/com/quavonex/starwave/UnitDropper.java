/*
 * Slides a unit from its cell to a target cell with a Tween in pixel coordinates (cell times
 * Sprites.GRID_SIZE), drawing the unit at the tween's position. When the tween stops, a unit that
 * canAttack is passed once to moveUnit, which sets its new cell and checks collisions. isFinished
 * depends only on the tween.
 */
package com.quavonex.starwave;

import java.awt.Graphics;

import com.quavonex.gamelib.Tween;

public final class UnitDropper implements Effect
{
	private Tween motion;
	private Unit unit;
	private boolean pending = false;
	private int column;
	private int row;

	public UnitDropper(Unit piece, int nextColumn, int nextRow)
	{
		column = nextColumn;
		row = nextRow;
		motion = new Tween(piece.column * Sprites.GRID_SIZE,
		                   piece.row * Sprites.GRID_SIZE,
		                   nextColumn * Sprites.GRID_SIZE,
		                   nextRow * Sprites.GRID_SIZE, 8);
		unit = piece;
		pending = true;
	}

	public final void start() { pending = true; }

	public final boolean isFinished()
	{
		return ! motion.isMoving();
	}

	public final void update()
	{
		if (pending)
		{
			motion.step();
			// A unit whose canAttack is false is drawn at the target, but its column and row are
			// never changed here.
			if (! motion.isMoving())
			{
				if (unit.canAttack())
				{
					GameController.instance.moveUnit(unit, column, row);
					pending = false;
				}
			}
		}
	}

	public final void draw(Graphics g)
	{
		unit.render(g, motion.x, motion.y);
	}
}
