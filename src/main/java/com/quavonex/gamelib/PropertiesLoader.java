package com.quavonex.gamelib;

import java.util.Properties;

/** loads .properties data through PropertyReader */
public final class PropertiesLoader {

	/** load properties for key - returns null if they cannot be read */
	public static Properties loadProperties(String key) {
		PropertyReader reader = new PropertyReader(GameApplet.applet);
		// Parse, missing-cookie and load failures all collapse to null; callers must check for it.
		try {
			return reader.read(key);
		} catch (CookieParseException cpe) {
			return null;
		} catch (CookieNotFoundException cnfe) {
			return null;
		} catch (ResourceLoadException rle) {
			return null;
		}		
	}
}
