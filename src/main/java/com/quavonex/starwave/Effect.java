/*
 * Contract for board animations: start, per-frame update, draw, finished check.
 */
package com.quavonex.starwave;

import java.awt.Graphics;

public interface Effect {
	void draw(Graphics g);
	void update();
	void start();
	boolean isFinished();
}
