/*
 * Decodes primitive values, strings, decimals, dates and UUIDs from a wrapped InputStream in the
 * byte order chosen at construction, keeping the inherited position counter in step with every
 * byte consumed. Alignment padding is computed from that counter, so every read must go through
 * these methods rather than the raw stream, or later padding comes out wrong. Most reads report
 * their value through trace with the caller's title and type name. Several loops alternate between
 * a bound test and a body step using a boolean check, and act as ordinary loops when
 * Dispatch.controlFlag is zero.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UTFDataFormatException;
import java.math.BigDecimal;
import java.util.Date;

final class NdrReader extends NDRStream {

    /**
     * Source of all bytes except in readModifiedUtf8, which reads from the DataInput it is given
     * and leaves position untouched.
     */
    private InputStream input;
    /**
     * Set only by the four-argument constructor, so it stays null for readers built by the other
     * constructor or by fromBytes.
     */
    String label;

    String getLabel() {
        return label;
    }

    /**
     * Builds a sub-reader over a byte array with this reader's byte order, the shared
     * NDRStream.logStream and the same context, so nested data decodes consistently; the label is
     * not carried over.
     */
    NdrReader fromBytes(byte[] bytes) {
        NdrReader result = new NdrReader(littleEndian, new ByteArrayInputStream(bytes), NDRStream.logStream);
        result.context = context;
        return result;
    }

    NdrReader(boolean littleEndian, InputStream inputStream, PrintStream printStream) {
        super(littleEndian, printStream);
        input = inputStream;
        this.littleEndian = littleEndian;
    }

    NdrReader(boolean littleEndian, InputStream inputStream, PrintStream printStream, String label) {
        super(littleEndian, printStream);
        input = inputStream;
        this.littleEndian = littleEndian;
        this.label = label;
    }

    /**
     * Relies on available(), which gives the exact unread count for a ByteArrayInputStream but may
     * report less for other streams.
     */
    final int remaining() throws IOException {
        return input.available();
    }

    /**
     * Consumes and discards padding until position is a multiple of alignment, which must be
     * positive. Example: position 5 and alignment 4 give i = 1, so 3 bytes are read and position
     * becomes 8.
     */
    final void align(int alignment) throws IOException {
        int i = position % alignment;
        if (i != 0) if (alignment - i != 0) {
            byte[] skip = new byte[alignment - i];
            readFully(skip, xorChars(""));
        }
    }

    /**
     * Aligns to 4 only when alignEnabled, then lets the Uuid constructor do its own reading from
     * this reader.
     */
    Uuid readUuid(String title, String typeName) throws IOException {
        if (alignEnabled) align(4);
        Uuid uuid = new Uuid(this);
        if (tracing) {
            trace(title, typeName, uuid.toString());
        }
        return uuid;
    }

    /**
     * Reads the decimal fields in this order: a short, two single bytes, an unsigned 32-bit word
     * and an 8-aligned long. Starting on an 8-byte boundary, these fill exactly 16 bytes with no
     * padding (2+1+1+4, then the long at offset 8).
     */
    BigDecimal readDecimal(String title) throws IOException {
        traceBegin(new StringBuffer().append(xorChars("")).append(title).toString());
        if (alignEnabled) align(8);
        short sign = readShort(xorChars(""), xorChars(""));
        int hi = readByte(xorChars(""), xorChars(""));
        int mid = readByte(xorChars(""), xorChars(""));
        long lo = readUnsignedInt(xorChars(""), xorChars(""));
        long lowLong = readAlignedLong(xorChars(""), xorChars(""));
        // Each decoded component is logged at level 3 for diagnosis, apart from the trace output.
        Log.log(3, new StringBuffer().append(xorChars("")).append(sign).toString());
        Log.log(3, new StringBuffer().append(xorChars("")).append(hi).toString());
        Log.log(3, new StringBuffer().append(xorChars("")).append(mid).toString());
        Log.log(3, new StringBuffer().append(xorChars("")).append(lo).toString());
        Log.log(3, new StringBuffer().append(xorChars("")).append(lowLong).toString());
        traceEnd();
        return NDRStream.toBigDecimal(hi, mid, lo, lowLong);
    }

    /**
     * Reads exactly length bytes with no alignment and decodes them with the platform default
     * charset.
     */
    String readFixedString(int length, String name) throws IOException {
        byte[] temp = new byte[length];
        // A null name stops readFullyRange from tracing the raw bytes, since the decoded string is
        // traced just below.
        readFully(temp, null);
        String string = new String(temp);
        if (tracing) {
            trace(xorChars(""), name, string);
        }
        return string;
    }

    final void readFully(byte[] b, String name) throws IOException {
        readFullyRange(b, 0, b.length, name);
    }

    /**
     * Repeats read until len bytes have arrived, because InputStream.read may return fewer than
     * asked; a -1 throws EOFException. Example: len 10 with reads returning 6 then 4 gives j = 10
     * and returns.
     */
    final void readFullyRange(byte[] b, int off, int len, String name) throws IOException {
        int flag = Dispatch.controlFlag;
        InputStream in = input;
        int j = 0;
        // alternates between the bound check and the next read, steered by Dispatch.controlFlag
        boolean check = flag == 0;
        while (true) {
            int i;
            if (check) {
                if (j < len) {
                    check = false;
                    continue;
                }
                // Position is advanced once, by the full length, only after every byte is in.
                position += len;
                i = tracing ? 1 : 0;
                if (flag == 0) {
                    if (i != 0 && name != null) {
                        // The slice is copied so that trace sees only the bytes read for this
                        // call, not the rest of the caller's array.
                        byte[] temp = new byte[len];
                        System.arraycopy(b, off, temp, 0, len);
                        trace(xorChars(""), name, temp);
                    }
                    return;
                }
            } else {
                i = in.read(b, off + j, len - j);
            }
            if (i < 0) {
                throw new EOFException();
            }
            j += i;
            check = true;
        }
    }

    /**
     * Any nonzero byte is true; the value is not traced.
     */
    final boolean readBoolean() throws IOException {
        if (alignEnabled) align(2);
        int ch = input.read();
        if (ch < 0) throw new EOFException();
        position += 1;
        return ch != 0;
    }

    /**
     * All four bytes are read before the EOF test, and OR-ing them is negative if any read
     * returned -1. Little-endian example: bytes 01 02 03 04 give 0x04030201.
     */
    final int readInt(String title, String typeName) throws IOException {
        if (alignEnabled) align(4);
        InputStream in = input;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) throw new EOFException();
        int x;
        if (littleEndian) {
            x = (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
            if (Dispatch.controlFlag != 0) {
                x = (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
            }
        } else {
            x = (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
        }
        position += 4;
        trace(title, typeName, x);
        return x;
    }

    /**
     * The cast to short sign-extends, so little-endian bytes FF FF give -1.
     */
    final short readShort(String title, String typeName) throws IOException {
        if (alignEnabled) align(2);
        InputStream in = input;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) throw new EOFException();
        short x;
        if (littleEndian) {
            x = (short) ((ch2 << 8) + (ch1 << 0));
            if (Dispatch.controlFlag != 0) {
                x = (short) ((ch1 << 8) + (ch2 << 0));
            }
        } else {
            x = (short) ((ch1 << 8) + (ch2 << 0));
        }
        position += 2;
        trace(title, typeName, x);
        return x;
    }

    /**
     * Reinterprets the 32-bit pattern as an IEEE float; null labels are passed to readInt.
     */
    final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt(null, null));
    }

    /**
     * No alignment is applied. The trace shows the unsigned value, but the caller gets the signed
     * byte, so 0xFF comes back as -1.
     */
    final int readByte(String title, String typeName) throws IOException {
        int ch = input.read();
        if (ch < 0) throw new EOFException();
        position += 1;
        trace(title, typeName, ch);
        return (byte) ch;
    }

    /**
     * Unlike the other multi-byte reads, this neither aligns nor traces.
     */
    final char readChar() throws IOException {
        InputStream in = input;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) throw new EOFException();
        position += 2;
        return littleEndian ? (char) ((ch2 << 8) + (ch1 << 0)) : (char) ((ch1 << 8) + (ch2 << 0));
    }

    /**
     * Bytes are held in longs so a word such as FF FF FF FF comes back as 4294967295 instead of
     * -1.
     */
    final long readUnsignedInt(String title, String typeName) throws IOException {
        if (alignEnabled) align(4);
        InputStream in = input;
        long ch1 = in.read();
        long ch2 = in.read();
        long ch3 = in.read();
        long ch4 = in.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) throw new EOFException();
        long value;
        if (littleEndian) {
            value = ch4 << 24 | ch3 << 16 | ch2 << 8 | ch1 << 0;
            if (Dispatch.controlFlag != 0) {
                value = ch1 << 24 | ch2 << 16 | ch3 << 8 | ch4 << 0;
            }
        } else {
            value = ch1 << 24 | ch2 << 16 | ch3 << 8 | ch4 << 0;
        }
        position += 4;
        trace(title, typeName, value);
        return value;
    }

    /**
     * Returns 0 to 65535 with no sign extension, which is why string readers use it for UTF-16
     * units.
     */
    final int readUnsignedShort(String title, String typeName) throws IOException {
        if (alignEnabled) align(2);
        InputStream in = input;
        int ch1 = in.read();
        int ch2 = in.read();
        if ((ch1 | ch2) < 0) throw new EOFException();
        int value;
        if (littleEndian) {
            value = (ch2 << 8) + (ch1 << 0);
            if (Dispatch.controlFlag != 0) {
                value = (ch1 << 8) + (ch2 << 0);
            }
        } else {
            value = (ch1 << 8) + (ch2 << 0);
        }
        position += 2;
        trace(title, typeName, value);
        return value;
    }

    final int readUnsignedByte(String title, String typeName) throws IOException {
        int ch = input.read();
        if (ch < 0) throw new EOFException();
        position += 1;
        trace(title, typeName, ch);
        return ch;
    }

    /**
     * Decodes the length-prefixed modified UTF-8 layout used by DataInput.readUTF, where the
     * prefix counts bytes rather than characters.
     */
    final String readModifiedUtf8(DataInput in) throws IOException {
        int flag = Dispatch.controlFlag;
        int utflen = in.readUnsignedShort();
        char[] chararr = new char[utflen];
        int count = 0;
        int chararrCount = 0;
        boolean check = flag == 0;
        malformed:
        while (true) {
            if (check) {
                if (count >= utflen) {
                    return new String(chararr, 0, chararrCount);
                }
                check = false;
                continue;
            }
            int c = in.readUnsignedByte();
            threeBytes:
            {
                // The high nibble picks the form: 0–7 one byte, 12–13 two bytes, 14 three bytes;
                // 8–11 and 15 break out to the malformed throw.
                switch (c >> 4) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        count++;
                        chararr[chararrCount++] = (char) c;
                        if (flag != 0) {
                            break;
                        }
                        check = true;
                        continue;
                    case 12:
                    case 13:
                        break;
                    case 14:
                        break threeBytes;
                    default:
                        break malformed;
                }
                count += 2;
                // A multi-byte sequence that would run past the declared byte count is rejected
                // before its continuation bytes are read.
                if (count > utflen) throw new UTFDataFormatException();
                int char2 = in.readUnsignedByte();
                if ((char2 & 0xC0) != 0x80) throw new UTFDataFormatException();
                // Example: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
                chararr[chararrCount++] = (char) (((c & 0x1F) << 6) | (char2 & 0x3F));
                if (flag == 0) {
                    check = true;
                    continue;
                }
            }
            count += 3;
            if (count > utflen) throw new UTFDataFormatException();
            int char2 = in.readUnsignedByte();
            int char3 = in.readUnsignedByte();
            if (((char2 & 0xC0) != 0x80) || ((char3 & 0xC0) != 0x80)) throw new UTFDataFormatException();
            // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
            chararr[chararrCount++] = (char) (((c & 0x0F) << 12) | ((char2 & 0x3F) << 6) | ((char3 & 0x3F) << 0));
            if (flag != 0) {
                break;
            }
            check = true;
        }
        throw new UTFDataFormatException();
    }

    /**
     * Skips up to n bytes and returns the count skipped, advancing position by that count.
     */
    final int skipBytes(int n) throws IOException {
        int flag = Dispatch.controlFlag;
        InputStream in = input;
        int total = 0;
        boolean check = flag == 0;
        while (true) {
            int cur;
            if (check) {
                if (total < n) {
                    check = false;
                    continue;
                }
                cur = n;
                if (flag == 0) {
                    position += cur;
                    return cur;
                }
            } else {
                // When skip makes no progress, n is lowered to the total so far, which ends the
                // loop with a short count. Example: n 10 with skips of 4 then 0 returns 4.
                cur = total + (int) in.skip(n - total);
                if (cur == total) {
                    n = total;
                }
            }
            total = cur;
            check = true;
        }
    }

    /**
     * Decodes an unsigned 32-bit word from an array without touching position; off + 3 must be
     * inside the array. Masking with 0xFF prevents sign extension of each byte.
     */
    static long unsignedIntAt(boolean littleEndian, byte[] bytes, int off) {
        long ch1 = bytes[off + 0] & 0xFF;
        long ch2 = bytes[off + 1] & 0xFF;
        long ch3 = bytes[off + 2] & 0xFF;
        long ch4 = bytes[off + 3] & 0xFF;
        long value;
        if (littleEndian) {
            value = ch4 << 24 | ch3 << 16 | ch2 << 8 | ch1 << 0;
            if (Dispatch.controlFlag == 0) {
                return value;
            }
        }
        value = ch1 << 24 | ch2 << 16 | ch3 << 8 | ch4 << 0;
        return value;
    }

    /**
     * Reads three unsigned 32-bit words and keeps only the first as the character count, then
     * appends that many 16-bit units. Example: a count of 3 consumes 6 bytes after the header,
     * plus any alignment padding.
     */
    String readBstr(String name) throws IOException {
        int flag = Dispatch.controlFlag;
        traceBegin(xorChars(""));
        StringBuffer buffer = new StringBuffer();
        long length = readUnsignedInt(xorChars(""), xorChars("")); // number of characters
        readUnsignedInt(xorChars(""), xorChars(""));
        readUnsignedInt(xorChars(""), xorChars(""));
        int i = 0;
        boolean check = flag == 0;
        while (true) {
            if (check) {
                if (i < length) {
                    check = false;
                    continue;
                }
                trace(xorChars(""), name, buffer.toString());
                traceEnd();
                if (flag == 0) {
                    return buffer.toString();
                }
            } else {
                buffer.append((char) readUnsignedShort(null, null));
            }
            i++;
            check = true;
        }
    }

    /**
     * Reads single bytes until a zero byte, mapping each to a char from 0 to 255. The terminator
     * is consumed and counted in position but not added, and end of stream before it throws.
     */
    String readZeroTerminatedString(String name) throws IOException {
        int flag = Dispatch.controlFlag;
        traceBegin(xorChars(""));
        StringBuffer buffer = new StringBuffer();
        int ch = input.read();
        boolean check = flag == 0;
        while (true) {
            if (check) {
                if (ch < 0) throw new EOFException();
                // Reading input directly bypasses the position bookkeeping of the other readers,
                // so each byte is counted here.
                position++;
                if (ch != 0) {
                    check = false;
                    continue;
                }
                trace(xorChars(""), name, buffer.toString());
                traceEnd();
                if (flag == 0) {
                    return buffer.toString();
                }
            } else {
                buffer.append((char) ch);
            }
            ch = input.read();
            check = true;
        }
    }

    /**
     * Reads 16-bit units until a zero unit; the terminator is consumed but not returned.
     */
    String readWideZeroTerminatedString(String name) throws IOException {
        int flag = Dispatch.controlFlag;
        StringBuffer buffer = new StringBuffer();
        int ch = readUnsignedShort(null, null);
        boolean check = flag == 0;
        while (true) {
            if (check) {
                if (ch != 0) {
                    check = false;
                    continue;
                }
                trace(xorChars(""), name, buffer.toString());
                if (flag == 0) {
                    return buffer.toString();
                }
            } else {
                buffer.append((char) ch);
            }
            ch = readUnsignedShort(null, null);
            check = true;
        }
    }

    /**
     * Reads exactly number 16-bit units with no terminator; a number of zero or less returns an
     * empty string.
     */
    String readWideChars(String name, int number) throws IOException {
        int flag = Dispatch.controlFlag;
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        boolean check = flag == 0;
        while (true) {
            if (check) {
                if (i < number) {
                    check = false;
                    continue;
                }
                if (flag == 0) {
                    trace(xorChars(""), name, buffer.toString());
                    return buffer.toString();
                }
            }
            buffer.append((char) readUnsignedShort(null, null));
            i++;
            check = true;
        }
    }

    /**
     * No alignment here; readAlignedLong adds it. The bytes are held in longs because shifting an
     * int by 32 or more would wrap.
     */
    long readLong(String title, String typeName) throws IOException {
        InputStream in = input;
        long ch1 = in.read();
        long ch2 = in.read();
        long ch3 = in.read();
        long ch4 = in.read();
        long ch5 = in.read();
        long ch6 = in.read();
        long ch7 = in.read();
        long ch8 = in.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) throw new EOFException();
        long value;
        if (littleEndian) {
            value = ch8 << 56 | ch7 << 48 | ch6 << 40 | ch5 << 32 | ch4 << 24 | ch3 << 16 | ch2 << 8 | ch1 << 0;
            if (Dispatch.controlFlag == 0) {
                position += 8;
                trace(title, typeName, value);
                return value;
            }
        }
        value = ch1 << 56 | ch2 << 48 | ch3 << 40 | ch4 << 32 | ch5 << 24 | ch6 << 16 | ch7 << 8 | ch8 << 0;
        position += 8;
        trace(title, typeName, value);
        return value;
    }

    /**
     * Aligns to 8 whether or not alignEnabled is set.
     */
    long readAlignedLong(String title, String typeName) throws IOException {
        align(8);
        return readLong(title, typeName);
    }

    final float readFloat(String title, String typeName) throws IOException {
        float value = Float.intBitsToFloat(readInt(null, null));
        trace(title, typeName, value + "");
        return value;
    }

    /**
     * Uses the 8-aligned read, then reinterprets the bits as an IEEE double.
     */
    final double readDouble(String title, String typeName) throws IOException {
        double value = Double.longBitsToDouble(readAlignedLong(null, null));
        trace(title, typeName, value + "");
        return value;
    }

    /**
     * The wire value is a COM date held in a double, and the conversion to a Java Date is left to
     * NDRStream.
     */
    final Date readDate(String name) throws IOException {
        Date value = NDRStream.comDateToJavaDate(readDouble(null, null));
        trace(xorChars(""), name, value.toString());
        return value;
    }

    // members called under other names
    final void skip(int n) throws IOException { readFully(new byte[n], null); }
    /**
     * Reads into a throwaway buffer so that position advances, and the skipped bytes are traced
     * when a name is given.
     */
    final void skip(int n, String name) throws IOException { readFully(new byte[n], name); }
    /**
     * Words above 0x7FFFFFFF become negative after the int cast.
     */
    final int readUint32(String title, String typeName) throws IOException { return (int) readUnsignedInt(title, typeName); }
    final long readPointer(String title, String typeName) throws IOException { return readUnsignedInt(title, typeName); }
    /**
     * Same int cast as readUint32, so a count above 0x7FFFFFFF comes back negative.
     */
    final int readCount() throws IOException { return (int) readUnsignedInt(null, null); }
    /** Responses here carry no signature. */
    final boolean isSigned() { return false; }

    // XORs each character with a repeating five-position mask
    private static String xorChars(String input) {
        // Applying the same masks a second time restores the input, since XOR undoes itself.
        char[] output = input.toCharArray();
        int length = output.length;
        for (int i = 0; i < length; i++) {
            int mask;
            if (i % 5 == 0) {
                mask = 0x1f;
            } else if (i % 5 == 1) {
                mask = 0x6f;
            } else if (i % 5 == 2) {
                mask = 0x57;
            } else if (i % 5 == 3) {
                mask = 0x7c;
            } else {
                mask = 0x7c;
            }
            output[i] = (char) (output[i] ^ mask);
        }
        return new String(output);
    }
}
