package com.lantelio.jintegra;

import java.io.IOException;

/**
 * Authentication context whose negotiate and authenticate messages
 * are built by native code.
 */
public final class NativeAuth extends AuthContext {

	/** Context handle used by the native code **/
	public long context;

	private byte[] authToken;
	
	public String toString() {
		return decryptString("");
	}
	
	public int hashCode() {
		return decryptString("").hashCode();
	}
	
	public boolean equals(Object o) {
		return o instanceof NativeAuth;
	}

	/** The negotiate message of the bind, then, once the challenge came, the authenticate message of auth3. */
	void write(NdrWriter writer) throws IOException {
		if (authToken == null)
			sendNegotiate(writer);
		else
			sendAuthenticate(writer);
	}

	void readAuth(NdrReader reader) throws IOException {
		readChallenge(reader);
	}

	/** internal method - called to send the negotiate message **/
	void sendNegotiate(NdrWriter writer) throws IOException {
		writer.traceBegin(decryptString(""));
		byte[] negotiate = getNegociateMessage();
		if (negotiate == null) 
			throw new RuntimeException(ErrorMessages.ERROR_INITIALISING_NATIVE_AUTH_SERVICES);

		writer.writeBytes(negotiate, 0, negotiate.length,decryptString(""));
		writer.traceEnd();
	}

	/** internal method - called to read the server's challenge **/
	void readChallenge(NdrReader reader) throws IOException {
		authToken = new byte[reader.remaining()];
		reader.readFully(authToken,decryptString(""));
	}

	/** internal method - called to send the authenticate message **/
	void sendAuthenticate(NdrWriter writer) throws IOException {
		writer.traceBegin(decryptString(""));
		byte[] auth = getAuthenticateMessage(authToken);
		if (auth == null) 
			throw new RuntimeException(ErrorMessages.ERROR_INITIALISING_NATIVE_AUTH_SERVICES);
		
		writer.writeBytes(auth, 0, auth.length,decryptString(""));
		writer.traceEnd();
	}

	/** internal method - releases the native context **/
	native void release();


	/** native method returning the negotiate message, or null on failure **/ 
	native byte[] getNegociateMessage();

	/** native method returning the authenticate message for a challenge, or null on failure **/
	native byte[] getAuthenticateMessage(byte challenge[]);

	// track whether we attempted to load the library & whether we succeeded
	private static boolean libraryAttempted, libraryLoaded;

	/** native library init **/
	static synchronized boolean loadNativeLibrary() {
		if (libraryAttempted) {
		    // if we already attempted the load, just say whether we succeeded
			return libraryLoaded;
		}
    	libraryAttempted = true;
    	try {
			System.loadLibrary(decryptString(""));	
			Log.log(3,decryptString(""));
			//set success flag
			libraryLoaded = true;
		} catch (Throwable e) {
			 //if we failed for some reason, Log the error
			Log.log(1, ErrorMessages.translate(ErrorMessages.FAILED_TO_LOAD_NATIVE_AUTH_LIBRARY, e));
		}
		//return whether we actually managed to load the library
		return libraryLoaded;
    }
    
    private static String decryptString(String str) {
		char[] buf = str.toCharArray();
		for (int i = 0, length = buf.length; i < length; ++i) {
			int c = 0;
			switch (i % 5) {
			case 0:
				c = 38;
				break;
			case 1:
				c = 24;
				break;
			case 2:
				c = 54;
				break;
			case 3:
				c = 22;
				break;
			default:
				c = 13;
			}
			
			buf[i] = (char) (buf[i] ^ c);
			
		}
		return new String(buf);
	}
}
