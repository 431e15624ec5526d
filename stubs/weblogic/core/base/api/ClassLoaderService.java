// Stand-in for the application server's class loader service: it loads a class of an annotated application.
package weblogic.core.base.api;

public interface ClassLoaderService
{
	Class loadClass(String className, String annotation) throws ClassNotFoundException;
}
