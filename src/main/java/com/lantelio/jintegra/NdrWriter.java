/*
 * Serializes Java values into a growing in-memory byte buffer in the stream's chosen byte order.
 * Each write keeps the inherited position counter in step with the bytes emitted, and can trace
 * the field. Multi-byte writers first call writePadding, which adds zero bytes only when the
 * inherited align flag is set. Composite writers for decimals, length-prefixed strings and dates
 * are built from the primitive writers, so their inner fields are padded by the same rule. Pointer
 * ids come from one counter shared by every instance under a lock. When writing is done, toBytes
 * returns everything written so far.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UTFDataFormatException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Relies on the littleEndian, align, position, context and tracing state it inherits, and updates
 * position on every write.
 */
final class NdrWriter extends NDRStream {

    /**
     * Holds every byte this writer emits; position is kept separately and must be advanced by each
     * writer to match.
     */
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * Static, so every writer in the process draws ids from this one sequence.
     */
    static long pointerIdCounter = 1;

    static Object counterLock = new Object();

    byte[] toBytes() {
        return buffer.toByteArray();
    }

    /**
     * Returns ids from 1 up to 0xFFFE and never 0 or 0xFFFF: after 0xFFFE is returned the counter
     * holds 0xFFFF, and the next call resets it to 1 and returns 1.
     */
    long nextPointerId() {
        synchronized (NdrWriter.counterLock) {
            if (pointerIdCounter == 0xFFFF) {
                pointerIdCounter = 1;
            }
            long counter = pointerIdCounter;
            pointerIdCounter++;
            return counter;
        }
    }

    /**
     * Produces a fresh writer with the same byte order, log stream and align flag, but with its
     * own empty buffer and without this writer's context.
     */
    NdrWriter duplicate() {
        NdrWriter aux = new NdrWriter(littleEndian, NDRStream.logStream);
        aux.align = align;
        return aux;
    }

    /**
     * When copyContext is true the copy shares the same context reference rather than a copy of
     * it.
     */
    NdrWriter duplicateWithFlag(boolean copyContext) {
        if (!copyContext) {
            return duplicate();
        }
        NdrWriter copy = duplicate();
        copy.context = context;
        return copy;
    }

    NdrWriter(boolean littleEndian, PrintStream log) {
        super(littleEndian, log);
    }

    /**
     * Does nothing when align is off, so unaligned streams never get padding; otherwise emits
     * however many bytes paddingFor reports for the requested alignment.
     */
    final void writePadding(int alignment) throws IOException {
        boolean space = align;
        if (!space) {
            return;
        }
        int gap = paddingFor(alignment);
        if (gap > 0) {
            // A new Java array is all zeros, and routing it through writeBytes keeps position and
            // tracing consistent with the padding.
            byte[] bytes = new byte[gap];
            writeBytes(bytes, 0, gap, xorDecode("") + alignment + xorDecode("")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    final void flushBuffer() throws IOException {
        buffer.flush();
    }

    /**
     * Patches two bytes into an existing array at offset without touching the buffer or position,
     * e.g. 0x1234 little-endian puts 0x34 then 0x12 when Dispatch.flowFlag is zero.
     */
    static void putShort(byte[] target, int offset, int intValue,
            boolean littleEndian) {
        if (littleEndian) {
            target[offset] = (byte) ((intValue >>> 0) & 0xFF);
            target[offset + 1] = (byte) ((intValue >>> 8) & 0xFF);
            if (Dispatch.flowFlag == 0) {
                return;
            }
        }
        target[offset] = (byte) ((intValue >>> 8) & 0xFF);
        target[offset + 1] = (byte) ((intValue >>> 0) & 0xFF);
    }

    /**
     * Appends the slice bytes[offset, offset+length) and advances position by length; a null
     * displayKey suppresses tracing.
     */
    final void writeBytes(byte[] bytes, int offset, int length,
            String displayKey) throws IOException {
        buffer.write(bytes, offset, length);
        position += length;
        if (tracing && displayKey != null) {
            // Copies just the written slice so the trace shows exactly length bytes even when
            // offset is not zero.
            byte[] copy = new byte[length];
            System.arraycopy(bytes, offset, copy, 0, length);
            trace(xorDecode(""), displayKey, copy); //$NON-NLS-1$
        }
    }

    /**
     * Uses the platform default charset, adds no length prefix or padding, and advances position
     * by the encoded byte count rather than by the character count.
     */
    final void writeStringBytes(String text, String displayKey)
            throws IOException {
        byte[] bytes = text.getBytes();
        buffer.write(bytes, 0, bytes.length);
        position += bytes.length;
        if (tracing) {
            String shortKey = xorDecode(""); //$NON-NLS-1$
            displayKey += "" + bytes.length + ""; //$NON-NLS-1$ //$NON-NLS-2$
            trace(shortKey, displayKey, text);
        }
    }

    /**
     * Emits a single byte, 1 or 0, with no padding and no trace.
     */
    final void writeBoolean(boolean val) throws IOException {
        buffer.write(val ? 1 : 0);
        position++;
    }

    /**
     * Emits all eight bytes with no padding and no trace; with little-endian order and
     * Dispatch.flowFlag zero, 0x0102030405060708 goes out as 08 07 06 05 04 03 02 01.
     */
    final void writeLongValue(long val) throws IOException {
        ByteArrayOutputStream out = buffer;
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 16) & 0xFF));
            out.write((int) ((val >>> 24) & 0xFF));
            out.write((int) ((val >>> 32) & 0xFF));
            out.write((int) ((val >>> 40) & 0xFF));
            out.write((int) ((val >>> 48) & 0xFF));
            out.write((int) ((val >>> 56) & 0xFF));
            if (Dispatch.flowFlag == 0) {
                position += 8;
                return;
            }
        }
        out.write((int) ((val >>> 56) & 0xFF));
        out.write((int) ((val >>> 48) & 0xFF));
        out.write((int) ((val >>> 40) & 0xFF));
        out.write((int) ((val >>> 32) & 0xFF));
        out.write((int) ((val >>> 24) & 0xFF));
        out.write((int) ((val >>> 16) & 0xFF));
        out.write((int) ((val >>> 8) & 0xFF));
        out.write((int) ((val >>> 0) & 0xFF));
        position += 8;
    }

    /**
     * Untraced 64-bit write that pads to 8 first.
     */
    final void writeAlignedLong(long val) throws IOException {
        writePadding(8);
        writeLongValue(val);
    }

    /**
     * Emits a 16-byte decimal: a 16-bit value, a scale byte, a sign byte, then a 96-bit unsigned
     * magnitude split into a 32-bit word and a 64-bit word.
     */
    final void writeDecimal(BigDecimal val, String metaData) throws IOException {
        traceBegin(xorDecode("") + metaData); //$NON-NLS-1$
        if (align) {
            writePadding(8);
        }
        // A negative scale cannot go into the unsigned scale byte, so 1.2E+3 (unscaled 12, scale
        // -3) becomes 1200 with scale 0.
        if (val.scale() < 0) {
            val = val.setScale(0);
        }
        String fieldData = xorDecode(""); //$NON-NLS-1$
        // Once the start is 8-aligned, the fields fall at offsets 0, 2, 3, 4 and 8, each already
        // on its own size boundary, so no padding appears inside the 16 bytes.
        writeShort(14, fieldData, xorDecode("")); //$NON-NLS-1$
        fieldData = xorDecode(""); //$NON-NLS-1$
        writeByte(val.scale(), fieldData, xorDecode("")); //$NON-NLS-1$
        fieldData = xorDecode(""); //$NON-NLS-1$
        // The sign travels only in this byte, 128 for negative and 0 otherwise, which is why the
        // magnitude is made absolute below.
        if (val.signum() < 0) {
            writeByte(128, fieldData, xorDecode("")); //$NON-NLS-1$
            if (Dispatch.flowFlag != 0) {
                writeByte(0, fieldData, xorDecode("")); //$NON-NLS-1$
            }
        } else {
            writeByte(0, fieldData, xorDecode("")); //$NON-NLS-1$
        }
        BigInteger unscaled = val.toBigInteger();
        // Shifting the point right by the scale yields the unscaled integer: 12.34 with scale 2
        // gives 1234.
        unscaled = val.movePointRight(val.scale()).toBigInteger();
        unscaled = unscaled.abs();
        byte[] fields = unscaled.toByteArray();
        // toByteArray is big-endian two's complement and may add a leading 0x00 sign byte, so 13
        // bytes are allowed only when that first byte is zero; 2^96-1 gives 0x00 plus twelve 0xFF
        // and passes, while 2^96 is rejected.
        if (fields.length > 12
                && (fields.length != 13 || fields[0] != 0)) {
            throw new NumberFormatException(ErrorMessages.translate(
                    ErrorMessages.SIZE_EXCEEDED_COM_DECIMALS_MAX_SIZE, val,
                    Integer.toString(fields.length)));
        }
        // right-align the magnitude into the 96-bit field, skipping a leading sign byte
        byte[] newFields = new byte[12];
        int srcPos = 0;
        // For 1234 the bytes are 04 D2, so srcPos stays 0, length is 2 and they land at indexes 10
        // and 11; zero gives {0}, so length is 0 and the array stays all zeros.
        if (fields[0] == 0) {
            srcPos = 1;
        }
        int length = fields.length - srcPos;
        int destPos = 12 - length;
        if (length != 0) {
            System.arraycopy(fields, srcPos, newFields, destPos, length);
        }
        fields = newFields;
        // Reads the three words at offsets 0, 4 and 8 of the right-aligned array; the first goes
        // out as a 32-bit value and the other two are joined into one 64-bit value.
        long hi0 = NdrReader.unsignedIntAt(false, fields, 0);
        long hi1 = NdrReader.unsignedIntAt(false, fields, 4);
        long hi2 = NdrReader.unsignedIntAt(false, fields, 8);
        long hi = (hi1 << 32) | hi2;
        fieldData = xorDecode(""); //$NON-NLS-1$
        writeUnsignedInt(hi0, fieldData, xorDecode("")); //$NON-NLS-1$
        fieldData = xorDecode(""); //$NON-NLS-1$
        writeLongAligned(hi, fieldData, xorDecode("")); //$NON-NLS-1$
        traceEnd();
    }

    /**
     * Pads to 4, then writes in the stream's byte order; with little-endian order and
     * Dispatch.flowFlag zero, 0x11223344 goes out as 44 33 22 11.
     */
    final void writeInt(int val, String displayKey, String displayValue)
            throws IOException {
        ByteArrayOutputStream out = buffer;
        writePadding(4);
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 16) & 0xFF));
            out.write((int) ((val >>> 24) & 0xFF));
            if (Dispatch.flowFlag == 0) {
                position += 4;
                if (tracing) {
                    trace(displayKey, displayValue, val);
                }
                return;
            }
        }
        out.write((int) ((val >>> 24) & 0xFF));
        out.write((int) ((val >>> 16) & 0xFF));
        out.write((int) ((val >>> 8) & 0xFF));
        out.write((int) ((val >>> 0) & 0xFF));
        position += 4;
        if (tracing) {
            trace(displayKey, displayValue, val);
        }
    }

    /**
     * Pads to 2, then writes the low 16 bits of val; higher bits are dropped, so 0x12345 emits the
     * bytes of 0x2345.
     */
    final void writeShort(int val, String displayKey, String displayValue)
            throws IOException {
        ByteArrayOutputStream out = buffer;
        writePadding(2);
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            if (Dispatch.flowFlag != 0) {
                out.write((int) ((val >>> 8) & 0xFF));
                out.write((int) ((val >>> 0) & 0xFF));
            }
        } else {
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 0) & 0xFF));
        }
        position += 2;
        if (tracing) {
            trace(displayKey, displayValue, val);
        }
    }

    /**
     * Emits the low 8 bits with no padding, so 128 becomes 0x80.
     */
    final void writeByte(int val, String displayKey, String displayValue)
            throws IOException {
        buffer.write(val);
        position++;
        if (tracing) {
            trace(displayKey, displayValue, val);
        }
    }

    /**
     * Emits the low 32 bits of val, so -1L becomes four 0xFF bytes; pads to 4 first.
     */
    final void writeUnsignedInt(long val, String displayKey,
            String displayValue) throws IOException {
        ByteArrayOutputStream out = buffer;
        writePadding(4);
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 16) & 0xFF));
            out.write((int) ((val >>> 24) & 0xFF));
            if (Dispatch.flowFlag == 0) {
                position += 4;
                if (tracing) {
                    trace(displayKey, displayValue, val);
                }
                return;
            }
        }
        out.write((int) ((val >>> 24) & 0xFF));
        out.write((int) ((val >>> 16) & 0xFF));
        out.write((int) ((val >>> 8) & 0xFF));
        out.write((int) ((val >>> 0) & 0xFF));
        position += 4;
        if (tracing) {
            trace(displayKey, displayValue, val);
        }
    }

    /**
     * Writes no padding; callers that need 8-byte alignment use writeLongAligned.
     */
    final void writeLong(long val, String displayKey, String displayValue)
            throws IOException {
        ByteArrayOutputStream out = buffer;
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 16) & 0xFF));
            out.write((int) ((val >>> 24) & 0xFF));
            out.write((int) ((val >>> 32) & 0xFF));
            out.write((int) ((val >>> 40) & 0xFF));
            out.write((int) ((val >>> 48) & 0xFF));
            out.write((int) ((val >>> 56) & 0xFF));
            if (Dispatch.flowFlag == 0) {
                position += 8;
                if (tracing) {
                    trace(displayKey, displayValue, val);
                }
                return;
            }
        }
        out.write((int) ((val >>> 56) & 0xFF));
        out.write((int) ((val >>> 48) & 0xFF));
        out.write((int) ((val >>> 40) & 0xFF));
        out.write((int) ((val >>> 32) & 0xFF));
        out.write((int) ((val >>> 24) & 0xFF));
        out.write((int) ((val >>> 16) & 0xFF));
        out.write((int) ((val >>> 8) & 0xFF));
        out.write((int) ((val >>> 0) & 0xFF));
        position += 8;
        if (tracing) {
            trace(displayKey, displayValue, val);
        }
    }

    /**
     * Pads to 8 before the eight bytes.
     */
    final void writeLongAligned(long val, String displayKey,
            String displayValue) throws IOException {
        writePadding(8);
        writeLong(val, displayKey, displayValue);
    }

    /**
     * Sends the IEEE 754 bit pattern through writeInt, so it shares the 4-byte alignment and byte
     * order of ints.
     */
    final void writeFloat(float val, String displayKey, String displayValue)
            throws IOException {
        writeInt(Float.floatToIntBits(val), displayKey, displayValue);
    }

    /**
     * Sends the IEEE 754 bit pattern as an 8-aligned 64-bit value.
     */
    final void writeDouble(double val, String displayKey, String displayValue)
            throws IOException {
        writeLongAligned(Double.doubleToLongBits(val), displayKey, displayValue);
    }

    /**
     * Untraced twin of the three-argument writeShort, used for per-character output.
     */
    final void writeShort(int val) throws IOException {
        ByteArrayOutputStream out = buffer;
        writePadding(2);
        if (littleEndian) {
            out.write((int) ((val >>> 0) & 0xFF));
            out.write((int) ((val >>> 8) & 0xFF));
            if (Dispatch.flowFlag != 0) {
                out.write((int) ((val >>> 8) & 0xFF));
                out.write((int) ((val >>> 0) & 0xFF));
            }
        } else {
            out.write((int) ((val >>> 8) & 0xFF));
            out.write((int) ((val >>> 0) & 0xFF));
        }
        position += 2;
    }

    // Writes each character as a two-byte unit.
    final void writeUtf16(String text, String displayKey) throws IOException {
        // When Dispatch.flowFlag is zero, the loop checks pos against len before each character,
        // so an empty string writes nothing; "abc" gives three 2-byte shorts, 6 bytes, with no
        // length prefix or terminator, and surrogate pairs go out as two units.
        int flag = Dispatch.flowFlag;
        int len = text.length();
        int pos = 0;
        int checkEnd = flag != 0 ? 0 : 1;
        while (true) {
            int value;
            if (checkEnd != 0) {
                if (pos < len) {
                    checkEnd = 0;
                    continue;
                }
                value = this.tracing ? 1 : 0;
                if (flag == 0) {
                    if (value != 0) {
                        trace(xorDecode(""), displayKey, text); //$NON-NLS-1$
                    }
                    return;
                }
            } else {
                value = text.charAt(pos);
            }
            writeShort(value);
            pos++;
            checkEnd = 1;
        }
    }

    // Writes the string as modified UTF-8 behind a two-byte length.
    final void writeUtf8(String text) throws IOException {
        int flag = Dispatch.flowFlag;
        ByteArrayOutputStream out = buffer;
        int len = text.length();
        // The first pass only counts encoded bytes; nothing is written until the total is known
        // and checked.
        int utfLength = 0;
        int pos = 0;
        int checkEnd = flag != 0 ? 0 : 1;
        while (true) {
            int value;
            if (checkEnd != 0) {
                if (pos < len) {
                    checkEnd = 0;
                    continue;
                }
                value = utfLength;
                if (flag == 0) {
                    // The count must fit the two-byte prefix; anything above 65535 encoded bytes
                    // throws before any byte is written.
                    if (value > 0xFFFF) {
                        throw new UTFDataFormatException();
                    }
                    // The prefix is always big-endian and unpadded, whatever the stream's byte
                    // order.
                    out.write((utfLength >>> 8) & 0xFF);
                    out.write((utfLength >>> 0) & 0xFF);
                    int index = 0;
                    int atEnd = flag != 0 ? 0 : 1;
                    while (true) {
                        if (atEnd != 0) {
                            if (index >= len) {
                                position += len + 2;
                                return;
                            }
                            atEnd = 0;
                            continue;
                        }
                        char ch = text.charAt(index);
                        encode: {
                            if ((ch >= 0x0001) && (ch <= 0x007F)) {
                                out.write(ch);
                                if (flag == 0) {
                                    break encode;
                                }
                            }
                            if (ch > 0x07FF) {
                                out.write(0xE0 | ((ch >> 12) & 0xF));
                                out.write(0x80 | ((ch >> 6) & 0x3F));
                                out.write(0x80 | ((ch >> 0) & 0x3F));
                                position += 2;
                                if (flag != 0) {
                                    out.write(0xC0 | ((ch >> 6) & 0x1F));
                                    out.write(0x80 | ((ch >> 0) & 0x3F));
                                    position++;
                                }
                            } else {
                                out.write(0xC0 | ((ch >> 6) & 0x1F));
                                out.write(0x80 | ((ch >> 0) & 0x3F));
                                position++;
                            }
                        }
                        index++;
                        atEnd = 1;
                    }
                }
            } else {
                value = text.charAt(pos);
            }
            int code = value;
            count: {
                // Counts 1 byte for 0x0001 through 0x007F, 3 above 0x07FF, and 2 for everything
                // else, including 0x0000, which is how NUL avoids a raw zero byte.
                if ((code >= 0x0001) && (code <= 0x007F)) {
                    utfLength++;
                    if (flag == 0) {
                        break count;
                    }
                }
                if (code > 0x07FF) {
                    utfLength += 3;
                    if (flag != 0) {
                        utfLength += 2;
                    }
                } else {
                    utfLength += 2;
                }
            }
            pos++;
            checkEnd = 1;
        }
    }

    /**
     * Lets the Uuid put its own fields through this writer, then traces its text form.
     */
    void writeUuid(Uuid guid, String displayKey) throws IOException {
        guid.marshal(this);
        if (tracing) {
            trace(xorDecode(""), displayKey, guid.toString()); //$NON-NLS-1$
        }
    }

    /**
     * A non-null string writes its character count, byte count and character count as 32-bit
     * values, then its characters; "hi" gives 2, 4, 2 and then 4 bytes of characters.
     */
    final void writeBstr(String data, String displayKey) throws IOException {
        traceBegin(xorDecode("") + displayKey); //$NON-NLS-1$
        String shortKey = xorDecode(""); //$NON-NLS-1$
        if (data != null) {
            shortKey = xorDecode(""); //$NON-NLS-1$
            writeUnsignedInt(data.length(), shortKey, xorDecode("")); //$NON-NLS-1$
            shortKey = xorDecode(""); //$NON-NLS-1$
            writeUnsignedInt(2 * data.length(), shortKey, xorDecode("")); //$NON-NLS-1$
            shortKey = xorDecode(""); //$NON-NLS-1$
            writeUnsignedInt(data.length(), shortKey, xorDecode("")); //$NON-NLS-1$
            shortKey = xorDecode(""); //$NON-NLS-1$
            writeUtf16(data, shortKey);
            if (Dispatch.flowFlag == 0) {
                traceEnd();
                return;
            }
        }
        // A null string is marked by 0, 0xFFFFFFFF and 0 with no characters after them; the empty
        // writeUtf16 call only adds a trace entry.
        shortKey = xorDecode(""); //$NON-NLS-1$
        writeUnsignedInt(0, shortKey, xorDecode("")); //$NON-NLS-1$
        shortKey = xorDecode(""); //$NON-NLS-1$
        writeUnsignedInt(-1L, shortKey, xorDecode("")); //$NON-NLS-1$
        shortKey = xorDecode(""); //$NON-NLS-1$
        writeUnsignedInt(0, shortKey, xorDecode("")); //$NON-NLS-1$
        shortKey = xorDecode(""); //$NON-NLS-1$
        writeUtf16("", shortKey); //$NON-NLS-1$
        traceEnd();
    }

    /**
     * The converted value goes out as an 8-aligned double with tracing suppressed, and the trace
     * call after it records the original Date instead.
     */
    final void writeDate(Date date, String displayKey) throws IOException {
        double dateVal = javaDateToComDate(date);
        writeDouble(dateVal, null, null);
        String shortKey = xorDecode(""); //$NON-NLS-1$
        trace(shortKey, displayKey, date + ""); //$NON-NLS-1$
    }

    // members called under other names
    final void align(int alignment) throws IOException { writePadding(alignment); }
    final byte[] toByteArray() { return toBytes(); }
    /**
     * Draws a fresh id from the shared counter and writes it as a padded 32-bit unsigned value.
     */
    final void writeReferentId(String k, String v) throws IOException { writeUnsignedInt(nextPointerId(), k, v); }

    // Decodes an obfuscated literal by XOR with a repeating five-value mask.
    private static String xorDecode(String s) {
        final int m = 5;

        int[] msk = { 40, 'h', 'h', 'o', 15 };
        char[] ctext = s.toCharArray();

        // Index i uses mask entry i mod 5, so the sixth character reuses the first mask value.
        for (int i = 0; i < ctext.length; i++) {
            ctext[i] ^= msk[i % m]; // Decode
        }

        return new String(ctext);
    }
}
