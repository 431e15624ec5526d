/*
 * Tracks which causality Uuid each thread is bound to and, for each causality, the list of numeric
 * ids pushed under it. A caller pushes an id with pushCausality, keeps the returned Uuid and later
 * passes it to popCausality. bindCausality and unbindCausality attach and detach the current
 * thread, and currentCausality and holdsCausalityId look up that binding. The mutating methods and
 * holdsCausalityId synchronize on the class, so the two tables change together.
 */
package com.lantelio.jintegra;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Manages cross-thread causality.
 */
final class CausalityTable {
	/**
	 * Keyed by Thread; a thread has an entry from its bindCausality call until its unbindCausality
	 * call.
	 */
	static private Hashtable causalityByThread = new Hashtable();
	/**
	 * Maps a causality Uuid to a Vector of Long ids; duplicate ids are kept, and the entry is
	 * removed once popCausality empties its list.
	 */
	static private Hashtable idsByCausality = new Hashtable();
	/**
	 * Dump the current statistics to a stream.
	 * @param out the stream
	 */
	static void dumpStats(PrintStream out) {
		// Prints the number of bound threads, then the number of causalities, one per line,
		// without taking the class lock.
		out.println(decodeString("") + causalityByThread.size());
		out.println(decodeString("") + idsByCausality.size());
	}

	/**
	 * Add a causality id to the current thread's causality.
	 * @return causality
	 */
	static synchronized Uuid pushCausality(long causalityId, String callerName) {
		// An id of 0 is never recorded: the caller gets a fresh Uuid that neither table holds.
		if (causalityId == 0) {
			return new Uuid();
		}
		Thread currentThread = Thread.currentThread();
		Uuid causality = (Uuid) causalityByThread.get(currentThread);
		// With no bound causality, a new Uuid is started with this id as its only member; it is
		// returned but not bound to the thread.
		if (causality == null) {
			causality = new Uuid();
			Vector ids = new Vector();
			ids.addElement(new Long(causalityId));
			idsByCausality.put(causality, ids);
			Log.log(3,
				decodeString("") +
				causality +
				decodeString("") +
				currentThread +
				decodeString("") +
				causalityId +
				decodeString("") + callerName);
			return causality;
		}
		Vector ids = (Vector) idsByCausality.get(causality);
		// The bound causality can have no list, for example after popCausality emptied and removed
		// it, so a new list is created.
		if (ids == null) {
			ids = new Vector();
			idsByCausality.put(causality, ids);
		}
		ids.addElement(new Long(causalityId));
		Log.log(3,
			decodeString("") + causality +
			decodeString("") + currentThread +
			decodeString("") + causalityId +
			decodeString("") + ids.size() +
			decodeString("") + callerName);
		return causality;
	}
	/**
	 * Clear causality.
	 */
	static synchronized void popCausality(long causalityId, String callerName, Uuid causality) {
		if (causalityId == 0) {
			return;
		}
		// Removes one occurrence of the id; when the list becomes empty the causality entry is
		// dropped, so a later push on a bound thread starts a new list.
		Vector ids = (Vector) idsByCausality.get(causality);
		if (ids == null) {
			Log.logInfo(ErrorMessages.translate(ErrorMessages.CLEAR_CAUSALITY_ID_AFTER_OUTBOUND_REQUEST_TO, Long.toString(causalityId), callerName));
			return;
		}
		ids.removeElement(new Long(causalityId));
		if (ids.size() == 0) {
			idsByCausality.remove(causality);
		}
		Log.log(3,
			decodeString("") +
			causality +
			decodeString("") +
			Thread.currentThread() +
			decodeString("") +
			causalityId +
			decodeString("") +
			ids.size() +
			decodeString("") + callerName);
	}
	/**
	 * Get the causality id for the current thread.
	 */
	static Uuid currentCausality() {
		// Not synchronized on the class; it relies on Hashtable's own synchronized get.
		return (Uuid) causalityByThread.get(Thread.currentThread());
	}
	/**
	 * Check whether the current thread's causality holds the given id.
	 */
	static synchronized boolean holdsCausalityId(Long causalityId) {
		Uuid causality = (Uuid) causalityByThread.get(Thread.currentThread());
		if (causality == null) {
			return false;
		}
		Vector ids = (Vector) idsByCausality.get(causality);
		if (ids == null) {
			return false;
		}
		// Long.equals compares values, so any Long with the same value matches.
		return ids.contains(causalityId);
	}

	/**
	 * Associate a thread with a causality id.
	 * @param causality the conversation id
	 */
	static synchronized void bindCausality(Uuid causality) {
		// Replaces any earlier binding for this thread.
		causalityByThread.put(Thread.currentThread(), causality);
		Log.log(3, decodeString("") + causality + decodeString("") + Thread.currentThread());
	}

	/**
	 * Remove the causality associated with the current thread.
	 */
	static synchronized void unbindCausality() {
		// Only the thread binding is removed; ids stored for the causality stay until they are
		// popped.
		causalityByThread.remove(Thread.currentThread());
		Log.log(3, decodeString("") + Thread.currentThread());
	}
	/**
	 * XORs each character with one of five keys chosen by its index modulo 5; running the result
	 * through again restores the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x58;
				break;
			case 1:
				key = 0xE;
				break;
			case 2:
				key = 0x63;
				break;
			case 3:
				key = 0x75;
				break;
			case 4:
			default:
				key = 0x74;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
