package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;
import com.lantelio.spi.Executor;

/** NTLM against the domain controller's stand-in: Samba on 127.0.0.1 port 139, set up by .ci/samba. */
public class NtlmTest
{
	static final String DC = "127.0.0.1", USER = "ntlmuser", PASSWORD = "ntlmpass1", DOMAIN = "WORKGROUP";

	@BeforeClass
	public static void startSamba() throws Exception
	{
		if (!reachable() && new File(".ci/samba").exists())
		{
			new ProcessBuilder("bash", ".ci/samba").inheritIO().start().waitFor();
		}
	}

	static boolean reachable()
	{
		try
		{
			new Socket(DC, 139).close();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Test
	public void validateAcceptsTheRightPasswordOnly() throws Exception
	{
		Assume.assumeTrue(reachable());
		NTLMAuthenticate.validate(DC, USER, DOMAIN, PASSWORD);
		try
		{
			NTLMAuthenticate.validate(DC, USER, DOMAIN, "wrong");
			fail();
		}
		catch (SecurityException expected)
		{
		}
	}

	/**
	 * A client's NTLM bind to the bridge's server, which passes it through to the domain controller that its setting
	 * names; the caller's credentials go with the call to the executor, which refuses the call of a wrong password.
	 */
	@Test
	public void ntlmBindIsPassedThroughToTheDomainController() throws Exception
	{
		Assume.assumeTrue(reachable());
		System.setProperty("JINTEGRA_NTAUTH_HOST", DC);
		Field dc = AuthBindPdu.class.getDeclaredField("label");
		dc.setAccessible(true);
		dc.set(null, ConfigSettings.readLabel());
		ConnectionManager.initialize(0);
		OxidResolver2.getBindings();
		Endpoint server = new Endpoint();
		server.addStringBinding(Endpoint.NETWORK_ADDRESS_TAG, "127.0.0.1[" + ConnectionManager.getLocalPort() + "]");
		final CallerCredentials[] caller = new CallerCredentials[1];
		Executor previous = Dispatch.getExecutor();
		Dispatch.setExecutor(new ExecutorImpl()
		{
			public boolean executeOnce(Executable request, Object context, CallerCredentials credentials)
			{
				caller[0] = credentials;
				return super.executeOnce(request, context, credentials);
			}
		});
		try
		{
			assertEquals("ntlmuser WORKGROUP true answered", call(server, new AuthInfo(USER, PASSWORD, DOMAIN), caller));
			assertEquals("ntlmuser WORKGROUP false refused", call(server, new com.bea.jcom.AuthInfo(USER, "wrong", DOMAIN), caller));
		}
		finally
		{
			Dispatch.setExecutor(previous);
		}
	}

	/** Resolves the server's OXID over a new NTLM association, then asks its remote unknown (which has no IDispatch) through the same association. */
	static String call(Endpoint server, AuthInfo auth, CallerCredentials[] caller) throws Exception
	{
		OxidResolver op = new OxidResolver(OxidResolver2.localOxid);
		op.invoke(BindContext.obtain(server, ComConstants.IID_IOXID_RESOLVER, auth), null, 0, ComConstants.IID_IOXID_RESOLVER);
		RemQueryInterface qi = new RemQueryInterface(op.getIpid(), ComConstants.IID_IDISPATCH);
		qi.setVersion(5, 7);
		String outcome;
		try
		{
			qi.invoke(BindContext.obtain(server, ComConstants.IID_IREM_UNKNOWN, auth), op.getIpid(), 0, ComConstants.IID_IREM_UNKNOWN);
			outcome = "returned";
		}
		catch (AutomationException rejected)
		{
			outcome = "refused";
		}
		catch (RuntimeException noInterface)
		{
			outcome = "answered";
		}
		return caller[0].getCallerUser() + " " + caller[0].getCallerDomain() + " " + caller[0].isCallerAuthenticated() + " " + outcome;
	}
}
