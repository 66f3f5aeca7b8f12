package com.quavonex.gamelib;

import java.awt.Graphics;
import java.awt.Rectangle;

/** menu panel widget */
public class MenuPanel extends Widget {

	public MenuPanel(Widget parent, Rectangle bounds) {
		super(parent, bounds);
	}

	/** arrange items in a row along the bottom of the panel */
	public final void arrangeItems(Widget[] buttons) {
		// An empty array leaves the panel untouched.
		if (buttons.length > 0) {
			// The grid sets each x left to right; the y is replaced below.
			GridLayout.layoutGridDefault(new Widget[][] { buttons }, 5, 0, 0);
			// Each element must be a Button; it ends up 5 pixels above the panel's bottom edge.
			for (int i = 0; i < buttons.length; ++i) {
				((Button)buttons[i]).setLocation(buttons[i].bounds.x, bounds.height - buttons[i].bounds.height - 5);
			}
		}
	}

	/** overridden - paint() */
	public void paint(Graphics g) {
	}
}
