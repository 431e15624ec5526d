/*
 * Registers a DCOM protocol with the server's protocol manager. It recognizes DCOM on a new socket
 * by its header: at least four bytes, with major version 5 in byte 0 and the bind PDU type in byte
 * 2. A claimed socket becomes a DCOM socket. If COM is disabled, the rejection is logged and the
 * connection is refused.
 */
package weblogic.com;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.Socket;

import weblogic.protocol.Protocol;
import weblogic.protocol.ProtocolHandler;
import weblogic.protocol.ProtocolManager;
import weblogic.protocol.ServerChannel;
import weblogic.server.channels.ServerChannelImpl;
import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketLogger;
import weblogic.utils.io.Chunk;

public class ProtocolHandlerDCOM implements ProtocolHandler {

    /**
     * Must be declared before PROTOCOL_COM, because static fields initialize in text order and
     * createProtocol receives getProtocolHandler(); declared later, it would pass null.
     */
    private static final ProtocolHandler theOne = new ProtocolHandlerDCOM();

    private static final String PROTOCOL_NAME  = "DCOM";
    private static final byte MAJOR_VERSION  = 5;

    /** DCE-RPC PDU TYPE for bind request */
    private static final byte RPC_BIND = 11;

    private static final int DISCRIMINATION_LENGTH = 4; /* header bytes needed to recognise a bind request */

    public static final Protocol PROTOCOL_COM =
            ProtocolManager.createProtocol((byte) 7, "com", "com", false,
                    ProtocolHandlerDCOM.getProtocolHandler());

    public static ProtocolHandler getProtocolHandler() {
        return theOne;
    }

    /**
     * Holder class, so the default channel is created only on the first call to
     * getDefaultServerChannel, after PROTOCOL_COM exists.
     */
    private static final class ChannelInitializer {

    private static final ServerChannel CHANNEL = 
       ServerChannelImpl.createDefaultServerChannel(PROTOCOL_COM);
    }
        
    public final ServerChannel getDefaultServerChannel() {
        return ChannelInitializer.CHANNEL;
    }

    public int getHeaderLength() {
        return DISCRIMINATION_LENGTH;
    }
        
    public int getPriority() {
        return 3;
    }
        
    public Protocol getProtocol(){ 
        return PROTOCOL_COM; 
    }
    
    public boolean claimSocket(Chunk head) {
        // With fewer than four header bytes the socket is not claimed; bytes 1 and 3 are never
        // checked.
        if (head.end < DISCRIMINATION_LENGTH) {
            return false;
        } else {
            byte[] buf = head.buf;
            return ((buf[0] == MAJOR_VERSION)   // major version
                            && (buf[2] == RPC_BIND)   // first message
                            );
        }
    }

    public MuxableSocket createSocket(Chunk head,Socket s, ServerChannel networkChannel) throws IOException{
        // COM being disabled is logged here and refused with a ProtocolException before any DCOM
        // socket is built.
        if (!MuxableSocketDCOM.isEnabled()) {
            SocketLogger.logConnectionRejectedProtocol(
            networkChannel.getChannelName(),networkChannel.getConfiguredProtocol());
                throw new ProtocolException("DCOM is disabled");            
        }

        return new MuxableSocketDCOM(head,s,networkChannel);
    }
}
