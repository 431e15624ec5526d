package com.lantelio.jintegra;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.Socket;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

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
		Assume.assumeTrue(reachable());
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
}
