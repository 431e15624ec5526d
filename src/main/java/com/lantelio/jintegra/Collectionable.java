package com.lantelio.jintegra;

import java.util.Enumeration;

/** Serves a kind of Java collection as a COM collection: it tells whether it handles an object, then enumerates it. */
public interface Collectionable
{
	/**
	 * Lets one Collectionable take only the Java collections it knows.
	 */
	boolean canHandle(Object o);

	/**
	 * Named after COM's _NewEnum member, which clients call to get an enumerator.
	 */
	Enumeration _NewEnum();
}
