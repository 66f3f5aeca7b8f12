/*
 * Checks that PropertiesLoader returns the properties of a resource named by key, and null when
 * that resource is absent or malformed.
 */
package com.quavonex.gamelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertiesLoaderTest {

	@BeforeClass
	public static void runningApplet() {
		// Constructing a GameApplet sets the static GameApplet.applet once for the class, before
		// any test runs.
		new GameApplet();
	}

	@Test
	public void loadsThePropertiesStoredUnderAKey() {
		assertEquals("3", PropertiesLoader.loadProperties("/saved").getProperty("wave"));
	}

	@Test
	public void absentOrMalformedPropertiesGiveNull() {
		assertNull(PropertiesLoader.loadProperties("/absent"));
		assertNull(PropertiesLoader.loadProperties("/malformed"));
	}
}
