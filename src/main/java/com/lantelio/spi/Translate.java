package com.lantelio.spi;

/** Gives the localized text of a message. */
public interface Translate
{
	/**
	 * This gives the text for key, falling back on defaultString.
	 */
	String textOf(String key, String defaultString);
}
