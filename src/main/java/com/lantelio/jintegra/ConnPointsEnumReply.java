/*
 * Builds the request for operation 7, which carries only the ORPC this header, and parses the
 * reply into a single StdObjRef. getObjRef returns null until readResults has parsed a reply with
 * a nonzero reference id. A zero id ends the call with a logged error and a RuntimeException.
 */
package com.lantelio.jintegra;

import java.io.IOException;

//============================
// class ConnPointsEnumReply
// Reads enumeration of connection points 
//============================
class ConnPointsEnumReply extends Rpc{
	
	StdObjRef objRef;

	StdObjRef getObjRef(){
		return(objRef);
	}
	
	String getName(){return(decode(""));}
	
	void writeParams(NdrWriter out) throws IOException{
    	out.traceBegin(decode(""));
		writeOrpcThis(out);
		out.traceEnd();
	}

	void readResults(NdrReader in) throws IOException {
	    
	    in.traceBegin(decode(""));
		readOrpcThat(in);

		in.traceBegin(decode(""));
		
		// A zero reference id means no object reference follows. In that case the code reads a
		// status word and ignores any failure to read it, so the logged status stays 0. It then
		// logs the status and throws a RuntimeException rather than an IOException.
		long refId = in.readUnsignedInt(decode(""), decode(""));
		if (refId == 0){
		    long stdStatus = 0;
		    try{
		        stdStatus = in.readUnsignedInt(decode(""), decode(""));
		    }
		    catch (IOException e){};
			Log.logError(ErrorMessages.translate(ErrorMessages.NO_PPCP_IN_RESPONSE_TO_ENUM_CONNECTION_POINTS, Long.toString(stdStatus)));
		    throw new RuntimeException(ErrorMessages.NO_PPCP_IN_RESPONSE);
		}	
		
		// The reference is read straight from the reply stream, so the two traceEnd calls below
		// close the nested and outer trace sections after it.
		objRef = new StdObjRef(false, in);

		in.traceEnd();

		in.traceEnd();
	}

	int getOpnum(){return(0x07);}

	// Restores a string scrambled with a repeating five-value XOR key
	private static String decode(String s){
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++){
			int key;
			// The key index follows the character position modulo 5, so position 5 reuses the key
			// of position 0.
			switch (i % 5){
				case 0: key = 74; break;
				case 1: key = 70; break;
				case 2: key = 4; break;
				case 3: key = 18; break;
				default: key = 26; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return(new String(chars));
	}

};
