/*
 * Runs the tool's batch start in a JVM of its own on a generated settings file and checks the
 * files it writes. jar packs the class files of Greeter and Counter into a jar, batch writes
 * settings for that jar and a fresh output folder and runs the given main class through run, and
 * each test then reads the written files as text and looks for names, UUIDs and ids in them. The
 * nested types are the input classes of those runs.
 */
package com.lantelio.java2com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EventListener;
import java.util.function.BiFunction;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;

import com.lantelio.jintegra.BridgeTest;

public class MainTest
{
	public interface Greeter extends EventListener
	{
		void wave();

		void greet(String name);
	}

	public static class Counter
	{
		public int count;
		/**
		 * A field of the type that the first test's settings give an empty name, so that test
		 * expects neither the field nor the type in the type library.
		 */
		public Skipped other;

		public void add(String item, int count, double price)
		{
		}

		public double getTotal()
		{
			return count;
		}

		/**
		 * This add/remove pair takes CountListener; the second test expects the listener's events
		 * in a file of their own and no CountListener member in Counter's wrapper.
		 */
		public void addCountListener(CountListener listener)
		{
		}

		public void removeCountListener(CountListener listener)
		{
		}
	}

	public interface CountListener extends EventListener
	{
		void counted(int count);
	}

	public static class Skipped
	{
	}

	/**
	 * Used both as the type library's UUID in the settings and as the name of the companion file
	 * that a run writes to the output folder.
	 */
	static final String LIB_UUID = "8a2e7339-1c85-48fc-b62e-146debdfe95d";

	/** Runs a start of the tool on the settings file in a JVM of its own: its output, once it ended with exit code 0 and no exception. */
	static String run(String start, String settings) throws Exception
	{
		// BridgeTest.run returns the exit code, a space, then the merged output and error text, so
		// a clean run starts with "0 " and the substring drops those two characters.
		String out = BridgeTest.run(start, settings);
		assertTrue(out, out.startsWith("0 ") && !out.contains("Exception"));
		return out.substring(2);
	}

	/** A jar of Greeter and Counter in dir. */
	static File jar(File dir) throws Exception
	{
		File jar = new File(dir, "classes.jar");
		JarOutputStream jout = new JarOutputStream(new FileOutputStream(jar), new Manifest());
		for (Class c : new Class[] { Greeter.class, Counter.class })
		{
			// The binary name with dots as slashes, e.g.
			// com/lantelio/java2com/MainTest$Greeter.class, is both the jar entry and the resource
			// path the class loader finds the class file under.
			String entry = c.getName().replace('.', '/') + ".class";
			jout.putNextEntry(new JarEntry(entry));
			Files.copy(Paths.get(MainTest.class.getClassLoader().getResource(entry).toURI()), jout);
		}
		jout.close();
		return jar;
	}

	static String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()));
	}

	/** Runs the batch of main on the settings that the text gives for a jar of the test's classes and an output folder; that folder. */
	static File batch(String main, BiFunction<File, File, String> settings) throws Exception
	{
		File dir = Files.createTempDirectory("java2com").toFile();
		File jar = jar(dir);
		File out = new File(dir, "out");
		out.mkdir();
		File file = new File(dir, "settings.xml");
		// The settings text gets the jar and the output folder, and is written in the platform's
		// default charset.
		Files.write(file.toPath(), settings.apply(jar, out).getBytes());
		run(main, file.getPath());
		return out;
	}

	@Test
	public void batchRunWritesTypeLibraryCompanionAndWrappersForTheClassesOfAJar() throws Exception
	{
		String greeter = Greeter.class.getName(), counter = Counter.class.getName();
		// Named-element settings: the jar as class names and class path, type library TestLib with
		// LIB_UUID in the output folder, no auto-save, Counter renamed to Tally, Skipped given an
		// empty name, and three cached UUIDs for Greeter under its name with '$' turned into '.'.
		File out = batch("com.bea.java2com.Main", (jar, folder) -> "<?xml version=\"1.0\"?>\n<settings>\n<classNames>" + jar + "</classNames>\n"
				+ "<typeLib 0=\"TestLib\" 1=\"" + LIB_UUID + "\" 2=\"" + folder + "\"/>\n<autoSave>false</autoSave>\n"
				+ "<nameOverrides>\n<name 0=\"class " + counter + "\" 1=\"Tally\"/>\n"
				+ "<name 0=\"class " + Skipped.class.getName() + "\" 1=\"\"/>\n</nameOverrides>\n"
				+ "<uuidCache>\n<uuids 0=\"" + greeter.replace('$', '.') + "\" 1=\"00000000-0000-0000-0000-000000000001\""
				+ " 2=\"11111111-2222-3333-4444-555555555555\" 3=\"66666666-7777-8888-9999-aaaaaaaaaaaa\"/>\n</uuidCache>\n"
				+ "<classPath>" + jar + "</classPath>\n</settings>\n");

		String tlb = read(new File(out, "TestLib"));
		assertTrue(tlb, tlb.contains(LIB_UUID) && tlb.contains("Tally") && tlb.contains("ComLantelioJava2comMainTestGreeter"));
		// In the type library these numbers are looked for as eight hex digits.
		assertTrue(tlb, tlb.contains("40030001") && tlb.contains("count") && tlb.contains("50030001") && tlb.contains("greet"));
		assertFalse(tlb, tlb.contains("Skipped") || tlb.contains("other"));
		// The companion file pairs each class name with its IID in underscore form, as the Greeter
		// entry shows with its second cached UUID.
		String companion = read(new File(out, LIB_UUID));
		assertTrue(companion, companion.contains(greeter + "11111111_2222_3333_4444_555555555555"));
		String wrapper = read(new File(out, "11111111_2222_3333_4444_555555555555"));
		assertTrue(wrapper, wrapper.contains("com.lantelio.java2com.MainTest.Greeter") && wrapper.contains("50030001"));
		// The events file is named by the third cached UUID; adding the int to a string writes it
		// in decimal, so 0x50030001 is looked for as greet1342373889.
		String events = read(new File(out, "66666666_7777_8888_9999_aaaaaaaaaaaa"));
		// its events have the dispids of the type library's outgoing interface, which orders them by name
		assertTrue(events, events.contains("greet" + 0x50030001) && events.contains("wave" + 0x50030002));
		// Counter's IID was not cached, so it is read off the companion file: the 36 characters
		// after the class name, 32 hex digits and 4 underscores, name Counter's wrapper file.
		int tallyIid = companion.indexOf(counter) + counter.length();
		String counterWrapper = read(new File(out, companion.substring(tallyIid, tallyIid + 36)));
		assertTrue(counterWrapper, counterWrapper.contains("com.lantelio.java2com.MainTest.Counter") && counterWrapper.contains("count"));
		// the stubs of the field's accessors call it by the dispid that the type library gives it
		assertTrue(counterWrapper, counterWrapper.contains("\ncount\n40030001\n") && !counterWrapper.replace("\ncount\n40030001\n", "").contains("\ncount\n"));
	}

	@Test
	public void batchRunWrapsTheMethodsOfAClassAndTakesItsListenerAsEventInterface() throws Exception
	{
		String counter = Counter.class.getName(), listener = CountListener.class.getName();
		// The same settings by position for the other entry point: elements 0 to 5 come in the
		// order of the named ones above, here with no name overrides and cached UUIDs for Counter
		// and CountListener.
		File out = batch("com.lantelio.java2com.Main", (jar, folder) -> "<?xml version=\"1.0\"?>\n<0>\n<0>" + jar + "</0>\n<1 0=\"TestLib\" 1=\"" + LIB_UUID
				+ "\" 2=\"" + folder + "\"/>\n<2>false</2>\n<3>\n</3>\n<4>\n"
				+ "<0 0=\"" + counter.replace('$', '.') + "\" 1=\"00000000-0000-0000-0000-000000000001\" 2=\"00000000-0000-0000-0000-000000000002\""
				+ " 3=\"00000000-0000-0000-0000-000000000003\"/>\n"
				+ "<0 0=\"" + listener.replace('$', '.') + "\" 1=\"00000000-0000-0000-0000-000000000004\" 2=\"00000000-0000-0000-0000-000000000005\""
				+ " 3=\"00000000-0000-0000-0000-000000000006\"/>\n</4>\n<5>" + jar + "</5>\n</0>\n");

		String tlb = read(new File(out, "TestLib"));
		assertTrue(tlb, tlb.contains(counter + ".add(java.lang.String,int,double)") && tlb.contains(counter + ".getTotal()")
				&& tlb.contains("ComLantelioJava2comMainTestCounter\nComLantelioJava2comMainTestCounter\nComLantelioJava2comMainTestCountListener\n"));
		assertFalse(tlb, tlb.contains("CountListener(" + listener + ")"));
		// Counter's wrapper is the file named by its second cached UUID, written with underscores.
		String wrapper = read(new File(out, "00000000_0000_0000_0000_000000000002"));
		assertTrue(wrapper, wrapper.contains("\nadd\n") && wrapper.contains("\ngetTotal\n"));
		assertFalse(wrapper, wrapper.contains("CountListener"));
		// The events file is named by CountListener's third cached UUID.
		String events = read(new File(out, "00000000_0000_0000_0000_000000000006"));
		assertTrue(events, events.contains(listener.replace('$', '.')) && events.contains("counted"));
	}

	/** A missing settings file ends the run at once with its message alone (hidden: an empty line) and exit 0. */
	@Test
	public void missingSettingsFileEndsWithItsMessage() throws Exception
	{
		File dir = Files.createTempDirectory("java2com").toFile();
		// none.xml is never created in the fresh folder; run has already stripped "0 ", so only
		// the line separator is left.
		assertEquals(System.lineSeparator(), run("com.lantelio.java2com.Main", new File(dir, "none.xml").getPath()));
	}
}
