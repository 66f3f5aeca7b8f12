/*
 * Full-screen end view. layout spawns a random unit of type 3, 1 or 4 off the left edge at most
 * every 120 ms and, at most every 30 ms, moves each unit right, dropping those past the right
 * edge. paint draws the background, a closing message and the units. A release anywhere restarts
 * the game.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.Button;
import com.quavonex.gamelib.ClickListener;
import com.quavonex.gamelib.Game;
import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.RandomUtil;
import com.quavonex.gamelib.ResourceCache;
import com.quavonex.gamelib.Widget;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public final class VictoryScreen extends Widget implements ClickListener {

	private Vector units; // Unit
	private long lastUpdate;
	private long lastSpawn;

	public VictoryScreen(Widget parent) {
		super(null, new Rectangle(0, 0, Game.instance.getWidth(), Game.instance.getHeight()));
		units = new Vector();
	}

	public final void layout() {
		
		final int[] spawnTypes = {
			3, 1, 4
		};
		
		Unit unit;

		if (System.currentTimeMillis() - lastSpawn > 120L) {
			int spawn = RandomUtil.randomInt(0, spawnTypes.length-1);
			unit = Unit.create(spawnTypes[spawn], new Board(1), 0, 0);
			// Column and row serve as pixel coordinates here, starting each unit at least 64
			// pixels left of the screen.
			unit.column = -32 - RandomUtil.randomInt(32, 64);
			unit.row = RandomUtil.randomInt(50, super.bounds.height-32-1);
			units.add(unit);
			lastSpawn = System.currentTimeMillis();
		}

		if (System.currentTimeMillis() - lastUpdate > 30L) {
			int i = 0;
			// i advances only when nothing was removed, since removal shifts the next unit into
			// slot i.
			while (i < units.size()) {
				unit = (Unit) units.elementAt(i);
				// Speed is 9 minus type: type 1 moves 8 pixels per tick, 3 moves 6, 4 moves 5.
				unit.column += 8 - unit.type + 1;
				if (unit.column > super.bounds.width) {
					units.removeElementAt(i);
				} else {
					i++;
				}
			}
			lastUpdate = System.currentTimeMillis();
		}
	}

	public final void paint(Graphics g) {
		g.drawImage(ResourceCache.loadImage("background.png"), 0, 0, null);
		g.setFont(((UiTheme)Game.instance.theme).bodyFont);
		GraphicsHelper.drawWrappedText(g, "We managed to repel the invasion. Now, it's time to pay \"Earth\" a visit to return the favor...", super.bounds.width-10, 5, 5);
		for (int i = 0; i < units.size(); i++) {
			Unit u = (Unit) units.elementAt(i);
			u.render(g, u.column, u.row);
		}
	}

	/** a click anywhere on the screen restarts the game */
	public final void onRelease(Point pt) {
		onClick(null);
	}

	public final void onClick(Button button) {
		if (button == null) {
			// waveIndex is reset to 0 before startLevel runs.
			StarWaveApplet.game.waveIndex = 0;
			StarWaveApplet.game.startLevel(true, null);
		}
	}
}
