/*
 * Builds and parses a bind response body: fragment sizes, association group, a secondary address,
 * a single result carrying the interface UUID and version, and optionally an NTLM challenge auth
 * trailer. The writing constructor copies values out of a BindPdu. write then serialises them and,
 * when the bind carried auth data, asks the configured NT auth host for a challenge and records
 * the trailer's real size in authLength. The reading constructor checks the result and acceptance
 * fields and hands the auth body to readAuthBody, which subclasses override.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

class AuthBindPdu implements Pdu
{
    private Uuid interfaceUuid;
    private int interfaceVersion;

    boolean authPresent = false;

    int maxXmitFrag;
    int maxRecvFrag;
    long assocGroup;
    String secondaryAddress;
    long callId;
    long authContextId;
    long flags;

    int authLength;
    byte[] challenge;
    String targetName;

    NTLMAuthenticate ntlm;

    /**
     * Shared by all instances; it supplies the fallback 8-byte challenge when no NT auth host
     * produced one.
     */
    static Random random = new SecureRandom();

    private final static int        AUTH_SIZE           = 40;
    /**
     * Read once when the class loads. If it is null, no NTLM negotiation is attempted and a random
     * challenge is sent instead.
     */
    private        static String    ntAuthHost          = ConfigSettings.readNtAuthHost();

    final int getAuthLength()               { return authLength;        }
    boolean   isAuthPresent()               { return authPresent;       }
    long      getAssocGroup()               { return assocGroup;        }
    long      getAuthContextId()            { return authContextId;     }
    int       getMaxXmitFrag()              { return maxXmitFrag;       }
    String    getMarker ()                  { return decode("");        }
    int       getPacketType()               { return ((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(4);             }

    AuthBindPdu(BindPdu pdu, long assocGroup, String secondaryAddress)
    {
        interfaceUuid  = pdu.getInterfaceUuid();
        interfaceVersion = pdu.getInterfaceVersion();

        maxXmitFrag    = pdu.getMaxXmitFrag();
        maxRecvFrag    = pdu.getMaxRecvFrag();
        callId         = pdu.getCallId();
        this.assocGroup = assocGroup;
        this.secondaryAddress = secondaryAddress;
        this.authContextId = pdu.getAuthContextId();
        this.flags     = pdu.getFlags();
        // Acts only as a flag here: 40 tells write to emit an auth trailer, and write then
        // replaces it with the real trailer size.
        if (pdu.getAuthLength() != 0)
            authLength = AUTH_SIZE;
    }

    void write (NdrWriter ndrWriter) throws IOException
    {
        ndrWriter.traceBegin (getMarker());
        PduHeader pduHeader = new PduHeader(getPacketType(), (((IRpcCommonHeader) InternalInstanciator.getObj(this)).getValue(26)), callId);

        pduHeader.write (ndrWriter);
        ndrWriter.writeShort(maxXmitFrag,decode(""),decode(""));
        ndrWriter.writeShort(maxRecvFrag,decode(""),decode(""));
        ndrWriter.writeUnsignedInt(assocGroup,decode(""),decode(""));
        ndrWriter.traceBegin   (decode(""));
        // The length includes the NUL appended on the next line; for "135" it writes 4 followed by
        // the bytes of "135\0".
        ndrWriter.writeShort(secondaryAddress.length() + 1,decode(""),decode("")) ;
        ndrWriter.writeStringBytes(secondaryAddress + "\0",decode(""));
        ndrWriter.traceEnd        ();
        // Alignment is switched on so the padding call reaches a 4-byte boundary after the
        // variable-length address.
        ndrWriter.setAlignment(true);
        ndrWriter.writePadding (4);
        ndrWriter.traceBegin     (decode(""));
        // One result entry, then a zero byte and a zero short. The reading constructor rejects
        // anything but 1 in this first byte.
        ndrWriter.writeByte(1,decode(""),decode(""));
        ndrWriter.writeByte(0,decode(""),decode(""));
        ndrWriter.writeShort(0,decode(""),decode(""));

        ndrWriter.traceBegin     (decode(""));
        // The first zero short means acceptance; the reader throws if it is nonzero.
        ndrWriter.writeShort(0,decode(""),decode(""));
        ndrWriter.writeShort(0,decode(""),decode(""));
        ndrWriter.traceBegin     (decode(""));

        // The interface UUID and version taken from the bind are echoed back in the result.
        ndrWriter.writeUuid       (interfaceUuid, decode(""));
        ndrWriter.writeUnsignedInt (interfaceVersion,decode(""),decode(""));
        ndrWriter.traceEnd();

        ndrWriter.traceEnd();
        ndrWriter.traceEnd();
        boolean requestTarget = (flags & PureAuth.flagRequestTarget) != 0;
        if(authLength != 0) {
            // Failures while negotiating are only logged. Writing continues with targetName empty
            // or partly set and challenge possibly null, in which case the random fallback below
            // is used.
            try {
                targetName = "";
                if(ntAuthHost != null) {
                    ntlm = new NTLMAuthenticate(ntAuthHost);
                    challenge = ntlm.negotiate();
                    targetName = ntlm.getServerName();
                }
            }catch(Exception exception) {
                Log.logInfo(ErrorMessages.translate(ErrorMessages.INITIALIZING_AUTH_EXCEPTION, exception));
            }
            ndrWriter.traceBegin(decode(""));
            ndrWriter.writeByte(BindPdu.authTypeNtlm,decode(""),decode(""));
            ndrWriter.writeByte(2,decode(""),decode(""));
            ndrWriter.writeByte(0,decode(""),decode(""));
            ndrWriter.writeByte(0,decode(""),decode(""));
            ndrWriter.writeUnsignedInt(authContextId,decode(""),decode(""));
            // This is the position after the 8-byte auth verifier header, so the authLength
            // computed from it covers only the NTLM message and not that header.
            int posAuthBody = ndrWriter.position();
            ndrWriter.writeStringBytes("NTLMSSP", decode(""));
            ndrWriter.writePadding(4);
            // Type 2 is the NTLM challenge message. It is followed by the target-name buffer
            // (length, max length, offset), the flags and the 8-byte challenge.
            ndrWriter.writeUnsignedInt(2L, decode(""), decode(""));
            if(requestTarget) {
                ndrWriter.writeShort(targetName.length(), decode(""), decode(""));
                ndrWriter.writeShort(targetName.length(), decode(""), decode(""));
                // Offset 48 puts the target name right after the fixed part, which here includes
                // the target-info buffer written below. The flags gain the domain target type and
                // lose bit 0.
                ndrWriter.writeUnsignedInt(48L, decode(""), decode(""));
                ndrWriter.writeUnsignedInt((flags | PureAuth.flagTargetTypeDomain) & ~1L, decode(""), decode(""));
            } else {
                ndrWriter.writeShort(0, decode(""), decode(""));
                ndrWriter.writeShort(0, decode(""), decode(""));
                // Without a target name, the fixed part ends at 40, which is used as the offset of
                // the empty name.
                ndrWriter.writeUnsignedInt(40L, decode(""), decode(""));
                ndrWriter.writeUnsignedInt(flags, decode(""), decode(""));
            }
            // challenge must hold at least 8 bytes for the write below; a negotiated challenge is
            // used as is.
            if(challenge == null) {
                challenge = new byte[8];
                random.nextBytes(challenge);
            }
            ndrWriter.writeBytes(challenge, 0, 8, decode(""));
            // The second 8-byte field is written as zeros. Because the challenge field is
            // reassigned for it, after write it no longer holds the challenge that was sent.
            challenge = new byte[8];
            ndrWriter.writeBytes(challenge, 0, 8, decode(""));
            if(requestTarget) {
                // Target-info buffer: zero length and max length, with the offset just past the
                // name. For targetName "SRV" the offset is 51.
                ndrWriter.writeUnsignedInt(0L, decode(""), decode(""));
                ndrWriter.writeUnsignedInt(48L + targetName.length(), decode(""), decode(""));
                ndrWriter.writeStringBytes(targetName, decode(""));
            }
            ndrWriter.traceEnd();
            // Replaces the 40 placeholder, so getAuthLength called after write returns the real
            // size to put in the header's auth length.
            authLength = ndrWriter.position() - posAuthBody;
        }
        ndrWriter.traceEnd();
    }

    AuthBindPdu(NdrReader ndrReader, PduHeader header, AuthContext ctx) throws IOException
    {
        ndrReader.traceBegin        (getMarker());
        maxXmitFrag = ndrReader.readUnsignedShort(decode(""), decode(""));
        maxRecvFrag = ndrReader.readUnsignedShort(decode(""), decode(""));
        assocGroup  = ndrReader.readUnsignedInt(decode(""), decode(""));
        ndrReader.traceBegin        (decode(""));
        ndrReader.readFixedString(ndrReader.readUnsignedShort(decode(""), decode("")), decode(""));
        ndrReader.traceEnd();
        ndrReader.align(4);

        ndrReader.traceBegin        (decode(""));
        int universalRes = ndrReader.readUnsignedByte(decode(""), decode(""));
        int providerRes  = ndrReader.readUnsignedByte(decode(""), decode(""));
        int reason       = ndrReader.readUnsignedShort(decode(""), decode(""));

        // A first byte other than 1 aborts parsing with a RuntimeException.
        if(universalRes != 1)
            throw new RuntimeException(ErrorMessages.translate(ErrorMessages.EXPECTED_RESULT_EQUAL_TO_ONE_BUT_GOT, Integer.toString(universalRes)));

        ndrReader.traceBegin             (decode(""));
        int ack       = ndrReader.readUnsignedShort(decode(""),decode(""));
        int ackReason = ndrReader.readUnsignedShort(decode(""),decode(""));

        // A nonzero value is both logged and thrown, so callers see a rejected context as an
        // unchecked exception.
        if (ack != 0) {
            Log.logInfo(ErrorMessages.translate(
                ErrorMessages.EXPECTED_ACCEPTANCE_BUT_GOT, ack, ackReason));
            throw new RuntimeException (ErrorMessages.translate(
                ErrorMessages.EXPECTED_ACCEPTANCE_BUT_GOT, ack, ackReason));
        }

        ndrReader.traceBegin      (decode(""));
        ndrReader.readUuid (decode(""),decode(""));
        ndrReader.readUnsignedInt(decode(""),decode(""));
        ndrReader.traceEnd();
        ndrReader.traceEnd();
        ndrReader.traceEnd();
        // The auth trailer is parsed only when the common header announced a nonzero auth length.
        if (header.getAuthLength() != 0)
            readAuth(ndrReader, ctx);
        ndrReader.traceEnd();
    }

    /**
     * Reads the four single bytes of the auth verifier header and keeps only the context id, then
     * delegates the body. Subclasses change body handling by overriding readAuthBody, not this
     * method.
     */
    void readAuth(NdrReader ndrReader, AuthContext ctx) throws IOException
    {
        ndrReader.traceBegin( decode(""));
        ndrReader.readUnsignedByte(decode(""),decode(""));
        ndrReader.readUnsignedByte(decode(""),decode(""));
        ndrReader.readUnsignedByte(decode(""),decode(""));
        ndrReader.readUnsignedByte(decode(""),decode(""));
        authContextId = ndrReader.readUnsignedInt(decode(""),decode(""));
        readAuthBody(ndrReader, ctx);
        ndrReader.traceEnd();
    }
    void readAuthBody(NdrReader ndrReader, AuthContext ctx) throws IOException
    {
        // The AuthContext consumes the NTLM body itself, so ctx must be non-null on this path.
        ctx.readAuth(ndrReader);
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
                c1 = 'M';
                break;

            case 1: // '\001'
                c1 = 'g';
                break;

            case 2: // '\002'
                c1 = 'e';
                break;

            case 3: // '\003'
                c1 = '2';
                break;

            default:
                c1 = '\177';
                break;
            }
            ac[j] = (char)(c ^ c1);
        }

        return new String(ac);
    }
}
