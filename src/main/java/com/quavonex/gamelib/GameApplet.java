package com.quavonex.gamelib;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

/** applet base of a game; the running applet's class finds the game's resources */
public class GameApplet extends Game {

	public static GameApplet applet;

	public GameApplet() {
		applet = this;
	}

	/** load the image at a class resource path - fully loaded when it returns */
	public final Image loadImage(String path) {
		try {
			return ImageIO.read(getClass().getResource(path));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load image " + path, e);
		}
	}
}
