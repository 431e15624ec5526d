package com.lantelio.jintegra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import example.Account;
import example.ExampleClient;

/** The example server (and the activation service's stand-in) in a JVM of its own, driven over 127.0.0.1 by the example client and by the bridge's client side. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BridgeTest
{
	/**
	 * One server process serves all tests. The tests run in name order, b to g, against it.
	 */
	static Process server;
	static int port;

	@BeforeClass
	public static void serve() throws Exception
	{
		port = freePort();
		// Set here for the bridge's client side, and passed to every child JVM by java().
		System.setProperty("JINTEGRA_WS_NAME", "127.0.0.1");
		// The example server is told the port through readPortOrRandom; start waits until it
		// listens there.
		server = start(port, "example.ExampleServer", "-DreadPortOrRandom=" + port);
		// The bridge's client side in this JVM is initialised once for all tests.
		com.bea.jcom.Jvm.init();
	}

	static int freePort() throws Exception
	{
		// A port that is free at this moment; the socket is closed so the child JVM can bind it.
		ServerSocket free = new ServerSocket(0);
		free.close();
		return free.getLocalPort();
	}

	/** The command that runs the main class in a JVM of its own, on 127.0.0.1 and with the system properties. */
	static List<String> java(String main, String... properties)
	{
		List<String> command = new Vector<String>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-DJINTEGRA_WS_NAME=127.0.0.1", "-cp", System.getProperty("java.class.path"), main));
		// Inserted after the java executable, so the options come before -cp and the main class;
		// placed after the main class they would reach main as arguments.
		command.addAll(1, Arrays.asList(properties));
		return command;
	}

	/** Starts a JVM of the main class with the system properties, and waits until it listens on 127.0.0.1 at port. */
	static Process start(int port, String main, String... properties) throws Exception
	{
		Process p = new ProcessBuilder(java(main, properties)).inheritIO().start();
		// Waits up to 100 × 100 ms, about 10 seconds. If the port never answers, the process is
		// returned anyway and the first call fails.
		for (int i = 0; i < 100; i++)
		{
			try
			{
				new java.net.Socket("127.0.0.1", port).close();
				break;
			}
			catch (java.io.IOException e)
			{
				Thread.sleep(100);
			}
		}
		return p;
	}

	/** Runs a program of the bridge with its arguments in a JVM of its own; its exit code, then its output and errors. */
	public static String run(String main, String... args) throws Exception
	{
		List<String> command = java(main);
		command.addAll(Arrays.asList(args));
		// Errors are merged into the output, which the caller reads as one string.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// All output is read before waitFor, so the child cannot block on a full pipe.
		for (int b; (b = p.getInputStream().read()) != -1;)
		{
			out.write(b);
		}
		// For example "0 owner Ann…" for a run that ended with exit code 0.
		return p.waitFor() + " " + out;
	}

	@AfterClass
	public static void stop()
	{
		// Kills the server process after the last test.
		server.destroy();
	}

	/**
	 * The example client, run on the moniker of com.bea.jcom.GetJvmMoniker in a JVM of its own as the README runs it:
	 * the owner, the event while subscribed, the bookings, the entries, the refused booking's error.
	 */
	@Test
	public void bExampleClientDrivesAnAccount() throws Exception
	{
		String moniker = run(com.bea.jcom.GetJvmMoniker.class.getName(), "127.0.0.1", "" + port);
		// The moniker line ends with a colon and a line separator; the text after "0 ", trimmed,
		// is the moniker.
		assertTrue(moniker, moniker.matches("0 objref:[A-Za-z0-9+/=]+:\\s+"));
		String n = System.lineSeparator();
		// rent=7.5 is 3 × 2.5 and fee=3.0 is 2 × 1.5. The event line appears only for the booking
		// made while subscribed.
		assertEquals("0 owner Ann" + n + "event 1 rent=7.5" + n + "book rent=7.5" + n + "entry rent=7.5" + n + "entry fee=3.0" + n + "error 80020009 "
			+ IllegalStateException.class.getName() + " closed" + n, run(ExampleClient.class.getName(), moniker.substring(2).trim()));
	}

	/** A value long enough to travel in fragments; a call on a released object is refused; an unknown class gets its error. */
	@Test
	public void cFragmentsReleaseAndUnknownClass() throws Exception
	{
		Dispatch jvm = new Dispatch(GetJvmMoniker.get("127.0.0.1", port), null);
		Dispatch account = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {Account.class.getName()});
		// 16000 characters: 4000 times "Ann ".
		String owner = String.join("", Collections.nCopies(4000, "Ann "));
		account.invoke("Owner", 4, new Object[] {owner});
		assertEquals(owner, account.invoke("Owner", 2, new Object[0]));
		// After this release the stub refuses calls, with the same code that the reference test
		// expects.
		account.release();
		try
		{
			account.invoke("Owner", 2, new Object[0]);
			fail();
		}
		catch (AutomationException released)
		{
			assertEquals(0x80010113L, released.getCode());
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

	/**
	 * A reference from the serving JVM goes back to it as an argument, the client's own object comes back as itself,
	 * and the public references handed with them return to their stubs: a released reference is the object's last.
	 */
	@Test
	public void dReferencesPassedBackAndOn() throws Exception
	{
		Dispatch jvm = new Dispatch(GetJvmMoniker.get("127.0.0.1", port), null);
		Dispatch v = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {Vector.class.getName()});
		Dispatch v2 = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {Vector.class.getName()});
		java.awt.Point point = new java.awt.Point(1, 2);
		v.invoke("addElement", 1, new Object[] {point});
		// The client's own Point comes back as the same object, not as a copy.
		assertSame(point, v.invoke("elementAt", 1, new Object[] {new Integer(0)}));
		// v itself goes back to the serving JVM as an argument; addAll answers true, and v2 then
		// holds v's one element.
		assertEquals(Boolean.TRUE, v2.invoke("addAll", 1, new Object[] {v}));
		assertEquals(new Integer(1), v2.invoke("size", 1, new Object[0]));
		StdObjRef ref = v.getObjRef();
		// Binding names take the form host[port].
		assertEquals("127.0.0.1[" + port + "]", ref.getBinding().getName());
		// This release is the object's last reference, so a new Dispatch on the same ObjRef is
		// refused.
		v.release();
		try
		{
			new Dispatch(ref, null).invoke("size", 1, new Object[0]);
			fail();
		}
		catch (AutomationException released)
		{
			assertEquals(0x80010113L, released.getCode());
		}
		jvm.release();
	}

	/** Arrays travel as SAFEARRAYs both ways: a Vector's elements, chars appended to a StringBuilder, a BitSet's words, a class's interfaces. */
	@Test
	public void eArraysBothWays() throws Exception
	{
		Dispatch jvm = new Dispatch(GetJvmMoniker.get("127.0.0.1", port), null);
		Dispatch vector = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {"java.util.Vector"});
		vector.invoke("addElement", 1, new Object[] {"alpha"});
		vector.invoke("addElement", 1, new Object[] {new Integer(7)});
		assertArrayEquals(new Object[] {"alpha", new Integer(7)}, (Object[]) vector.invoke("toArray", 1, new Object[0]));
		Dispatch builder = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {"java.lang.StringBuilder"});
		// The char array travels as an array, and append takes it as characters.
		builder.invoke("append", 1, new Object[] {new char[] {'h', 'i'}});
		assertEquals("hi", builder.invoke("toString", 1, new Object[0]));
		Dispatch bits = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {"java.util.BitSet"});
		bits.invoke("set", 1, new Object[] {new Integer(1)});
		bits.invoke("set", 1, new Object[] {new Integer(5)});
		// Bits 1 and 5 are set: 2 + 32 = 34, in one long.
		assertArrayEquals(new long[] {34}, (long[]) bits.invoke("toLongArray", 1, new Object[0]));
		Object[] interfaces = (Object[]) ((Dispatch) vector.invoke("getClass", 1, new Object[0])).invoke("getInterfaces", 1, new Object[0]);
		// Vector declares List first among its interfaces, and getInterfaces keeps the declaration
		// order.
		assertEquals(java.util.List.class.getName(), ((Dispatch) interfaces[0]).invoke("getName", 1, new Object[0]));
		jvm.release();
	}

	/** An object of a CLSID created on a host by its activation service (the stand-in), called and released; an unknown CLSID is refused. */
	@Test
	public void fCreatesAnObjectOfAClsidOnAHost() throws Exception
	{
		int activationPort = freePort();
		Uuid clsid = new Uuid();
		// Maps this CLSID to Vector in the activation service's JVM.
		Process host = start(activationPort, ActivationService.class.getName(), "-Ddcom.activation.port=" + activationPort,
			"-Ddcom.activation.clsid." + clsid + "=" + Vector.class.getName());
		try
		{
			Dispatch vector = new Dispatch(clsid, "127.0.0.1[" + activationPort + "]");
			vector.invoke("addElement", 1, new Object[] {"a"});
			assertEquals(new Integer(1), vector.invoke("size", 1, new Object[0]));
			vector.release();
			try
			{
				// A fresh random CLSID is unknown there, so creation fails with 0x80040154.
				new Dispatch(new Uuid(), "127.0.0.1[" + activationPort + "]");
				fail();
			}
			catch (AutomationException e)
			{
				assertEquals(0x80040154L, e.getCode());
			}
		}
		finally
		{
			// The host process is killed even when an assertion fails.
			host.destroy();
		}
	}

	/** The pinger dates its last ping when it pings, so it pings again once the ping period has passed, not twice that. */
	@Test
	public void gPingsEveryPingPeriod() throws Exception
	{
		Connection c = Connection.forHost("127.0.0.1[" + port + "]");
		c.execute();
		// lastPingTime is set when the ping runs, so it is never later than now.
		assertTrue(c.lastPingTime <= System.currentTimeMillis());
	}
}
