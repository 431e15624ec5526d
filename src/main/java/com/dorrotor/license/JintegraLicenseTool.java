/*
 * Command-line tool that inserts a license entry into a jar, removes it again, or lists the
 * licenses it finds, reporting progress on standard error. main builds an instance, and run hands
 * the arguments to processArgs, which picks a mode by comparing the first argument with decrypt
 * results. With a second argument the chosen mode acts on that one jar; otherwise it acts on two
 * default jars in turn. Adding goes through checkAndRepackJar, rebuildJar and copyFile: the jar is
 * streamed into a sibling file named with TEMP_SUFFIX, which is then copied back over the
 * original. Removal uses rebuildJarWithoutEntries and copyFile the same way, and several failure
 * paths end the process with System.exit(0) instead of throwing.
 */
package com.dorrotor.license;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/**
 * JintegraLicenseTool can be run as a program to add or remove a license
 * entry of a jar file.
 */
public class JintegraLicenseTool implements LicenseSource
{
	//
	// Unused string constants.
	//
	protected final static String placeholderA = "";
	protected final static String placeholderB = "";
	protected final static String placeholderC = "";
	protected final static String placeholderD = "";
	protected final static String placeholderE = "";
	protected final static String placeholderF = "";
	protected final static String placeholderG = "";
	protected final static String placeholderH = "";
	protected final static String placeholderI = "";
	protected final static String placeholderJ = "";
	protected final static String placeholderK = "";
	protected final static String placeholderL = "";
	protected final static String placeholderM = "";
	protected final static String placeholderN = "";
	protected final static String placeholderO = "";
	protected final static String placeholderP = "";
	protected final static String placeholderQ = "";
	protected final static String placeholderR = "";
	protected final static String placeholderS = "";
	protected final static String placeholderT = "";
	protected final static String placeholderU = "";
	protected final static String placeholderV = "";
	protected final static String placeholderW = "";
	protected final static String placeholderX = "";

	/**
	 * Directory read from a system property whose key comes from decrypt; extractJarEntry writes
	 * the extracted entry there, and the field is null when the property is unset.
	 */
	protected String workDir = System.getProperties().getProperty(decrypt(""));

	/**
	 * Instances are made by main, which then calls run.
	 */
	protected JintegraLicenseTool()
	{
	}

	/**
	 * Entry point.
	 * 
	 * @param args
	 *            - command line args
	 */
	protected void run(String[] args)
	{

		processArgs(args);
	}

	/**
	 * Worker method.
	 * 
	 * @param args
	 *            - command line args
	 */
	private void processArgs(String[] args)
	{
		// With no arguments only a usage line is printed and no jar is touched.
		if (args.length == 0)
		{
			System.err.println(decrypt(""));
			return;
		}

		// Listing mode: the target jar or jars must already contain the license entry, and the
		// listing stops with a message when one does not.
		if (args[0].equals(decrypt("")))
		{
			printVersion();

			// Exactly one extra argument names the jar to check; any other count, including three
			// or more, falls through to the pair of default jars.
			if (args.length == 2)
			{
				System.err.println(decrypt("") + args[1]
						+ decrypt(""));

				// hasJarEntry also returns false when the jar can't be opened, so a bad file and a
				// missing entry produce the same message here.
				if (!hasJarEntry(args[1]))
				{
					System.err.println(decrypt("") + args[1]
							+ "");
					System.err.println(decrypt(""));
					return;
				}
			}
			else
			{
				System.err.println(decrypt(""));

				// Both default jars must hold the entry; the first one that lacks it stops the
				// listing before the manager is built.
				if (hasJarEntry(decrypt("")))
				{
					// Do nothing
				}
				else
				{
					System.err.println(decrypt(""));
					System.err.println(decrypt(""));
					return;
				}

				System.err.println(decrypt(""));

				if (!hasJarEntry(decrypt("")))
				{
					System.err.println(decrypt(""));
					System.err.println(decrypt(""));
					return;
				}
			}

			try
			{
				// initialize is called before the licenses are read back from Container, under a
				// decrypted key, as a SecureVector.
				JintegraLicenseManager manager = new JintegraLicenseManager();
				manager.initialize();

				SecureVector licenses = (SecureVector) Container
						.getValue(decrypt(""));

				System.err.println();
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));

				// SecureVector's size and elementAt take this as an extra argument; each element
				// is cast to the product license type, so any other type throws ClassCastException
				// and ends up in the catch below.
				for (int i = 0; i < licenses.size(this); i++)
				{
					JintegraProductSpecificLicenseImpl license = (JintegraProductSpecificLicenseImpl) licenses
							.elementAt(this, i);

					printLicenseInfo(license);

					System.err.println(decrypt(""));
				}
			}
			catch (Exception e)
			{
				// Any failure while loading or printing licenses ends the process with exit status
				// 0 after two messages.
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.exit(0);
			}
			return;
		}

		// This keyword and the next one only print two lines each and return without touching any
		// jar.
		if (args[0].equals(decrypt("")))
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			return;
		}

		if (args[0].equals(decrypt("")))
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			return;
		}

		// Add mode: insert the license entry into the given jar or into both default jars, then
		// delete the file the entry was copied from.
		if (args[0].equals(decrypt("")))
		{
			try
			{
				printVersion();
				System.err.println(decrypt(""));

				if (args.length == 2)
				{
					System.err.println(decrypt("") + args[1]
							+ decrypt(""));

					checkAndRepackJar(args[1]);
					// deleteTempFile runs only after the rebuild has returned; an exception skips
					// it and leaves the source license file in place.
					deleteTempFile();
					System.err.println(decrypt(""));
					return;
				}
				System.err.println(decrypt(""));

				// The default jars are handled in order; if the first already holds the entry,
				// checkAndRepackJar exits the process and the second is never touched.
				checkAndRepackJar(decrypt(""));

				System.err.println(decrypt(""));

				checkAndRepackJar(decrypt(""));

				deleteTempFile();
				System.err.println(decrypt(""));
				return;
			}
			catch (Exception e)
			{
				// Exceptions from the add path are printed with their message and stack trace, and
				// the method then returns normally.
				System.err.println(decrypt("") + e.getMessage());
				e.printStackTrace();
				return;
			}
		}

		// Remove mode: rewrite the given jar, or both default jars, without the license entry;
		// unlike add mode, nothing is deleted afterwards and there is no check that the entry was
		// present.
		if (args[0].equals(decrypt("")))
		{
			try
			{
				printVersion();
				System.err.println(decrypt(""));

				if (args.length == 2)
				{
					System.err.println(decrypt("") + args[1]
							+ decrypt(""));

					rebuildJarWithoutEntries(args[1]);
					return;
				}

				System.err.println(decrypt(""));

				rebuildJarWithoutEntries(decrypt(""));

				System.err.println(decrypt(""));

				rebuildJarWithoutEntries(decrypt(""));
				return;
			}
			catch (Exception e)
			{
				System.err.println(decrypt("") + e.getMessage());
				e.printStackTrace();
				return;
			}
		}

		// An unknown first argument is echoed back, followed by one more line.
		System.err.println(decrypt("") + args[0]);
		System.err.println(decrypt(""));
	}

	/**
	 * Print the license tag info to stderr.
	 * 
	 * @param license
	 *            - product specific license info
	 */
	private void printLicenseInfo(JintegraProductSpecificLicenseImpl license)
	{
		// Fields are printed one per line in a fixed order; the version shown comes from
		// Version.getVersion() rather than from the license itself.
		System.err.println(decrypt("") + license.productCode);

		System.err.println(decrypt("") + license.licenseData.id);

		System.err.println(decrypt("")
				+ com.lantelio.jintegra.Version.getVersion());

		System.err.println(decrypt("") + license.customerName);

		System.err.println(decrypt("") + license.productEdition);

		System.err.println(decrypt("") + license.licenseData.type);

		// Only licenses whose type equals one decrypted value show seatCount and get the expiry
		// check, with seatCount passed as the number of days of validity.
		if (license.licenseData.type.equals(decrypt("")))
		{
			System.err.println(decrypt("") + license.seatCount
					+ decrypt(""));

			if (isExpired(license.licenseData.date, license.seatCount))
			{
				System.err.println(decrypt(""));
			}
		}

		// licenseData.date holds milliseconds since the epoch as text; a non-numeric value throws
		// NumberFormatException here, whereas isExpired catches it.
		Date d = new Date(Long.parseLong(license.licenseData.date));
		System.err.println(decrypt("")
				+ DateFormat.getDateInstance(DateFormat.LONG).format(d));
	}

	/**
	 * Write the JIntegra version number to stderr.
	 */
	private void printVersion()
	{
		System.err.println(decrypt("")
				+ com.lantelio.jintegra.Version.getVersion()
				+ decrypt(""));
	}

	/**
	 * Has this license timestamp expired.
	 * 
	 * @param timestamp
	 *            - license timestamp
	 * @param validity
	 *            - number of days the license is valid
	 * @return True if expired
	 */
	private boolean isExpired(String timestamp, int validity)
	{
		try
		{
			// The timestamp marks the start of the license period in milliseconds; diff is its age
			// in whole seconds, truncated by the division.
			Date expiration = new Date(Long.parseLong(timestamp));
			long diff = ((new Date()).getTime() - expiration.getTime()) / 1000;
			// Days are converted to seconds, for example 30 days gives 30 * 86400 = 2,592,000.
			long seconds = validity * 24 * 60 * 60;

			// The comparison is strict, so a license exactly validity days old still counts as
			// valid, and a future timestamp gives a negative diff that is not expired for any
			// non-negative validity.
			if (diff > seconds)
			{
				return true;
			}

			return false;
		}
		catch (NumberFormatException ne)
		{
			// An unparsable timestamp is treated as expired.
			return true;
		}
	}

	/**
	 * Entry point
	 * 
	 * @param args
	 *            - command line args
	 */
	public static void main(String[] args)
	{
		// Exceptions that escape run are printed as two lines and a stack trace, and main then
		// returns normally because nothing is rethrown.
		try
		{
			(new JintegraLicenseTool()).run(args);
		}
		catch (Exception e)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt("") + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Removes one named section from a text license file in a directory found by findPropertyDir.
	 * Lines are copied to a second file in the same directory, skipping everything from the line
	 * equal to the built header for name up to and including the section's closing line. The
	 * second file then replaces the first.
	 */
	private void removeLicenseEntry(String name) throws FileNotFoundException,
			IOException
	{
		String licenseDirName = JintegraHelpers
				.findPropertyDir(decrypt(""));
		// Without a directory the method prints two messages and exits, so no code below runs with
		// a null path.
		if (null == licenseDirName)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}

		BufferedInputStream bis;
		FileInputStream fis;
		FileOutputStream fos;
		BufferedReader reader;
		BufferedWriter writer;
		FilterOutputStream bfs;

		// The header is matched as an exact whole line, so any difference in spacing or case
		// around name leaves the section unfound.
		String licenseLine = decrypt("") + name + ""
				+ decrypt("");

		File currentLicenseFile = new File(licenseDirName
				+ JintegraHelpers.pathSeparator
				+ decrypt(""));

		fis = new FileInputStream(currentLicenseFile);
		bis = new BufferedInputStream(fis);
		reader = new BufferedReader(new InputStreamReader(bis));

		File updatedLicenseFile = new File(licenseDirName
				+ JintegraHelpers.pathSeparator
				+ decrypt(""));

		// Any existing output file is deleted so that createNewFile starts from an empty file.
		if (updatedLicenseFile.exists())
		{
			updatedLicenseFile.delete();
		}

		updatedLicenseFile.createNewFile();
		fos = new FileOutputStream(updatedLicenseFile);
		bfs = new BufferedOutputStream(fos);
		writer = new BufferedWriter(new OutputStreamWriter(bfs));

		boolean writeThisLine = true;
		boolean foundName = false;
		String str;

		while ((str = reader.readLine()) != null)
		{
			// Once the header matches, writeThisLine stays false until the closing line arrives.
			if (str.equals(licenseLine))
			{
				foundName = true;
				writeThisLine = false;
			}

			if (writeThisLine)
			{
				// readLine strips line terminators, so each kept line is written back with \n
				// whatever the input used.
				str = str + "\n";
				writer.write(str, 0, str.length());
			}
			else if (str.equals(decrypt("")))
			{
				// The closing line of the removed section is skipped too
				writeThisLine = true;
			}
		}

		// All streams are closed before the replacement, because platforms that refuse to delete
		// open files would make the delete and rename below fail.
		writer.flush();

		reader.close();
		bis.close();
		fis.close();
		fos.close();
		bfs.close();
		writer.close();

		bis = null;
		fis = null;
		fos = null;
		bfs = null;
		reader = null;
		writer = null;

		System.gc();

		// The old file is deleted first so that renameTo can take over its name.
		currentLicenseFile.delete();
		updatedLicenseFile.renameTo(currentLicenseFile);

		// The file is rewritten even when the name was not found; in that case the copy differs
		// only in line endings, and the process exits.
		if (!foundName)
		{
			System.err.println(decrypt("") + name
					+ decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}
		else
		{
			System.err.println(decrypt("") + name
					+ decrypt(""));
		}

	}

	private void updateLicenseFile() throws FileNotFoundException, IOException
	{
		String licenseDirName = JintegraHelpers
				.findPropertyDir(decrypt(""));
		if (null == licenseDirName)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}

		java.util.Vector products = new java.util.Vector();

		BufferedInputStream bis;
		FileInputStream fis;
		BufferedReader reader;

		boolean firstline = true;
		String str;
		boolean isExisting = true;
		String matchingString = null;

		File existingFile = new File(licenseDirName
				+ JintegraHelpers.pathSeparator
				+ decrypt(""));

		// Without the new file there is nothing to merge, so the method prints three messages and
		// exits.
		isExisting = existingFile.exists();
		if (!isExisting)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}

		fis = new FileInputStream(existingFile);
		bis = new BufferedInputStream(fis);
		reader = new BufferedReader(new InputStreamReader(bis));

		int lineNumber = 1;
		JintegraLicenseTool.ProdSnippetInfo pInfo = new JintegraLicenseTool.ProdSnippetInfo();

		while ((str = reader.readLine()) != null)
		{
			if (3 == lineNumber)
			{
				matchingString = str;
			}

			// Each of the four prefix tests fills one field of the current snippet, and a later
			// matching line overwrites an earlier value in the same field.
			if (isPrefixOf(decrypt(""), str))
			{
				firstline = false;
				// firstline turns false once a header has been seen, so a file with no header line
				// at all is rejected after the loop.
				pInfo.headerLine = decrypt("") + str;
			}

			if (isPrefixOf(decrypt(""), str))
			{
				pInfo.secondLine = decrypt("") + str;
			}

			if (isPrefixOf(decrypt(""), str))
			{
				pInfo.thirdLine = decrypt("") + str;

			}

			if (isPrefixOf(decrypt(""), str))
			{
				pInfo.fourthLine = decrypt("") + str;
			}

			// The closing line completes the snippet: it is added to products and a fresh one is
			// started, so fields read after the last closing line are dropped.
			if (str.equals(decrypt("")))
			{
				pInfo.endLine = decrypt("") + str;
				products.addElement(pInfo);
				pInfo = new JintegraLicenseTool.ProdSnippetInfo();
			}

			lineNumber++;
		}

		if (firstline)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}

		// The directory is looked up again with a second decrypted key, so the current file may
		// live in a different place from the new one.
		licenseDirName = JintegraHelpers
				.findPropertyDir(decrypt(""));
		if (null == licenseDirName)
		{
			System.err.println(decrypt(""));
			System.err.println(decrypt(""));
			System.exit(0);
		}

		File currentLicenseFile = new File(licenseDirName
				+ JintegraHelpers.pathSeparator
				+ decrypt(""));

		FileInputStream fis2 = new FileInputStream(currentLicenseFile);
		BufferedInputStream bis2 = new BufferedInputStream(fis2);
		BufferedReader reader2 = new BufferedReader(new InputStreamReader(
				bis2));

		File updatedLicenseFile = new File(licenseDirName
				+ JintegraHelpers.pathSeparator
				+ decrypt(""));

		if (updatedLicenseFile.exists())
		{
			updatedLicenseFile.delete();
		}

		updatedLicenseFile.createNewFile();

		FileOutputStream fos = new FileOutputStream(updatedLicenseFile);
		FilterOutputStream bfs = new BufferedOutputStream(fos);
		BufferedWriter currentFileWriter = new BufferedWriter(
				new OutputStreamWriter(bfs));

		boolean writeThisLine = true;
		boolean foundPreviousSection = false;

		lineNumber = 1;

		while ((str = reader2.readLine()) != null)
		{
			// Line 9 of the current file must match line 3 of the new one
			if ((9 == lineNumber) && !str.equals(matchingString))
			{
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));

				// The partial output is closed and deleted before exit, which leaves the current
				// file unchanged.
				currentFileWriter.flush();
				fos.close();
				bfs.close();
				currentFileWriter.close();

				currentFileWriter = null;
				bfs = null;
				fos = null;

				System.gc();

				updatedLicenseFile.delete();
				System.exit(0);
			}

			// A header line is compared with every collected snippet; each match writes the whole
			// replacement section and starts skipping the current file's own section.
			if (isPrefixOf(decrypt(""), str))
			{
				for (int i = 0; i < products.size(); i++)
				{
					JintegraLicenseTool.ProdSnippetInfo ps = (JintegraLicenseTool.ProdSnippetInfo) products
							.elementAt(i);

					if (ps.headerLine.equals(str))
					{
						writeThisLine = false;
						foundPreviousSection = true;

						// The stored fields get their \n appended in place before they are
						// written.
						ps.headerLine = ps.headerLine + "\n";
						ps.secondLine = ps.secondLine + "\n";
						ps.thirdLine = ps.thirdLine + "\n";
						ps.fourthLine = ps.fourthLine + "\n";
						ps.endLine = ps.endLine + "\n";

						currentFileWriter.write(ps.headerLine, 0, ps.headerLine.length());
						currentFileWriter.write(ps.secondLine, 0, ps.secondLine.length());
						currentFileWriter.write(ps.thirdLine, 0, ps.thirdLine.length());
						currentFileWriter.write(ps.fourthLine, 0, ps.fourthLine.length());
						currentFileWriter.write(ps.endLine, 0, ps.endLine.length());

						// written marks the snippet so that the append step below leaves it out.
						ps.written = true;
					}
				}
			}

			// foundPreviousSection becomes true at the first matched header and is not reset
			// afterwards, so this step fires only at closing lines met before any match, and it
			// writes ahead of that closing line.
			if (str.equals(decrypt("")) && !foundPreviousSection)
			{
				// Append the sections that had no match in the current file
				for (int i = 0; i < products.size(); i++)
				{
					JintegraLicenseTool.ProdSnippetInfo ps = (JintegraLicenseTool.ProdSnippetInfo) products
							.elementAt(i);

					if (!ps.written)
					{
						ps.headerLine = ps.headerLine + "\n";
						ps.secondLine = ps.secondLine + "\n";
						ps.thirdLine = ps.thirdLine + "\n";
						ps.fourthLine = ps.fourthLine + "\n";
						ps.endLine = ps.endLine + "\n";

						currentFileWriter.write(ps.headerLine, 0, ps.headerLine.length());
						currentFileWriter.write(ps.secondLine, 0, ps.secondLine.length());
						currentFileWriter.write(ps.thirdLine, 0, ps.thirdLine.length());
						currentFileWriter.write(ps.fourthLine, 0, ps.fourthLine.length());
						currentFileWriter.write(ps.endLine, 0, ps.endLine.length());
					}
				}
			}

			// A line is written only outside a replaced section; inside one, lines are dropped
			// until the closing line, which is dropped too and ends the skip.
			if (writeThisLine)
			{
				str = str + "\n";
				currentFileWriter.write(str, 0, str.length());
			}
			else if (str.equals(decrypt("")))
			{
				writeThisLine = true;
			}

			lineNumber++;

		}

		currentFileWriter.flush();

		reader2.close();
		bis2.close();
		fis2.close();
		fos.close();
		bfs.close();
		currentFileWriter.close();

		reader.close();
		bis.close();
		fis.close();

		bis = null;
		bis2 = null;
		fis = null;
		fis2 = null;
		fos = null;
		bfs = null;
		reader = null;
		reader2 = null;
		currentFileWriter = null;

		System.gc();

		// The replacement follows the same order as in removeLicenseEntry: delete first, then
		// rename.
		currentLicenseFile.delete();
		updatedLicenseFile.renameTo(currentLicenseFile);

	}

	/**
	 * Returns true only when longStr is strictly longer than prefix and starts with it; an equal
	 * string returns false, so prefix "ab" against "ab" is false but against "abc" is true.
	 */
	private boolean isPrefixOf(String prefix, String longStr)
	{
		if (prefix.length() >= longStr.length())
		{
			return false;
		}
		else
		{
			String temp = longStr.substring(0, prefix.length());

			if (temp.substring(0, prefix.length()).equals(prefix))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Extract an entry of the file represented by 'targetJarName' into the
	 * work directory.
	 * 
	 * @param targetJarName
	 *            - name of the jar file.
	 * @throws java.lang.Exception
	 *             - exception if error extracting/writing the entry.
	 */
	@SuppressWarnings(value = "DM_GC")
	private void extractJarEntry(String targetJarName) throws Exception
	{
		// Copies one entry, named by decrypt, out of the jar located by findFullPath into a file
		// under workDir, in chunks of up to 1024 bytes.
		try
		{
			String jarFullName = JintegraHelpers.findFullPath(targetJarName);

			// An unknown jar, or a jar without the entry, ends the process after printing messages
			// instead of throwing.
			if (jarFullName == null)
			{
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.exit(0);
			}

			File f = new File(jarFullName);

			JarFile targetJar = new JarFile(f);

			JarEntry controlEntry = targetJar.getJarEntry(decrypt(""));

			if (controlEntry == null)
			{
				System.err.println(decrypt("")
						+ targetJarName);
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.exit(0);

			}

			// The output name is joined to workDir with pathSeparator, and FileOutputStream
			// overwrites any file already at that path.
			File f2 = new File(workDir
					+ JintegraHelpers.pathSeparator
					+ decrypt(""));

			FileOutputStream oostream = new FileOutputStream(f2);

			InputStream istream = targetJar.getInputStream(controlEntry);

			byte buffer[] = new byte[1024];
			int read;

			while ((read = istream.read(buffer)) != -1)
			{
				oostream.write(buffer, 0, read);
			}

			targetJar.close();
			targetJar = null;

			istream.close();
			istream = null;

			oostream.flush();
			oostream.close();
			oostream = null;
		}
		catch (Exception e)
		{
			// The catch only rethrows, so callers see the original exception; the same pattern
			// appears in the rebuild and copy methods.
			throw e;
		}
	}

	/**
	 * Delete the temporary files.
	 */
	private void deleteTempFiles()
	{
		// Deletes two files, each only when findFullPath locates it and it exists; a file that is
		// not found is skipped without a message.
		String jarLicensePath = JintegraHelpers
				.findFullPath(decrypt(""));
		if (jarLicensePath != null)
		{
			File jarLicenseFile = new File(jarLicensePath);
			if (jarLicenseFile.exists())
			{
				jarLicenseFile.delete();
			}
		}

		String dllLicensePath = JintegraHelpers
				.findFullPath(decrypt(""));
		if (dllLicensePath != null)
		{
			File dllLicenseFile = new File(dllLicensePath);
			if (dllLicenseFile.exists())
			{
				dllLicenseFile.delete();
			}
		}

	}

	/**
	 * Delete the temporary file.
	 */
	private void deleteTempFile()
	{
		// Deletes the LICENSE_FILE copy that rebuildJar read into the jar, provided findFullPath
		// still finds it.
		String jarLicensePath = JintegraHelpers
				.findFullPath(JintegraConstants.LICENSE_FILE);

		if (jarLicensePath != null)
		{
			File jarLicenseFile = new File(jarLicensePath);

			if (jarLicenseFile.exists())
			{
				jarLicenseFile.delete();
			}
		}
	}

	/**
	 * Re-pack the jar file, unless it already holds the entry.
	 * 
	 * @throws java.lang.Exception
	 *             - exception reading or writing the jar file.
	 */
	private void checkAndRepackJar(String targetJarName) throws Exception
	{
		try
		{
			// A jar that already holds the entry stops the whole process, including any default
			// jar still waiting in processArgs.
			if (hasJarEntry(targetJarName))
			{
				System.err.println(decrypt("")
						+ targetJarName);
				System.err.println(decrypt(""));
				System.exit(0);
			}

			rebuildJar(targetJarName);
		}
		catch (java.util.zip.ZipException ze)
		{
			// On a ZipException, which is raised for malformed zip data, a message is printed
			// before rethrowing, so processArgs reports the error as well.
			System.err.print(decrypt("")
					+ targetJarName + decrypt(""));
			System.err.println(decrypt(""));
			throw ze;
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Look for the entry in the jar.
	 * 
	 * @param targetJarName
	 *            - name of the jar file.
	 * @return true if the entry exists, false if not or on a read error
	 */
	private boolean hasJarEntry(String targetJarName)
	{
		try
		{
			// A name that findFullPath cannot resolve ends the process instead of returning false.
			String full = JintegraHelpers.findFullPath(targetJarName);

			if (full == null)
			{
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.exit(0);
			}

			File f = new File(full);

			JarFile targetJar = new JarFile(f);

			// The lookup uses LICENSE_FILE, the same name that rebuildJar writes and
			// rebuildJarWithoutEntries drops.
			JarEntry control = targetJar.getJarEntry(JintegraConstants.LICENSE_FILE);

			if (control != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			// Any exception while opening or reading the jar is reported as false, so an
			// unreadable jar looks the same as one without the entry.
			return false;
		}
	}

	/**
	 * Rebuild the jar with a new entry taken from another file.
	 * 
	 * @param targetJarName
	 *            - target jar file name
	 * @throws java.lang.Exception
	 *             - Exception reading jar file.
	 */
	@SuppressWarnings(value = "DM_GC")
	private void rebuildJar(String targetJarName) throws Exception
	{
		try
		{
			System.gc();

			// Locate the target jar
			String jarName = JintegraHelpers.findFullPath(targetJarName);
			// Both the target jar and the license source file are resolved first; if either is
			// missing, the process exits before any output file is created.
			if (jarName == null)
			{
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.exit(0);
			}

			File jar = new File(jarName);

			// Temporary jar that receives the rebuilt content
			File temp = new File(jarName + JintegraConstants.TEMP_SUFFIX);

			String nextJarName = JintegraHelpers
					.findFullPath(JintegraConstants.LICENSE_FILE);
			if (null == nextJarName)
			{
				System.err.println(decrypt(""));
				System.err.println(decrypt(""));
				System.exit(0);
			}

			File nextJar = new File(nextJarName);

			// Open the jar
			JarFile jarFile = new JarFile(jar);

			// Get manifest
			jarFile.getManifest();

			// Open the temporary jar stream
			JarOutputStream oostream = new JarOutputStream(
					new FileOutputStream(temp));

			// One 1024-byte buffer is shared by the new entry and by every copied entry.
			byte buffer[] = new byte[1024];

			// Add the new entry first
			FileInputStream nistream = new FileInputStream(nextJar);
			// The license entry is written first from the source file's raw bytes, and any
			// existing entry of that name is skipped in the copy below.
			oostream.putNextEntry(new JarEntry(JintegraConstants.LICENSE_FILE));
			int read;
			while ((read = nistream.read(buffer)) != -1)
			{
				oostream.write(buffer, 0, read);
			}
			nistream.close();
			nistream = null;

			// Copy the other entries
			Enumeration enu = jarFile.entries();

			while (enu.hasMoreElements())
			{
				// although jar will not have ZipEntry, it is simpler to
				// treat it as such
				ZipEntry entry = (JarEntry) enu.nextElement();

				// Omit the replaced entry
				if (!entry.getName().equals(JintegraConstants.LICENSE_FILE))
				{
					// Copy content
					InputStream istream = jarFile.getInputStream(entry);

					// The source ZipEntry is passed on as it is, so its name, time and compression
					// method carry over; the manifest is copied by this loop as an ordinary entry.
					oostream.putNextEntry(entry);
					int r;
					while ((r = istream.read(buffer)) != -1)
					{
						oostream.write(buffer, 0, r);
					}
				}
			}

			// Close the temporary jar
			oostream.close();
			oostream = null;

			// Close the source jar
			jarFile.close();

			// Both jars are closed at this point, which copyFile relies on: the temporary jar's
			// central directory is written only on close, and the target is overwritten in place.
			jarFile = null;
			temp = null;
			oostream = null;

			// Copy the rebuilt jar over the target
			copyFile(targetJarName);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Copy the rebuilt temporary jar over the target jar and delete the
	 * temporary one.
	 */
	@SuppressWarnings(value = "DM_GC")
	private void copyFile(String targetJarName) throws Exception
	{
		try
		{
			System.gc();

			// Both paths are resolved through findFullPath, and the temporary name is the target
			// name plus TEMP_SUFFIX, matching what the rebuild methods create.
			String firstName = JintegraHelpers.findFullPath(targetJarName);
			String secondName = JintegraHelpers
					.findFullPath(targetJarName + JintegraConstants.TEMP_SUFFIX);

			// The rebuilt temporary jar
			FileInputStream source = new FileInputStream(secondName);

			// The target jar
			FileOutputStream dest = new FileOutputStream(firstName);

			int length = -1;
			byte buffer[] = new byte[1024];
			// The target is truncated when it is opened and refilled from the temporary jar up to
			// 1024 bytes at a time; a failure part way leaves a partial target while the temporary
			// file still exists.
			while ((length = source.read(buffer)) != -1)
			{
				dest.write(buffer, 0, length);
			}

			source.close();
			source = null;

			dest.close();
			dest = null;

			System.gc();

			// The temporary jar is deleted only after both streams have been closed.
			File f = new File(secondName);
			f.delete();
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/**
	 * Re-pack the jar file, omitting one entry.
	 * 
	 * @throws java.lang.Exception
	 *             - exception reading or writing the jar file.
	 */
	@SuppressWarnings(value = "DM_GC")
	private void rebuildJarWithoutEntries(String targetJarName) throws Exception
	{
		try
		{
			System.gc();

			// Locate the target jar
			String jarName = JintegraHelpers.findFullPath(targetJarName);
			// Follows the same steps as rebuildJar without the insertion: every entry except
			// LICENSE_FILE goes into the temporary jar, which copyFile then writes back over the
			// target. A jar without that entry is still rewritten.
			if (jarName == null)
			{
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.err.println(decrypt("")
						+ targetJarName + decrypt(""));
				System.exit(0);
			}

			File jar = new File(jarName);

			JarFile jarFile = new JarFile(jar);

			// Temporary jar for the rebuilt content
			File temp = new File(jarName + JintegraConstants.TEMP_SUFFIX);

			// Get manifest
			jarFile.getManifest();

			// Open new jar stream
			JarOutputStream oostream = new JarOutputStream(
					new FileOutputStream(temp));

			byte buffer[] = new byte[1024];

			// The Enumeration of JarEntries
			Enumeration enu = jarFile.entries();

			// Copy the other entries
			while (enu.hasMoreElements())
			{
				ZipEntry entry = (JarEntry) enu.nextElement();

				// Omit the excluded entry
				if (!entry.getName().equals(JintegraConstants.LICENSE_FILE))
				{
					// Copy content
					InputStream istream = jarFile.getInputStream(entry);

					oostream.putNextEntry(entry);
					int read;

					while ((read = istream.read(buffer)) != -1)
					{
						oostream.write(buffer, 0, read);
					}
				}

			}

			// Close the temporary jar
			oostream.close();
			oostream = null;

			// Close the source jar
			jarFile.close();
			oostream = null;

			// Now copy rebuilt jar to original name
			temp = null;
			oostream = null;
			jarFile = null;

			copyFile(targetJarName);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	/*********************************************************************************
	 * private static String decrypt(String str)
	 * 
	 * String decryption routine used in place of literal strings.
	 **********************************************************************************/
	private static String decrypt(String str)
	{
		// Each character is XORed with MASK[i % 5], cycling through the five values, so the output
		// has the same length as the input.
		final int[] MASK = { 0, 0, 0, 0, 0 };
		char[] chars = str.toCharArray();
		final int length = chars.length;

		for (int i = 0; i < length; i++)
		{
			chars[i] = (char) (chars[i] ^ MASK[i % 5]);
		}
		return new String(chars);
	}

	/**
	 * Lines of one product section of a license file.
	 */
	class ProdSnippetInfo
	{
		/**
		 * Holds the lines of one section as stored by updateLicenseFile, each with a decrypted
		 * prefix prepended.
		 */
		String headerLine;
		String secondLine;
		String thirdLine;
		String fourthLine;
		String endLine;
		/**
		 * Set once the snippet has replaced a matching section in the current file.
		 */
		boolean written;
	}

}
