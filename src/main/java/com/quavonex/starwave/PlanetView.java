/*
 * Widget showing one cached image, centered horizontally and fixed to its top edge.
 */
package com.quavonex.starwave;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.ResourceCache;
import com.quavonex.gamelib.Widget;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

public final class PlanetView extends Widget {

	private Image image;

	public PlanetView(Widget parent, String planetResource, int width) {
		super(parent, new Rectangle());
		image = ResourceCache.loadImage(planetResource);
		// 320 wide whatever width is passed, and as tall as the image.
		setBounds(new Rectangle(0, 0, 320, image.getHeight(null)));
	}

	public final void paint(Graphics g) {
		Point center = GraphicsHelper.centerPoint(new Point(image.getWidth(null), image.getHeight(null)), getLocalBounds());
		// Only the centered x is used; y stays 0.
		g.drawImage(image, center.x, 0, null);
	}
}
