package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.naming.NameNotFoundException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.com.COMService;
import weblogic.com.PropertySourceImpl;
import weblogic.com.example.ExampleServer;

/**
 * The server's example in a JVM of its own: its servlet's moniker leads a client through the COM channel to the JVM.
 * The client's JVM runs the server's COM service too, whose settings its runtime reads.
 */
public class ServerPortTest
{
	static Process server;
	static Dispatch jvm;

	@BeforeClass
	public static void start() throws Exception
	{
		// The COM service also runs in this JVM, so that the runtime here reads its settings in
		// theRuntimeReadsTheServersSettings.
		COMService.start();
		// This property makes the server's authorization refuse StringBuilder, which
		// exportsOnlyTheClassesThatTheAuthorizationAllows relies on.
		server = new ProcessBuilder(BridgeTest.java(ExampleServer.class.getName(), "-Dweblogic.security.refused=java.lang.StringBuilder"))
			.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// The server's first output line is its servlet's URL. readLine blocks until the server
		// prints it, and the first line of the servlet's answer is the moniker.
		URL orm = new URL(new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine());
		String moniker = new BufferedReader(new InputStreamReader(orm.openStream(), "UTF-8")).readLine();
		assertTrue(moniker, moniker.startsWith("objref:") && moniker.endsWith(":"));
		jvm = new Dispatch(moniker, null);
	}

	@AfterClass
	public static void stop()
	{
		server.destroy();
	}

	/**
	 * The runtime reads the server's settings under the names that weblogic.com.PropertySourceImpl gives them:
	 * weblogic.com.NTAuthHost, NativeModeEnabled, PrefetchEnums, MemoryLoggingEnabled and the client timeout (none set);
	 * ApartmentThreaded is its COINIT value.
	 */
	@Test
	public void theRuntimeReadsTheServersSettings()
	{
		String[] settings = {"NTAuthHost", "NativeModeEnabled", "PrefetchEnums", "MemoryLoggingEnabled", "ApartmentThreaded"};
		for (String setting : settings)
		{
			// The identity comparison holds only for the array's own first element: NTAuthHost
			// gets the host, and every other setting gets "true".
			System.setProperty("weblogic.com." + setting, setting == settings[0] ? NtlmTest.DC : "true");
		}
		try
		{
			assertEquals(NtlmTest.DC, ConfigSettings.readNtAuthHost());
			assertTrue(ConfigSettings.isNativeMode() && ConfigSettings.prefetchEnumerations() && ConfigSettings.isMemoryLoggingEnabled());
			// With no client timeout set, the timeout reads as 0.
			assertEquals(0, ConfigSettings.readTimeoutMillis());
			// ApartmentThreaded "true" reads as COINIT value "2".
			assertEquals("2", new PropertySourceImpl().getStringProperty("JINTEGRA_COINIT_VALUE"));
		}
		finally
		{
			for (String setting : settings)
			{
				System.clearProperty("weblogic.com." + setting);
			}
		}
		// This runs after finally has cleared the properties: without ApartmentThreaded the value
		// is "0".
		assertEquals("0", new PropertySourceImpl().getStringProperty("JINTEGRA_COINIT_VALUE"));
	}

	/** The JVM creates the object bound under a jndi: name and objects by class name, plain or annotated. */
	@Test
	public void theJvmCreatesObjectsFromJndiNamesAndClassNames() throws Exception
	{
		Dispatch bound = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {"jndi:example"});
		// The object bound under "example" adds its arguments: 2 + 3 = 5.
		assertEquals(new Integer(5), bound.invoke("add", 1, new Object[] {new Integer(2), new Integer(3)}));
		// The name with the "app@1:" prefix must create the same class as the plain name.
		for (String name : new String[] {"java.util.ArrayList", "app@1:java.util.ArrayList"})
		{
			Dispatch list = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {name});
			list.invoke("add", 1, new Object[] {"x"});
			assertEquals(new Integer(1), list.invoke("size", 1, new Object[0]));
		}
	}

	/**
	 * The export of a class that the authorization refuses is refused (the IDispatch call reports it as RPC_E_UNEXPECTED);
	 * names that the JVM can't create get their error.
	 */
	@Test
	public void exportsOnlyTheClassesThatTheAuthorizationAllows() throws Exception
	{
		try
		{
			jvm.invoke("instanciate", 1, new Object[] {"java.lang.StringBuilder"});
			fail();
		}
		catch (AutomationException e)
		{
			// RPC_E_UNEXPECTED, as the method's comment names it.
			assertEquals(0x8001FFFFL, e.getCode());
		}
		// Each name is paired with the class name of the exception that getSource must report for
		// it.
		String[][] refused = { {"jndi:unbound", NameNotFoundException.class.getName()}, {"no.Such", ClassNotFoundException.class.getName()},
			{"java.util.AbstractList", IllegalAccessException.class.getName()} };
		for (String[] name : refused)
		{
			try
			{
				jvm.invoke("instanciate", 1, new Object[] {name[0]});
				fail(name[0]);
			}
			catch (AutomationException e)
			{
				assertEquals(name[1], e.getSource());
			}
		}
	}
}
