package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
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

/** The bridge in the stand-in server, started by COMService: driven through the server's COM channel. */
public class ServerPortTest
{
	static Server http;
	static int comPort;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
		System.setProperty("weblogic.com.NTAuthHost", NtlmTest.DC);
		COMService.start();
		http = ExampleServer.serveORM(0);
		comPort = ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM).getPublicPort();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		http.stop();
	}

	static String get(String path) throws Exception
	{
		URL url = new URL("http://127.0.0.1:" + ((ServerConnector) http.getConnectors()[0]).getLocalPort() + path);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8")))
		{
			return in.readLine();
		}
	}

	@Test
	public void theServletsMonikerReachesTheJvmThroughTheCOMChannel() throws Exception
	{
		String moniker = get("/orm");
		assertTrue(moniker, moniker.startsWith("objref:") && moniker.endsWith(":"));
		StdObjRef jvm = StdObjRef.fromMoniker(moniker);
		assertEquals(comPort, jvm.getBinding().getPort());

		OxidResolver op = new OxidResolver(OxidResolver2.localOxid);
		op.invoke(BindContext.obtain(jvm.getBinding(), ComConstants.IID_IOXID_RESOLVER, null), null, 0, ComConstants.IID_IOXID_RESOLVER);
		assertEquals(comPort, op.getBindings().getPort());
	}

	/** The example server in a JVM of its own: the servlet's moniker leads a client to an object it creates there. */
	@Test
	public void aClientCallsAnObjectOfTheExampleServerThroughItsCOMChannel() throws Exception
	{
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			ExampleServer.class.getName()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try
		{
			URL orm = new URL(new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine());
			String moniker = new BufferedReader(new InputStreamReader(orm.openStream(), "UTF-8")).readLine();
			Dispatch account = (Dispatch) new Dispatch(moniker, null).invoke("instanciate", 1, new Object[] {"example.Account"});
			account.invoke("Owner", 4, new Object[] {"Ann"});
			assertEquals("Ann", account.invoke("Owner", 2, new Object[0]));
		}
		finally
		{
			server.destroy();
		}
	}

	/** The server of -Dweblogic.com.NTAuthHost passes a client's NTLM login through to that domain controller: the caller's credentials reach its executor. */
	@Test
	public void theServerPassesAnNtlmLoginThroughToItsDomainController() throws Exception
	{
		Assume.assumeTrue(NtlmTest.reachable());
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
				new Dispatch(get("/orm"), null, new AuthInfo(NtlmTest.USER, password, NtlmTest.DOMAIN)).invoke("instanciate", 1, new Object[] {"java.util.ArrayList"});
				callers.append(caller[0].getCallerUser() + " " + caller[0].getCallerDomain() + " " + caller[0].isCallerAuthenticated() + ";");
			}
		}
		finally
		{
			Dispatch.setExecutor(previous);
		}
		assertEquals("ntlmuser WORKGROUP true;ntlmuser WORKGROUP false;", callers.toString());
	}

	@Test
	public void exportsOnlyTheClassesThatTheAuthorizationAllows() throws Exception
	{
		assertEquals(comPort, ProxyRegistry.marshalObject(new StringBuffer(), ComConstants.IID_IDISPATCH, null).getBinding().getPort());
		System.setProperty("weblogic.security.refused", "java.lang.StringBuilder");
		try
		{
			ProxyRegistry.marshalObject(new StringBuilder(), ComConstants.IID_IDISPATCH, null);
			fail();
		}
		catch (RemoteIOException e)
		{
			assertEquals(0x8001011BL, e.getErrorNumber());
		}
		finally
		{
			System.clearProperty("weblogic.security.refused");
		}
	}

	@Test
	public void theJvmCreatesObjectsFromJndiNamesAndClassNames() throws Exception
	{
		Jvm jvm = (Jvm) Jvm.current();
		Object bound = new Object();
		new InitialContext().bind("serverPortTest", bound);
		assertSame(bound, jvm.instanciate("jndi:serverPortTest"));
		assertEquals(ArrayList.class, jvm.instanciate("java.util.ArrayList").getClass());
		assertEquals(ArrayList.class, jvm.instanciate("app@1:java.util.ArrayList").getClass());
		for (String refused : new String[] {"jndi:unbound", "no.Such", "java.util.AbstractList"})
		{
			try
			{
				jvm.instanciate(refused);
				fail(refused);
			}
			catch (AutomationException e)
			{
			}
		}
	}
}
