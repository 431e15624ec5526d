package com.lantelio.jintegra;

/** Creates the Java objects that COM clients ask a registered JVM for, by the name they give. */
public interface Instanciator
{
	/**
	 * A failure to create the object is thrown as AutomationException.
	 */
	Object instanciate(String javaClass) throws AutomationException;
}
