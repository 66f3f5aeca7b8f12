/*
 * Shows an explosion sprite at a unit's grid cell. Each update advances it, and the effect is
 * finished once the sprite is done.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.SoundPlayer;
import com.quavonex.gamelib.SpriteAnimation;
import java.awt.Graphics;

public final class ExplosionEffect implements Effect {

	private Unit unit;
	private SpriteAnimation animation;

	public ExplosionEffect(Unit unit) {
		super();
		this.unit = unit;
		animation = new SpriteAnimation(Sprites.getExplosion(unit.board.width), 2);
		// Only a unit already dead at construction starts the animation and sound; start does
		// nothing here.
		if (unit.isDead()) {
			animation.start();
			new SoundPlayer("blow.wav").play();
		}
	}

	public final void start() {
	}

	public final void update() {
		animation.advance();
	}

	public final boolean isFinished() {
		return animation.isDone();
	}

	public final void draw(Graphics g) {
		int x = unit.column << Sprites.GRID_POWER;
		int y = unit.row << Sprites.GRID_POWER;
		animation.draw(g, x, y);
	}
}
