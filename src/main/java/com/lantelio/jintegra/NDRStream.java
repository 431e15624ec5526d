package com.lantelio.jintegra;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.TimeZone;

/** Base of the NDR streams: byte order, position for the alignment, and the trace of what is read or written. */
abstract class NDRStream {

    /** Trace stream shared by the streams that are derived from another one. */
    static PrintStream logStream;

    /** Milliseconds from the epoch of OLE dates (30 December 1899) to the Java epoch. */
    private static final long COM_EPOCH_MILLIS = 25569L * 86400000L;

    boolean littleEndian;
    int position;
    boolean tracing;
    boolean alignEnabled;
    boolean align;
    Object context;
    PrintStream log;
    int depth;

    NDRStream(boolean littleEndian, PrintStream log) {
        this.littleEndian = littleEndian;
        this.log = log;
        tracing = log != null;
    }

    final void trace(String title, String typeName, long value) {
        // Boxed so that the Object overload prints the number.
        trace(title, typeName, (Object) new Long(value));
    }

    final void trace(String title, String typeName, Object value) {
        if (!tracing || log == null) {
            return;
        }
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < depth; i++) {
            line.append(' ');
        }
        // Each line is indented by the nesting depth and starts with the stream position at the
        // time of the trace.
        line.append(position).append(' ').append(title).append(' ').append(typeName).append(' ');
        if (value instanceof byte[]) {
            byte[] b = (byte[]) value;
            for (int i = 0; i < b.length; i++) {
                // OR-ing with 0x100 and dropping the first digit always gives two hex digits. For
                // example, 0x0a becomes "10a" and then "0a".
                line.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
            }
        } else {
            line.append(value);
        }
        log.println(line);
    }

    final void traceBegin(String title) {
        trace(title, "", "");
        depth++;
    }

    /**
     * Clamped at zero so that an extra traceEnd can't make the indent negative.
     */
    final void traceEnd() {
        if (depth > 0) {
            depth--;
        }
    }

    final int position() { return position; }

    final void setLittleEndian(boolean littleEndian) { this.littleEndian = littleEndian; }

    /**
     * Turns both the permission and the current alignment state on or off together.
     */
    final void setAlignment(boolean on) { alignEnabled = align = on; }

    final void dumpBytes(byte[] bytes) { if (tracing) dump(bytes, bytes.length, log); }

    /** Starts the position at the offset of the stream's first byte in its PDU, for the NDR alignment. */
    final void setBaseOffset(int offset) { position = offset; }

    final int paddingFor(int alignment) {
        // Bytes needed to reach the next multiple of alignment, which must be positive. For
        // example, position 13 with alignment 8 gives (8 - 5) % 8 = 3, and position 16 gives 0.
        return (alignment - position % alignment) % alignment;
    }

    /** A COM DECIMAL: the 96-bit magnitude (hi32, lo64) scaled down by 10^scale, negative when the sign bit is set. */
    static BigDecimal toBigDecimal(int scale, int sign, long hi32, long lo64) {
        // hi32 keeps only its low 32 bits, and lo64 is read as unsigned. So lo64 = -1 adds 2^64 -
        // 1, not -1.
        BigInteger magnitude = BigInteger.valueOf(hi32 & 0xFFFFFFFFL).shiftLeft(64)
                .add(new BigInteger(Long.toUnsignedString(lo64)));
        // Only the low byte of scale counts. For example, magnitude 12345 with scale 2 gives
        // 123.45.
        BigDecimal value = new BigDecimal(magnitude, scale & 0xff);
        // Only bit 0x80 of sign is tested.
        return (sign & 0x80) != 0 ? value.negate() : value;
    }

    /** An OLE date, days since 30 December 1899 in local time, as a Java date. */
    static Date comDateToJavaDate(double comDate) {
        // 25569.0 gives local millis 0, which is local midnight on 1 January 1970. Subtracting the
        // zone offset turns that into UTC.
        long local = Math.round(comDate * 86400000.0) - COM_EPOCH_MILLIS;
        return new Date(local - TimeZone.getDefault().getOffset(local));
    }

    static double javaDateToComDate(Date date) {
        long millis = date.getTime();
        // The inverse of comDateToJavaDate: the zone offset is added back before shifting to the
        // OLE epoch.
        return (millis + TimeZone.getDefault().getOffset(millis) + COM_EPOCH_MILLIS) / 86400000.0;
    }

    static void dump(byte[] bytes, int length, PrintStream out) {
        if (out == null) {
            return;
        }
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Prints 16 bytes per line. An empty array still prints one empty line.
            if (i % 16 == 0 && i > 0) {
                out.println(line);
                line.setLength(0);
            }
            line.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1)).append(' ');
        }
        out.println(line);
    }
}
