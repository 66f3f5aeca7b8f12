/*
 * Paints the controller's current human board: the planet image centered in the widget, then the
 * overlay effect, which is updated and drawn once per paint.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.Widget;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

public final class BoardView extends Widget {

	public Effect overlay;
	Board board;

	public BoardView(Widget parent, Rectangle bounds, Board board) {
		super(parent, bounds);
		this.board = board;
	}

	public final void paint(Graphics g) {

		// Only the board the controller currently holds as its human board is painted.
		if (board != GameController.instance.humanBoard) return;

		Image planet = Sprites.getPlanetImage(board.width);
		Point center = GraphicsHelper.centerPoint(new Point(planet.getWidth(null), planet.getHeight(null)), getLocalBounds());
		g.drawImage(planet, center.x, center.y, null);

		if ((overlay != null) && (!(overlay.isFinished()))) {
			overlay.update();
			overlay.draw(g);
			// Checked again after update, so the controller advances on the same paint in which
			// the effect ends. Later paints skip the overlay while it stays finished.
			if (overlay.isFinished()) {
				GameController.instance.advanceState();
			}
		}
	}
}
