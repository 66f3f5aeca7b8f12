/*
 * Label widget that draws its text wrapped to the widget width minus 10, inset 5 from the left and
 * 10 from the top. It uses the theme's text colour and its own font when one is set.
 */
package com.quavonex.gamelib;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

/** static label with text */
public final class TextLabel extends Widget {

	private String text = "";
	private Font font = null;

	public TextLabel(Widget parent, Rectangle rect, String text, Font font) {
		super(parent, rect);
		this.text = text;
		this.font = font;
	}

	/** overridden - paint() */
	public final void paint(Graphics g) {
		if (text != null && text.length() > 0) {
			Font f = g.getFont();
			if (font != null && f != font) {
				g.setFont(font);
			}
			g.setColor(Game.instance.theme.getTextColor());
			GraphicsHelper.drawWrappedText(g, text, bounds.width-10, 5, 10);
			// Restores the caller's font so that later drawing in the tree keeps its own font.
			g.setFont(f);
		}
	}
}
