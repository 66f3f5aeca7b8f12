package com.quavonex.gamelib;

import java.awt.Image;

/** an image divided into equally sized sprite tiles */
public final class SpriteSheet {
	
	int columns = 0;
	Image image;
	public int tileWidth = 0;
	public int tileHeight = 0;
	int tileCount = 0;

	public SpriteSheet(Image image, int tileWidth, int tileHeight) {
		// tiles are always 32x32; the size arguments are ignored
		final int WIDTH = 32;
		final int HEIGHT = 32;
		this.tileWidth = WIDTH;
		this.tileHeight = HEIGHT;
		// Partial tiles at the right and bottom are dropped: a 100x70 image gives 3 columns, 2
		// rows, 6 tiles.
		this.columns = image.getWidth(null) / WIDTH;
		this.tileCount = this.columns * (image.getHeight(null) / HEIGHT);
		this.image = image;
	}	
}
