package com.lantelio.jintegra;

import java.io.IOException;

/**
 * An object reference (MS-DCOM OBJREF, STDOBJREF): to a Java object exported here, or to a remote object,
 * whose references and calls then go through the exporter it is attached to.
 */
class StdObjRef
{
	/** OBJREF signature 'MEOW' and the flags of its standard and custom forms (MS-DCOM 2.2.18). */
	static final long OBJREF_SIGNATURE = 0x574f454dL;
	/**
	 * These are the kinds after the signature, and only these two forms are read or written.
	 */
	static final int OBJREF_STANDARD = 1;
	static final int OBJREF_CUSTOM = 4;

	long oid;
	long oxid;
	Uuid ipid;
	Uuid iid;
	int flags;
	/**
	 * These are the public references this reference carries: attach counts them with the
	 * exporter, and release returns them.
	 */
	int cPublicRefs = 5;
	Endpoint binding;
	private AutomationException error;
	private RemObjectExporter exporter;
	private Object context;
	private boolean released;

	StdObjRef(long oid, long oxid, Endpoint binding, Uuid ipid)
	{
		this.oid = oid;
		this.oxid = oxid;
		this.binding = binding;
		this.ipid = ipid;
	}

	/** A bare STDOBJREF (in a REMQIRESULT). */
	StdObjRef(NdrReader in) throws IOException
	{
		readStd(in);
	}

	/** An MInterfacePointer. */
	StdObjRef(boolean withReferent, NdrReader in) throws IOException
	{
		this(withReferent, false, in);
	}

	/** An MInterfacePointer whose OBJREF may be the custom form that carries an error. */
	StdObjRef(boolean withReferent, boolean unused, NdrReader in) throws IOException
	{
		// The referent id and the conformance are skipped, and the count that follows (ulCntData)
		// sizes the OBJREF.
		if (withReferent) in.readUnsignedInt(null, null);
		in.readUnsignedInt(null, null);
		long size = in.readUnsignedInt(null, null);
		byte[] data = new byte[(int) size];
		in.readFully(data, null);
		NdrReader r = in.fromBytes(data);
		// The OBJREF bytes are read without alignment padding, whatever the stream around them
		// uses.
		r.setLittleEndian(true);
		r.setAlignment(false);
		readObjRef(r);
	}

	/** Parses an OBJREF from its moniker text, "objref:" + base64 of the OBJREF + ":" (the OBJREF moniker's display name). */
	static StdObjRef fromMoniker(String moniker) throws IOException
	{
		// For "objref:XYZW:" start is 7 and end is 11; with no closing colon the text runs to the
		// end.
		int start = moniker.indexOf(':') + 1;
		int end = moniker.lastIndexOf(':');
		byte[] data = java.util.Base64.getDecoder().decode(moniker.substring(start, end > start ? end : moniker.length()));
		NdrReader r = new NdrReader(true, new java.io.ByteArrayInputStream(data), null);
		// Zero ids and no binding stay until readObjRef fills them; a custom OBJREF only sets the
		// error and leaves binding null.
		StdObjRef ref = new StdObjRef(0L, 0L, null, null);
		ref.readObjRef(r);
		return ref;
	}

	/** The moniker text of this reference. */
	String toMoniker(Uuid iid) throws IOException
	{
		return "objref:" + java.util.Base64.getEncoder().encodeToString(objRefBytes(iid)) + ":";
	}

	private void readStd(NdrReader in) throws IOException
	{
		// The fields are in the same order that writeTo writes them: flags, cPublicRefs, oxid,
		// oid, ipid.
		flags = (int) in.readUnsignedInt(null, null);
		cPublicRefs = (int) in.readUnsignedInt(null, null);
		oxid = in.readLong(null, null);
		oid = in.readLong(null, null);
		ipid = in.readUuid(null, null);
	}

	private void readObjRef(NdrReader r) throws IOException
	{
		// This is the signature.
		r.readUnsignedInt(null, null);
		int kind = (int) r.readUnsignedInt(null, null);
		iid = r.readUuid(null, null);
		if (kind == OBJREF_CUSTOM)
		{
			// These are the class id and the two counts that writeErrorCustomObjRef writes as a
			// null id and zeros.
			r.readUuid(null, null);
			r.readUnsignedInt(null, null);
			r.readUnsignedInt(null, null);
			long code = r.readUnsignedInt(null, null);
			// Each text follows a pointer id, and zero means null.
			String source = r.readUnsignedInt(null, null) == 0L ? null : r.readBstr(null);
			String description = r.readUnsignedInt(null, null) == 0L ? null : r.readBstr(null);
			error = new AutomationException(code, source, description);
			return;
		}
		readStd(r);
		// The bindings follow the STDOBJREF in the standard form.
		binding = new Endpoint(r);
	}

	private byte[] objRefBytes(Uuid iid) throws IOException
	{
		NdrWriter w = new NdrWriter(true, null);
		w.writeUnsignedInt(OBJREF_SIGNATURE, null, null);
		w.writeUnsignedInt(OBJREF_STANDARD, null, null);
		w.writeUuid(iid == null ? ComConstants.IID_IUNKNOWN : iid, null);
		writeTo(w);
		// binding must be set here, and a reference read as a custom OBJREF has none.
		binding.writeTo(w);
		return w.toBytes();
	}

	/** The body of an MInterfacePointer: its size, twice (conformance and ulCntData), and the OBJREF. */
	void write(NdrWriter out, Uuid iid, boolean withReferent) throws IOException
	{
		// The referent id is written only where the caller has not already written the pointer.
		if (withReferent) out.writeUnsignedInt(out.nextPointerId(), null, null);
		byte[] data = objRefBytes(iid);
		// The length is written twice: once as the conformance, once as ulCntData.
		out.writeUnsignedInt(data.length, null, null);
		out.writeUnsignedInt(data.length, null, null);
		out.writeBytes(data, 0, data.length, null);
	}

	void marshal(NdrWriter out, Uuid iid, boolean withReferent) throws IOException
	{
		write(out, iid, withReferent);
	}

	/** A bare STDOBJREF. */
	void writeTo(NdrWriter out) throws IOException
	{
		out.writeUnsignedInt(flags, null, null);
		out.writeUnsignedInt(cPublicRefs, null, null);
		out.writeLong(oxid, null, null);
		out.writeLong(oid, null, null);
		out.writeUuid(ipid, null);
	}

	/** The custom OBJREF that carries an error back with a response: its HRESULT, source and description. */
	static void writeErrorCustomObjRef(NdrWriter out, AutomationException ae) throws IOException
	{
		NdrWriter w = new NdrWriter(true, null);
		w.writeUnsignedInt(OBJREF_SIGNATURE, null, null);
		w.writeUnsignedInt(OBJREF_CUSTOM, null, null);
		w.writeUuid(ComConstants.IID_IUNKNOWN, null);
		// A null class id and two zero counts are written, which readObjRef reads and drops.
		w.writeUuid(ComConstants.NULL_UUID, null);
		w.writeUnsignedInt(0L, null, null);
		w.writeUnsignedInt(0L, null, null);
		w.writeUnsignedInt(ae.getCode(), null, null);
		writeText(w, ae.getSource());
		writeText(w, ae.getDescription());
		byte[] data = w.toBytes();
		out.writeUnsignedInt(data.length, null, null);
		out.writeUnsignedInt(data.length, null, null);
		out.writeBytes(data, 0, data.length, null);
	}

	private static void writeText(NdrWriter w, String s) throws IOException
	{
		// The text is pointer id 1 (or 0 for null), then max count, offset 0 and actual count in
		// UTF-16 units; "ab" gives 2, 0, 2 and four bytes.
		w.writeUnsignedInt(s == null ? 0L : 1L, null, null);
		if (s != null)
		{
			w.writeUnsignedInt(s.length(), null, null);
			w.writeUnsignedInt(0L, null, null);
			w.writeUnsignedInt(s.length(), null, null);
			w.writeUtf16(s, null);
		}
	}

	AutomationException getAutomationException()
	{
		return error;
	}

	Endpoint getBinding()
	{
		return binding;
	}

	int getCPublicRefs()
	{
		return cPublicRefs;
	}

	String getDescription()
	{
		return oxid + " " + oid + " " + ipid + " " + binding;
	}

	public String toString()
	{
		return getDescription();
	}

	private boolean isLocal()
	{
		// A reference is local only if it was never attached to an exporter and its oxid equals
		// ProxyRegistry.getStartTime().
		return exporter == null && oxid == ProxyRegistry.getStartTime();
	}

	/** The Java object exported here that this reference denotes; null for a remote object. */
	Object resolve()
	{
		if (!isLocal()) return null;
		// The result is also null where no stub is registered under oid any more.
		ComObjectStub stub = ProxyRegistry.getById(new Long(oid));
		return stub == null ? null : stub.target;
	}

	Object getKey()
	{
		return resolve();
	}

	/** A reference to the same object for another interface. */
	StdObjRef forInterface(Uuid iid, AuthInfo auth) throws IOException
	{
		if (isLocal())
		{
			ComObjectStub stub = ProxyRegistry.getById(new Long(oid));
			// A local reference is answered by its stub, with no call over the wire.
			return stub == null ? null : stub.queryInterfaceRef(iid);
		}
		StdObjRef r = queryInterface(iid, auth);
		// handed on: the public references granted with it are the receiver's, no longer this side's
		if (r != null) exporter.releaseRef(r.ipid, r.oid, r.cPublicRefs);
		return r;
	}

	/** Ties an imported reference to the exporter of its OXID, which counts its references. */
	void attach(Object context, RemObjectExporter exporter, Uuid iid)
	{
		this.context = context;
		this.exporter = exporter;
		this.iid = iid;
		exporter.addRef(ipid, oid, cPublicRefs);
	}

	/** The exporter of a reference read from the wire or a moniker, found through the resolver of its bindings. */
	private RemObjectExporter exporter(AuthInfo auth) throws IOException
	{
		// The exporter is attached once, on first use, and addRef then counts cPublicRefs.
		if (exporter == null)
		{
			Connection c = Connection.forBinding(binding, auth);
			attach(c, c.getEntry(oxid), iid);
		}
		return exporter;
	}

	StdObjRef queryInterface(Uuid iid, AuthInfo auth) throws IOException
	{
		StdObjRef r = exporter(auth).queryInterface(ipid, iid, auth);
		// a REMQIRESULT holds no bindings: its exporter's are this reference's
		if (r != null) r.binding = binding;
		return r;
	}

	void sendRequest(Rpc rpc, Uuid iid, AuthInfo auth) throws IOException
	{
		exporter(auth).invokeRpc(ipid, rpc, iid, auth);
		// An error the call brought back is thrown only after the call completes.
		if (rpc.getError() != null) throw rpc.getError();
	}

	synchronized void release(AuthInfo auth)
	{
		// A release happens only once; later calls, and a reference never attached, send nothing.
		if (released || exporter == null) return;
		released = true;
		try
		{
			exporter.sendReleaseRef(ipid, oid, cPublicRefs, true, auth);
		}
		catch (IOException e)
		{
			// A failed release is logged, not thrown, and released stays true, so it is not
			// retried.
			Log.logError(e.toString());
		}
	}
}
