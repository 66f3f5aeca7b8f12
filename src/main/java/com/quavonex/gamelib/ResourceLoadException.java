package com.quavonex.gamelib;

import java.io.IOException;

/** General exception thrown when cookie resource cannot be loaded */
public final class ResourceLoadException extends IOException {
	
	/**
	 * Only the message is kept; the reader and cause are not stored.
	 */
	public ResourceLoadException(PropertyReader reader, String message, Exception e) {
		super(message);
	}
}
