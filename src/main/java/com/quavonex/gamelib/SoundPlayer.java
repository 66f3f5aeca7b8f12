package com.quavonex.gamelib;

import java.applet.AudioClip;

/** sound effects helper class */
public final class SoundPlayer {

	private AudioClip clip;
	/**
	 * Static, so clearing it mutes every player.
	 */
	public static boolean enabled = true;
	
	public SoundPlayer(String filename) {
		clip = ResourceCache.loadAudioClip(filename);
	}
	
	/** play sound */
	public final void play() {
		// a clip that failed to load plays nothing
		if (!enabled || clip == null)
			return;

		clip.play();
	}
}
