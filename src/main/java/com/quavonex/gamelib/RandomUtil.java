package com.quavonex.gamelib;

import java.util.Random;

/** provide wrapper routines for java.util.Random functionality */
public final class RandomUtil {

	private static Random random = new Random();

	/** get random number between two integers */
	public final static int randomInt(int min, int max) {
		if (min == max)
			return min;
		int i = random.nextInt();
		if (i < 0) i = -(i + 1);
		// Result lies in min..max inclusive; for 1..6 it is 1 + i mod 6.
		return min + i % (max-min+1);
	}
}
