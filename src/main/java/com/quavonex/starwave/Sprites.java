/*
 * Static drawing constants and images that are loaded on demand: grid geometry in pixels, the grid
 * color, unit type codes, and two explosion sprite sheets with 32 by 32 frames.
 */
package com.quavonex.starwave;

import java.awt.Color;
import java.awt.Image;

import com.quavonex.gamelib.ResourceCache;
import com.quavonex.gamelib.SpriteSheet;

public final class Sprites {

    public static final Color gridColor;

    // size of a grid cell in pixels
    public static final int GRID_SIZE = 32;
    // log2 of GRID_SIZE, used for shifting
    public static final int GRID_POWER = 5;
    // width of the left part of the board
    public static final int GRID_X = 128;

    public static final int TYPE_PORTAL = 6;
    public static final int TYPE_ARMORED = 8;
    private static SpriteSheet explosion, explosionMe;

    static {
        gridColor = new Color(60, 60, 60);
    }

    public static SpriteSheet getExplosion(int direction) {
        // Both sheets are loaded together on the first call, so checking one of them is enough.
        if (explosion == null) {
            explosion = new SpriteSheet(ResourceCache.loadImage("explosion.png"), 32, 32);
            explosionMe = new SpriteSheet(ResourceCache.loadImage("explosion_me.png"), 32, 32);
        }

        // A positive direction selects the explosion sheet. Zero or a negative value selects
        // explosionMe.
        return direction > 0 ? explosion : explosionMe;
    }

    public static Image getPlanetImage(int which) {
        return ResourceCache.loadImage("planet.png");
    }
}
