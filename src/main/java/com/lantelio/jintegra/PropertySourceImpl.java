package com.lantelio.jintegra;

import com.lantelio.spi.PropertySource;

/** The runtime's own settings: the system properties. */
public final class PropertySourceImpl implements PropertySource
{
	public String getStringProperty(String name)
	{
		// This reads the live system properties on every call and gives null where one is not set.
		return System.getProperties().getProperty(name);
	}
}
