/*
 * Gives the COM library its network endpoints. The connection handler is passed on to the DCOM
 * socket class. The local host name and port are the public address and port of the local COM
 * channel. Outgoing connections are DCOM sockets opened over the multiplexer.
 */
package weblogic.com;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;
import com.lantelio.spi.PDUManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;

import weblogic.protocol.ServerChannel;
import weblogic.protocol.ServerChannelManager;

public class PDUManagerImpl implements PDUManager {
    
    public void registerConnectionHandler(ConnectionHandler handler) {
        MuxableSocketDCOM.setConnectionHandler(handler);
    }

    /**
     * The suggested port is ignored; getLocalPort reports the channel's configured public port.
     */
    public void init(int suggestedPort) {
    }

    public String[] getLocalHostNames() {
        ServerChannel channel = ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM);
        return new String [] {channel.getPublicAddress()};
    }

    public int getLocalPort() {

        ServerChannel channel = ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM);

        return channel.getPublicPort();
    }

    public OutputStream openConnection(String host, int port, int localPort, int soTimeout, PDUFeedable feedable)
        throws BindException, IOException {

        MuxableSocketDCOM connection = MuxableSocketDCOM.createConnection(host, port, feedable);
        // The socket timeout is set only after the connection has been registered and reading has
        // started.
        connection.setSoTimeout(soTimeout);
        return connection.getSocketOutputStream();
    }

}
