/*
 * Opens a client TCP socket as a privileged action and starts a daemon thread that reads PDUs from
 * it into the given PDUFeedable through a new PDUManagerImpl; run returns the socket's output
 * stream for the caller to write to. A local port of -1 leaves local binding to the system, while
 * any other value binds to the local host on that port. The reader thread joins the main thread
 * group when the configuration asks for it, and falls back to the default group if that is refused
 * with a SecurityException.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.PDUFeedable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.PrivilegedExceptionAction;

class SocketOpener implements PrivilegedExceptionAction {
    
    SocketOpener(PDUManagerImpl manager, int localPort, String host, int port,
                    int timeout, PDUFeedable feedable){
        this.manager_ = manager;
        this.localPort_ = localPort;
        this.host_ = host;
        this.port_ = port;
        this.timeout_ = timeout;
        this.feedable_ = feedable;
    }
    
    /**
     * An IOException from connecting or setting socket options propagates before any thread
     * starts.
     */
    public Object run() throws IOException{
        Socket socket;
        if(localPort_ == -1){
    		socket = new Socket(host_, port_);
    	}else{
    		socket = new Socket(host_, port_, InetAddress.getLocalHost(), localPort_);
    	}
    	// Blocked reads on this socket fail after timeout_ milliseconds; 0 means they wait
    	// indefinitely.
    	socket.setSoTimeout(timeout_);
        socket.setTcpNoDelay(PDUManagerImpl.isTcpNoDelay());
        if(ConfigSettings.useMainThreadGroup()){
	        try {
	            Thread dcomServer = new Thread(ExecutorWorker.getMainThreadGroup(), new PDUManagerImpl(feedable_, socket, null), decryptString(""));
	            // Daemon threads do not keep the JVM alive once other threads end.
	            dcomServer.setDaemon(true);
	            dcomServer.start();
	        } catch(SecurityException sex){
	            Log.log(3, decryptString("") + sex.getMessage());
	            Thread dcomServer = new Thread(new PDUManagerImpl(feedable_, socket, null), decryptString(""));
	            dcomServer.setDaemon(true);
	            dcomServer.start();
	            if(Dispatch.flowMode != 0){
	                Thread extraServer = new Thread(new PDUManagerImpl(feedable_, socket, null), decryptString(""));
	                extraServer.setDaemon(true);
	                extraServer.start();
	            }
	        }
        }else{
            Thread dcomServer = new Thread(new PDUManagerImpl(feedable_, socket, null), decryptString(""));
            dcomServer.setDaemon(true);
            dcomServer.start();
        }
    	return socket.getOutputStream();
    }
    
    private final int localPort_;
    private final String host_;
    private final int port_;
    private final int timeout_;
    private final PDUFeedable feedable_;
    private final PDUManagerImpl manager_;
       	
	// Decodes an obfuscated string literal.
	private static String decryptString(String rawString) {
		char[] decryptedData = rawString.toCharArray();
		int decryptedDataLength = decryptedData.length;
		char[] keys = new char[] {'H', 30, 29, 57, 57};
		for(int i = 0; i < decryptedDataLength; i++)
			decryptedData[i] ^= keys[i % keys.length];
		return new String(decryptedData);
	}
}
