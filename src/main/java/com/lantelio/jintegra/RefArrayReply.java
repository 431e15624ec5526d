/*
 * Requests count object references with operation 3 and parses the reply into two parallel arrays:
 * one word per element in pData, then one StdObjRef per element. The reply may hold fewer elements
 * than requested but never more.
 */
package com.lantelio.jintegra;

import java.io.IOException;

//============================
// class RefArrayReply
// Reads an array of object references
//============================
class RefArrayReply extends Rpc{
	
	int count;
	/**
	 * pData[x] keeps the second word of each pair read in the first loop. The first word of each
	 * pair is discarded.
	 */
	long[] pData;
	StdObjRef[] stdObjRefs;

	RefArrayReply(int count) throws IOException {
		this.count = count;
	}

	String getName(){return(decode(""));}
	
	void writeParams(NdrWriter out) throws IOException{  
	    out.traceBegin(decode(""));
		writeOrpcThis(out);
		out.writeUnsignedInt(count, decode(""), decode(""));
		out.traceEnd();
	}

	void readResults(NdrReader in) throws IOException {
		in.traceBegin(decode(""));

		readOrpcThat(in);

		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));
		
		long arraySize = in.readUnsignedInt(decode(""), decode(""));
		// Rejects a reply larger than the count sent in the request, which keeps both allocations
		// bounded by the caller's count. For example, count 4 and size 5 throws. A size of 0
		// yields empty arrays, and both loops are skipped.
		if (arraySize < 0 || arraySize > count){
			throw new IOException("Array size " + arraySize + " exceeds requested count " + count);
		}
		
		// Read the data
		pData = new long[(int)arraySize];
		stdObjRefs = new StdObjRef[(int)arraySize];

	    for (int x=0;x < arraySize;x++){
			in.readUnsignedInt(decode(""), decode(""));
		    pData[x] = in.readUnsignedInt(decode(""), decode(""));
	    }

		// The references follow all of the pData words in the stream, so the two loops must run in
		// this order.
		for (int x=0;x < arraySize;x++){
			stdObjRefs[x] = new StdObjRef(false, false, in);
		}

		// The two trailing words are read and discarded so the reader ends past the whole reply.
		in.readUnsignedInt(decode(""), decode(""));
		in.readUnsignedInt(decode(""), decode(""));

		in.traceEnd();
	}

	int getOpnum(){return(0x03);}

	// Restores a string scrambled with a repeating five-value XOR key
	private static String decode(String s){
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++){
			int key;
			switch (i % 5){
				case 0: key = 23; break;
				case 1: key = 14; break;
				case 2: key = 103; break;
				case 3: key = 5; break;
				default: key = 22; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return(new String(chars));
	}

};
