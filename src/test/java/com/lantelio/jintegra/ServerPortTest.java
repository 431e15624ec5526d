package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.naming.NameNotFoundException;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;
import com.lantelio.spi.Executor;

import weblogic.com.COMService;
import weblogic.com.ProtocolHandlerDCOM;
import weblogic.com.example.ExampleServer;
import weblogic.protocol.ServerChannelManager;

/**
 * The server's example in a JVM of its own: its servlet's moniker leads a client through the COM channel to the JVM.
 * The client's JVM runs the server's COM service too, whose callers' credentials its executor sees.
 */
public class ServerPortTest
{
	static Process server;
	static Dispatch jvm;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("weblogic.com.NTAuthHost", NtlmTest.DC);
		COMService.start();
		server = new ProcessBuilder(BridgeTest.java(ExampleServer.class.getName(), "-Dweblogic.security.refused=java.lang.StringBuilder"))
			.redirectError(ProcessBuilder.Redirect.INHERIT).start();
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

	/** The server of -Dweblogic.com.NTAuthHost passes a client's NTLM login through to that domain controller: the caller's credentials reach its executor. */
	@Test
	public void theServerPassesAnNtlmLoginThroughToItsDomainController() throws Exception
	{
		Assume.assumeTrue(NtlmTest.reachable());
		String moniker = GetJvmMoniker.get("127.0.0.1", ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM).getPublicPort());
		final CallerCredentials[] caller = new CallerCredentials[1];
		StringBuilder callers = new StringBuilder();
		Executor previous = Dispatch.getExecutor();
		Dispatch.setExecutor(new weblogic.com.ExecutorImpl()
		{
			public boolean executeOnce(Executable request, Object context, CallerCredentials credentials)
			{
				caller[0] = credentials;
				return super.executeOnce(request, context, credentials);
			}
		});
		try
		{
			for (String password : new String[] {NtlmTest.PASSWORD, "wrong"})
			{
				new Dispatch(moniker, null, new AuthInfo(NtlmTest.USER, password, NtlmTest.DOMAIN)).invoke("instanciate", 1, new Object[] {"java.util.ArrayList"});
				callers.append(caller[0].getCallerUser() + " " + caller[0].getCallerDomain() + " " + caller[0].isCallerAuthenticated() + ";");
			}
		}
		finally
		{
			Dispatch.setExecutor(previous);
		}
		assertEquals("ntlmuser WORKGROUP true;ntlmuser WORKGROUP false;", callers.toString());
	}

	/** The JVM creates the object bound under a jndi: name and objects by class name, plain or annotated. */
	@Test
	public void theJvmCreatesObjectsFromJndiNamesAndClassNames() throws Exception
	{
		Dispatch bound = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {"jndi:example"});
		assertEquals(new Integer(5), bound.invoke("add", 1, new Object[] {new Integer(2), new Integer(3)}));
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
			assertEquals(0x8001FFFFL, e.getCode());
		}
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
