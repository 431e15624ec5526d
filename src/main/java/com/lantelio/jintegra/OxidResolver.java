/*
 * Sends an OXID and reads back where it can be reached: the server bindings and an IPID.
 * writeParams writes only the OXID plus a fixed one-element array. readResults walks the reply in
 * wire order, keeps bindings and the IPID, and discards the other fields. getIpid and getBindings
 * return null until readResults has run.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class OxidResolver extends Rpc {
    /**
     * Both fields are set only by readResults.
     */
    private Uuid ipid;
    private Endpoint bindings;

    long oxid;

    String getName() {
        return decode("");
    }

    Uuid getIpid() {
        return ipid;
    }

    Endpoint getBindings() {
        return bindings;
    }
    
    OxidResolver (long oxid) {
        this.oxid = oxid;
    }
    
    void writeParams (NdrWriter w) throws IOException {
        w.traceBegin(decode(""));
        w.writeLongAligned(oxid, decode(""), decode(""));
        // A short of 1, an unsigned int count of 1 and a single short of 7 form a one-element
        // array that every request carries.
        w.writeShort(1, decode(""), decode(""));
        w.writeUnsignedInt(1, decode(""), decode(""));
        w.writeShort(7, decode(""), decode(""));
        w.traceEnd();
    }
    
    void readResults (NdrReader r) throws IOException {
        r.traceBegin(decode(""));
        
        long bindingsReferent = r.readUnsignedInt(decode(""), decode(""));
        // A null bindings pointer leaves nothing to connect to, so the reply is rejected with an
        // unchecked exception instead of leaving bindings null.
        if (bindingsReferent == 0) 
            throw new RuntimeException(ErrorMessages.IOXID_RESOLVER_NO_DUAL_STRING_ARRAY);
        
        // Consumes the unsigned int ahead of the binding data without keeping its value.
        r.readUnsignedInt(decode(""), decode(""));
        bindings = new Endpoint(r);
        ipid = r.readUuid(decode(""), decode(""));
        r.readUnsignedInt(decode(""), decode(""));
        // The two unsigned shorts in this nested block are read only to advance the reader, and
        // neither value is stored.
        r.traceBegin(decode(""));
        r.readUnsignedShort(decode(""), decode(""));
        r.readUnsignedShort(decode(""), decode(""));
        
        r.traceEnd();
        // The trailing unsigned int is consumed and dropped, so the reader ends past this reply.
        r.readUnsignedInt(decode(""), decode(""));
        r.traceEnd();
    }
    
    int getOpnum() {
        return 4;
    }

    private static String decode(String s)
    {
    	char cs[] = s.toCharArray();
    	int n = cs.length;
    	for (int i=0; i<n; i++) {
    		int key;
    		switch (i % 5) {
    			case 0:
    				key = 92;
    				break;
    			case 1:
    				key = 103;
    				break;
    			case 2:
    				key = 33;
    				break;
    			case 3:
    				key = 126;
    				break;
    			default:
    				key = 121;
    				break;
    		}
    		cs[i] = (char) (cs[i] ^ key);
    	}
    		
		return new String(cs);
    }

}
