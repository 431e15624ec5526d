/*
 * Builds a request that sends a count of public references for each interface id in a map, and
 * reads back only the ORPC reply header. Callers pass either a ready map or one interface id with
 * its count. writeParams serializes the map in one pass, and readResults consumes the response.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

class InterfaceRefRequest extends Rpc {
	/**
	 * Map from <code>Uuid</code> to <code>InterfaceEntry</code>.
	 * 
	 * @see InterfaceEntry
	 */
	Hashtable entries;

	InterfaceRefRequest(Hashtable entries) {
		this.entries = entries;
	}

	/**
	 * Wraps a single interface id and its count in a fresh one-entry map.
	 */
	InterfaceRefRequest(Uuid iid, int publicRefs) {
		this.entries = new Hashtable();
		entries.put(iid, new InterfaceEntry(publicRefs));
	}

	String getName() {
		return decode("");
	}

	void writeParams(NdrWriter w) throws IOException {
		w.traceBegin(decode(""));
		writeOrpcThis(w);
		int n = entries.size();
		// The entry count goes out twice, first as a short and then as an unsigned int ahead of
		// the array, so with two entries both fields carry 2.
		w.writeShort(n, decode(""), decode(""));
		w.writeUnsignedInt(n, decode(""), decode(""));
		w.traceBegin(decode(""));
		Log.log(3, decode("") + n + decode(""));
		{
			// Hashtable enumeration order is unspecified, so entries may go out in any order; each
			// is written as its uuid, its publicRefs and a zero.
			for (Enumeration e = entries.keys(); e.hasMoreElements();) {
				Uuid iid = (Uuid) e.nextElement();
				int publicRefs = ((InterfaceEntry) entries.get(iid)).publicRefs;
				Log.log(3, decode("") + publicRefs + decode("") + iid);
				w.writeUuid(iid, decode(""));
				w.writeUnsignedInt(publicRefs, decode(""), decode(""));
				w.writeUnsignedInt(0, decode(""), decode(""));
			}
			// The two traceEnd calls close the two traceBegin calls opened above, which keeps the
			// trace nesting balanced.
			w.traceEnd();
			w.traceEnd();
		}
	}

	void readResults(NdrReader r) throws IOException {
		r.traceBegin(decode(""));
		readOrpcThat(r);
		r.traceEnd();
	}

	int getOpnum() {
		return 5;
	}

	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5, so indices 0 and
	 * 5 share a key.
	 */
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 20;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 23;
				break;
			default:
				key = 26;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs);
	}
}
