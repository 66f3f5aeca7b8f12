/*
 * IOException whose message names a cookie that could not be found.
 */
package com.quavonex.gamelib;

import java.io.IOException;

public final class CookieNotFoundException extends IOException {

	public CookieNotFoundException(PropertyReader reader, String cookie) {
		super("Cookie not found: " + cookie);
	}
}
