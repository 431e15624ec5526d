package com.lantelio.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the service implementations the runtime uses. A host program
 * registers its own implementation of a service interface with {@link #set};
 * otherwise the default implementation named by the caller is used.
 */
public final class Manager
{
	private static final Map implementations = new HashMap();

	private Manager()
	{
	}

	/** Registers <code>impl</code> as the implementation of the service interface <code>spi</code>. */
	public static synchronized void set(Class spi, Class impl)
	{
		implementations.put(spi, impl);
	}

	/**
	 * Gives an instance of the implementation registered for the service interface among the two
	 * classes, or of the other class where it implements that interface; null if there is none.
	 */
	public static Object get(Class first, Class second)
	{
		// Whichever class is the interface is the service, so the argument order does not matter.
		Class spi = first.isInterface() ? first : second;
		Class other = spi == first ? second : first;
		Class impl;
		synchronized (Manager.class)
		{
			impl = (Class) implementations.get(spi);
		}
		// A registered class wins, and the other class serves only if it is concrete and
		// implements the service.
		if (impl == null && spi.isAssignableFrom(other) && !other.isInterface())
		{
			impl = other;
		}
		if (impl == null)
		{
			return null;
		}
		try
		{
			// Each call makes a new instance, so the class needs a public no-argument constructor.
			return impl.newInstance();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.toString());
		}
	}
}
