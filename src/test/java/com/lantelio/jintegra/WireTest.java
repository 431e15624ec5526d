package com.lantelio.jintegra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server side as the runtime's start opens it, driven by hand-made PDUs over 127.0.0.1. */
public class WireTest
{
	@BeforeClass
	public static void listen()
	{
		com.bea.jcom.Jvm.init();
	}

	/** A socket to the runtime's listener whose reads fail after 5 s instead of waiting for ever. */
	static Socket connect() throws Exception
	{
		Socket s = new Socket("127.0.0.1", ConnectionManager.getLocalPort());
		s.setSoTimeout(5000);
		return s;
	}

	/** A request PDU of call 7 to the OXID resolver with the given flags (1 first, 2 last fragment), opnum and stub bytes. */
	static byte[] request(int flags, int opnum, byte[] stub) throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		new PduHeader(0, flags, 7).write(w);
		w.writeUnsignedInt(0, null, null);
		w.writeShort(0, null, null);
		w.writeShort(opnum, null, null);
		w.writeBytes(stub, 0, stub.length, null);
		byte[] pdu = w.toBytes();
		PduHeader.writeLengths(pdu, pdu.length, 0, true);
		return pdu;
	}

	/** The answer PDU's packet type and its status (a fault's, or the last four bytes of a response); -1 when the connection closes. */
	static long[] answer(Socket s) throws Exception
	{
		DataInputStream in = new DataInputStream(s.getInputStream());
		byte[] header = new byte[16];
		if (in.read(header, 0, 1) < 0) return new long[] {-1};
		in.readFully(header, 1, 15);
		byte[] pdu = new byte[(header[8] & 0xff) | (header[9] & 0xff) << 8];
		in.readFully(pdu, 16, pdu.length - 16);
		int n = header[2] == 3 ? 28 : pdu.length;
		return new long[] {header[2], (pdu[n - 4] & 0xff) | (pdu[n - 3] & 0xff) << 8 | (pdu[n - 2] & 0xff) << 16 | (long) (pdu[n - 1] & 0xff) << 24};
	}

	/** A bind of the OXID resolver's interface on the NDR transfer syntax (DCE 1.1 RPC, MS-RPCE 2.2.2.13). */
	static byte[] bind() throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		w.setAlignment(true);
		new PduHeader(11, 3, 6).write(w);
		w.writeShort(5840, null, null);
		w.writeShort(5840, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeUnsignedInt(1, null, null);
		w.writeShort(0, null, null);
		w.writeShort(1, null, null);
		w.writeUuid(ComConstants.IID_IOXID_RESOLVER, null);
		w.writeUnsignedInt(0, null, null);
		w.writeUuid(new Uuid("8a885d04-1ceb-11c9-9fe8-08002b104860"), null);
		w.writeUnsignedInt(2, null, null);
		byte[] pdu = w.toBytes();
		PduHeader.writeLengths(pdu, pdu.length, 0, true);
		return pdu;
	}

	/**
	 * A request before the bind gets a fault (nca_unk_if); after it ServerAlive is answered, and an unknown opnum gets a
	 * fault (nca_op_rng_error).
	 */
	@Test
	public void requestsAndFaults() throws Exception
	{
		Socket s = connect();
		s.getOutputStream().write(request(3, 3, new byte[0]));
		assertArrayEquals(new long[] {3, 0x1c010003L}, answer(s));
		s.getOutputStream().write(bind());
		assertEquals(12L, answer(s)[0]);
		s.getOutputStream().write(request(3, 3, new byte[0]));
		assertArrayEquals(new long[] {2, 0}, answer(s));
		s.getOutputStream().write(request(3, 9, new byte[0]));
		assertArrayEquals(new long[] {3, 1745}, answer(s));
		s.close();
	}

	/** A PDU of a type the server doesn't take ends its connection, unanswered, as the host's socket does; the listener goes on. */
	@Test
	public void unknownPacketTypeClosesTheConnection() throws Exception
	{
		Socket s = connect();
		byte[] pdu = request(3, 3, new byte[0]);
		pdu[2] = 9;
		s.getOutputStream().write(pdu);
		assertEquals(-1L, answer(s)[0]);
		s.close();
		s = connect();
		s.getOutputStream().write(bind());
		assertEquals(12L, answer(s)[0]);
		s.close();
	}
}
