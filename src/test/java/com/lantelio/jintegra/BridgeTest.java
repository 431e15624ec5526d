package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.dorrotor.license.LicenseException;
import com.lantelio.spi.License;
import com.lantelio.spi.Manager;

import example.Account;
import example.BookingListener;
import example.BookingListenerProxy;

/** The example server in a JVM of its own, driven over 127.0.0.1 by the bridge's client side, as the example client does. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BridgeTest
{
	static Process server;
	static int port;

	@BeforeClass
	public static void serve() throws Exception
	{
		ServerSocket free = new ServerSocket(0);
		port = free.getLocalPort();
		free.close();
		System.setProperty("readHost", "127.0.0.1");
		server = exampleServer(port, "-DreadHost=127.0.0.1");
	}

	/** Starts the example server on port in a JVM of its own, with the given system properties, and waits until it listens. */
	static Process exampleServer(int port, String... properties) throws Exception
	{
		List<String> command = new ArrayList<String>(Arrays.asList(java(), "-DreadPortOrRandom=" + port, "-cp", System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(properties));
		command.add("example.ExampleServer");
		Process server = new ProcessBuilder(command).inheritIO().start();
		for (int i = 0; i < 100; i++)
		{
			try
			{
				new java.net.Socket("127.0.0.1", port).close();
				return server;
			}
			catch (java.io.IOException e)
			{
				Thread.sleep(100);
			}
		}
		return server;
	}

	static String java()
	{
		return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
	}

	/** Runs a program of the bridge in a JVM of its own; its exit code, then its output and errors. */
	static String run(String... args) throws Exception
	{
		List<String> command = new ArrayList<String>(Arrays.asList(java(), "-cp", System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = p.getInputStream().read()) != -1;)
		{
			out.write(b);
		}
		return p.waitFor() + " " + out;
	}

	@AfterClass
	public static void stop()
	{
		server.destroy();
		Manager.set(License.class, null);
	}

	/**
	 * Without a licence the runtime's own start refuses, and so does the moniker program, each with the
	 * LicenseException of the missing licence.
	 */
	@Test
	public void aStartRefusesWithoutLicence() throws Exception
	{
		Manager.set(License.class, null);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try
		{
			Jvm.init();
			fail();
		}
		catch (RuntimeException expected)
		{
			assertEquals(ErrorMessages.NO_LICENSE, expected.getMessage());
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals(new LicenseException(ErrorMessages.NO_LICENSE) + System.lineSeparator(), printed.toString());
		String refused = run(GetJvmMoniker.class.getName(), "127.0.0.1", "" + port);
		assertTrue(refused, refused.startsWith("1 Exception in thread \"main\" " + new LicenseException(ErrorMessages.NO_LICENSE)));
	}

	static Dispatch account;

	/** Creates an Account in the serving JVM, calls, sets and gets (a value long enough to travel in fragments), gets the error. */
	@Test
	public void bCallsAJavaObject() throws Exception
	{
		com.bea.jcom.Jvm.init();
		String moniker = run(com.bea.jcom.GetJvmMoniker.class.getName(), "127.0.0.1", "" + port);
		assertTrue(moniker, moniker.matches("0 objref:[A-Za-z0-9+/=]+:\\s+"));
		Dispatch jvm = new Dispatch(moniker.substring(2).trim(), null);
		account = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {Account.class.getName()});
		assertEquals("rent=7.5", account.invoke("book", 1, new Object[] {new Integer(3), new Double(2.5), "rent", Boolean.TRUE}));
		assertEquals("fee=3.0", account.invoke("book", 1, new Object[] {new Short((short) 2), new Float(1.5f), "fee", Boolean.TRUE}));
		String owner = String.join("", Collections.nCopies(4000, "Ann "));
		account.invoke("Owner", 4, new Object[] {owner});
		assertEquals(owner, account.invoke("Owner", 2, new Object[0]));
		try
		{
			account.invoke("book", 1, new Object[] {new Integer(1), new Double(1), "closed", Boolean.FALSE});
			fail();
		}
		catch (AutomationException e)
		{
			assertEquals(0x80020009L, e.getCode());
			assertEquals(IllegalStateException.class.getName() + " closed", e.getSource() + " " + e.getDescription());
		}
		try
		{
			jvm.invoke("instanciate", 1, new Object[] {"example.Missing"});
			fail();
		}
		catch (AutomationException e)
		{
			assertEquals(ClassNotFoundException.class.getName(), e.getSource());
		}
		jvm.release();
	}

	/** A listener gets the events while it is subscribed; the entries come back through IEnumVARIANT; then the release. */
	@Test
	public void cEventsEnumerationAndRelease() throws Exception
	{
		final Vector events = new Vector();
		BookingListener sink = new Sink(events);
		account.addListener(BookingListenerProxy.IID, sink);
		account.invoke("book", 1, new Object[] {new Integer(1), new Double(4), "tax", Boolean.TRUE});
		account.removeListener(BookingListenerProxy.IID, sink);
		account.invoke("book", 1, new Object[] {new Integer(1), new Double(1), "tip", Boolean.TRUE});
		assertEquals("[3 tax=4.0]", events.toString());
		Vector entries = new Vector();
		for (Enumeration e = new VariantEnumeration(account.invoke("entries", 1, new Object[0])); e.hasMoreElements();)
		{
			entries.addElement(e.nextElement());
		}
		assertEquals("[rent=7.5, fee=3.0, tax=4.0, tip=1.0]", entries.toString());
		account.release();
		try
		{
			account.invoke("Owner", 2, new Object[0]);
			fail();
		}
		catch (java.io.IOException released)
		{
		}
	}

	public static class Sink implements BookingListener
	{
		final Vector events;

		public Sink(Vector events)
		{
			this.events = events;
		}

		public void booked(int number, String entry)
		{
			events.addElement(number + " " + entry);
		}
	}
}
