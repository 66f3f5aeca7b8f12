/*
 * Draws an explosion as eight sprite animations, each started at construction and placed at a
 * random offset of up to 12 pixels in each direction from the given point. update advances all
 * eight. isFinished is true only when every one reports done. draw paints them inside a fixed 200
 * by 200 clip at (-10,-10), then restores the previous clip.
 */
package com.quavonex.starwave;

import java.awt.Graphics;
import java.awt.Point;

import com.quavonex.gamelib.GraphicsHelper;
import com.quavonex.gamelib.RandomUtil;
import com.quavonex.gamelib.SpriteAnimation;

public final class ExplosionEffect2 implements Effect
{
	private SpriteAnimation[] particles = new SpriteAnimation[8];
	private Point[] points;

	public ExplosionEffect2(int x, int y)
	{
		points = new Point[particles.length];
		for (int i = 0; i < particles.length; i++)
		{
			particles[i] = new SpriteAnimation(Sprites.getExplosion(-1), RandomUtil.randomInt(2, 2));
			particles[i].start();
			points[i] = new Point();
			points[i].x = x + RandomUtil.randomInt(-12, 12);
			points[i].y = y + RandomUtil.randomInt(-12, 12);
		}
	}

	public final void start()
	{
	}

	public final void update()
	{
		for (int i = 0; i < particles.length; i++) particles[i].advance();
	}

	public final boolean isFinished()
	{
		boolean isFinished = true;
		for (int i = 0; i < particles.length; i++)
		{
			isFinished = isFinished && particles[i].isDone();
		}
		return isFinished;
	}

	public final void draw(Graphics g)
	{
		GraphicsHelper.pushClip(g);
		g.setClip(-10, -10, 200, 200);
		for (int i = 0; i < particles.length; i++)
		{
			particles[i].draw(g, points[i].x, points[i].y);
		}
		GraphicsHelper.popClip(g);
	}
}
