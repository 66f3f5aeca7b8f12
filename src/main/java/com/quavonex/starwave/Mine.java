/*
 * Defines a type 1 unit that is never active and never acts, attacks or animates, has no reach and
 * draws nothing when dimmed. Any damage zeroes its health. In a collision it deals 1.0 damage to
 * the other unit, zeroes its own health, queues an ExplosionEffect at the front and returns true.
 */
package com.quavonex.starwave;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

public final class Mine extends Unit
{
	public Mine(Board owner, int column, int row)
	{
		super(owner, column, row);
		// unit type id of the mine
		type = 1;
	}

	protected final Point[] getReach()
	{
		return new Point[]
		{
		};
	}

	public final boolean isActive() { return false; }
	public final boolean canAttack() { return false; }
	public final boolean canAnimate() { return false; }
	protected final boolean canAct() { return false; }
	public final String getDescription() { return "Mine destroys anything that bumps into it"; }

	public final void renderDimmed(Graphics g, int x, int y)
	{
	}

	protected final void applyDamage(double d)
	{
		health = 0;
	}

	public final Vector findTargets()
	{
		// Health is zeroed if the base lookup finds any target, yet no attack is returned.
		Vector targets = super.findTargets();
		if (!targets.isEmpty())
		{
			health = 0;
		}
		return new Vector(); // don't attack anyone
	}

	public final boolean canAttackWith(Unit unit, Vector queue)
	{
		unit.applyDamage(1.0);
		health = 0;
		queue.add(0, new ExplosionEffect(this));
		return true;
	}
}
