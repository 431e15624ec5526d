/*
 * Builds an activation request for one interface id and parses the reply into an OXID, server
 * bindings, an IPID, server version numbers and a standard object reference. writeParams picks one
 * of two request layouts by a setting read once. Both layouts carry the ORPC header, the client
 * id, an authentication level and a one-element interface id array. readResults reads the reply in
 * order and raises AutomationException for a nonzero error code before it parses the object
 * reference.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class RemoteActivation extends Rpc {

	private Uuid clientId;
	private Uuid interfaceId;

	private Uuid ipid;
	private StdObjRef objRef;
	private long oxid;
	private Endpoint bindings;

	/**
	 * The setting is read once, at class initialization, so changing it later does not switch
	 * layouts for this class.
	 */
	private static boolean useLegacyActivation = ConfigSettings.useLegacyActivation();

	int serverMajorVersion;
	int serverMinorVersion;

	long getOxid() {
		return oxid;
	}

	Uuid getIpid() {
		return ipid;
	}

	StdObjRef getObjRef() {
		return objRef;
	}

	Endpoint getBindings() {
		return bindings;
	}

	RemoteActivation(Uuid clientId, Uuid interfaceId) {
		this.clientId = clientId;
		this.interfaceId = interfaceId;
	}

	String getName() {
		return decode("");
	}

	void writeRequest(NdrWriter w) throws IOException {
		w.traceBegin(decode(""));
		writeOrpcThis(w);
		w.writeUuid(clientId, decode(""));
		{
			w.traceBegin(decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.traceEnd();
		}

		{
			w.traceBegin(decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.traceEnd();
		}

		// In this layout a missing auth context sends level 1; otherwise the context's own level
		// is used.
		AuthContext ac = AuthContext.current();
		w.writeUnsignedInt(ac == null
				? 1
				: ac.getAuthLevel(), decode(""), decode(""));
		w.writeUnsignedInt(-1, decode(""), decode(""));
		w.writeUnsignedInt(1, decode(""), decode(""));
		w.writeUuid(interfaceId, decode(""));
		w.writeShort(1, decode(""), decode(""));
		w.traceBegin(decode(""));
		w.writeUnsignedInt(1, decode(""), decode(""));
		w.writeShort(7, decode(""), decode(""));

		w.traceEnd();

	}

	void writeParams(NdrWriter w) throws IOException {

		// alternate request layout
		if (useLegacyActivation) {
			Log.log(3, decode(""));
			writeRequest(w);
		} else {

			w.traceBegin(decode(""));
			writeOrpcThis(w);
			w.writeUuid(clientId, decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));

			AuthContext ac = AuthContext.current();

			// In this layout level 1 is chosen when the context is a NullAuth, and otherwise the
			// context's own level is sent.
			w.writeUnsignedInt((ac instanceof NullAuth)
					? 1
					: ac.getAuthLevel(), decode(""), decode(""));
			w.writeUnsignedInt(0, decode(""), decode(""));
			w.writeUnsignedInt(1, decode(""), decode(""));
			// A fresh pointer id from the writer comes before the array count and the interface
			// id.
			w.writeUnsignedInt(w.nextPointerId(), decode(""), decode(""));
			w.writeUnsignedInt(1, decode(""), decode(""));
			w.writeUuid(interfaceId, decode(""));
			w.writeShort(1, decode(""), decode(""));
			w.writeUnsignedInt(1, decode(""), decode(""));
			w.writeShort(7, decode(""), decode(""));

			w.traceEnd();
		}
	}

	void readResults(NdrReader r) throws IOException, AutomationException {
		r.traceBegin(decode(""));
		readOrpcThat(r);

		// The OXID is stored before any failure check, so getOxid reflects it even if an
		// AutomationException follows.
		oxid = r.readAlignedLong(decode(""), decode(""));

		// bindings are only present when the pointer is non-null
		if (r.readUnsignedInt(decode(""), decode("")) != 0) {
			// Consumes the unsigned int before the Endpoint data, the same way OxidResolver reads
			// its bindings.
			r.readUnsignedInt(decode(""), decode(""));

			bindings = new Endpoint(r);
		}

		ipid = r.readUuid(decode(""), decode(""));

		r.readUnsignedInt(decode(""), decode(""));

		{
			r.traceBegin(decode(""));

			// The major and minor versions stay in package-visible fields after parsing and are
			// also logged together.
			serverMajorVersion = r.readUnsignedShort(decode(""), decode(""));
			serverMinorVersion = r.readUnsignedShort(decode(""), decode(""));
			Log.log(3, decode("") + serverMajorVersion + "" + serverMinorVersion);

		}

		r.traceEnd();

		// A nonzero code aborts here, so objRef stays null while oxid, ipid, bindings and the
		// version fields are already set.
		long errorCode = r.readUnsignedInt(decode(""), decode(""));
		if (errorCode != 0)
			throw new AutomationException(errorCode);

		r.readUnsignedInt(decode(""), decode(""));

		{
			// One unsigned int is consumed just before the reference, and its value is not kept.
			r.readUnsignedInt(decode(""), decode(""));

			objRef = new StdObjRef(false, r);
		}

		// The two trailing unsigned ints are read and discarded to reach the end of the reply.
		r.readUnsignedInt(decode(""), decode(""));

		r.readUnsignedInt(decode(""), decode(""));

		r.traceEnd();

	}

	int getOpnum() {
		return 0;
	}

	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 56;
				break;
			case 2:
				key = 49;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 105;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs);
	}
}
