/*
 * Models the common header at the front of each RPC PDU. An instance either holds values to
 * serialise through write or is filled by the reading constructor. The static helpers inspect and
 * patch raw header byte arrays at fixed offsets without building an instance. Byte order comes
 * from the data representation bytes, so callers working on raw headers must call isLittleEndian
 * before readFragLength or readCallId. writeLengths lets a sender fill in the fragment and auth
 * lengths once the body size is known.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.IOException;

final class PduHeader implements Pdu
{
    private final static int     FRAG_LENGTH_OFFSET = 8;
    private final static int     AUTH_LENGTH_OFFSET = 10;
    private final static int     CALL_ID_OFFSET     = 12;
    private final static int     FLAGS_OFFSET       = 3;
    private final static int     DREP_OFFSET        = 4;


    private   int     ptype;
    private   int     flags;
    /**
     * 0x10 sets the high nibble of the first representation byte, which isLittleEndian reads as
     * little-endian.
     */
    private   byte[]  drep = {0x10, 0, 0, 0};
    private   int     fragLength = 72;
    private   int     authLength;
    private   long    callId;

    int        getFragLength  ()                       { return fragLength; }
    int        getAuthLength  ()                       { return authLength; }
    int        getPtype       ()                       { return ptype;      }
    long       getCallId      ()                       { return callId;     }

    boolean    hasObjectUuid  ()
    {
        IRpcCommonHeader header = (IRpcCommonHeader) InternalInstanciator.getObj(this);
        // Requires every bit of the mask to be set, whereas the static variant below accepts any
        // one of them.
        return (flags & header.getValue(27)) == header.getValue(27);
    }

    static boolean hasObjectUuid (byte[] header) throws IOException
    {
        IRpcCommonHeader common = (IRpcCommonHeader) InternalInstanciator.getObj(new FlagsHeaderContext());
        return (header[FLAGS_OFFSET] & common.getValue(27)) != 0;
    }

    static boolean isLittleEndian (byte[] header)
    {
        // Only the high nibble of byte 4 counts: {0x10,0,0,0} gives true and {0x00,0,0,0} gives
        // false.
        return (header[DREP_OFFSET] & 0xF0) != 0;
    }

    static byte readPtype(byte[] header) throws IOException
    {
        // Returned as a signed byte, so packet types of 128 and above come back negative.
        return (header[2]);
    }

    static int   readFragLength (byte[] header, boolean littleEndian) throws IOException
    {
        // Wraps just the two bytes at offset 8, so the reader decodes them in the header's own
        // byte order.
        ByteArrayInputStream buffer = new ByteArrayInputStream (header, FRAG_LENGTH_OFFSET, 2);
        NdrReader ndrReader = new NdrReader(littleEndian, buffer, null);
        return ndrReader.readUnsignedShort(null, null);
    }

    static long  readCallId (byte[] header, boolean littleEndian) throws IOException
    {
        return NdrReader.unsignedIntAt (littleEndian, header, CALL_ID_OFFSET);
    }

    static boolean isLastFragment(byte[] header)
        throws IOException
    {
        IRpcCommonHeader common = (IRpcCommonHeader) InternalInstanciator.getObj(new ObjectFlagHeaderContext());
        return (header[FLAGS_OFFSET] & common.getValue(25)) != 0;
    }

    static void writeLengths(byte[] header, int fragLength, int authLength, boolean littleEndian) throws IOException
    {
        // Encodes both shorts in the requested byte order into a 4-byte buffer, then copies them
        // to offsets 8 and 10 and leaves the rest of the header untouched.
        NdrWriter ndrWriter = new NdrWriter(littleEndian, null);
        ndrWriter.writeShort (fragLength,null,null);
        ndrWriter.writeShort (authLength,null,null);
        byte[] asBuffer = ndrWriter.toBytes();
        System.arraycopy(asBuffer, 0, header,  FRAG_LENGTH_OFFSET, 2);
        System.arraycopy(asBuffer, 2, header, AUTH_LENGTH_OFFSET, 2);
    }


    /**
     * The fragment and auth lengths default to 0 here, to be written later or patched in place
     * with writeLengths.
     */
    PduHeader (int ptype, int flags, long callId) throws IOException
    {
        this (ptype, flags, callId, 0, 0);
    }

    PduHeader (int ptype, int flags, long callId, int fragLength) throws IOException
    {
        this (ptype, flags, callId, fragLength, 0);
    }

    PduHeader (int ptype, int flags, long callId, int fragLength, int authLength) throws IOException
    {
        this.ptype     = ptype;
        this.flags     = flags;
        this.fragLength= fragLength;
        this.authLength= authLength;
        this.callId    = callId;
    }

    final void write (NdrWriter ndrWriter) throws IOException
    {
        ndrWriter.traceBegin(decode(""));
        IRpcCommonHeader header = (IRpcCommonHeader) InternalInstanciator.getObj(this);
        ndrWriter.writeByte (header.getValue(22), decode(""), decode(""));
        ndrWriter.writeByte (header.getValue(23), decode(""), decode(""));
        ndrWriter.writeByte (ptype     , decode(""), decode(""));
        ndrWriter.writeByte (flags     , decode(""), decode(""));
        ndrWriter.writeBytes    (drep, 0, 4, decode("") );
        ndrWriter.writeShort (fragLength, decode(""), decode(""));
        ndrWriter.writeShort (authLength, decode(""), decode(""));
        // For the one packet type matched here the call id is left out, which makes the header 12
        // bytes instead of 16. The reading constructor always reads the call id.
        if (ptype != header.getValue(8))
        {
            ndrWriter.writeUnsignedInt (callId, decode(""), decode(""));
        }
        ndrWriter.traceEnd           ();
    }

    /**
     * Consumes 16 bytes. The first two are read and discarded, and drep is overwritten with the
     * received representation bytes.
     */
    PduHeader (NdrReader ndrReader) throws IOException
    {
        ndrReader.traceBegin(decode(""));
        ndrReader.readUnsignedByte(decode(""), decode(""));
        ndrReader.readUnsignedByte(decode(""), decode(""));
        ptype     = ndrReader.readUnsignedByte(decode(""),decode(""));
        flags     = ndrReader.readUnsignedByte(decode(""),decode(""));
        ndrReader.readFully    (drep,decode("") );
        fragLength= ndrReader.readUnsignedShort(decode(""),decode(""));
        authLength= ndrReader.readUnsignedShort(decode(""),decode(""));
        callId    = ndrReader.readUnsignedInt(decode(""),decode(""));
        ndrReader.traceEnd          ();
    }

    // XORs each character with a five-character repeating key
    private static String decode(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++) {
            char c = ac[j];
            char c1;
            switch(j % 5) {
            case 0: // '\0'
                c1 = '#';
                break;

            case 1: // '\001'
                c1 = '\021';
                break;

            case 2: // '\002'
                c1 = '*';
                break;

            case 3: // '\003'
                c1 = 'J';
                break;

            default:
                c1 = '\t';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        return new String(ac);
    }
}
