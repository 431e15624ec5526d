package com.dorrotor.license;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.Deflater;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One jar per test, since the folder is new for each, holding a single entry app/A.class.
	 */
	private File jar(byte[] content) throws Exception
	{
		File jar = folder.newFile("app.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		// Deflated at the best level, so the repack has to carry compressed data through intact.
		out.setLevel(Deflater.BEST_COMPRESSION);
		out.putNextEntry(new JarEntry("app/A.class"));
		out.write(content);
		out.close();
		return jar;
	}

	private static byte[] entry(File jar, String name) throws Exception
	{
		// The cast selects the ClassLoader overload of newFileSystem; with a bare null the Map
		// overload makes the call ambiguous.
		try (FileSystem zip = FileSystems.newFileSystem(jar.toPath(), (ClassLoader) null))
		{
			Path entry = zip.getPath(name);
			// Null for an absent entry, which the removal check relies on.
			return Files.exists(entry) ? Files.readAllBytes(entry) : null;
		}
	}

	/**
	 * The tool's steps are private methods taking the jar path, so they are reached by reflection.
	 */
	private static void call(String method, File jar) throws Exception
	{
		Method m = JintegraLicenseTool.class.getDeclaredMethod(method, String.class);
		m.setAccessible(true);
		m.invoke(new JintegraLicenseTool(), jar.getPath());
	}

	@Test
	public void installPutsTheLicenceFileIntoTheJarAndRemoveTakesItOut() throws Exception
	{
		// 3003 bytes: 3000 x's and then "end", which compress well below their size.
		byte[] content = new String(new char[3000]).replace('\0', 'x').concat("end").getBytes("UTF-8");
		File jar = jar(content);
		byte[] licence = "<licence/>".getBytes("UTF-8");
		// The tool takes the licence file by this name from the working directory and stores it in
		// the jar under the same name.
		File source = new File(JintegraConstants.LICENSE_FILE);
		Files.write(source.toPath(), licence);
		try
		{
			call("checkAndRepackJar", jar);
		}
		finally
		{
			// Deleted even when the call fails, so no licence file is left in the working
			// directory.
			source.delete();
		}
		assertArrayEquals(licence, entry(jar, JintegraConstants.LICENSE_FILE));
		assertArrayEquals(content, entry(jar, "app/A.class"));
		// The repack leaves no temporary jar beside the real one.
		assertFalse(new File(jar.getPath() + JintegraConstants.TEMP_SUFFIX).exists());

		call("rebuildJarWithoutEntries", jar);
		assertNull(entry(jar, JintegraConstants.LICENSE_FILE));
		assertArrayEquals(content, entry(jar, "app/A.class"));
	}

	private static String run(String... args) throws Exception
	{
		// System.err is restored even if main throws.
		PrintStream err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bytes, true));
		try
		{
			JintegraLicenseTool.main(args);
		}
		finally
		{
			System.setErr(err);
		}
		return bytes.toString();
	}

	@Test
	public void theCommandLineGivesUsageErrorAndTheListOfAJarWithoutLicence() throws Exception
	{
		// With no arguments, only an empty line goes to the error stream.
		assertEquals(System.lineSeparator(), run());
		assertTrue(run("unknown-word").contains("unknown-word"));
		File jar = jar(new byte[] {1});
		String list = run("", jar.getPath());
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// path's occurrences; the listing names the jar twice.
		assertEquals(list, 2, list.split(java.util.regex.Pattern.quote(jar.getPath()), -1).length - 1);
	}
}
