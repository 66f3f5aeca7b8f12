/*
 * Defines a type 3 unit that never acts and reaches two points: one row above and one row below,
 * each at a column offset equal to its board's width.
 */
package com.quavonex.starwave;

import java.awt.Point;

public final class Defender extends Unit
{
	public Defender(Board owner, int column, int row)
	{
		super(owner, column, row);
		// unit type id of the defender
		type = 3;
	}

	protected final Point[] getReach()
	{
		return new Point[]
		{
			new Point(board.width, -1),
			new Point(board.width, 1),
		};
	}

	protected final boolean canAct() { return false; }

	public final String getDescription()
	{
		return "Defender does not move, but can attack two ships at once";
	}
}
