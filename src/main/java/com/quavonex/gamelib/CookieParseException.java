package com.quavonex.gamelib;

import java.io.IOException;

/** General exception thrown when cookie data cannot be parsed */
public final class CookieParseException extends IOException {
	
	/**
	 * The message names the property that failed; the reader is not stored.
	 */
	public CookieParseException(PropertyReader reader, String property) {
		super("Failed to parse cookie: " + property);
	}
}
