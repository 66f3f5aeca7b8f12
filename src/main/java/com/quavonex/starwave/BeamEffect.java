/*
 * Animates a unit travelling between two portals. Both portals stay drawn at their cells, while
 * the owner is rendered at a tween position that each update steps from the first portal toward
 * the second. The effect finishes when the tween stops moving.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.Tween;
import java.awt.Graphics;

public final class BeamEffect implements Effect {

	private Portal from;
	private Portal to;
	private Unit owner;
	private Tween beam;

	public BeamEffect(Portal f, Portal t, Unit o) {
		super();

		from = f;
		to = t;
		owner = o;

		// Shifting by GRID_POWER turns grid cells into pixels.
		int x1 = f.column << Sprites.GRID_POWER;
		int y1 = f.row << Sprites.GRID_POWER;
		int x2 = t.column << Sprites.GRID_POWER;
		int y2 = t.row << Sprites.GRID_POWER;
		beam = new Tween(x1, y1, x2, y2, 6);
	}

	public final void start() {
	}

	public final void update() {
		beam.step();
	}

	public final boolean isFinished() {
		return (!beam.isMoving());
	}

	public final void draw(Graphics g) {
		int x1 = from.column << Sprites.GRID_POWER;
		int y1 = from.row << Sprites.GRID_POWER;
		from.drawSprite(g, x1, y1);
		int x2 = to.column << Sprites.GRID_POWER;
		int y2 = to.row << Sprites.GRID_POWER;
		to.drawSprite(g, x2, y2);
		owner.render(g, beam.x, beam.y);
	}
}
