/*
 * Hands callers a connected, bound association to an endpoint, reusing a pooled one that is still
 * open and has equal credentials. The first interface is sent as a bind and each later one as an
 * alter-context, each awaited by its call id. Incoming PDUs reach newPDU, are gathered per call id
 * until the last fragment, and wake the threads in waitForResponse; connectionClosed wakes them so
 * they fail. release returns an association to its endpoint's pool unless it closed.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

import com.lantelio.spi.Manager;
import com.lantelio.spi.PDUFeedable;
import com.lantelio.spi.PDUManager;

/**
 * A client association to a server: one connection, bound once and altered for each further interface,
 * with its call ids, its association group and its presentation contexts. Responses are collected by call id.
 */
final class BindContext implements PDUFeedable
{
	/** Free associations by endpoint; the OXID resolver of an exporter may answer at another endpoint. */
	private static final Hashtable pools = new Hashtable();
	/**
	 * Maps an exporter's endpoint to the endpoint its OXID resolver answers at; link fills it and
	 * obtain reads it.
	 */
	private static final Hashtable resolvers = new Hashtable();

	boolean inUse;
	private final Endpoint endpoint;
	private final AuthInfo authInfo;
	private final AuthContext auth;
	private OutputStream out;
	/**
	 * The next call id to send, starting at 1 and shared by every PDU of this association.
	 */
	private long callId = 1;
	private long authContextId;
	private long assocGroup;
	private int maxFragment = 5840;
	private boolean closed;
	/**
	 * Interface id to presentation context id, numbered 0, 1, 2 in the order the interfaces were
	 * first bound.
	 */
	private final Hashtable contextIds = new Hashtable();
	/**
	 * fragments holds partial responses by call id, complete holds finished ones until a waiter
	 * takes them, and ignored holds the call ids whose replies are dropped.
	 */
	private final Hashtable fragments = new Hashtable();
	private final Hashtable complete = new Hashtable();
	private final Vector ignored = new Vector();

	private BindContext(Endpoint endpoint, AuthInfo authInfo)
	{
		this.endpoint = endpoint;
		this.authInfo = authInfo;
		this.auth = AuthContext.create(authInfo);
	}

	/** An association to the endpoint for the interface, from the pool or newly connected and bound. */
	static BindContext obtain(Endpoint endpoint, Uuid iid, AuthInfo authInfo) throws IOException
	{
		if (iid.equals(ComConstants.IID_IOXID_RESOLVER) && resolvers.containsKey(endpoint))
		{
			endpoint = (Endpoint) resolvers.get(endpoint);
		}
		BindContext bc = null;
		synchronized (pools)
		{
			Vector pool = (Vector) pools.get(endpoint);
			for (int i = 0; pool != null && i < pool.size(); i++)
			{
				BindContext c = (BindContext) pool.elementAt(i);
				// Only an open association with equal credentials, or null on both sides, is
				// reused; it leaves the pool so no two callers hold it.
				if (!c.closed && (authInfo == null ? c.authInfo == null : authInfo.equals(c.authInfo)))
				{
					pool.removeElementAt(i);
					bc = c;
					break;
				}
			}
		}
		if (bc == null)
		{
			bc = new BindContext(endpoint, authInfo);
			bc.connect();
		}
		bc.inUse = true;
		bc.bindInterface(iid);
		return bc;
	}

	/** Associations for the OXID resolver of the exporter at authoritative go to resolver, the host's own. */
	static void link(Endpoint authoritative, Endpoint resolver)
	{
		if (!authoritative.equals(resolver)) resolvers.put(authoritative, resolver);
	}

	static void release(BindContext bc)
	{
		bc.inUse = false;
		if (bc.closed) return;
		synchronized (pools)
		{
			Vector pool = (Vector) pools.get(bc.endpoint);
			if (pool == null) pools.put(bc.endpoint, pool = new Vector());
			pool.addElement(bc);
		}
	}

	private void connect() throws IOException
	{
		PDUManager manager = (PDUManager) Manager.get(PDUManager.class, PDUManagerImpl.class);
		out = manager.openConnection(endpoint.getHost(), endpoint.getPort(), 0, 0, this);
	}

	/** Binds the first interface, and alters the context for each further one. */
	void bindInterface(Uuid iid) throws IOException
	{
		if (contextIds.containsKey(iid)) return;
		boolean first = contextIds.isEmpty();
		getContextId(iid);
		// The id is taken before nextCallId advances the counter, and the reply is awaited under
		// that id.
		long id = callId;
		BindPdu pdu = first ? new BindPdu(iid, 0, this, auth) : new AlterContextPdu(iid, 0, this);
		nextCallId();
		NdrWriter w = newWriter();
		pdu.write(w);
		byte[] bytes = w.toBytes();
		// Fragment and auth lengths are patched into the header only after the whole PDU is
		// serialized and its size is known.
		PduHeader.writeLengths(bytes, bytes.length, pdu.getAuthLength(), true);
		send(bytes);
		byte[] reply = (byte[]) waitForResponse(new Long(id)).firstElement();
		NdrReader r = newReader(reply);
		PduHeader h = new PduHeader(r);
		IRpcCommonHeader common = (IRpcCommonHeader) InternalInstanciator.getObj(this);
		// A reply of the wrong type drops the reserved context id, so a later attempt binds the
		// interface again.
		if (h.getPtype() != common.getValue(first ? 4 : 7))
		{
			contextIds.remove(iid);
			throw new RemoteIOException(h.getPtype() == common.getValue(5) ? 0x1c010003L : 0x1c00001aL);
		}
		AuthBindPdu ack = first ? new AuthBindPdu(r, h, auth) : new AuthAlterPdu(r, h);
		if (first)
		{
			assocGroup = ack.getAssocGroup();
			maxFragment = ack.getMaxXmitFrag();
			// With no authentication there is no third leg, and the auth3 that is sent otherwise
			// awaits no reply.
			if (!(auth instanceof NullAuth))
			{
				NdrWriter a = new NdrWriter(true, null);
				SessionPdu auth3 = new SessionPdu(auth, authContextId);
				auth3.write(a);
				byte[] b = a.toBytes();
				PduHeader.writeLengths(b, b.length, auth3.getAuthLength(), true);
				send(b);
			}
		}
	}

	NdrWriter newWriter()
	{
		NdrWriter w = new NdrWriter(true, null);
		w.setAlignment(true);
		return w;
	}

	NdrReader newReader(byte[] bytes)
	{
		return new NdrReader(true, new ByteArrayInputStream(bytes), null);
	}

	NdrReader newResponseReader(byte[] bytes, boolean signed)
	{
		NdrReader r = newReader(bytes);
		r.setAlignment(true);
		return r;
	}

	int getMaxFragmentSize()
	{
		return maxFragment;
	}

	AuthContext getAuthenticator()
	{
		return auth;
	}

	long getAuthContextId()
	{
		return authContextId;
	}

	synchronized long nextCallId()
	{
		return callId++;
	}

	/** The call id of the next PDU. */
	long getCallId()
	{
		return callId;
	}

	long getAssocGroup()
	{
		return assocGroup;
	}

	synchronized int getContextId(Uuid iid)
	{
		Integer id = (Integer) contextIds.get(iid);
		if (id == null)
		{
			id = new Integer(contextIds.size());
			contextIds.put(iid, id);
		}
		return id.intValue();
	}

	void send(byte[] pdu) throws IOException
	{
		// Locking the stream keeps PDUs from different threads from interleaving on the
		// connection.
		synchronized (out)
		{
			out.write(pdu);
			out.flush();
		}
	}

	synchronized void ignoreResponse(Long callId)
	{
		ignored.addElement(callId);
	}

	/** The fragments of the response to a call, once its last fragment came. */
	synchronized Vector waitForResponse(Long callId) throws IOException
	{
		while (!complete.containsKey(callId))
		{
			// The loop wakes at least once per read timeout and rechecks, so a timeout alone keeps
			// waiting, while a closed connection throws.
			if (closed) throw new RemoteIOException(0x1c010006L);
			try
			{
				wait(ConfigSettings.readTimeoutMillis());
			}
			catch (InterruptedException e)
			{
				throw new java.io.InterruptedIOException();
			}
		}
		return (Vector) complete.remove(callId);
	}

	public synchronized void newPDU(InputStream in) throws IOException
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0;)
		{
			buffer.write(chunk, 0, n);
		}
		byte[] pdu = buffer.toByteArray();
		Long id = new Long(PduHeader.readCallId(pdu, true));
		// The first PDU of an ignored call is dropped and its mark removed.
		if (ignored.removeElement(id)) return;
		Vector v = (Vector) fragments.get(id);
		if (v == null) fragments.put(id, v = new Vector());
		v.addElement(pdu);
		IRpcCommonHeader common = (IRpcCommonHeader) InternalInstanciator.getObj(this);
		// A response is complete when the tested bit of byte 3, the flags, is set or the PDU is of
		// another type; all waiters wake and each checks its own call id.
		if ((pdu[3] & common.getValue(25)) != 0 || PduHeader.readPtype(pdu) != common.getValue(1))
		{
			complete.put(id, fragments.remove(id));
			notifyAll();
		}
	}

	public synchronized void connectionClosed()
	{
		closed = true;
		notifyAll();
	}
}
