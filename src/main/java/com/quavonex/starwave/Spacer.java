/*
 * Board subclass that always passes -1 and ignores its width argument.
 */
package com.quavonex.starwave;

public final class Spacer extends Board {
    public Spacer(int width) {
        super(-1);
    }
}
