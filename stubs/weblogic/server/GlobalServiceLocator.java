// Stand-in for the application server's service locator: its one service, the application class loader service,
// loads every application's classes with the thread's context class loader.
package weblogic.server;

import weblogic.core.base.api.ClassLoaderService;

public final class GlobalServiceLocator
{
	private static final GlobalServiceLocator locator = new GlobalServiceLocator();

	public static GlobalServiceLocator getServiceLocator()
	{
		return locator;
	}

	public Object getService(Class type, String name)
	{
		if (type != ClassLoaderService.class || !"Application".equals(name))
		{
			return null;
		}
		return (ClassLoaderService) (className, annotation) ->
			Class.forName(className, true, Thread.currentThread().getContextClassLoader());
	}
}
