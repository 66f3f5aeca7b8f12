/*
 * Runs one unit's attack on a list of targets. After start, each update raises a countdown,
 * advances one explosion per target and, once every explosion is done, damages each target. The
 * effect is finished when the countdown is 0 and either there are no targets, the explosions have
 * ended, or every target is dead. While running, draw shifts the attacker by the countdown and
 * shows explosions only over living targets.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.SoundPlayer;
import com.quavonex.gamelib.SpriteAnimation;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Vector;

public final class AttackAnimation implements Effect {

	public Unit unit;
	public Vector targets; // Unit
	private SpriteAnimation[] sprites;
	private int cooldown, frame;
	private boolean started, allDone;

	public AttackAnimation(Unit unit, Vector targets) {

		super();

		// With width 1 this countdown starts the attacker 8 pixels off its cell. With no targets,
		// or a unit that can't animate, it starts at 0 instead.
		cooldown = -8;
		allDone = false;
		started = false;
		frame = 0;

		this.unit = unit;
		this.targets = targets;
		if ((targets.isEmpty()) || (!unit.canAnimate())) {
			cooldown = 0;
		}
	}

	public final void start() {
		started = true;
	}

	public final void update() {
		if (!started) return;
		// Built lazily in target order, so sprite i in draw belongs to targets.elementAt(i).
		if (sprites == null) {
			sprites = new SpriteAnimation[targets.size()];
			for (int i = 0; i < sprites.length; i++) {
				sprites[i] = new SpriteAnimation(Sprites.getExplosion(unit.board.width), 2);
				sprites[i].start();
				new SoundPlayer("blow.wav").play();
			}
		}
		// Frame cycles 0, 1, 2, so the countdown rises by 1 every third update, reaching 0 from -8
		// after 24 updates.
		if (frame == 2) {
			cooldown = Math.min(0, cooldown+1);
			frame = 0;
		} else {
			frame++;
		}
		allDone = true;
		for (int i = 0; i < sprites.length; i++) {
			sprites[i].advance();
			if (!sprites[i].isDone()) {
				allDone = false;
			}
		}
		// Clearing started makes later updates return at once, so targets are attacked once unless
		// start is called again.
		if (allDone) {
			Iterator it = targets.iterator();
			while (it.hasNext()) {
				unit.attack((Unit) it.next());
			}
			started = false;
		}
		// An empty target list counts as all dead.
		boolean allDead = true;
		Iterator i = targets.iterator();
		while (i.hasNext()) {
			Unit unit = (Unit) i.next();
			if (!unit.isDead()) {
				allDead = false;
			}
		}
		if (allDead) {
			cooldown = 0;
			allDone = true;
		}
	}

	public final boolean isFinished() {
		return (cooldown == 0) && ((targets.isEmpty()) || (allDone));
	}

	public final void draw(Graphics g) {
		
		int offset = 0;
		if (started) {
			offset = cooldown * unit.board.width;
		}
		// While running, a unit that can't animate is hidden.
		if (!(started) || (unit.canAnimate())) {
			if ((unit.isDead()) && (targets.isEmpty())) {
				unit.renderDimmed(g, (unit.column << Sprites.GRID_POWER) + offset, unit.row << Sprites.GRID_POWER);
			} else {
				unit.render(g, (unit.column << Sprites.GRID_POWER) + offset, unit.row << Sprites.GRID_POWER);
			}
		}
		if (sprites != null) {
			for (int i = 0; i < sprites.length; i++) {
				Unit unit = (Unit) targets.elementAt(i);
				if ((!(sprites[i].isDone())) && (!(unit.isDead()))) {
					sprites[i].draw(g, unit.column << Sprites.GRID_POWER, unit.row << Sprites.GRID_POWER);
				}
			}
		}
	}
}
