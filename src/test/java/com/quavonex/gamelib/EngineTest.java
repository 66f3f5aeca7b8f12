/*
 * Checks two engine helpers only by what they produce: where a tween ends after its steps, and
 * where wrapped text starts on an image.
 */
package com.quavonex.gamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class EngineTest {

	@Test
	public void aTweenShorterThanItsStepsStillArrives() {
		// After eight step() calls the tween must report it has stopped, with x at 5 and y at 7.
		Tween tween = new Tween(0, 10, 5, 7, 8);
		for (int i = 0; i < 8; i++)
			tween.step();
		assertFalse(tween.isMoving());
		assertEquals(5, tween.x);
		assertEquals(7, tween.y);
	}

	@Test
	public void wrappedTextStartsAtTheGivenX() {
		BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		GraphicsHelper.drawWrappedText(g, "Wave", 100, 60, 5);
		// left starts at the image width, so if nothing is drawn it stays 120 and the range check
		// fails; the scan keeps the smallest column of any non-black pixel, with alpha masked off.
		int left = 120;
		for (int x = 0; x < 120; x++)
			for (int y = 0; y < 40; y++)
				if ((image.getRGB(x, y) & 0xffffff) != 0)
					left = Math.min(left, x);
		// Text drawn with x 60 must begin within ten pixels to the right of it.
		assertTrue(left >= 60 && left < 70);
	}
}
