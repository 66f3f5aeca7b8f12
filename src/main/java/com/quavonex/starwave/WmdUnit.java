/*
 * WMD, type 4, attacks and acts only when the cell one width step along its row is enterable.
 */
package com.quavonex.starwave;

public final class WmdUnit extends Unit {
	public final String getDescription() {
		return "Throw the WMD to the human's carrier";
	}

	public final boolean canAttack() {
		return true;
	}

	protected final boolean canAct() {
		return canEnter(column + board.width, row);
	}

	public WmdUnit(Board w, int c, int r) {

		super(w, c, r);

		type = 4;
	}
}
