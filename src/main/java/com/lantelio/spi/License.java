package com.lantelio.spi;

/** Checks the licence the runtime runs under. */
public interface License
{
	/**
	 * This returns true where the licence holds, and the two buffers take the check's text.
	 */
	boolean check(boolean raiseException, StringBuffer message, StringBuffer licenseInfo);
}
