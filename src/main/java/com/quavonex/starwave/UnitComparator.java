package com.quavonex.starwave;

import java.util.Comparator;

/**
 * Move order: the unit furthest along its own direction (column times board.width) first, ties by
 * ascending row.
 */
public final class UnitComparator implements Comparator {

	public final int compare(Object a, Object b) {
		Unit ua = (Unit) a;
		Unit ub = (Unit) b;
		int progressA = ua.column * ua.board.width;
		int progressB = ub.column * ub.board.width;
		if (progressA != progressB) {
			return progressB - progressA;
		}
		return ua.row - ub.row;
	}
}
