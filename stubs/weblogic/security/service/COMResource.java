// Stand-in for the application server's COM resource: a class whose objects are exported to COM.
package weblogic.security.service;

import weblogic.security.spi.Resource;

public final class COMResource implements Resource
{
	private final String className;

	public COMResource(String application, String className)
	{
		this.className = className;
	}

	public String getName()
	{
		return className;
	}
}
