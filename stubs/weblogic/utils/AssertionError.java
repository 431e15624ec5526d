// Stand-in for the application server's assertion error.
package weblogic.utils;

public class AssertionError extends java.lang.AssertionError
{
	public AssertionError(Throwable cause)
	{
		super(cause);
	}
}
