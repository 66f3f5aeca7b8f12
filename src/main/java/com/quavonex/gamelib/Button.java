/*
 * Push button that paints a raised or sunken face through the game's theme and fires its listener
 * only when a press and a release both land on it. onPress marks it pressed and records it as the
 * game's pressed widget. onRelease checks the point against its local bounds, then clears both
 * marks.
 */
package com.quavonex.gamelib;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

// push button with a centred label
public final class Button extends Widget {

	private String label = "";
	private int pressed = 0;
	private ClickListener listener = null;
	
	public Button(Widget parent, Rectangle r, String label, ClickListener listener) {
		super(parent, r);
		this.listener = listener;
		this.label = label;
	}

	public final void paint(Graphics g) {
		if (pressed == 0) {
			Game.instance.theme.drawButton(g, new Rectangle(0, 0, bounds.width, bounds.height), false);
		} else {
			Game.instance.theme.drawButton(g, new Rectangle(0, 0, bounds.width, bounds.height), true);
		}
		
		// centered label
		g.setColor(Game.instance.theme.getTextColor());
		g.setFont(Game.instance.theme.font);
		// Left edge of the centred label: a 100-wide button with a 40-pixel label gives tx = 30.
		int tx = (bounds.width - GraphicsHelper.measureText(g.getFont(), label).x) / 2;		
		GraphicsHelper.drawBaselineCentered(g, label, tx, bounds.height/2);
	}

	public final void onPress(Point pt) { 
		pressed = 1;
		Game.instance.pressed = this;
	}
	
	public final void onRelease(Point pt) {
		// consider this a click if mouse still within button bounds
		boolean isClick = getLocalBounds().contains(pt.x, pt.y);
		// Requiring pressed == 1 means a release that was not preceded by a press on this button
		// never counts as a click.
		if (isClick && pressed == 1)
			listener.onClick(this);
		Game.instance.pressed = null;
		pressed = 0;
	}
}
