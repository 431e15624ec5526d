package com.lantelio.jintegra;

import java.util.Hashtable;

import com.dorrotor.license.LicenseException;
import com.dorrotor.license.LicenseFactory;
import com.dorrotor.license.ReflectiveLicense;
import com.lantelio.spi.License;
import com.lantelio.spi.Manager;

/**
 * This JVM as a COM object: registered under a name, it is served over IDispatch under a fixed object id and
 * interface pointer id, so that its moniker can be made from the host and port alone; clients have it create
 * Java objects by class name (or through the registered Instanciator) and then call them.
 */
public class Jvm implements Instanciator
{
	/** The object id of the JVM object; it is exported under the OXID that the OXID resolver answers for any JVM. */
	static final long JVM_OID = OxidResolverServer.localOxid;

	/** The interface pointer id of the JVM object's IDispatch, the same in every JVM. */
	static final Uuid JVM_IPID = new Uuid("c49536b3-4668-45e1-806d-f596dc5ece3a");

	/**
	 * Every registered name maps to its Jvm here, but only the first registration is exported as
	 * the JVM object.
	 */
	private static final Hashtable jvms = new Hashtable();
	private static Jvm current;

	private final String name;
	private final Instanciator instanciator;
	private final int flags;

	private Jvm(String name, Instanciator instanciator, int flags)
	{
		this.name = name;
		this.instanciator = instanciator;
		this.flags = flags;
	}

	/** Starts the runtime (after the licence check) without publishing a JVM. */
	public static void init()
	{
		Dispatch.start();
	}

	public static void register(String name)
	{
		register(name, null, 0);
	}

	public static void register(String name, int flags)
	{
		register(name, null, flags);
	}

	public static void register(String name, Instanciator instanciator)
	{
		register(name, instanciator, 0);
	}

	/**
	 * Only the first call exports a JVM object under JVM_OID and JVM_IPID. Later names are only
	 * recorded, and current keeps the first one.
	 */
	public static void register(String name, Instanciator instanciator, int flags)
	{
		// The runtime is started before the stub is built; init is called again on each
		// registration.
		init();
		synchronized (jvms)
		{
			Jvm jvm = new Jvm(name, instanciator, flags);
			if (current == null)
			{
				ComObjectStub stub = new ComObjectStub(jvm, JVM_OID, jvm);
				// The stub starts with one reference, held by the runtime itself.
				stub.addRef(1);
				stub.registerInterface(JVM_IPID, ComConstants.IID_IDISPATCH);
				ProxyRegistry.putObject(jvm, stub);
				current = jvm;
			}
			// A repeated name replaces the earlier Jvm in the table, while current is left
			// unchanged.
			jvms.put(name, jvm);
		}
		// Called after the table update and outside the lock.
		NativeInitInproc.notifyWaiters();
	}

	static Jvm find(String name)
	{
		return (Jvm) jvms.get(name);
	}

	static Object current()
	{
		return current;
	}

	/** Creates a Java object for a COM client: through the registered Instanciator, else by its class name. */
	public Object instanciate(String javaClass) throws AutomationException
	{
		// When an Instanciator is given, it takes every class name and the class path is never
		// tried.
		if (instanciator != null) return instanciator.instanciate(javaClass);
		try
		{
			// Needs an accessible no-argument constructor. Any failure, including errors from the
			// class's static initializer, is returned as AutomationException.
			return Class.forName(javaClass).newInstance();
		}
		catch (Throwable t)
		{
			throw new AutomationException(t);
		}
	}

	public String toString()
	{
		return name;
	}

	/**
	 * The licence check of the runtime's start: a host's registered licence, else the licence on the class path;
	 * without a valid one it throws.
	 */
	static void checkLicense()
	{
		// ReflectiveLicense as the result means no host registered its own licence.
		License license = (License) Manager.get(License.class, ReflectiveLicense.class);
		if (license == null)
		{
			throw new LicenseException(ErrorMessages.NO_SPI_LICENSE);
		}
		// This is an exact class test, so a subclass of ReflectiveLicense counts as a host's
		// licence.
		if (license.getClass() == ReflectiveLicense.class)
		{
			license = LicenseFactory.getLicense(Jvm.class);
		}
		if (license == null)
		{
			throw new LicenseException(ErrorMessages.NO_LICENSE);
		}
		StringBuffer message = new StringBuffer();
		// The reason for a failed check is collected in message and appended to the error. The
		// second buffer is not read.
		if (!license.check(true, message, new StringBuffer()))
		{
			throw new LicenseException(ErrorMessages.BAD_LICENSE + message);
		}
	}
}
