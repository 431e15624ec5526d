/*
 * Asks the server, as operation 3, whether it supports the interface identified by iid, and stores
 * the answer in succeeded. The caller builds it with the identifier and runs it through Rpc, then
 * checks getSucceeded, which stays false until readResults has run.
 */
package com.lantelio.jintegra;

import java.io.IOException;

//============================
// class InterfaceCheckRequest
// Checks to see if the server supports an interface
//============================
class InterfaceCheckRequest extends Rpc{
	
	Uuid iid;
	boolean succeeded;
	
	boolean getSucceeded() {
		return(succeeded);
	}

	InterfaceCheckRequest(Uuid iid){
		this.iid = iid;
	}

	String getName(){return(decode(""));}
	
	void writeParams(NdrWriter out) throws IOException{  
	    out.traceBegin(decode(""));
		writeOrpcThis(out);
		out.writeUuid(iid, decode(""));
		out.traceEnd();
	}

	void readResults(NdrReader in) throws IOException {
		in.traceBegin(decode(""));

		readOrpcThat(in);

		// Only a status of 0 counts as success. No exception is thrown for other values, so
		// callers must check getSucceeded.
		long result = in.readUnsignedInt(decode(""), decode(""));
		succeeded = (result == 0);

		in.traceEnd();
	}

	int getOpnum(){return(0x03);}

	// Restores a string scrambled with a repeating five-value XOR key
	private static String decode(String s){
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++){
			int key;
			switch (i % 5){
				case 0: key = 55; break;
				case 1: key = 96; break;
				case 2: key = 81; break;
				case 3: key = 124; break;
				default: key = 101; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return(new String(chars));
	}

};
