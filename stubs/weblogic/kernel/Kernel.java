// Stand-in for the application server's kernel: a program run on its own is not the server.
package weblogic.kernel;

public class Kernel
{
	public static boolean isServer()
	{
		return false;
	}
}
