/*
 * Encodes and decodes a short authentication PDU tied to a bind. One constructor copies the call
 * id from a BindPdu for sending, and the other parses a body from an NdrReader. write emits a
 * common header followed by the context id, two single bytes and a constant unsigned int. The two
 * paths share only contextId: the trailer that is read back is never written out, and write always
 * sends the constant 5 in its place.
 */
package com.lantelio.jintegra;

import java.io.EOFException;
import java.io.IOException;

final class Auth3Pdu implements Pdu
{
    long  callId;
    long  trailer;
    int   contextId;

    Auth3Pdu(BindPdu pdu, int contextId)
    {
        callId = pdu.getCallId();
        this.contextId = contextId;
    }

    Auth3Pdu(NdrReader ndrReader) throws IOException
    {
        ndrReader.traceBegin(decode(""));
        contextId = ndrReader.readUnsignedShort(decode(""),decode(""));
        // Bodies that end right after the context id are accepted. The EOFException is swallowed,
        // trailer stays 0, and traceEnd still runs to close the trace begun above.
        try {
            ndrReader.readUnsignedByte( decode(""), decode(""));
            ndrReader.readUnsignedByte( decode(""), decode(""));
            trailer = ndrReader.readUnsignedInt( decode(""), decode("")) ;
        } catch (EOFException e) {}

        ndrReader.traceEnd();
    }

    void write (NdrWriter ndrWriter) throws IOException
    {
        ndrWriter.traceBegin     (decode(""));
        // The fragment length is fixed at 20 whatever follows it, and the call id is the one
        // copied from the bind. The header's other values come from the shared header lookup.
        PduHeader pduHeader = new PduHeader((((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(5)), ((((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(26))), callId, 20);

        pduHeader.write(ndrWriter);
        ndrWriter.writeShort(contextId,decode(""),decode(""));
        ndrWriter.writeByte((((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(22)),decode(""),decode(""));
        ndrWriter.writeByte((((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(23)),decode(""),decode(""));
        ndrWriter.writeUnsignedInt(5L,decode(""),decode(""));
        ndrWriter.traceEnd();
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
                c1 = 'B';
                break;

            case 1: // '\001'
                c1 = '9';
                break;

            case 2: // '\002'
                c1 = 't';
                break;

            case 3: // '\003'
                c1 = '/';
                break;

            default:
                c1 = 'N';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        return new String(ac);
    }
}
