package com.lantelio.jintegra;

/** Asked before a Java object is exported to COM clients. */
public interface ObjectExportChecker
{
	/**
	 * Returns false to refuse exporting o.
	 */
	boolean exportAllowed(Object o);
}
