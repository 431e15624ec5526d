/*
 * Maps keys to values by reference identity, with chained buckets. All public operations lock the
 * table. elements reads values from a copy of the entries made under that lock.
 */
package com.lantelio.jintegra;

import java.util.Enumeration;

/** A table keyed by object identity, so that exported objects are told apart whatever their equals says. */
final class JHashtable
{
	private HashEntry[] buckets = new HashEntry[101];
	private int count;

	private int indexOf(Object key, int length)
	{
		// The mask clears the sign bit so the remainder is never negative: a hash of -5 becomes
		// 2147483643, and 2147483643 % 101 = 29.
		return (System.identityHashCode(key) & 0x7FFFFFFF) % length;
	}

	synchronized Object get(Object key)
	{
		for (HashEntry e = buckets[indexOf(key, buckets.length)]; e != null; e = e.next)
		{
			if (e.key == key) return e.value;
		}
		return null;
	}

	synchronized Object put(Object key, Object value)
	{
		int i = indexOf(key, buckets.length);
		for (HashEntry e = buckets[i]; e != null; e = e.next)
		{
			if (e.key == key)
			{
				Object old = e.value;
				e.value = value;
				return old;
			}
		}
		// With 101 buckets the limit is 303 / 4 = 75, so adding the 76th key grows the table
		// first.
		if (count >= buckets.length * 3 / 4) rehash();
		HashEntry e = new HashEntry();
		e.key = key;
		e.value = value;
		// The index is recomputed because rehash may have changed the length.
		i = indexOf(key, buckets.length);
		e.next = buckets[i];
		buckets[i] = e;
		count++;
		return null;
	}

	synchronized Object remove(Object key)
	{
		int i = indexOf(key, buckets.length);
		// prev lets the loop unlink either the head of a chain or an entry in its middle.
		for (HashEntry e = buckets[i], prev = null; e != null; prev = e, e = e.next)
		{
			if (e.key == key)
			{
				if (prev == null) buckets[i] = e.next; else prev.next = e.next;
				count--;
				return e.value;
			}
		}
		return null;
	}

	synchronized Enumeration elements()
	{
		// The array is sized exactly by count, which put and remove keep equal to the number of
		// chained entries.
		HashEntry[] copy = new HashEntry[count];
		int n = 0;
		for (int i = 0; i < buckets.length; i++)
		{
			for (HashEntry e = buckets[i]; e != null; e = e.next)
			{
				HashEntry c = new HashEntry();
				c.value = e.value;
				copy[n++] = c;
			}
		}
		return new HashtableEnumerator(copy, false);
	}

	private void rehash()
	{
		HashEntry[] old = buckets;
		// Length 2n + 1 keeps the bucket count odd: 101, then 203, then 407.
		buckets = new HashEntry[old.length * 2 + 1];
		for (int i = 0; i < old.length; i++)
		{
			for (HashEntry e = old[i], next; e != null; e = next)
			{
				next = e.next;
				int j = indexOf(e.key, buckets.length);
				e.next = buckets[j];
				buckets[j] = e;
			}
		}
	}
}
