// Stand-in for the application server's version class: no server is installed, so its product line and release are empty.
package weblogic;

public class version
{
	public static String[] getPLInfo()
	{
		return new String[] { "", "" };
	}
}
