// Stand-in for the application server's string helpers: the one splitter that is called.
package weblogic.utils;

import java.util.StringTokenizer;

public class StringUtils
{
	/** The non-empty parts of s between any of the delimiter characters. */
	public static String[] splitCompletely(String s, String delimiters)
	{
		StringTokenizer st = new StringTokenizer(s, delimiters);
		String[] parts = new String[st.countTokens()];
		for (int i = 0; i < parts.length; i++)
			parts[i] = st.nextToken();
		return parts;
	}
}
