package com.quavonex.starwave;

import java.awt.Point;
import java.util.Vector;

/**
 * Portal absorbs damage, never acts, and sends attackers to its twin.
 */
public final class Portal extends Unit {
    public Portal(Board board, int column, int row) {
        super(board, column, row);
        this.type = Sprites.TYPE_PORTAL;
    }

    // portals have no reach
    protected final Point[] getReach() {
        return new Point[]{};
    }

    protected final void applyDamage(double damage) {
        // simply absorbs attacks
    }

    /**
     * Needs a second portal in units; otherwise twin stays null and the move throws
     * NullPointerException. The cast assumes every unit of TYPE_PORTAL is a Portal. Always returns
     * true.
     */
    public final boolean canAttackWith(Unit attacker, Vector animations) {
        // find the other portal
        Unit twin = null;
        for (int i = 0; i < GameController.instance.units.size(); i++) {
            Unit unit = (Unit) GameController.instance.units.elementAt(i);
            // found the other portal?
            if (unit.type == this.type && unit != this) {
                // With more than two portals, the first other one in units order is the twin.
                twin = unit;
                break;
            }
        }

        // move the attacker to the twin portal
        attacker.column = twin.column;
        attacker.row = twin.row;

        // add a beam effect
        animations.add(new BeamEffect(this, (Portal) twin, attacker));
        return true;
    }

    public final boolean isActive() {
        return false;
    }

    protected final boolean canAct() {
        return false;
    }

    public final String getDescription() {
        return "Portal moves ships into its twin portal";
    }
}
