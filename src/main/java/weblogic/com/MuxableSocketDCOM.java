/*
 * Socket wrapper that carries DCOM traffic over the server's socket multiplexer. An incoming
 * socket is built from a claimed head chunk and gets a new connection from the registered COM
 * connection handler. An outgoing socket connects to a remote address and feeds a PDU receiver
 * supplied by the caller. The multiplexer splits the stream into PDUs using the fragment length in
 * each header, and dispatch passes each PDU to the COM connection. A static enabled flag gates
 * both directions, and an error, end of stream or timeout notifies the COM connection and closes
 * the socket.
 */
package weblogic.com;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import weblogic.protocol.ServerChannel;
import weblogic.protocol.ServerChannelManager;
import weblogic.socket.AbstractMuxableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedInputStream;

final class MuxableSocketDCOM
        extends AbstractMuxableSocket {

    /**
     * The fragment length is two bytes at offset 8 of each PDU header, so the multiplexer must
     * read 10 header bytes before it knows a message's length.
     */
    private static final int FRAG_LENGTH_OFFSET = 8;
    private static final int FRAG_LENGTH_LENGTH = 2;

    /**
     * Shared by all sockets and checked only in the constructors, so enable and disable affect
     * only sockets created afterwards.
     */
    private static boolean enabled = false;

    PDUFeedable jcomConnection;

    /**
     * Must be registered before any incoming socket is created, because the first constructor
     * calls newConnection on it.
     */
    private static ConnectionHandler handler;

    /** The send and receive idle timeout, 0 is no idle timeout specified. */
    private static final int idleTimeout =
      Integer.getInteger("JCOM_OUTGOING_CONNECTION_TIMEOUT", 0);
        
    MuxableSocketDCOM (Chunk headChunk,Socket s,ServerChannel networkChannel) throws IOException{
        super(headChunk,s,networkChannel);
        // The enabled check runs before newConnection, so a rejected socket never reaches the
        // handler.
        this.ensureCOMEnabled(getSocket().getLocalAddress(), getSocket().getPort());
        jcomConnection = handler.newConnection(getSocket().getOutputStream(), getSocket().getInetAddress(), 
                                               getSocket().getPort());
    }

    MuxableSocketDCOM (InetAddress address,
                       int port,
                       ServerChannel channel,
                       PDUFeedable f) throws IOException {
        super(channel);
        // Here the socket connects before the enabled check; when COM is disabled the new socket
        // is closed and an IOException is thrown.
        connect(address, port);
        this.jcomConnection = f;
        ensureCOMEnabled(address, port);
    }

    static MuxableSocketDCOM createConnection(String address, int port, PDUFeedable f) throws IOException{
        ServerChannel channel = null;

        channel = ServerChannelManager.findOutboundServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM);

        MuxableSocketDCOM connection = new MuxableSocketDCOM(InetAddress.getByName(address), port, channel, f);
        // Registering the socket and starting a read lets the peer's replies reach dispatch.
        SocketMuxer.getMuxer().register(connection);
        SocketMuxer.getMuxer().read(connection);    
        return connection;

    }
        static void setConnectionHandler(ConnectionHandler initHandler){
            // Only the first handler is kept; later calls are ignored.
            if (handler==null){
                handler = initHandler;
            }
            
        }

    static void enable() {
        enabled = true;

    }

    public static boolean isEnabled() {
        return enabled;
    }

    static void disable() {
        enabled = false;
    }

    private void ensureCOMEnabled(InetAddress address, int port) throws IOException {
        if (!enabled) {
            Socket s = getSocket();
            if (s != null) {
              s.close();
            }
            throw new IOException("An attempt to connect via DCOM "
                    + "to: '" + address + "', on port: '" + port + "' was rejected because COM " 
                    + "is not enabled.");

        }
    }


    /** implementation of abstract method in weblogic.socket.AbstractMuxableSocket */
    protected int getHeaderLength() {
        return FRAG_LENGTH_OFFSET + FRAG_LENGTH_LENGTH;
    }

    /** implementation of abstract method in weblogic.socket.AbstractMuxableSocket */
    protected int getMessageLength() {
        // fragment length is little-endian
        int r0= getHeaderByte(FRAG_LENGTH_OFFSET) & 0xFF;
        int r1= getHeaderByte(FRAG_LENGTH_OFFSET + 1) & 0xFF;
        // For example, 0x10 at offset 8 and 0x01 at offset 9 give 0x0110, which is 272.
        return  (r1<<8) | r0;
    }

    public void dispatch(Chunk chunk) {
        try {
            jcomConnection.newPDU(new ChunkedInputStream(chunk,0));
        } catch (IOException ioe) {
            // An IOException from the COM side is reported to the multiplexer for this socket's
            // filter rather than thrown out of dispatch.
            SocketMuxer.getMuxer().deliverHasException(getSocketFilter(), ioe);
        }
    }

    public void hasException(Throwable t){
        // The COM side is told the connection closed before the socket closes; endOfStream and
        // timeout follow the same order.
        jcomConnection.connectionClosed();
        close();

    }

    public void endOfStream(){
        jcomConnection.connectionClosed();
        close();

    }

    public boolean timeout(){
        jcomConnection.connectionClosed();
        close();
        return true;

    }

    /**
     * Return the idle timeout configured by the
     * JCOM_OUTGOING_CONNECTION_TIMEOUT system property.
     * @return the idle timeout value, 0 if none. 
     */
    public int getIdleTimeoutMillis()
    {
        return idleTimeout;
    }
}
