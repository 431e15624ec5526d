/*
 * Checks that Uuid gives its sixteen bytes in NDR order, and that both NdrReader and the
 * DataInputStream constructor read bytes back to the same lower-case text.
 */
package com.lantelio.jintegra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

public class UuidTest
{
	@Test
	public void marshalsInNdrOrderAndReadsBackToTheSameText() throws Exception
	{
		Uuid iid = new Uuid("99FCFEC4-5260-101B-BBCB-00AA0021347A");
		byte[] bytes = iid.getBytes();
		assertEquals(16, bytes.length);
		// The first three fields are stored low byte first and the last eight bytes in text order:
		// 99fcfec4 puts c4 at index 0, 5260 puts 60 at index 4, and bb stays at index 8.
		assertEquals(0xc4, bytes[0] & 0xff);
		assertEquals(0x60, bytes[4] & 0xff);
		assertEquals(0xbb, bytes[8] & 0xff);
		Uuid back = new NdrReader(true, new ByteArrayInputStream(bytes), null).readUuid(null, null);
		assertEquals("99fcfec4-5260-101b-bbcb-00aa0021347a", back.toString());
		assertTrue(back.equals(iid));
	}

	/** Sixteen bytes in the text's order (a data stream's, big-endian) read back to the same text. */
	@Test
	public void readsSixteenBytesFromADataStream() throws Exception
	{
		byte[] bytes = new byte[16];
		for (int i = 0; i < 16; i++)
		{
			// Each byte comes from two hex digits: i = 0 takes "99", i = 15 takes "7a".
			bytes[i] = (byte) Integer.parseInt("99fcfec45260101bbbcb00aa0021347a".substring(2 * i, 2 * i + 2), 16);
		}
		assertEquals("99fcfec4-5260-101b-bbcb-00aa0021347a", new Uuid(new DataInputStream(new ByteArrayInputStream(bytes))).toString());
	}
}
