package com.quavonex.gamelib;

/** tween a point in space between two locations */
public final class Tween {

	public int x;
	public int y;
	/**
	 * -1 means no target; step() does nothing and isMoving() reports false.
	 */
	private int targetX = -1;
	private int targetY = -1;
	private int stepX = 0;
	private int stepY = 0;

	public Tween(int fromX, int fromY, int toX, int toY, int steps) {
		x = fromX;
		y = fromY;
		targetX = toX;
		targetY = toY;
		// Integer division: 0 to 10 in 3 steps moves by 3 and reaches 10 on the fourth call. steps
		// 0 throws ArithmeticException.
		stepX = (targetX - x) / steps;
		stepY = (targetY - y) / steps;
		// A distance shorter than steps still moves, one pixel a call.
		if (stepX == 0) stepX = Integer.signum(targetX - x);
		if (stepY == 0) stepY = Integer.signum(targetY - y);
	}
	
	/** call once per tick to step tween position */
	public final void step() {
		if (targetX == -1 || targetY == -1)
			return;
		
		if (x != targetX) {
			x += stepX;
			// An overshoot is clamped to the target.
			if ((stepX > 0 && x > targetX) || (stepX < 0 && x < targetX))
				x = targetX;
		}
		if (y != targetY) {
			y += stepY;
			if ((stepY > 0 && y > targetY) || (stepY < 0 && y < targetY))
				y = targetY;
		}
	}
	
	/** return true if tween is in progress */
	public final boolean isMoving() {
		return !((x == targetX && y == targetY) || (targetX == -1 || targetY == -1));
	}
}
