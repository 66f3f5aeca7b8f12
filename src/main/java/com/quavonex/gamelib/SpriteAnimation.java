package com.quavonex.gamelib;

import java.awt.Graphics;

/** frame animation over a sprite sheet */
public final class SpriteAnimation {
	
	private SpriteSheet sheet = null;
	private boolean looping = false;
	private boolean reversed = false;
	private int[] frames = null;
	private int ticksPerFrame;
	private int tick = 0;
	private int frameIndex = 0;
	private boolean playing = false;	

	public SpriteAnimation(SpriteSheet sheet, int ticksPerFrame) {
		// Default frame order is every tile of the sheet, 0 to tileCount-1.
		int arr[] = new int[sheet.tileCount];
		for (int i = 0; i != arr.length; ++i) {
			arr[i] = i;
		}
		this.ticksPerFrame = ticksPerFrame;
		this.sheet = sheet;
		this.frames = arr;
	}
	
	/** advance the animation - call once every tick */
	public final void advance() {
		if (!playing)
			return;
		
		tick++;
		// With ticksPerFrame 3, each frame stays up for three advance() calls.
		if (tick >= ticksPerFrame) {
			++frameIndex;
			// Past the end, playback stops and holds the last frame.
			if (frameIndex >= frames.length) {
				// stop on the last frame
				playing = false;
				frameIndex = frames.length - 1;
			}
			tick = 0;
		}				
	}
	
	/** start playback */
	public final void start() {
		playing = true;
		frameIndex = 0;
	}
	
	/** draw to graphics at absolute coords */
	public final void draw(Graphics g, int x, int y) {
		final SpriteSheet s = sheet;
		final int frame = frames[frameIndex];
		// Frames map row-major: with 4 columns and 32-pixel tiles, frame 6 is row 1, column 2,
		// source origin (64, 32).
		final int row = frame / s.columns * s.tileHeight;
		final int col = frame % s.columns * s.tileWidth;
		g.drawImage(s.image, x, y, x+s.tileWidth, y+s.tileHeight, col ,row, col+s.tileWidth, row+s.tileHeight, null);
	}
	
	/** return true if end of animation */
	public final boolean isDone() {
		// Also true before the first start().
		return !playing;
	}
}
