/*
 * Caches images and audio clips by filename, so repeated requests return the object loaded the
 * first time. init must run before either loader, because both read the applet and base path it
 * stores and prefix that path to the filename.
 */
package com.quavonex.gamelib;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;
import java.util.Hashtable;

public final class ResourceCache {

	private static GameApplet applet;
	private static String basePath;

	private static Hashtable imageCache = new Hashtable();
	private static Hashtable clipCache = new Hashtable();

	public static void init(GameApplet gameApplet, String path) {
		applet = gameApplet;
		basePath = path;
	}

	public static Image loadImage(String filename) {
		Image ret = (Image) imageCache.get(filename);
		if (ret == null) {
			ret = applet.loadImage(basePath + filename);
			imageCache.put(filename, ret);
		}
		return ret;
	}

	static AudioClip loadAudioClip(String filename) {
		AudioClip ret = (AudioClip) clipCache.get(filename);
		if (ret == null) {
			try {
				// If the load throws, the trace is printed and nothing is cached, so null is
				// returned and the next call tries again.
				ret = Applet.newAudioClip(applet.getClass().getResource(basePath + filename));
				clipCache.put(filename, ret);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

}
