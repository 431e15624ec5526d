/*
 * Serves one RPC connection from the server side: newPDU is fed each incoming PDU, reads its
 * common header and then the rest of the fragment, and picks a handler by packet type. Bind and
 * alter-context PDUs are answered at once on the shared output stream, and an auth PDU records the
 * caller's credentials. Request fragments are joined per call id before handleRequest hands the
 * call to the export table or the OXID resolver. Replies go back through writeResponse or
 * sendFragments, which are synchronized so their bytes do not interleave on the stream. A request
 * is only served after a bind has set bindAck, and sendFragments uses the fragment size that the
 * bind recorded.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.PDUFeedable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Server end of an RPC connection: answers bind, alter context and auth PDUs,
 * reassembles fragmented requests and sends the responses back.
 */
class PDUServerConnection implements PDUFeedable, PduConnection {

    /**
     * Stream that bind, alter-context and response PDUs are written to; the synchronized reply
     * methods share it.
     */
    private OutputStream out;
    private String[] hostNames;
    /**
     * Port sent as text in bind and alter-context acknowledgements.
     */
    private int port;
    /**
     * Peer address passed to connection listeners.
     */
    private InetAddress address;
    private int localPort;

    /**
     * Association group for the next bind acknowledgement; it starts at 1 and grows by one with
     * each bind on this connection.
     */
    private int nextAssocGroup = 1;

    private PrintStream debugStream;

    /**
     * Prefix for log lines about this connection; it is reassigned when requests arrive.
     */
    private String productName;

    PDUServerConnection(OutputStream out_, String[] hostNames_, int port_, InetAddress address_, int localPort_) {
        productName = decryptString("");

        this.hostNames = hostNames_;
        this.port = port_;
        this.out = out_;
        this.address = address_;
        this.localPort = localPort_;
    }

    /**
     * The peer's maximum receive fragment size is stored before the ack goes out, so later
     * sendFragments calls split replies to fit it; the transfer syntax is taken only after the ack
     * is written.
     */
    private final void handleBindRequest(NdrReader reader) throws IOException {
        BindPdu bind = new BindPdu(reader);

        this.fragmentSize = bind.getMaxRecvFrag();

        sendBindAck(bind);

        transferSyntax = bind.getTransferSyntaxUuid();
    }

    /**
     * Builds the ack from the bind with a fresh association group and the port as text, and keeps
     * it in bindAck, whose NTLM state handleAuthRequest later uses.
     */
    private final AuthBindPdu sendBindAck(BindPdu bind) throws IOException {
        NdrWriter writer = new NdrWriter(true, this.debugStream);
        this.bindAck = new AuthBindPdu(bind, this.nextAssocGroup++, this.port + "");
        this.bindAck.write(writer);

        byte[] pduBytes = writer.toBytes();
        // Lengths are patched into the finished bytes because the total size is known only once
        // the whole PDU is built; the ack's own auth length is passed so the header describes its
        // trailer.
        PduHeader.writeLengths(pduBytes, pduBytes.length, this.bindAck.getAuthLength(), true);
        writer.dumpBytes(pduBytes);
        this.out.write(pduBytes);
        return this.bindAck;
    }

    /**
     * When the bind ack holds NTLM state and an LM response came in, the NT and LM responses are
     * checked and the result stored; if Dispatch.flowMode is 0 that result is kept, otherwise
     * control falls through and the credentials are replaced with unauthenticated ones. Without
     * NTLM state or an LM response, user and domain are recorded as not authenticated.
     */
    private final void handleAuthRequest(NdrReader reader) throws IOException {
        PduHeader header = new PduHeader(reader);
        SessionPdu session = new SessionPdu(reader, header);

        if ((this.bindAck.ntlm != null) && (session.lmResponse != null)) {
            boolean authenticated = bindAck.ntlm.authenticate(session.user, session.domain, session.ntResponse, session.lmResponse);

            Log.log(3, decryptString("") + session.user + "" + session.domain + decryptString(""));

            this.credentials = new CallerCredentialsImpl(session.user, session.domain, authenticated);

            if (Dispatch.flowMode == 0) return;
        }

        Log.log(3, decryptString("") + session.user + "" + session.domain + decryptString(""));

        this.credentials = new CallerCredentialsImpl(session.user, session.domain, false);
    }

    /**
     * Adopts the alter-context's transfer syntax and acknowledges it with the association group
     * the peer sent, not a new one; the ack carries no auth trailer, so its auth length is written
     * as 0.
     */
    private final void handleAlterContext(NdrReader reader) throws IOException {
        PduHeader header = new PduHeader(reader);
        AlterContextPdu alterContext = new AlterContextPdu(reader, header);
        this.transferSyntax = alterContext.getTransferSyntaxUuid();
        AuthAlterPdu alterContextAck = new AuthAlterPdu(alterContext, alterContext.getAssocGroup(), this.port + "");
        NdrWriter writer = new NdrWriter(true, this.debugStream);
        alterContextAck.write(writer);
        byte[] pduBytes = writer.toBytes();
        PduHeader.writeLengths(pduBytes, pduBytes.length, 0, true);
        writer.dumpBytes(pduBytes);
        this.out.write(pduBytes);
    }

    /**
     * Partial request bodies keyed by call id (Long); an entry exists from a call's first fragment
     * until its last fragment arrives.
     */
    private Hashtable fragmentStreams = new Hashtable();

    /**
     * Count of PDUs received on this connection, used in log messages.
     */
    private int pduCount;

    /**
     * True until listeners have been told of this connection, so they are notified once.
     */
    private boolean listenersPending = true;

    /**
     * Maximum receive fragment size from the peer's bind; sendFragments takes 24 off it for the
     * header fields.
     */
    private int fragmentSize;
    /**
     * Set by handleAuthRequest; stays null if no auth PDU arrived, in which case listeners get
     * null user and domain.
     */
    private CallerCredentials credentials;
    private Uuid transferSyntax;
    /**
     * Last bind acknowledgement; while null, requests are refused. Its NTLM state is closed and
     * cleared at the first request.
     */
    private AuthBindPdu bindAck;
    /**
     * Listeners shared by every connection; Vector synchronizes each add, remove and element
     * access.
     */
    private static Vector connectionListeners = new Vector();

    /**
     * Prints the number of registered listeners.
     */
    static void printConnectionCount(PrintStream out) {
        out.println(decryptString("") + connectionListeners.size());
    }

    static void addConnectionListener(ConnectionListener listener) {
        connectionListeners.addElement(listener);
    }

    static void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.removeElement(listener);
    }

    /**
     * Calls each registered listener in order. For an open event the caller's domain, user and
     * authentication flag come from credentials, or null, null and false when none were recorded;
     * the first listener returning false stops the loop and the connection fails with an
     * IOException.
     */
    private final void notifyListeners(boolean open) throws IOException {
        for (Enumeration e = connectionListeners.elements(); e.hasMoreElements();) {
            ConnectionListener cl = (ConnectionListener) e.nextElement();
            if (open) {
                String callerDomain_ = this.credentials == null ? null : this.credentials.getCallerDomain();
                String callerUser_ = this.credentials == null ? null : this.credentials.getCallerUser();
                boolean callerAuthenticated_ = this.credentials == null ? false : this.credentials.isCallerAuthenticated();

                if (!cl.newConnection(this.address, callerDomain_, callerUser_, callerAuthenticated_)) {
                    throw new IOException(ErrorMessages.CONNECTION_LISTENER_REJECTED_CONNECTION);
                }
            } else {
                cl.connectionClosed(this.address);
            }
        }
    }

    /**
     * After the common header come a skipped 32-bit value, the context id and the opnum. When the
     * header flags an object UUID, that UUID is read and then the ORPC this-block, whose returned
     * UUID becomes the causality id.
     */
    private final void handleRequest(NdrReader reader) throws IOException {
        PduHeader header = new PduHeader(reader);
        reader.readUnsignedInt(decryptString(""), decryptString(""));
        int contextId = reader.readUnsignedShort(decryptString(""), decryptString(""));
        int opnum = reader.readUnsignedShort(decryptString(""), decryptString(""));
        Uuid objectUuid = null;
        Uuid causalityId = null;
        if (header.hasObjectUuid()) {
            objectUuid = reader.readUuid(decryptString(""), decryptString(""));
            reader.setAlignment(true);
            causalityId = readOrpcThis(reader);
        }

        reader.setAlignment(true);

        // Calls on an object go to the export table; with Dispatch.flowMode 0 they return here, so
        // listeners are notified only by the first call without an object UUID, and only such
        // calls reach the OXID resolver.
        if (objectUuid != null) {
            this.productName = ErrorMessages.PRODUCT_NAME + decryptString("");

            OxidResolverServer.exportTable.startCall(this, reader, opnum, header.getCallId(), contextId, objectUuid, causalityId, header.getAuthLength(), this.credentials, this.debugStream);

            if (Dispatch.flowMode == 0) return;
        }

        if (this.listenersPending) {
            this.productName = ErrorMessages.PRODUCT_NAME + decryptString("");

            this.listenersPending = false;
            notifyListeners(true);
        }

        OxidResolverServer.instance.handleRequest(this, reader, opnum, header.getCallId(), contextId, objectUuid, causalityId, header.getAuthLength(), this.debugStream);
    }

    /**
     * Reads and mostly discards an ORPC this-block, returning the UUID that follows two shorts and
     * two 32-bit values. A nonzero 32-bit value after it marks extensions: two more values are
     * read, then for each extension a UUID, a byte size, a UUID and a 32-bit value, after which
     * its bytes are skipped.
     */
    private final Uuid readOrpcThis(NdrReader reader) throws IOException {
        reader.traceBegin(decryptString(""));
        reader.traceBegin(decryptString(""));
        reader.readUnsignedShort(decryptString(""), decryptString(""));
        reader.readUnsignedShort(decryptString(""), decryptString(""));
        reader.traceEnd();
        reader.readUnsignedInt(decryptString(""), decryptString(""));
        reader.readUnsignedInt(decryptString(""), decryptString(""));
        Uuid result = reader.readUuid(decryptString(""), decryptString(""));
        long time = reader.readUnsignedInt(decryptString(""), decryptString(""));
        if (time != 0L) {
            reader.traceBegin(decryptString(""));
            long type = reader.readUnsignedInt(decryptString(""), decryptString(""));
            reader.readUnsignedInt(decryptString(""), decryptString(""));

            for (int i_ = 0; i_ < type; i_++) {
                reader.traceBegin(decryptString(""));

                reader.readUuid(decryptString(""), decryptString(""));
                long count_ = reader.readUnsignedInt(decryptString(""), decryptString(""));
                reader.readUuid(decryptString(""), decryptString(""));
                reader.readUnsignedInt(decryptString(""), decryptString(""));
                // The extension body is read through a buffer of at most 4096 bytes, shrunk for
                // the final piece, so a large declared size never allocates a large array; e.g.
                // 10000 bytes are read as 4096, 4096 and 1808.
                long remaining_ = count_;
                byte[] data = new byte[(int) Math.min(count_, 4096L)];
                while (remaining_ > 0L) {
                    int chunk_ = (int) Math.min(remaining_, (long) data.length);
                    if (chunk_ != data.length) {
                        data = new byte[chunk_];
                    }
                    reader.readFully(data, decryptString(""));
                    remaining_ -= chunk_;
                }
            }

            // Data after the extensions starts on an 8-byte boundary.
            reader.align(8);

            if (Dispatch.flowMode == 0) reader.traceEnd();
        }

        reader.traceEnd();

        return result;
    }

    public void connectionClosed() {
    }

    /**
     * The fixed-size common header is read first to learn the fragment length, then the rest of
     * the fragment into one array. A fragment length smaller than the header is logged and dumped,
     * and nothing more is read or handled for that PDU.
     */
    public void newPDU(InputStream in) throws IOException {
        IRpcCommonHeader irpcCH = (IRpcCommonHeader) InternalInstanciator.getObj(this);

        this.pduCount += 1;

        NdrReader reader = new NdrReader(true, in, this.debugStream);

        byte[] headerPdu = new byte[irpcCH.getValue(21)];
        reader.readFullyRange(headerPdu, 0, headerPdu.length, null);
        int fragLength = PduHeader.readFragLength(headerPdu, true);
        byte[] fullPdu = new byte[fragLength];

        if (fragLength < headerPdu.length) {
            Object[] args = {this.productName, Integer.toString(this.pduCount), Integer.toString(headerPdu.length), Integer.toString(fragLength)};
            Log.logInfo(ErrorMessages.translate(ErrorMessages.PDU_HEADER_LARGER_THAN_BODY, args));

            reader.dumpBytes(headerPdu);
        } else {
            System.arraycopy(headerPdu, 0, fullPdu, 0, headerPdu.length);

            reader.readFullyRange(fullPdu, headerPdu.length, fragLength - headerPdu.length, null);
            byte type = PduHeader.readPtype(fullPdu);
            // Bind, alter-context and auth PDUs are each parsed from a fresh reader over the
            // complete array and return right after their handler.
            if (type == irpcCH.getValue(3)) {
                reader.dumpBytes(fullPdu);

                handleBindRequest(new NdrReader(true, new ByteArrayInputStream(fullPdu), this.debugStream));

                return;
            }
            if (type == irpcCH.getValue(6)) {
                handleAlterContext(new NdrReader(true, new ByteArrayInputStream(fullPdu), this.debugStream));

                return;
            }
            if (type == irpcCH.getValue(8)) {
                handleAuthRequest(new NdrReader(true, new ByteArrayInputStream(fullPdu), this.debugStream));

                return;
            }
            // Any type other than these and a request is logged and raised as a RuntimeException.
            if (type != irpcCH.getValue(0)) {
                reader.dumpBytes(fullPdu);

                Object[] args = {this.productName, Integer.toString(this.pduCount), Integer.toString(type)};
                Log.logInfo(ErrorMessages.translate(ErrorMessages.NON_REQUEST_PDU_RECEIVED_IN_CONNECTION_SERVER, args));

                throw new RuntimeException(ErrorMessages.translate(ErrorMessages.EXPECTED_REQUEST_BUT_GOT, Integer.toString(type)));
            }
            // At the first request the NTLM state from the bind is closed and dropped, so any
            // later auth PDU records unauthenticated credentials.
            if (this.bindAck != null && this.bindAck.ntlm != null) {
                this.bindAck.ntlm.close();
                this.bindAck.ntlm = null;
            }
            Long callId = new Long(PduHeader.readCallId(fullPdu, true));
            if (this.bindAck == null) {
                // no presentation context bound yet: the call is refused with a fault (nca_unk_if)
                writeResponse(new RemoteIOException(0x1c010003L), callId.longValue(), 0);
                return;
            }

            // No stream for this call id means this fragment starts a call; one that is also the
            // last fragment is handled directly without buffering.
            ByteArrayOutputStream baos = (ByteArrayOutputStream) this.fragmentStreams.get(callId);

            boolean isFirstFragment = false;

            if (baos == null) {
                if (PduHeader.isLastFragment(fullPdu)) {
                    Log.log(3, this.productName + this.pduCount + decryptString("") + callId);

                    reader.dumpBytes(fullPdu);

                    handleRequest(new NdrReader(true, new ByteArrayInputStream(fullPdu), this.debugStream));

                    return;
                }
                isFirstFragment = true;
            }

            NdrReader reader2 = reader.fromBytes(fullPdu);
            PduHeader header2 = new PduHeader(reader2);
            int authLength = header2.getAuthLength();
            // Auth trailer size: 8 bytes of auth header plus the auth value, e.g. 24 for an auth
            // length of 16, and 0 without auth.
            int authHeaderLength = authLength != 0 ? 8 + authLength : 0;
            int alloc_hint;

            // Bytes before the stub data in a request fragment: 24 of header and request fields,
            // or 40 with an object UUID.
            int opnumLength = 24 + (header2.hasObjectUuid() ? 16 : 0);
            if (isFirstFragment) {

                Log.log(3, this.productName + this.pduCount + decryptString("") + callId);

                alloc_hint = (int) reader2.readUnsignedInt(decryptString(""), decryptString(""));

                ByteArrayOutputStream newStream = new ByteArrayOutputStream(fullPdu.length);
                this.fragmentStreams.put(callId, newStream);
                // The first fragment is kept whole, header included, minus its auth trailer, so
                // the joined buffer can later be parsed by handleRequest as one request.
                newStream.write(fullPdu, 0, fullPdu.length - authHeaderLength);

            } else if (!PduHeader.isLastFragment(fullPdu)) {

                Log.log(3, this.productName + this.pduCount + decryptString("") + callId);

                // Middle fragments add only stub data, with header fields and auth trailer cut;
                // e.g. a 1024-byte fragment with auth length 16 and no object UUID adds bytes 24
                // to 999, 976 bytes.
                baos.write(fullPdu, opnumLength, fullPdu.length - authHeaderLength - opnumLength);
            } else {

                Log.log(3, this.productName + this.pduCount + decryptString("") + callId);

                // The last fragment adds everything after its header fields, any auth trailer
                // included; the call's entry is removed before dispatch, so a reused call id
                // starts afresh.
                baos.write(fullPdu, opnumLength, fullPdu.length - opnumLength);
                this.fragmentStreams.remove(callId);
                byte[] data = baos.toByteArray();
                reader2.dumpBytes(data);

                handleRequest(new NdrReader(true, new ByteArrayInputStream(data), this.debugStream));

            }
            return;
        }
    }

    /**
     * Builds a one-PDU reply by serialising the exception first, then writing a new header with
     * the call id before it and patching lengths with auth length 0. Synchronizing on this
     * connection, as sendFragments does, keeps replies whole on the stream; an IOException while
     * writing is caught and not passed on.
     */
    final synchronized void writeResponse(RemoteIOException response, long callId, int contextId) {
        IRpcCommonHeader irpcCH = (IRpcCommonHeader) InternalInstanciator.getObj(this);
        try {
            NdrWriter writer = new NdrWriter(true, this.debugStream);

            response.writeTo(writer);
            byte[] data = writer.toBytes();
            writer = new NdrWriter(true, this.debugStream);

            new PduHeader(irpcCH.getValue(2), irpcCH.getValue(26), callId).write(writer);

            writer.writeBytes(data, 0, data.length, null);
            data = writer.toBytes();
            PduHeader.writeLengths(data, data.length, 0, true);
            writer.dumpBytes(data);
            this.out.write(data);
            this.out.flush();
        } catch (IOException e) {
        }
    }

    /**
     * Writes a zero, then either a null pointer when exception is null, or a pointer id, the
     * values 1 and 0, a UUID, a size, a second UUID and the exception written by
     * StdObjRef.writeErrorCustomObjRef.
     */
    static final void writeErrorResponse(NdrWriter writer, AutomationException exception) throws IOException {
        writer.traceBegin(decryptString(""));

        writer.writeUnsignedInt(0L, decryptString(""), decryptString(""));

        if (exception == null) {
            writer.writeUnsignedInt(0L, decryptString(""), decryptString(""));
            writer.traceEnd();
            return;
        }

        writer.writeUnsignedInt(writer.nextPointerId(), decryptString(""), decryptString(""));
        writer.traceBegin(decryptString(""));

        writer.writeUnsignedInt(1L, decryptString(""), decryptString(""));
        writer.writeUnsignedInt(0L, decryptString(""), decryptString(""));

        writer.traceBegin(decryptString(""));

        writer.writeUuid(new Uuid(decryptString("")), decryptString(""));
        // The object reference is first written to a scratch writer only to measure it; its size
        // less 4, rounded up to 8, is written before the real copy. E.g. 54 bytes give 50, padded
        // by 6 to 56; 52 bytes give 48, where pad_ is 8 and nothing is added.
        NdrWriter tmp = new NdrWriter(true, null);
        StdObjRef.writeErrorCustomObjRef(tmp, exception);
        int length_ = tmp.toBytes().length - 4;
        int pad_ = 8 - length_ % 8;

        // object reference size rounded up to a multiple of 8
        writer.writeUnsignedInt((long) (length_ + (pad_ == 8 ? 0 : pad_)), decryptString(""), decryptString(""));

        writer.writeUuid(new Uuid(decryptString("")), decryptString(""));
        // The real copy goes through a writer duplicated from this one with the flag set, and its
        // bytes are appended as they are.
        NdrWriter objRefWriter = writer.duplicateWithFlag(true);
        StdObjRef.writeErrorCustomObjRef(objRefWriter, exception);
        byte[] data = objRefWriter.toBytes();
        writer.writeBytes(data, 0, data.length, null);
    }

    /**
     * Splits a serialised reply into response fragments of at most fragmentSize less 24 bytes of
     * stub data, writing and flushing each with first and last flags set as fitting; every
     * fragment repeats the total stub length. E.g. fragmentSize 5840 and 12000 bytes give
     * fragments of 5816, 5816 and 368 bytes.
     */
    final synchronized void sendFragments(NdrWriter writer, long callId, int contextId, long authContextId) {
        IRpcCommonHeader irpcCH = (IRpcCommonHeader) InternalInstanciator.getObj(this);
        int maxFragmentSize = this.fragmentSize - 24;
        int offset = 0;

        try {
            byte[] data = writer.toBytes();
            while (offset < data.length) {
                int l = data.length - offset;

                // Once the data needs more than one fragment, authContextId is zeroed for all of
                // them, so an auth trailer is added only to a reply that fits in a single
                // fragment.
                if (l > maxFragmentSize) {
                    l = maxFragmentSize;
                    authContextId = 0L;
                }

                boolean firstFragment = offset == 0;
                boolean lastFragment = l == data.length - offset;

                int pdu_flags = (firstFragment ? irpcCH.getValue(24) : 0) | (lastFragment ? irpcCH.getValue(25) : 0);

                NdrWriter writer_ = new NdrWriter(true, this.debugStream);

                new PduHeader(irpcCH.getValue(1), pdu_flags, callId).write(writer_);
                writer_.writeUnsignedInt(data.length, decryptString(""), decryptString(""));
                writer_.writeShort(contextId, decryptString(""), decryptString(""));
                writer_.writeByte(0, decryptString(""), decryptString(""));
                writer_.writeByte(0, decryptString(""), decryptString(""));
                writer_.writeBytes(data, offset, l, null);

                if (authContextId != 0L) {
                    writer_.traceBegin(decryptString(""));

                    // The trailer starts on a 16-byte boundary; the padding just written is
                    // counted and stored in the trailer so the reader can strip it.
                    int cursor = writer_.position();
                    writer_.setAlignment(true);
                    writer_.align(16);
                    int padLength = writer_.position() - cursor;
                    writer_.writeByte(BindPdu.authTypeNtlm, decryptString(""), decryptString(""));

                    writer_.writeByte(2, decryptString(""), decryptString(""));
                    writer_.writeByte(padLength, decryptString(""), decryptString(""));
                    writer_.writeByte(0, decryptString(""), decryptString(""));
                    writer_.writeUnsignedInt(authContextId, decryptString(""), decryptString(""));

                    // A 16-byte verifier whose first byte is 1 and the rest zero; the auth length
                    // of 16 passed to writeLengths matches it.
                    byte[] hash = new byte[16];
                    hash[0] = 1;
                    writer_.writeBytes(hash, 0, 16, decryptString(""));

                    writer_.traceEnd();
                }

                byte[] pduBytes = writer_.toBytes();
                PduHeader.writeLengths(pduBytes, pduBytes.length, authContextId == 0L ? 0 : 16, true);
                writer_.dumpBytes(pduBytes);
                this.out.write(pduBytes);
                this.out.flush();
                offset += l;
            }
        } catch (IOException e) {
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String rawString) {
        // Each character is XORed with the key at its index modulo 5, so the same call also
        // reverses the transform.
        char[] decryptedData = rawString.toCharArray();
        int decryptedDataLength = decryptedData.length;
        char[] keys = new char[] {'B', 30, 'W', 'h', '.'};
        for(int i = 0; i < decryptedDataLength; i++)
            decryptedData[i] ^= keys[i % keys.length];
        return new String(decryptedData);
    }
}
