/*
 * Command-line entry that prints the build banner, a blank line, and then several labelled JVM
 * system properties, one per line; the last line joins three properties. If reading them fails,
 * one fallback message replaces all of that property output. The two static getters return version
 * strings for callers.
 */
package com.lantelio.jintegra;

public final class Version
{

	public static void main(String[] args) throws Exception
	{
		System.out.println(BuildInfo.versionBanner);
		System.out.println("");

		// Catching Throwable keeps the banner printed even when getProperties throws, for example
		// SecurityException.
		try
		{
			System.out.println(
					decode("") +ErrorMessages.IS+ " "
							+ System.getProperties().getProperty(decode("")));
			System.out.println(
					decode("") +ErrorMessages.IS+ " "
							+ System.getProperties().getProperty(decode("")));
			System.out.println(
					decode("") +ErrorMessages.IS+ " "
							+ System.getProperties().getProperty(decode("")));
			System.out.println(
					decode("") +
							System.getProperties().getProperty(decode("")));
			System.out.println(
					decode("") +ErrorMessages.IS+ " "
							+ System.getProperties().getProperty(decode("")) + ""
							+ System.getProperties().getProperty(decode("")) + ""
							+ System.getProperties().getProperty(decode(""))
			);
		} catch (Throwable t)
		{
			System.out.println(ErrorMessages.CANNOT_GET_JVM_VERSION_INFO);
		}
	}

	public static String getVersion()
	{
		return BuildInfo.version;
	}

	public static String getRootVersion()
	{
		return ErrorMessages.ROOT_VERSION;
	}
	
	 /**
	  * XORs each character with a key that repeats every five positions, so the output is the same
	  * length as the input.
	  */
	 private static String decode(String string) {
			char[] c = string.toCharArray();
			int j = c.length;
			for (int n = 0; n < j; n++) {
				int index = n;
				char ch = c[index];
				int key;
				switch (n % 5) {
					case 0 :
						key = '?';
						break;
					case 1 :
						key = 'x';
						break;
					case 2 :
						key = 's';
						break;
					case 3 :
						key = '4';
						break;
					default :
						key = '2';
				}
				c[index] = (char) (ch ^ key);
			}
			return new String(c);
		}
}
