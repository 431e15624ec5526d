// Stand-in for the application server's operating system probe.
package weblogic.platform;

public class OperatingSystem
{
	public static OperatingSystem getOS()
	{
		return java.io.File.separatorChar == '/' ? new Unix() : new OperatingSystem();
	}
}
