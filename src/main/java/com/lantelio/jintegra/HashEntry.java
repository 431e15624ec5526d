package com.lantelio.jintegra;

/** One entry of a bucket chain of JHashtable. */
final class HashEntry
{
	/**
	 * key is matched by identity; next links the entries of one bucket, and null ends the chain.
	 */
	Object key;
	Object value;
	HashEntry next;
}
