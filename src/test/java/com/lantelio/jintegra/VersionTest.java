package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

import com.lantelio.spi.Translate;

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
		String[] lines = bytes.toString().split("\r?\n", -1);
		assertEquals(8, lines.length);
		assertEquals(BuildInfo.versionBanner, lines[0]);
		assertEquals(ErrorMessages.CONFIG_VERSION, Version.getRootVersion() + " " + Version.getVersion());
	}

	/** Marks each message with its field name, so that the test sees which fields went through it. */
	public static class NamingTranslate implements Translate
	{
		public String textOf(String key, String defaultString)
		{
			return key + defaultString;
		}
	}

	@Test
	public void aRegisteredTranslatorRewritesEveryMessage() throws Exception
	{
		URL[] path = { ErrorMessages.class.getProtectionDomain().getCodeSource().getLocation(),
			NamingTranslate.class.getProtectionDomain().getCodeSource().getLocation() };
		ClassLoader loader = new URLClassLoader(path, null);
		Class manager = loader.loadClass("com.lantelio.spi.Manager");
		manager.getMethod("set", Class.class, Class.class).invoke(null, loader.loadClass(Translate.class.getName()),
			loader.loadClass(NamingTranslate.class.getName()));
		Class messages = Class.forName(ErrorMessages.class.getName(), true, loader);
		for (String name : new String[] { "NO_LICENSE", "_0X8000401DL", "EXECUTOR_UNEXPECTED_ERROR" })
		{
			java.lang.reflect.Field field = messages.getField(name);
			field.setAccessible(true);
			assertEquals(name, field.get(null));
		}
	}
}
