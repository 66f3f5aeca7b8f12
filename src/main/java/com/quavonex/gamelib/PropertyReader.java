package com.quavonex.gamelib;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** reads the properties stored under a key, as a class resource of the applet */
public final class PropertyReader {

	private GameApplet applet;

	public PropertyReader(GameApplet applet) {
		this.applet = applet;
	}

	/** the properties in the resource key + ".properties" */
	public Properties read(String key) throws CookieParseException, CookieNotFoundException, ResourceLoadException {
		InputStream in = applet.getClass().getResourceAsStream(key + ".properties");
		if (in == null)
			throw new CookieNotFoundException(this, key);
		Properties properties = new Properties();
		try (in) {
			properties.load(in);
		} catch (IllegalArgumentException e) {
			throw new CookieParseException(this, key);
		} catch (IOException e) {
			throw new ResourceLoadException(this, "Failed to read cookie: " + key, e);
		}
		return properties;
	}
}
