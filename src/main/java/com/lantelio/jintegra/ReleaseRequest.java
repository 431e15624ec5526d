/*
 * Sends one long identifier, given at construction and written aligned as a long, and reads no
 * result fields. The request carries nothing else, so the identifier must be set before
 * writeParams runs. Release decoding uses the same position-keyed XOR as the sibling requests,
 * with its own five keys.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class ReleaseRequest extends Rpc {
    long refId;
    
    ReleaseRequest (long refId) {
        this.refId = refId;
    }
    
    String getName() {
        return decode("");
    }

    void writeParams(NdrWriter w) throws IOException {
    	w.traceBegin(decode(""));
        w.writeLongAligned(refId, decode(""), decode(""));
        w.traceEnd();
    }

    void readResults(NdrReader r) throws IOException {
    }

    int getOpnum() {
        return 1;
    }
    private static String decode(String s)
    {
    	char cs[] = s.toCharArray();
    	int n = cs.length;
    	for (int i=0; i<n; i++) {
    		int key;
    		switch (i % 5) {
    			case 0:
    				key = 63;
    				break;
    			case 1:
    				key = 16;
    				break;
    			case 2:
    				key = 107;
    				break;
    			case 3:
    				key = 89;
    				break;
    			default:
    				key = 12;
    				break;
    		}
    		cs[i] = (char) (cs[i] ^ key);
    	}
    		
		return new String(cs);
    }
}
