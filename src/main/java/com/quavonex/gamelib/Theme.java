/*
 * Default widget look: grey 3D buttons, black rounded panels with a white border, white text and a
 * plain 11-point font. Subclasses can override these methods to restyle every widget.
 */
package com.quavonex.gamelib;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/** GUI theme class to allow easy and pluggable look-and-feel changes */
public class Theme {

	public Font font = new Font("Verdana", Font.PLAIN, 11);
	
	public void drawButton(Graphics g, Rectangle bounds, boolean down) {
		g.setColor(new Color(100,100,100));
		// Drawn raised when up and sunken when down. Only the size of bounds is used, and drawing
		// starts at the local origin.
		g.fill3DRect(0, 0, bounds.width-1, bounds.height-1, !down);
	}

	public Color getBorderColor() {
		return Color.WHITE;
	}

	public void drawPanel(Graphics g, Rectangle bounds) {
	  g.setColor(getFillColor());
		g.fillRoundRect(0, 0, bounds.width, bounds.height, 10, 10);
		g.setColor(getBorderColor());
		// The outline is one pixel smaller so its right and bottom edges stay inside the panel's
		// area.
		g.drawRoundRect(0, 0, bounds.width-1, bounds.height-1, 10, 10);
	}

	public Color getTextColor() {
		return Color.WHITE;
	}

	public Color getFillColor() {
		return Color.BLACK;
	}
}
