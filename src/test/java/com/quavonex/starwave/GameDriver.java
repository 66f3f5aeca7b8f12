package com.quavonex.starwave;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.DebugGraphics;

import com.quavonex.gamelib.Widget;

/** plays a StarWaveApplet as its host and a player do: sized, init(), ticks, mouse and keys */
final class GameDriver {

	final StarWaveApplet game = new StarWaveApplet();
	private final BufferedImage screen = new BufferedImage(353, 241, BufferedImage.TYPE_INT_RGB);

	GameDriver() {
		// the level list is static and init() appends to it
		LevelLoader2.levels.clear();
		game.setSize(353, 241);
		game.init();
	}

	/** one tick of the run loop, painted */
	void tick() {
		game.actionPerformed(null);
		game.paint(screen.getGraphics());
	}

	/** tick until the battle is in the given state */
	void playUntil(int state) {
		for (int i = 0; i < 5000 && GameController.instance.state != state; i++)
			tick();
		assertEquals(state, GameController.instance.state);
	}

	void press(Point p) {
		game.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, p));
		tick();
	}

	void dragTo(Point p) {
		game.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, p));
		tick();
	}

	void release(Point p) {
		game.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, p));
		tick();
	}

	void drag(Point from, Point to) {
		press(from);
		dragTo(to);
		release(to);
	}

	void click(Point p) {
		press(p);
		release(p);
	}

	void click(Widget w) {
		Rectangle r = w.getAbsoluteBounds();
		click(new Point(r.x + r.width / 2, r.y + r.height / 2));
	}

	/** the intro dialog's Start button spans its bottom row */
	void start() {
		Rectangle r = game.dialog.getAbsoluteBounds();
		click(new Point(r.x + r.width / 2, r.y + r.height - 17));
	}

	void key(char c) {
		game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		tick();
	}

	/** centre of a board cell, in the game's pixels */
	static Point cell(int column, int row) {
		Rectangle r = StarWaveApplet.battleScreen.board.getAbsoluteBounds();
		return new Point(r.x + column * 32 + 16, r.y + row * 32 + 16);
	}

	static Unit unitAt(int column, int row) {
		Unit[] units = GameController.instance.unitsAt(column, row);
		return units.length > 0 ? units[0] : null;
	}

	/** the state message that the status bar draws */
	String statusMessage() {
		final StringBuffer drawn = new StringBuffer();
		StarWaveApplet.battleScreen.status.paint(new DebugGraphics(screen.getGraphics()) {
			public void drawString(String s, int x, int y) {
				drawn.append(s);
			}
		});
		return drawn.toString();
	}

	private MouseEvent mouse(int id, Point p) {
		return new MouseEvent(game, id, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1);
	}
}
