/*
 * Fighter, type 0, attacks and acts only when the cell one width step along its row is enterable.
 */
package com.quavonex.starwave;

public final class FighterUnit extends Unit {

	public FighterUnit(Board board, int c, int r) {
		super(board, c, r);
		type = 0;
	}

	public final String getDescription() {
		return "Fighter moves and attacks forward";
	}

	public final boolean canAttack() {
		return true;
	}

	protected final boolean canAct() {
		return canEnter(column + board.width, row);
	}
}
