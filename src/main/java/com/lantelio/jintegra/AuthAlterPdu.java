/*
 * Reuses the AuthBindPdu encoding and parsing for alter-context exchanges. It changes only the
 * trace marker, the packet type written into the header, and how the authentication body is read.
 */
package com.lantelio.jintegra;

import java.io.IOException;

final class AuthAlterPdu extends AuthBindPdu
{
    String getMarker()
    {
        return decode("");
    }

    int getPacketType()
    {
        return (((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(7));
    }
    AuthAlterPdu(AlterContextPdu pdu, long assocGroup, String secondaryAddress)
    {
        super (pdu, assocGroup, secondaryAddress);
    }

    /**
     * A null AuthContext is passed because the superclass reader only hands ctx to readAuthBody,
     * which this class overrides to ignore it. The superclass constructor already dispatches to
     * these overrides while it is still running.
     */
    AuthAlterPdu(NdrReader ndrReader, PduHeader header) throws IOException
    {
        super (ndrReader, header, null);
    }

    /**
     * Left empty, so the 8-byte auth verifier header is read but the body after it is not consumed
     * from the reader.
     */
    void readAuthBody(NdrReader ndrReader, AuthContext ctx) throws IOException
    {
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
                c1 = 'R';
                break;

            case 1: // '\001'
                c1 = '2';
                break;

            case 2: // '\002'
                c1 = '!';
                break;

            case 3: // '\003'
                c1 = '!';
                break;

            default:
                c1 = '2';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        return new String(ac);
    }
}
