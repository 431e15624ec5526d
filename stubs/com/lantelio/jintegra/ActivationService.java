package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Stand-in for the DCOM service of a Windows host that answers IRemoteActivation::RemoteActivation (MS-DCOM
 * 3.1.2.5.2.3.1), which can't be had here. It listens on 127.0.0.1 at the port of the system property
 * dcom.activation.port (default 135). For a CLSID that the system property dcom.activation.clsid.CLSID (the CLSID in
 * lower case) maps to a Java class it creates an object of that class and serves it through the bridge in this JVM;
 * for any other it answers REGDB_E_CLASSNOTREG. Binds, context alterations and the OXID resolver's requests (as the
 * host's resolver, at the same port) go to the bridge's server connection.
 */
public class ActivationService implements Runnable
{
	static final long REGDB_E_CLASSNOTREG = 0x80040154L;

	private final Socket socket;
	private final HashSet activations = new HashSet();

	ActivationService(Socket socket)
	{
		this.socket = socket;
	}

	public static void main(String[] args) throws Exception
	{
		com.bea.jcom.Jvm.init();
		ServerSocket server = new ServerSocket(Integer.getInteger("dcom.activation.port", 135).intValue(), 50, InetAddress.getByName("127.0.0.1"));
		while (true)
		{
			new Thread(new ActivationService(server.accept())).start();
		}
	}

	public void run()
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			PDUServerConnection conn = new PDUServerConnection(socket.getOutputStream(), null, socket.getLocalPort(), socket.getInetAddress(), socket.getPort());
			while (true)
			{
				byte[] pdu = new byte[16];
				in.readFully(pdu);
				pdu = Arrays.copyOf(pdu, PduHeader.readFragLength(pdu, true));
				in.readFully(pdu, 16, pdu.length - 16);
				int ptype = PduHeader.readPtype(pdu);
				// a bind or context alteration's first context: its id (offset 28) and interface (offset 32)
				if ((ptype == 11 || ptype == 14) && at(pdu, 32).readUuid(null, null).equals(ComConstants.IID_IREMOTE_ACTIVATION))
					activations.add(new Integer(at(pdu, 28).readUnsignedShort(null, null)));
				// a request on an IRemoteActivation context (its id at offset 20) is ours, the OXID resolver's the bridge's
				if (ptype == 0 && activations.contains(new Integer(at(pdu, 20).readUnsignedShort(null, null)))) activate(conn, at(pdu, 0));
				else conn.newPDU(new ByteArrayInputStream(pdu));
			}
		}
		catch (Exception closed)
		{
		}
	}

	private static NdrReader at(byte[] pdu, int offset)
	{
		return new NdrReader(true, new ByteArrayInputStream(pdu, offset, pdu.length - offset), null);
	}

	/** Answers a request: RemoteActivation (opnum 0), or a fault for another operation. */
	private static void activate(PDUServerConnection conn, NdrReader in) throws Exception
	{
		PduHeader header = new PduHeader(in);
		in.readUnsignedInt(null, null);
		int contextId = in.readUnsignedShort(null, null);
		if (in.readUnsignedShort(null, null) != 0)
		{
			conn.writeResponse(new RemoteIOException(1745L), header.getCallId(), contextId);
			return;
		}
		in.setAlignment(true);
		// ORPCTHIS without extensions, then the CLSID, the object name and storage (null), the impersonation level,
		// the mode, the interface count, its array's pointer and size, and the first IID
		in.readFully(new byte[32], null);
		Uuid clsid = in.readUuid(null, null);
		for (int i = 0; i < 7; i++)
		{
			in.readUnsignedInt(null, null);
		}
		Uuid iid = in.readUuid(null, null);

		String name = System.getProperty("dcom.activation.clsid." + clsid);
		StdObjRef ref = name == null ? null : ProxyRegistry.marshalObject(Class.forName(name).newInstance(), iid, null);
		long hr = ref == null ? REGDB_E_CLASSNOTREG : 0L;
		Endpoint bindings = ProxyRegistry.getOwner();

		NdrWriter w = new NdrWriter(true, null);
		w.setAlignment(true);
		w.writeUnsignedInt(0L, null, null);
		w.writeUnsignedInt(0L, null, null);
		w.writeLongAligned(ref == null ? 0L : ProxyRegistry.getStartTime(), null, null);
		w.writeUnsignedInt(ref == null ? 0L : w.nextPointerId(), null, null);
		if (ref != null)
		{
			w.writeUnsignedInt(bindings.computeSize() - 2, null, null);
			bindings.writeTo(w);
		}
		w.writeUuid(ref == null ? ComConstants.NULL_UUID : ProxyRegistry.getAnonymousUuid(), null);
		w.writeUnsignedInt(1L, null, null);
		w.writeShort(5, null, null);
		w.writeShort(7, null, null);
		w.writeUnsignedInt(hr, null, null);
		w.writeUnsignedInt(1L, null, null);
		if (ref == null) w.writeUnsignedInt(0L, null, null);
		else ref.write(w, iid, true);
		w.writeUnsignedInt(1L, null, null);
		w.writeUnsignedInt(hr, null, null);
		w.writeUnsignedInt(hr, null, null);
		conn.sendFragments(w, header.getCallId(), contextId, 0L);
	}
}
