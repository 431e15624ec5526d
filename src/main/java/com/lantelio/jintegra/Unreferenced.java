package com.lantelio.jintegra;

/** Told when a remote reference that the runtime held is released. */
interface Unreferenced
{
	/**
	 * objectToBeCleaned is the object whose reference was released.
	 */
	void objectUnreferenced(Object objectToBeCleaned);
}
