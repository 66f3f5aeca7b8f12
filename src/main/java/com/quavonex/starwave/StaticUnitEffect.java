/*
 * Draws a unit at its grid cell, dimmed once dead, with no animation; it always reports finished.
 */
package com.quavonex.starwave;

import java.awt.Graphics;

public final class StaticUnitEffect implements Effect {

	private Unit unit;

	public StaticUnitEffect(Unit unit) {
		super();
		this.unit = unit;
	}

	public final void start() {

	}

	public final void update() {

	}

	public final boolean isFinished() {
		return true;
	}

	public final void draw(Graphics g) {
		int x = unit.column << Sprites.GRID_POWER;
		int y = unit.row << Sprites.GRID_POWER;
		if (!unit.isDead()) {
			unit.render(g, x, y);
		} else {
			unit.renderDimmed(g, x, y);
		}
	}
}
