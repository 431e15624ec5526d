package com.dorrotor.license;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

class JintegraHelpers {

	protected static final String EMPTY_STRING_A = "",
		EMPTY_STRING_B = "", EMPTY_STRING_C = "";
	protected static String pathDelimiter = EMPTY_STRING_A, pathSeparator = EMPTY_STRING_A;
	protected static byte[] serializedData = null;

	private static boolean firstLoad = true;
	private static boolean debugEnabled = false;
	private static final String EMPTY_STRING = "";
	private static Hashtable cache = new Hashtable();
	static Class resourceClass;
	static Class licenseClass;

	static {
		try {
			String property = System.getProperty(
					xorDecode(""));
			if ((property != null)
					&& (property.equals(xorDecode(""))))
				debugEnabled = true;

			pathDelimiter = System.getProperty(xorDecode(""));
			pathSeparator = System.getProperty(xorDecode(""));
		} catch (Throwable t) {
		}
	}

	protected static void store(String s) {
		cache.put(xorDecode(""), s);
		Container.put(xorDecode(""), s);
	}

	protected static String lookup(String msg) {
		return (String) cache.get(msg);
	}

	protected static void doCheck(boolean hard) {
		if (!hard)
			throw new RuntimeException(xorDecode(""));
	}

	protected static int parseLeadingInt(String s) {

		/*
		 * cut off anything after the first space or separator
		 */
		if (s.indexOf(" ") > 0)
			s = s.substring(0, s.indexOf(" "));
		if (s.indexOf(xorDecode("")) > 0)
			s = s.substring(0, s.indexOf(xorDecode("")));

		/*
		 * join at most two tokens and parse them as a number
		 */
		String digits = EMPTY_STRING;
		int i = 0;
		StringTokenizer tokens = new StringTokenizer(s, EMPTY_STRING_A);
		int count = 0;
		while (tokens.hasMoreTokens() && count <= 1) {
			digits += tokens.nextToken();
			count++;
		}
		try {
			i = new Integer(digits).intValue();
		} catch (NumberFormatException e) {
		}

		return i;
	}

	protected static void doCheck(boolean hard, String msg) {
		if (!hard)
			throw new RuntimeException(xorDecode("") + msg);
	}

	protected static String findConfiguredFile() {
		try {
			String configuredPath = System.getProperty(xorDecode(""));
			if ((configuredPath != null)
					&& (!configuredPath.equals(EMPTY_STRING)))
				// try to load from specified path
				return searchPath(configuredPath);
			else
				return null;
		} catch (Exception e) {
			return null;
		}
	}

	protected static String getResourceUrl() {
		if (resourceClass == null)
			resourceClass = JintegraHelpers.class;
		return resourceClass.getResource("/" + JintegraConstants.LICENSE_FILE).toString();
	}

	protected static InputStream openResourceStream() {
		try {
			if (resourceClass == null)
				resourceClass = JintegraHelpers.class;
			return resourceClass.getResource("/" + JintegraConstants.LICENSE_FILE).openStream();
		} catch (Exception e) {
			return null;
		}
	}

	protected static String searchPath(String configPath) {
		StringTokenizer tokens = new StringTokenizer(configPath, pathDelimiter);
		boolean success = false;
		while (!success) {
			success = true;

			if (!tokens.hasMoreTokens())
				return null;

			String path = stripSuffix(tokens.nextToken()) + pathSeparator
					+ xorDecode("");
			try {
				FileInputStream in = new FileInputStream(path);
				in.close();
				return new String(EMPTY_STRING + path);
			} catch (Exception e) {
				// try the next one...
				success = false;
			}
		}

		return null;
	}

	protected static String findPropertyDir(String propertyFile) {

		String s = System.getProperty(xorDecode(""));
		File f = new File(s + pathSeparator + propertyFile);
		if (f.exists())
			return s;

		// otherwise search each entry of the path list
		s = System.getProperty(xorDecode(""));
		StringTokenizer tokens = new StringTokenizer(s, pathDelimiter);
		boolean success = false;
		while (!success) {
			success = true;

			if (!tokens.hasMoreTokens())
				return null;

			String dir = stripSuffix(tokens.nextToken());
			String path = dir + pathSeparator
					+ propertyFile;
			try {
				FileInputStream in = new FileInputStream(path);
				in.close();
				return dir;
			} catch (Exception e) {
				// try the next one...
				success = false;
			}
		}

		return null;
	}

	protected static String findFullPath(String propertyFile) {

		String s = System.getProperties().getProperty(xorDecode(""), EMPTY_STRING) + pathSeparator
				+ propertyFile;
		File f = new File(s);
		if (f.exists())
			return s;

		// otherwise search each entry of the path list
		s = System.getProperties().getProperty(xorDecode(""));
		if (s == null)
			return null;
		StringTokenizer tokens = new StringTokenizer(s, pathDelimiter);
		boolean success = false;
		while (!success) {
			success = true;

			if (!tokens.hasMoreTokens())
				return null;

			String path = stripSuffix(tokens.nextToken()) + pathSeparator
					+ propertyFile;
			try {
				FileInputStream in = new FileInputStream(path);
				in.close();
				return path;
			} catch (Exception e) {
				// try the next one...
				success = false;
			}
		}

		return null;
	}

	protected static String digest(String s) {
		com.dorrotor.license.Acme.Crypto.g hash = new com.dorrotor.license.Acme.Crypto.h();
		hash.d(s);
		return hash.toString();
	}

	protected static void loadSerialized(Object o) {
		if (!(o instanceof LicenseSource))
			throw new LicenseException(
					xorDecode(""));
		try {
			if (firstLoad) {
				ByteArrayInputStream in = new ByteArrayInputStream(
						serializedData);
				ObjectInputStream ois = new ObjectInputStream(in);
				Object license = ois.readObject();
				Container.put((licenseClass == null ? (licenseClass = JintegraHelpers
						.loadClass(xorDecode("")))
						: licenseClass).getName(),
						license);
				firstLoad = false;
				ois.close();
			}
		} catch (Throwable e) {
			if (e instanceof NoClassDefFoundError)
				throw new LicenseException();
		}
	}

	protected static void logError(Throwable e) {
		if (debugEnabled) {
			System.err.println(xorDecode(""));
			System.err.println(e.getMessage());
			e.printStackTrace();
			System.err.println(xorDecode(""));
		}
	}

	private static String stripSuffix(String path) {
		if (path.length() > 4) {
			if (path.substring(path.length() - 4, path.length()).equals(xorDecode(""))) {
				path = path.substring(0, path.length() - 4); // drop the four-character suffix
				// cut back to the last separator, if one is found
				int index = path.length() - 1;
				while (index > 1) {
					if ((EMPTY_STRING_A + path.charAt(index)).equals(pathSeparator))
						return path.substring(0, index);
					index--;
				}
				return path;
			}
		}
		return path;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cause) {
			throw new NoClassDefFoundError(cause.getMessage());
		}
	}

	private static String xorDecode(String s) {
		char[] a = s.toCharArray();

		for (int i = 0, len = a.length; i < len; i++)
			a[i] = (char) (a[i] ^ (i % 5 == 0 ? 43 : i % 5 == 1 ? 114 : i % 5 == 2 ? 38 : i % 5 == 3 ? 37 : 68));

		return new String(a);
	}
}
