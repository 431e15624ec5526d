package com.lantelio.jintegra;

/** Run when no COM client references an exported Java object any more. */
final class ObjectReleaser
{
	static void release(Object target)
	{
		// Only passes the target on to Cleaner.release.
		Cleaner.release(target);
	}
}
