/*
 * Answers remote calls for the object-exporter resolver interface, choosing the work by operation
 * number and sending the encoded reply back on the same server connection. A static initializer
 * starts the connection manager and builds one Endpoint from its network addresses plus two
 * security bindings; that Endpoint is shared with the ProxyRegistry. Clients group object ids into
 * numbered sets kept in objectSets: a set update adds ids, touches every stub in the set and then
 * removes ids, while a ping only touches the stubs. Resolve and alive requests always answer with
 * the registry owner's endpoint.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implement the ORPC OXID Resolver interface.
 * Resolves object exporter identifiers (OXIDs) into string bindings
 * and keeps the ping sets of exported objects alive.
 */
final class OxidResolverServer {
    private static final Uuid nullUuid = ComConstants.NULL_UUID;

    /**
     * One of the two OXID values writeOxidInfo takes without logging an unknown-OXID message; the
     * other is ProxyRegistry.getStartTime().
     */
    static final long localOxid = 7021788454466775370L;

    /**
     * The trace state
     */
    static boolean trace = false;

    /**
     * Are we good to go?
     */
    static boolean ready = false;

    /** The OxidResolverServer... yes it's a singleton */
    static OxidResolverServer instance = new OxidResolverServer();
    /**
     * Built once from the same bindings Endpoint during class initialization.
     */
    static ProxyRegistry exportTable;
    private static Endpoint bindings;
    /**
     * Maps a Long set id to a Vector of object ids; processSetUpdate adds entries, and nothing in
     * this class removes one.
     */
    private static Hashtable objectSets;
    /** The id of the set created last: the time, or one more than the id before it within one millisecond. */
    private static long lastSetId;
    /**
     * Given a fresh Uuid once, when the class is initialized.
     */
    static Uuid localUuid;
    /**
     * Only its size is read here, by dumpTables.
     */
    private static Hashtable oxidTable;

    static {
        // Started before getStringBindings is called below, since the endpoint's addresses come
        // from the connection manager.
        ConnectionManager.initialize(-1);

        bindings = new Endpoint();

        String[] stringBindings = ConnectionManager.getStringBindings();
        // Each address becomes its own string binding tagged as a network address, in the order
        // the manager returns them.
        for (int i = 0; i < stringBindings.length; i++) {
            bindings.addStringBinding(Endpoint.NETWORK_ADDRESS_TAG, stringBindings[i]);
        }
        bindings.addSecurityBinding(10, 65535, "");
        bindings.addSecurityBinding(0, 0, "");

        // The registry is given this same Endpoint object, so both refer to one set of bindings.
        exportTable = new ProxyRegistry(bindings);
        objectSets = new Hashtable();
        localUuid = new Uuid();
        oxidTable = new Hashtable();
    }

    /**
     * Get the bindings for the OXIDResolver
     * @return The bindings
     */
    static Endpoint getBindings() {
        return bindings;
    }

    private int magicNumber = 117669;

    /**
     * Handle a request for this interface on the server connection.
     */
    void handleRequest(PDUServerConnection sourceConn, NdrReader stdIn, int opNum, long callId, int contextId, Uuid objectUuid, Uuid causalityId, int authLength, PrintStream trace) {
        NdrWriter stdOut;

        try {
            // A fresh writer per request, so no output is shared between calls.
            stdOut = new NdrWriter(true, trace);
            stdOut.setAlignment(true);

            switch (opNum) {
            case 0: // ResolveOxid
                writeOxidInfo(stdIn, stdOut, false);
                break;
            case 1: // ping of an existing set
                resolveSet(stdIn, stdOut);
                break;
            case 2: // set update with additions and removals
                processSetUpdate(stdIn, stdOut);
                break;
            // Reads no arguments and always replies with status 0.
            case 3: // empty request, answered with status 0
                Log.log(2, decodeString(""));
                stdIn.traceBegin(decodeString(""));
                stdIn.traceEnd();

                stdOut.traceBegin(decodeString(""));
                stdOut.writeUnsignedInt(0L, decodeString(""), decodeString(""));
                stdOut.traceEnd();
                break;
            case 4: // ServerAlive2
                writeOxidInfo(stdIn, stdOut, true);
                break;
            default: // Unsupported operation
                Log.log(3, ErrorMessages.translate(ErrorMessages.IOXID_RESOLVER_METHOD_NOT_IMPLEMENTED, Integer.toString(opNum)));
                // Thrown past sendFragments into the catch below, so the caller gets an error
                // response instead of a normal reply.
                throw new RemoteIOException(1745L);
            }

            // Reached only when the chosen operation finished without throwing.
            sourceConn.sendFragments(stdOut, callId, contextId, 0L);
        } catch (RemoteIOException e) {
            sourceConn.writeResponse(e, callId, contextId);
        } catch (IOException e) {
            // Any other I/O failure is reported to the caller under one fixed error code.
            sourceConn.writeResponse(new RemoteIOException(2147614719L), callId, contextId);
        }
    }

    /**
     * Display internal stat information.
     */
    static void dumpTables(PrintStream ps) {
        ps.println(decodeString("") + objectSets.size());
        ps.println(decodeString("") +
                oxidTable.size());
    }

    /**
     * Handle the ResolverHeartbeatOp.
     */
    private void resolveSet(NdrReader stdIn, NdrWriter stdOut) throws IOException {
        stdIn.traceBegin(decodeString(""));
        long setId = stdIn.readLong(decodeString(""), decodeString(""));
        stdIn.traceEnd();

        Log.log(2, decodeString(
                "") + setId);

        // Hashtable matches keys with equals, so a new Long of the same value finds the stored
        // entry.
        Vector v = (Vector)objectSets.get(new Long(setId));

        stdOut.traceBegin(decodeString(""));
        if (v == null) {
            Log.log(1,
                    ErrorMessages.translate(ErrorMessages.REQUEST_RECEIVED_ON_UNKNOWN_SET,
                                            decodeString(""),
                                            Long.toString(setId)));
            // An unknown set is answered with status 1 and is not created here, unlike in
            // processSetUpdate.
            stdOut.writeUnsignedInt(1L, decodeString(""), decodeString(""));
            stdOut.traceEnd();
        } else {
            // Touches every stub in the set; the set itself is left unchanged.
            releaseSet(setId, v);

            stdOut.writeUnsignedInt(0L, decodeString(""), decodeString(""));
            stdOut.traceEnd();
        }
    }

    /**
     * Release all importers in a set.
     */
    private void releaseSet(long setId, Vector v) {
        for (Enumeration e = v.elements(); e.hasMoreElements(); ) {
            // Every element must be a Long; any other type fails this cast.
            Long rr = (Long)e.nextElement();
            ComObjectStub stub = ProxyRegistry.getById(rr);

            // Ids with no registered stub are skipped without a message.
            if (stub != null) {
                Log.log(3,
                        decodeString(
                "") +
                        rr + decodeString(
                "") +
                        stub + "");
                stub.touch();
            }
        }
    }

    /**
     * Process a ServerHeartbeat request
     */
    private void processSetUpdate(NdrReader stdIn, NdrWriter stdOut) throws IOException {
        RemRefChanges r = new RemRefChanges();
        r.readChanges(stdIn);
        long setId = r.getObjectId();
        Vector v = null;

        Log.log(2, decodeString(
                "") +
                setId);

        if (setId == 0) {
            // If setId is zero, we create a new set
            synchronized (objectSets) {
                // For example, with the clock at 1000 and lastSetId at 1000 the new id is 1001;
                // with the clock at 1005 it is 1005. The lock keeps two creations from getting the
                // same id.
                setId = lastSetId = Math.max(System.currentTimeMillis(), lastSetId + 1);
            }
            v = new Vector();
            Log.log(2,
                    decodeString(
                    "") + setId);
            objectSets.put(new Long(setId), v);
        } else {
            v = (Vector)objectSets.get(new Long(setId));
        }
        // A nonzero id that is not found is created under that same id instead of being rejected.
        if (v == null) {
            Log.log(1,
                    ErrorMessages.translate(ErrorMessages.REQUEST_RECEIVED_ON_UNKNOWN_SET_CREATING_IT,
                                            decodeString(""),
                                            Long.toString(setId)));
            v = new Vector();
            Log.log(2,
                    decodeString(
                    "") + setId);
            objectSets.put(new Long(setId), v);
        }

        // Now we have the set update parse it
        Vector add = r.getAdd();
        Vector del = r.getDel();

        for (Enumeration e = add.elements(); e.hasMoreElements(); ) {
            Object ipid = e.nextElement();
            Log.log(3,
                    decodeString(
                    "") +
                    ipid + decodeString(
                    "") + setId);
            // Vector does not check for duplicates, so an id added twice is stored twice.
            v.addElement(ipid);
        }
        // Runs after the additions and before the removals, so ids both added and removed in this
        // update are still touched once.
        releaseSet(setId, v);
        for (Enumeration e = del.elements(); e.hasMoreElements(); ) {
            Object ipid = e.nextElement();
            Log.log(3,
                    decodeString(
                    "") +
                    ipid + decodeString(
                    "") + setId);
            // Removes only the first matching entry; a duplicate added earlier stays in the set.
            v.removeElement(ipid);
        }

        // Writes the set id back, so a client that sent zero learns the id that was created.
        r.setObjectId(setId);
        r.writeRelease(stdOut, 0L);
    }

    /**
     * Handle the ResolverOxidOp.
     */
    private void writeOxidInfo(NdrReader stdIn, NdrWriter stdOut, boolean isServerAlive2) throws IOException {
        Endpoint resp;
        long errorCode;

        String operData = decodeString(
                "") + (isServerAlive2 ? "" : "") +
                decodeString(
                "");

        // no ORPCthis structure here!!

        stdIn.traceBegin(operData + decodeString(""));
        long oxid = stdIn.readLong(decodeString(""), decodeString(""));
        // A count followed by that many shorts, which are read only to move past them.
        int noOfSpns = stdIn.readUnsignedShort(decodeString(""), decodeString(""));
        stdIn.readPointer(decodeString(""), decodeString(""));
        for (int i = 0; i < noOfSpns; i++) {
            stdIn.readUnsignedShort(decodeString(""),
                    decodeString("") + i + "");
            // We ignore this info
        }
        stdIn.traceEnd();

        stdOut.traceBegin(operData + decodeString(""));
        errorCode = 0;
        // A mismatch is only logged; the reply below is built the same way for any OXID.
        if (oxid != ProxyRegistry.getStartTime()
                && oxid != OxidResolverServer.localOxid) {
            Log.log(1, ErrorMessages.translate(ErrorMessages.REQUEST_RECEIVED_FOR_UNKNOWN_OXID, operData, Long.toHexString(oxid)));
        }

        Log.log(2, operData +
                decodeString(
                "") + oxid);
        // The owner's endpoint is returned whatever OXID was asked for.
        resp = ProxyRegistry.getOwner();
        Log.log(3, operData +
                decodeString(
                "") + resp);
        stdOut.writeUnsignedInt(stdOut.nextPointerId(), decodeString(""), decodeString(""));
        
        stdOut.writeUnsignedInt(resp.computeSize() - 2, decodeString(""), decodeString(""));

        resp.writeTo(stdOut);

        Uuid anonymousUuid = ProxyRegistry.getAnonymousUuid();
        stdOut.writeUuid(anonymousUuid, decodeString(""));
        stdOut.writeUnsignedInt(1L, decodeString(""), decodeString(""));

        // Only the alive form adds these two shorts between the status and the error code.
        if (isServerAlive2) {
            stdOut.traceBegin(decodeString(""));
            stdOut.writeShort(
                    5, decodeString(""), decodeString(""));
            stdOut.writeShort(
                    2, decodeString(""), decodeString(""));
            stdOut.traceEnd();
        }

        // errorCode is never changed from 0, so every reply ends with a zero error code.
        stdOut.writeUnsignedInt(errorCode, decodeString(""),
                         decodeString(""));
        stdOut.traceEnd();
    }

    /**
     * Applies XOR to each character with one of five keys chosen by its index modulo 5; the
     * character at index 7, for example, uses the third key, 80. The length is kept, and running
     * the result through again gives back the input.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 111;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
