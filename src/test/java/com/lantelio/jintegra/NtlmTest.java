package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.Socket;

import org.junit.Assume;
import org.junit.Test;

/** NTLM against the domain controller's stand-in: Samba on 127.0.0.1 port 139, set up by .ci/samba. */
public class NtlmTest
{
	/**
	 * Samba listens on this address; USER, PASSWORD and DOMAIN must match the account that
	 * .ci/samba creates there.
	 */
	static final String DC = "127.0.0.1", USER = "ntlmuser", PASSWORD = "ntlmpass1", DOMAIN = "WORKGROUP";

	/**
	 * True only when a TCP connection to port 139 opens; the tests skip through Assume rather than
	 * fail when Samba isn't running.
	 */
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
		// The overload with one more argument, given DOMAIN twice, must accept the same
		// credentials.
		NTLMAuthenticate.validate(DC, DOMAIN, USER, DOMAIN, PASSWORD);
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
	 * A client's NTLM bind to the example server, which passes it through to the domain controller that its setting
	 * names: the right password is served, the call of a wrong one is rejected (RPC_E_CALL_REJECTED).
	 */
	@Test
	public void ntlmBindIsPassedThroughToTheDomainController() throws Exception
	{
		Assume.assumeTrue(reachable());
		int port = BridgeTest.freePort();
		System.setProperty("JINTEGRA_WS_NAME", "127.0.0.1");
		Process server = BridgeTest.start(port, "example.ExampleServer", "-DreadPortOrRandom=" + port, "-DJINTEGRA_NTAUTH_HOST=" + DC);
		try
		{
			com.bea.jcom.Jvm.init();
			String moniker = GetJvmMoniker.get("127.0.0.1", port);
			Dispatch jvm = new Dispatch(moniker, null, new AuthInfo(USER, PASSWORD, DOMAIN));
			Dispatch account = (Dispatch) jvm.invoke("instanciate", 1, new Object[] {example.Account.class.getName()});
			account.invoke("Owner", 4, new Object[] {USER});
			assertEquals(USER, account.invoke("Owner", 2, new Object[0]));
			try
			{
				new Dispatch(moniker, null, new com.bea.jcom.AuthInfo(USER, "wrong", DOMAIN)).invoke("instanciate", 1, new Object[] {"example.Account"});
				fail();
			}
			catch (AutomationException refused)
			{
				// RPC_E_CALL_REJECTED, as the method's comment names it.
				assertEquals(0x80010001L, refused.getCode());
			}
		}
		finally
		{
			// In finally, so that a failed assertion doesn't leave the forked server running.
			server.destroy();
		}
	}
}
