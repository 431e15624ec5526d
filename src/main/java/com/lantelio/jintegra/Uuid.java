/*
 * Holds a 128-bit identifier either as lowercase interned text or as its fields: a 32-bit
 * time-low, two 16-bit words, two clock-sequence bytes and a six-byte node. Instances are built
 * from text, from NDR or plain data streams, or from the clock, a shared counter and this host's
 * address. toString builds and caches the interned text, which hashCode and equals then use.
 * marshal parses the fields from the text when they are absent and writes them in NDR order, and
 * getBytes caches that encoding. The static initializer prepares the local node and its hex suffix
 * for generated identifiers.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Random;

public final class Uuid
{
	private int[] node;
	private int clockSeqHi, clockSeqLow, timeHi, timeMid;
	private long timeLow;
	private int hash;
	private String text;

	/**
	 * Six address bytes, left as 0 where the host address is shorter; a four-byte IPv4 address
	 * leaves the last two entries 0.
	 */
	private static int[] localNode = new int[6];
	/**
	 * Twelve lowercase hex digits of localNode, used by both text layouts whenever node is this
	 * same array.
	 */
	private static String localSuffix;
	private static Object counterLock = new Object();
	/**
	 * Sequence value for generated identifiers, read and advanced only under counterLock and kept
	 * below 0x4000, so it fits the 14 clock-sequence bits.
	 */
	private static int counter;

	static
	{
		byte[] localAddr;
		try
		{
			localAddr = InetAddress.getLocalHost().getAddress();
		} catch (Throwable t)
		{
			Log.logInfo(ErrorMessages.translate(
												ErrorMessages.CANNOT_GENERATE_UUIDS_USING_IP_ADDRESS,
												t));
			// Random bytes stand in so that generated identifiers still get a node.
			localAddr = new byte[6];
			new Random().nextBytes(localAddr);
		}

		for (int i = 0; i < localAddr.length && i < 6; ++i)
		{
			localNode[i] = localAddr[i] & 0xff;
		}

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < localNode.length; ++i)
		{
			// Pads single-digit bytes, e.g. 10 gives "0a", so the suffix is always twelve
			// characters.
			buf.append(localNode[i] < 16 ? "0" : "");
			buf.append(Integer.toHexString(localNode[i] & 0xff));
		}
		localSuffix = buf.toString();

		useOldFormat = false;
		useOldFormat = ConfigSettings.useOldUuidFormat();
	}

	private static int parseHex(String uuid, int st, int nd)
	{
		return Integer.parseInt(uuid.substring(st, nd), 16);
	}

	public Uuid(String uuid)
	{
		node = null;
		text = null;
		// Lowercasing and interning make equal text share one String instance, which equals
		// depends on; the fields stay unset until marshal parses them.
		this.text = uuid.toLowerCase().intern();
		hash = text.hashCode();
	}

	Uuid(NdrReader msg) throws IOException
	{
		node = null;
		text = null;
		// Fields are read in wire order; the node bytes go through a byte stream, so each one
		// becomes a value from 0 to 255.
		this.timeLow = msg.readUnsignedInt(null, null);
		this.timeMid = msg.readUnsignedShort(null, null);
		this.timeHi = msg.readUnsignedShort(null, null);
		this.clockSeqHi = msg.readUnsignedByte(null, null);
		this.clockSeqLow = msg.readUnsignedByte(null, null);
		byte[] tmp = new byte[6];
		msg.readFully(tmp, null);
		ByteArrayInputStream bin = new ByteArrayInputStream(tmp);
		node = new int[6];
		for (int i = 0; i < node.length; ++i)
		{
			node[i] = bin.read();
		}
		hash = toString().hashCode();
	}

	Uuid(DataInputStream in) throws IOException
	{
		node = null;
		text = null;
		// The mask reads the signed int as unsigned, e.g. -1 becomes 4294967295.
		this.timeLow = in.readInt() & 0xFFFFFFFFL;
		this.timeMid = in.readUnsignedShort();
		this.timeHi = in.readUnsignedShort();
		this.clockSeqHi = in.readUnsignedByte();
		this.clockSeqLow = in.readUnsignedByte();
		node = new int[6];
		for (int i = 0; i < node.length; ++i)
		{
			node[i] = in.read();
		}
		hash = toString().hashCode();
	}

	static byte[] bytesOf(String uuid) throws IOException
	{
		return new Uuid(uuid).getBytes();
	}

	byte[] cachedBytes;

	/**
	 * Encodes once and returns the same array on later calls.
	 */
	byte[] getBytes() throws IOException
	{
		if (cachedBytes == null)
		{
			NdrWriter w = new NdrWriter(true, null);
			marshal(w);
			cachedBytes = w.toBytes();
		}
		return cachedBytes;
	}

	public Uuid()
	{
		node = null;
		text = null;
		long time = System.currentTimeMillis();
		int cntr;
		synchronized (counterLock)
		{
			// Wraps back to 1 after 0x3FFF, so 0 is used only by the first identifier.
			if (counter >= 0x4000)
			{
				counter = 1;
			}
			cntr = counter++;
		}
		// Splits the millisecond time into the low 32 bits, bits 32 to 47, and 12 bits from bit
		// 48.
		this.timeLow = time & 0xFFFFFFFFL;
		this.timeMid = (int) (0xFFFF & (time >>> 32));
		this.timeHi = (int) (0xFFF & (time >>> 48));
		// Sets the version nibble of the high time word to 1.
		this.timeHi |= 0x1000;
		this.clockSeqLow = cntr & 0xFF;
		this.clockSeqHi = (cntr >>> 8) & 0x3F;
		// Puts 0x50 above the six counter bits; counter 0x0123 gives clockSeqHi 0x51 and
		// clockSeqLow 0x23.
		this.clockSeqHi |= 0x50;
		// Shares the static array, so the identity checks in the string builders pick the prebuilt
		// suffix.
		this.node = localNode;
		hash = toString().hashCode();
	}

	static boolean useOldFormat;

	/**
	 * Inserts a prefix before each field, chosen by that field's hex digit count, then appends the
	 * node digits; the interned result is cached in text like toString's.
	 */
	public String oldToString()
	{

		if (text != null)
		{
			return text;
		}

		StringBuffer buf = new StringBuffer(36);

		StringBuffer s = new StringBuffer(Long.toHexString(this.timeLow));
		switch (s.length())
		{
			case 1 :
				s.insert(0, decode(""));
				break;
			case 2 :
				s.insert(0, decode(""));
				break;
			case 3 :
				s.insert(0, decode(""));
				break;
			case 4 :
				s.insert(0, decode(""));
				break;
			case 5 :
				s.insert(0, decode(""));
				break;
			case 6 :
				s.insert(0, decode(""));
				break;
			case 7 :
				s.insert(0, "");
				break;
			default :
		}
		buf.append(s + "");

		s = new StringBuffer(Integer.toHexString(this.timeMid));
		switch (s.length())
		{
			case 1 :
				s.insert(0, decode(""));
				break;
			case 2 :
				s.insert(0, decode(""));
				break;
			case 3 :
				s.insert(0, "");
				break;
			default :
		}
		buf.append(s + "");

		s = new StringBuffer(Integer.toHexString(this.timeHi));
		switch (s.length())
		{
			case 1 :
				s.insert(0, decode(""));
				break;
			case 2 :
				s.insert(0, decode(""));
				break;
			case 3 :
				s.insert(0, "");
				break;
			default :
		}
		buf.append(s + "");

		s = new StringBuffer(Integer.toHexString(this.clockSeqHi));
		if (s.length() == 1)
		{
			s.insert(0, "");
		}
		buf.append(s);

		s = new StringBuffer(Integer.toHexString(this.clockSeqLow));
		if (s.length() == 1)
		{
			s.insert(0, "");
		}
		buf.append(s + "");

		if (this.node == localNode)
		{
			buf.append(localSuffix);
		} else
		{
			for (int i = 0; i < node.length; ++i)
			{
				buf.append(node[i] < 16 ? "0"
						: "");
				buf.append(Integer.toHexString(node[i] & 0xff));
			}
		}

		text = buf.toString().intern();

		return text;
	}

	public String toString()
	{
		if (text != null)
		{
			return text;
		}

		if (useOldFormat)
			return oldToString();

		// Each field is copied right-aligned into the template, so missing leading digits stay 0;
		// timeMid 0x2a writes "2a" at indexes 11 and 12, giving "002a".
		char[] c = "00000000-0000-0000-0000-000000000000".toCharArray();

		char[] tmp = Long.toHexString(this.timeLow).toCharArray();
		System.arraycopy(tmp, 0, c, 8 - tmp.length, tmp.length);

		tmp = Integer.toHexString(this.timeMid).toCharArray();
		System.arraycopy(tmp, 0, c, 13 - tmp.length, tmp.length);

		tmp = Integer.toHexString(this.timeHi).toCharArray();
		System.arraycopy(tmp, 0, c, 18 - tmp.length, tmp.length);

		tmp = Integer.toHexString(this.clockSeqHi).toCharArray();
		System.arraycopy(tmp, 0, c, 21 - tmp.length, tmp.length);

		tmp = Integer.toHexString(this.clockSeqLow).toCharArray();
		System.arraycopy(tmp, 0, c, 23 - tmp.length, tmp.length);

		if (this.node == localNode)
		{
			tmp = localSuffix.toCharArray();
			System.arraycopy(tmp, 0, c, 24, tmp.length);
		} else
		{
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < node.length; ++i)
			{
				buf.append(node[i] < 16 ? "0"
						: "");
				buf.append(Integer.toHexString(node[i] & 0xff));
			}
			tmp = buf.toString().toCharArray();
			System.arraycopy(tmp, 0, c, 24, tmp.length);
		}

		text = new String(c).intern();

		return text;
	}

	final void marshal(NdrWriter msg) throws IOException
	{
		// A text-built instance has no fields yet, so they are parsed from hex at 0-7, 9-12,
		// 14-17, 19-20, 21-22 and six pairs from 24 before writing.
		if (this.node == null)
		{
			this.timeLow = Long.valueOf(text.substring(0, 8), 16).longValue();
			this.timeMid = parseHex(text, 9, 13);
			this.timeHi = parseHex(text, 14, 18);
			this.clockSeqHi = parseHex(text, 19, 21);
			this.clockSeqLow = parseHex(text, 21, 23);
			this.node = new int[6];
			for (int i = 0; i < this.node.length; ++i)
			{
				this.node[i] = parseHex(text, 24 + i * 2, 24 + i * 2 + 2);
			}
		}
		msg.writeUnsignedInt(this.timeLow, null, null);
		msg.writeShort(this.timeMid, null, null);
		msg.writeShort(this.timeHi, null, null);
		msg.writeByte(this.clockSeqHi, null, null);
		msg.writeByte(this.clockSeqLow, null, null);
		for (int i = 0; i < this.node.length; ++i)
		{
			msg.writeByte(this.node[i], null, null);
		}
	}

	public int hashCode()
	{
		return hash;
	}

	public boolean equals(Object cand)
	{
		// Reference comparison is enough because every constructor path stores interned text.
		return ((Uuid) cand).text == this.text;
	}

	/**
	 * XORs each character with a key that repeats every five positions, so the output is the same
	 * length as the input.
	 */
	private static String decode(String string) {
		char[] c = string.toCharArray();
		int j = c.length;
		for (int n = 0; n < j; n++) {
			int index = n;
			char ch = c[index];
			int key;
			switch (n % 5) {
				case 0 :
					key = 'k';
					break;
				case 1 :
					key = '+';
					break;
				case 2 :
					key = '\u007f';
					break;
				case 3 :
					key = '\u007f';
					break;
				default :
					key = '?';
			}
			c[index] = (char) (ch ^ key);
		}
		return new String(c);
	}
}
