package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.dorrotor.license.LicenseException;

/** A class of its own, so that its JVM's runtime is started by no other test (surefire forks a JVM per class). */
public class UnlicensedStartTest
{
	/** Without a licence the runtime's own start refuses, and so does the moniker program, each with the LicenseException of the missing licence. */
	@Test
	public void startRefusesWithoutLicence() throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Init prints the LicenseException before it throws, so stdout is captured. Autoflush puts
		// every line into the buffer.
		System.setOut(new PrintStream(printed, true));
		try
		{
			Jvm.init();
			fail();
		}
		catch (RuntimeException expected)
		{
		}
		finally
		{
			System.setOut(out);
		}
		// The output is exactly one line: the exception's text and the platform's line separator.
		assertEquals(new LicenseException(ErrorMessages.NO_LICENSE) + System.lineSeparator(), printed.toString());
		// The moniker program runs in a JVM of its own and must fail with the same exception,
		// uncaught.
		String refused = BridgeTest.run(GetJvmMoniker.class.getName(), "127.0.0.1", "1");
		assertTrue(refused, refused.startsWith("1 Exception in thread \"main\" " + new LicenseException(ErrorMessages.NO_LICENSE)));
	}
}
