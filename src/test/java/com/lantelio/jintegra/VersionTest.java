/*
 * Captures what Version.main prints by swapping System.out for an in-memory buffer, then checks
 * the count of line pieces and that the first is the build's banner.
 */
package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionTest
{
	@Test
	public void printsTheBannerAndTheJvmLines() throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(bytes, true));
		try
		{
			Version.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		// The limit -1 keeps trailing empty strings, so a final line break adds one empty piece to
		// the eight.
		String[] lines = bytes.toString().split("\r?\n", -1);
		assertEquals(8, lines.length);
		assertEquals(BuildInfo.versionBanner, lines[0]);
	}
}
