/*
 * Sends operation 4, which asks the server to add count references to the interface iid, and
 * checks the returned status. The request carries the ORPC this header, two values of 1, and one
 * entry made of iid, count and a 0 word. A nonzero status is logged and raised as
 * AutomationException, so a successful return means the server reported status 0.
 */
package com.lantelio.jintegra;

import java.io.IOException;

//======================================================
// class RemAddRefRequest
// Remotely adds references to an interface
//======================================================

class RemAddRefRequest extends Rpc {
    Uuid iid;
    int count;

    RemAddRefRequest(Uuid iid, int count) {
        this.iid = iid;
        this.count = count;
    }

    String getName() {
        return (decode(""));
    }

    void writeParams(NdrWriter out) throws IOException {
        out.traceBegin(decode(""));
        writeOrpcThis(out);
        // The two values of 1 are written ahead of the single entry that follows. Adding more
        // entries would mean changing these values together with the entry loop.
        out.writeShort(1, decode(""), decode(""));
        out.writeUnsignedInt(1L, decode(""), decode(""));
        out.traceBegin(decode(""));
        // The log line at level 3 is written before the identifier, so it appears even if writing
        // the entry fails.
        Log.log(3, decode("") + count + decode("")
                + iid);
        out.writeUuid(iid, decode(""));
        out.writeUnsignedInt(count, decode(""), decode(""));
        out.writeUnsignedInt(0L, decode(""), decode(""));
        out.traceEnd();

        out.traceEnd();
    }

    void readResults(NdrReader in) throws IOException {
        in.traceBegin(decode(""));
        readOrpcThat(in);

        in.readUnsignedInt(decode(""), decode(""));
        in.traceBegin(decode(""));
        // Only this status word is checked; the word read before it is discarded. A nonzero
        // status, for example 5, is logged and thrown as AutomationException(5), which skips the
        // closing traceEnd calls.
        long result = in.readUnsignedInt(decode(""), decode(""));

        if (result != 0) {
            Log.logError(ErrorMessages.translate(ErrorMessages.ERROR_ATTEMPTING_TO_REM_ADD_REF, Long.toString(result)));
            throw new AutomationException(result);
        }

        in.traceEnd();

        in.traceEnd();
    }

    int getOpnum() {
        return (0x04);
    }

    // Restores a string scrambled with a repeating five-value XOR key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 122; break;
                case 1: key = 94; break;
                case 2: key = 89; break;
                case 3: key = 24; break;
                default: key = 4; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return (new String(chars));
    }

};
