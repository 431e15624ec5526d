package com.lantelio.jintegra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.math.BigDecimal;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;

/** The server side as the runtime's start opens it, driven by hand-made PDUs over 127.0.0.1. */
public class WireTest
{
	@BeforeClass
	public static void listen()
	{
		// Init opens the listener whose port ConnectionManager.getLocalPort gives; every test here
		// connects to it.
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
		return request(flags, opnum, null, stub);
	}

	/** The same to the object ipid (none: null), whose ORPCTHIS the stub bytes begin with. */
	static byte[] request(int flags, int opnum, Uuid ipid, byte[] stub) throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		// Type 0 is a request. Flag 0x80 (PFC_OBJECT_UUID) announces the object uuid that follows
		// opnum, and 7 is the call id.
		new PduHeader(0, flags | (ipid == null ? 0 : 0x80), 7).write(w);
		// alloc_hint 0, then context id 0, the one context that bind offers.
		w.writeUnsignedInt(0, null, null);
		w.writeShort(0, null, null);
		w.writeShort(opnum, null, null);
		if (ipid != null) w.writeUuid(ipid, null);
		w.writeBytes(stub, 0, stub.length, null);
		byte[] pdu = w.toBytes();
		// The lengths are patched in only now, because frag_length counts the whole PDU; the auth
		// length is 0.
		PduHeader.writeLengths(pdu, pdu.length, 0, true);
		return pdu;
	}

	/** The answer PDU's packet type and its status (a fault's, or the last four bytes of a response); -1 when the connection closes. */
	static long[] answer(Socket s) throws Exception
	{
		byte[] pdu = pdu(s);
		if (pdu == null) return new long[] {-1};
		// A fault's status sits at bytes 24 to 27, so n is 28. The top byte is shifted as a long,
		// so a status like 0x80010001 stays positive.
		int n = pdu[2] == 3 ? 28 : pdu.length;
		return new long[] {pdu[2], (pdu[n - 4] & 0xff) | (pdu[n - 3] & 0xff) << 8 | (pdu[n - 2] & 0xff) << 16 | (long) (pdu[n - 1] & 0xff) << 24};
	}

	/** The next PDU the server sends; null when the connection closes. */
	static byte[] pdu(Socket s) throws Exception
	{
		DataInputStream in = new DataInputStream(s.getInputStream());
		byte[] header = new byte[16];
		// The first byte is read on its own, so that a closed connection gives null rather than an
		// EOFException.
		if (in.read(header, 0, 1) < 0) return null;
		in.readFully(header, 1, 15);
		// frag_length is little-endian at bytes 8 and 9. copyOf extends the header to the full
		// PDU, whose rest is then read.
		byte[] pdu = Arrays.copyOf(header, (header[8] & 0xff) | (header[9] & 0xff) << 8);
		in.readFully(pdu, 16, pdu.length - 16);
		return pdu;
	}

	/** A bind of the OXID resolver's interface on the NDR transfer syntax (DCE 1.1 RPC, MS-RPCE 2.2.2.13). */
	static byte[] bind() throws Exception
	{
		return bind(ComConstants.IID_IOXID_RESOLVER);
	}

	/** A bind of the interface iid, version 0.0 (MS-DCOM's interfaces), on the NDR transfer syntax. */
	static byte[] bind(Uuid iid) throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		w.setAlignment(true);
		// Type 11 is a bind, sent as first and last fragment, with call id 6.
		new PduHeader(11, 3, 6).write(w);
		// Max transmit and receive fragment sizes, then assoc group 0 and one context element.
		w.writeShort(5840, null, null);
		w.writeShort(5840, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeUnsignedInt(1, null, null);
		// Context id 0 with one transfer syntax.
		w.writeShort(0, null, null);
		w.writeShort(1, null, null);
		w.writeUuid(iid, null);
		// Interface version 0.0, written as one word; after the NDR syntax uuid comes its version
		// 2.
		w.writeUnsignedInt(0, null, null);
		w.writeUuid(new Uuid("8a885d04-1ceb-11c9-9fe8-08002b104860"), null);
		w.writeUnsignedInt(2, null, null);
		byte[] pdu = w.toBytes();
		PduHeader.writeLengths(pdu, pdu.length, 0, true);
		return pdu;
	}

	/**
	 * A request before the bind gets a fault (nca_unk_if); the bind_ack's secondary address is the listener's port, its
	 * length counting the terminating NUL; after it ServerAlive is answered, and an unknown opnum gets a fault
	 * (nca_op_rng_error).
	 */
	@Test
	public void requestsAndFaults() throws Exception
	{
		Socket s = connect();
		s.getOutputStream().write(request(3, 3, new byte[0]));
		// Before any bind there is no context, so the request is faulted.
		assertArrayEquals(new long[] {3, 0x1c010003L}, answer(s));
		s.getOutputStream().write(bind());
		byte[] ack = pdu(s);
		assertEquals(12, ack[2]);
		// The secondary address's length is the little-endian short at byte 24; its low byte is
		// enough for a port, and the address begins at byte 26.
		assertEquals(ConnectionManager.getLocalPort() + "\0", new String(ack, 26, ack[24]));
		s.getOutputStream().write(request(3, 3, new byte[0]));
		assertArrayEquals(new long[] {2, 0}, answer(s));
		s.getOutputStream().write(request(3, 9, new byte[0]));
		assertArrayEquals(new long[] {3, 1745}, answer(s));
		s.close();
	}

	/** A connection listener that refuses its callers ends their connection at the first request, unanswered. */
	@Test
	public void refusedCallerIsNotServed() throws Exception
	{
		ConnectionListener refuse = new ConnectionListener()
		{
			public boolean newConnection(java.net.InetAddress address, String domain, String user, boolean authenticated)
			{
				return false;
			}

			public void connectionClosed(java.net.InetAddress address)
			{
			}
		};
		// Listeners are registered for the whole class, so this one is removed in finally;
		// otherwise every later connection would be refused.
		PDUServerConnection.addConnectionListener(refuse);
		try
		{
			Socket s = connect();
			s.getOutputStream().write(bind());
			// The bind is still acknowledged; the refusal comes only at the first request.
			assertEquals(12L, answer(s)[0]);
			s.getOutputStream().write(request(3, 3, new byte[0]));
			assertEquals(-1L, answer(s)[0]);
			s.close();
		}
		finally
		{
			PDUServerConnection.removeConnectionListener(refuse);
		}
	}

	/**
	 * ComplexPing (MS-DCOM 3.1.2.5.1.3) with no set, SequenceNum, cAddToSet 1 and cDelFromSet 0 padded with 0xCE, one OID to add
	 * and an empty array to delete, gets a new set id and status 0; a SimplePing of that set gets status 0.
	 */
	@Test
	public void answersAComplexPingAndASimplePingOfItsSet() throws Exception
	{
		Socket s = connect();
		s.getOutputStream().write(bind());
		assertEquals(12L, answer(s)[0]);
		NdrWriter w = new NdrWriter(true, null);
		// The set id is 0, written as two words, so it means no set.
		w.writeUnsignedInt(0, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeShort(1, null, null);
		w.writeShort(1, null, null);
		w.writeShort(0, null, null);
		// The padding bytes are 0xCE, not zero, so the server must not depend on their value.
		w.writeBytes(new byte[] {(byte) 0xce, (byte) 0xce}, 0, 2, null);
		// The add array's referent id, max count 1 and OID 0x1234 in two words (low, high); then
		// the delete array's referent id and max count 0.
		for (long v : new long[] {0x20000, 1, 0x1234, 0, 0x20004, 0})
		{
			w.writeUnsignedInt(v, null, null);
		}
		s.getOutputStream().write(request(3, 2, w.toBytes()));
		byte[] pdu = pdu(s);
		// 24 header bytes, the set id at 24, the backoff factor and its padding at 32, and the
		// status at 36.
		assertEquals(40, pdu.length);
		assertEquals(0L, new NdrReader(true, new ByteArrayInputStream(pdu, 36, 4), null).readUnsignedInt(null, null));
		byte[] setId = Arrays.copyOfRange(pdu, 24, 32);
		assertTrue(!Arrays.equals(new byte[8], setId));
		// SimplePing (opnum 1) takes only the set id that ComplexPing returned.
		s.getOutputStream().write(request(3, 1, setId));
		assertArrayEquals(new long[] {2, 0}, answer(s));
		s.close();
	}

	/** An array of VT_UI4 goes out as a SAFEARRAY of four-byte integers (MS-OAUT 2.2.30.10): SF_I4, cbElements 4. */
	@Test
	public void writesAnArrayOfUnsignedIntegersAsFourByteElements() throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		// 0x2000 | 19 is VT_ARRAY | VT_UI4.
		new Variant("", 0x2000 | 19, new long[] {7, 0xFFFFFFFFL}).writeTo(w);
		byte[] b = w.toBytes();
		// The two four-byte elements are the last 8 bytes, at offset 64.
		assertEquals(24 + 40 + 8, b.length);
		NdrReader r = new NdrReader(true, new ByteArrayInputStream(b, 24, 24), null);
		// cDims 1 and the features, then cbElements 4, the VARTYPE 19 in the upper half of the
		// fourth word, the SF_I4 discriminant 3 and the element count 2.
		assertArrayEquals(new long[] {1, 0x800001, 4, 0x130000, 3, 2},
			new long[] {r.readUnsignedInt(null, null), r.readUnsignedInt(null, null), r.readUnsignedInt(null, null), r.readUnsignedInt(null, null), r.readUnsignedInt(null, null), r.readUnsignedInt(null, null)});
		// 0xFFFFFFFF goes out as four 0xFF bytes: an unsigned value needs only four bytes.
		assertArrayEquals(new byte[] {7, 0, 0, 0, -1, -1, -1, -1}, Arrays.copyOfRange(b, 64, 72));
	}

	/** A DECIMAL (MS-OAUT 2.2.26) of a whole number with a negative scale, 1E+2, goes out with scale 0 and reads back as 100. */
	@Test
	public void writesADecimalOfNegativeScaleWithScaleZero() throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		// 1E+2 has scale -2, which DECIMAL can't carry, so it goes out as 100 with scale 0.
		w.writeDecimal(new BigDecimal("1E+2"), "");
		assertEquals(new BigDecimal("100"), new NdrReader(true, new ByteArrayInputStream(w.toBytes()), null).readDecimal(""));
	}

	/**
	 * The reader takes a little-endian char, a zero-terminated string and a skipped byte at their length, so that an int aligned
	 * after them is read at its offset; a skip past the end takes what is left, and a string cut short ends in EOF.
	 */
	@Test(timeout = 5000)
	public void readsCharsStringsAndSkipsAtTheirLength() throws Exception
	{
		// Char 'A' at 0-1, "ab" and its NUL at 2-4, a skipped byte at 5, and padding at 6-7 to
		// align the int 7 at 8. Two bytes are left for skipBytes(5).
		NdrReader r = new NdrReader(true, new ByteArrayInputStream(new byte[] {'A', 0, 'a', 'b', 0, 9, 0, 0, 7, 0, 0, 0, 1, 2}), null);
		r.setAlignment(true);
		assertEquals('A', r.readChar());
		assertEquals("ab", r.readZeroTerminatedString(""));
		assertEquals(1, r.skipBytes(1));
		assertEquals(7, r.readInt(null, null));
		assertEquals(2, r.skipBytes(5));
		try
		{
			// Without a terminator the reader must raise EOF rather than return "a"; the timeout
			// catches a loop at the end of the stream.
			new NdrReader(true, new ByteArrayInputStream(new byte[] {'a'}), null).readZeroTerminatedString("");
			fail();
		}
		catch (EOFException e)
		{
		}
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
		// A fresh connection that gets a bind_ack shows that the listener survived.
		s = connect();
		s.getOutputStream().write(bind());
		assertEquals(12L, answer(s)[0]);
		s.close();
	}

	/** Stub bytes that begin with an ORPCTHIS (MS-DCOM 2.2.13.3): version 5.7, no flags, a causality id, no extensions. */
	static NdrWriter orpcThis() throws Exception
	{
		NdrWriter w = new NdrWriter(true, null);
		w.writeShort(5, null, null);
		w.writeShort(7, null, null);
		// Flags 0, then the reserved word.
		w.writeUnsignedInt(0, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeUuid(new Uuid(), null);
		// A null extensions pointer.
		w.writeUnsignedInt(0, null, null);
		return w;
	}

	/**
	 * IDispatch::Invoke of a method that throws is answered as MS-OAUT 3.1.4.4 lays it out: DISP_E_EXCEPTION, the EXCEPINFO's
	 * source, description and scode; RemQueryInterface whose padding after cIids is not zero is answered (E_NOINTERFACE).
	 */
	@Test
	public void answersAnExceptionAndAQueryWithPadding() throws Exception
	{
		Uuid ipid = ProxyRegistry.marshalObject(new Vector(Arrays.asList("a", "b")), ComConstants.IID_IDISPATCH, null).ipid;
		Socket s = connect();
		s.getOutputStream().write(bind(ComConstants.IID_IDISPATCH));
		assertEquals(12L, answer(s)[0]);
		NdrWriter w = orpcThis();
		w.writeUuid(ComConstants.NULL_UUID, null);
		// rgszNames: max count 1 and a referent id. Its string follows with max count 10, offset 0
		// and actual count 10, for nine characters and the NUL written after them; then cNames 1
		// and lcid 0.
		w.writeUnsignedInt(1, null, null);
		w.writeUnsignedInt(0x20000, null, null);
		w.writeUnsignedInt(10, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeUnsignedInt(10, null, null);
		w.writeUtf16("elementAt", null);
		w.writeShort(0, null, null);
		w.writeUnsignedInt(1, null, null);
		w.writeUnsignedInt(0, null, null);
		s.getOutputStream().write(request(3, 5, ipid, w.toBytes()));
		byte[] pdu = pdu(s);
		// At 32, after the 24-byte header and the 8-byte ORPCTHAT, is rgDispId's max count; the
		// DISPID follows at 36.
		int dispId = (int) new NdrReader(true, new ByteArrayInputStream(pdu, 36, 4), null).readUnsignedInt(null, null);
		// elementAt(9): DISPPARAMS with one VT_I4 argument, the wireVARIANT after padding of 0xCE; no argument by reference
		w = orpcThis();
		w.writeInt(dispId, null, null);
		w.writeUuid(ComConstants.NULL_UUID, null);
		w.writeUnsignedInt(0, null, null);
		// dwFlags 1 is DISPATCH_METHOD.
		w.writeUnsignedInt(1, null, null);
		// rgvarg's referent id, a null named-argument array, cArgs 1, cNamedArgs 0, then rgvarg's
		// max count 1 and the VARIANT's referent id.
		for (long v : new long[] {0x20000, 0, 1, 0, 1, 0x20004})
		{
			w.writeUnsignedInt(v, null, null);
		}
		w.writeBytes(new byte[] {(byte) 0xce, (byte) 0xce, (byte) 0xce, (byte) 0xce}, 0, 4, null);
		// clSize 3 quad words, rpcReserved 0, vt VT_I4 and six reserved bytes; then the
		// discriminant 3, the value 9, cVarRef 0 and the two empty arrays' counts.
		w.writeUnsignedInt(3, null, null);
		w.writeUnsignedInt(0, null, null);
		w.writeShort(3, null, null);
		w.writeBytes(new byte[6], 0, 6, null);
		for (long v : new long[] {3, 9, 0, 0, 0})
		{
			w.writeUnsignedInt(v, null, null);
		}
		s.getOutputStream().write(request(3, 6, ipid, w.toBytes()));
		pdu = pdu(s);
		// after the ORPCTHAT, pVarResult's referent id and the padding to the VARIANT's alignment of 8 (MS-OAUT 2.2.29.2), which
		// NDR leaves unspecified: clSize in quad words, rpcReserved, vt VT_EMPTY, wReserved1-3, the union's discriminant; the EXCEPINFO
		// (2.2.34): wCode, wReserved, the BSTR pointers (their referent ids the sender's own), dwHelpContext, pvReserved,
		// pfnDeferredFillIn, scode; its BSTRs (2.2.23.2: the conformant max count, cBytes, clSize, UTF-16LE); pArgErr, rgVarRef's
		// max count and the HRESULT (3.1.4.4)
		ByteBuffer sent = ByteBuffer.wrap(pdu).order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer expected = ByteBuffer.allocate(pdu.length - 40).order(ByteOrder.LITTLE_ENDIAN).putInt(3).putInt(0).putLong(0).putInt(0).putInt(0);
		// The three referent ids at 64 to 75 belong to the sender, so any non-null value is
		// accepted as sent.
		for (int i = 64; i < 76; i += 4)
		{
			assertTrue(sent.getInt(i) != 0);
			expected.putInt(sent.getInt(i));
		}
		expected.putInt(0).putInt(0).putInt(0).putInt(0x80020009);
		// Index 9 of a two-element Vector: the exception's class is the source and its message the
		// description, and the help file is empty.
		for (String bstr : new String[] {ArrayIndexOutOfBoundsException.class.getName(), "9 >= 2", ""})
		{
			expected.putInt(bstr.length()).putInt(2 * bstr.length()).putInt(bstr.length()).put(bstr.getBytes("UTF-16LE"));
		}
		expected.putInt(0).putInt(0).putInt(0x80020009);
		assertArrayEquals(expected.array(), Arrays.copyOfRange(pdu, 40, pdu.length));
		s.close();
		// RemQueryInterface of an interface the object lacks, cIids padded with 0xCE
		s = connect();
		s.getOutputStream().write(bind(ComConstants.IID_IREM_UNKNOWN));
		assertEquals(12L, answer(s)[0]);
		w = orpcThis();
		w.writeUuid(ipid, null);
		// ripid, cRefs 1, and cIids 1 as a short.
		w.writeUnsignedInt(1, null, null);
		w.writeShort(1, null, null);
		w.writeBytes(new byte[] {(byte) 0xce, (byte) 0xce}, 0, 2, null);
		w.writeUnsignedInt(1, null, null);
		w.writeUuid(new Uuid(), null);
		// RemQueryInterface goes to IRemUnknown's anonymous ipid, not to the object's.
		s.getOutputStream().write(request(3, 3, ProxyRegistry.getAnonymousUuid(), w.toBytes()));
		// E_NOINTERFACE comes back as a response status, not as a fault.
		assertArrayEquals(new long[] {2, 0x80004002L}, answer(s));
		s.close();
	}

	public static class Pair
	{
		public int a;
		public int b;
	}

	/**
	 * Found by name through getDeclaredField("fixed"), so renaming it breaks the test.
	 */
	static int[] fixed;

	/** A fixed array of two ints, a struct (VT_USERDEFINED) of two ints and an int, as a served method's arguments, each read once. */
	@Test
	public void unmarshalsAFixedArrayAndAStructBeforeTheNextArgument() throws Exception
	{
		Param array = new Param("", 3, Param.IN, 4, null, null);
		array.fixedArrayDimensions = new int[] {2};
		array.field = WireTest.class.getDeclaredField("fixed");
		Param struct = new Param("", 29, Param.IN, 8, Pair.class, null);
		struct.assocKind = 1;
		Marshaller m = new Marshaller(new MemberDesc("", new Class[] {int[].class, Pair.class, int.class},
			new Param[] {array, struct, new Param("", 3, Param.IN, 4, null, null), new Param("", 24, Param.RETVAL, 0, null, null)}));
		NdrWriter w = new NdrWriter(true, null);
		// Five ints 1 to 5: the array takes two, the struct two and the int the last, so a wrongly
		// sized read shifts every later argument.
		for (int i = 1; i <= 5; i++)
		{
			w.writeInt(i, null, null);
		}
		Object[] args = m.unmarshalArgs(new NdrReader(true, new ByteArrayInputStream(w.toBytes()), null));
		assertArrayEquals(new int[] {1, 2}, (int[]) args[0]);
		assertEquals(3, ((Pair) args[1]).a);
		assertEquals(4, ((Pair) args[1]).b);
		assertEquals(5, args[2]);
	}

	/**
	 * IEnumConnections::Next of a connection point's two sinks: one asked, one given (S_OK); the other released, then all asked,
	 * none given (S_FALSE), the answer sized by the sinks there are.
	 */
	@Test
	public void enumeratesTheSinksLeftOfAConnectionPoint() throws Exception
	{
		Vector sinks = new Vector();
		ObjectTable table = new ObjectTable(sinks, null, Vector.class.getMethod("removeElement", Object.class), AtomicReference.class, null, null);
		// cookies 1 and 12 share a bucket of the table, the later one first
		table.handles.put(new Long(1), new Dispatch());
		table.handles.put(new Long(12), new Dispatch());
		Uuid ipid = ProxyRegistry.marshalObject(new ConnectionEnumerator(table), ComConstants.IID_IENUM_CONNECTIONS, null).ipid;
		Socket s = connect();
		s.getOutputStream().write(bind(ComConstants.IID_IENUM_CONNECTIONS));
		assertEquals(12L, answer(s)[0]);
		NdrWriter w = orpcThis();
		w.writeUnsignedInt(1, null, null);
		s.getOutputStream().write(request(3, 3, ipid, w.toBytes()));
		// One sink asked and one given: S_OK.
		assertArrayEquals(new long[] {2, 0}, answer(s));
		table.releaseHandle(1);
		w = orpcThis();
		// Asking for Integer.MAX_VALUE must not size the answer by the request.
		w.writeUnsignedInt(Integer.MAX_VALUE, null, null);
		s.getOutputStream().write(request(3, 3, ipid, w.toBytes()));
		// Fewer sinks are given than asked, so the status is S_FALSE (1).
		assertArrayEquals(new long[] {2, 1}, answer(s));
		s.close();
	}

	/** IDispatch::Invoke's one named argument goes to the parameter that its DISPID names; a property put's (DISPID_PROPERTYPUT) to the first. */
	@Test
	public void placesANamedArgumentAtItsDispId() throws Exception
	{
		ComObjectStub stub = ProxyRegistry.getByUuid(ProxyRegistry.marshalObject(new Vector(), ComConstants.IID_IDISPATCH, null).ipid);
		Variant value = new Variant("");
		Variant[] args = {null, value};
		// DISPID 1 names the second parameter, where the value already is, so it stays.
		stub.restoreByRefArgs(args, new int[] {1}, 1);
		assertArrayEquals(new Variant[] {null, value}, args);
		args = new Variant[] {null, value};
		// DISPID_PROPERTYPUT (-3) moves the value to the first parameter.
		stub.restoreByRefArgs(args, new int[] {-3}, 8);
		assertArrayEquals(new Variant[] {value, null}, args);
	}
}
