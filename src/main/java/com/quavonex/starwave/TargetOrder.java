/*
 * Orders attack animations so that those whose attacking unit is itself a target of any listed
 * animation come first, sorted by row. Two untargeted attackers compare equal. Each comparison
 * scans every animation's target list.
 */
package com.quavonex.starwave;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

public final class TargetOrder implements Comparator {

	private Vector actions; // AttackAnimation

	public TargetOrder(Vector actions) {
		super();
		this.actions = actions;
	}

	private boolean isTargeted(Unit unit) {
		Iterator it = actions.iterator();
		while (it.hasNext()) {
			AttackAnimation other = (AttackAnimation) it.next();
			if (other.targets.contains(unit)) {
				return true;
			}
		}
		return false;
	}

	public final int compare(Object a, Object b) {
		AttackAnimation aa = (AttackAnimation) a;
		AttackAnimation ba = (AttackAnimation) b;
		boolean targetedA = isTargeted(aa.unit);
		boolean targetedB = isTargeted(ba.unit);
		if ((targetedA) && (targetedB)) {
			return Integer.compare(aa.unit.row, ba.unit.row);
		} else if (targetedA) {
			return -1;
		} else if (targetedB) {
			return 1;
		} else {
			return 0;
		}
	}
}
