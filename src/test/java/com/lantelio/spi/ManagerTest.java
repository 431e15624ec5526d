package com.lantelio.spi;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ManagerTest
{
	public static class DefaultSource implements PropertySource
	{
		public String getStringProperty(String name)
		{
			return null;
		}
	}

	public static class HostSource extends DefaultSource
	{
	}

	@After
	public void forget()
	{
		Manager.set(PropertySource.class, null);
	}

	@Test
	public void givesTheDefaultWhereNothingIsRegisteredInEitherOrder()
	{
		assertTrue(Manager.get(PropertySource.class, DefaultSource.class) instanceof DefaultSource);
		assertTrue(Manager.get(DefaultSource.class, PropertySource.class) instanceof DefaultSource);
	}

	@Test
	public void aRegisteredImplementationWinsOverTheDefault()
	{
		Manager.set(PropertySource.class, HostSource.class);
		assertTrue(Manager.get(PropertySource.class, DefaultSource.class) instanceof HostSource);
		assertTrue(Manager.get(ManagerTest.class, PropertySource.class) instanceof HostSource);
	}

	@Test
	public void givesNullWithoutAnImplementation()
	{
		assertNull(Manager.get(ManagerTest.class, PropertySource.class));
	}
}
