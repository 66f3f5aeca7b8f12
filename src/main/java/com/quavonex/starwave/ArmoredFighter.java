/*
 * Armored fighter unit that starts with 2 health and can attack. Its sprite shows the struck image
 * once health is 1 or less. It can act only while canEnter accepts the cell one board width
 * further along its row.
 */
package com.quavonex.starwave;

import java.awt.Graphics;

import com.quavonex.gamelib.ResourceCache;

public final class ArmoredFighter extends Unit {

    public ArmoredFighter(Board board, int column, int row) {
        super(board, column, row);

        this.type = Sprites.TYPE_ARMORED;
        this.health = 2;
    }

    public final String getDescription() {
        return "Armored fighter can take 2 hits";
    }

    public final void drawSprite(Graphics g, int x, int y) {
        g.drawImage(ResourceCache.loadImage(health > 1 ? "armored.png" : "armored-struck.png"), x, y, null);
    }

    public final boolean canAttack() {
        return true;
    }

    protected final boolean canAct() {
        return canEnter(this.column + this.board.width, this.row);
    }
}
