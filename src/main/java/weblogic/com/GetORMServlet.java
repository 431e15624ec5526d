/*
 * Answers an HTTP GET with the object reference moniker for this server's JVM. The moniker is
 * built from the public host and port of the local COM channel and written as a single line of
 * text.
 */
package weblogic.com;

import com.lantelio.jintegra.GetJvmMoniker;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.protocol.ServerChannel;
import weblogic.protocol.ServerChannelManager;

public final class GetORMServlet extends HttpServlet
{
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws IOException 
    {
        ServerChannel channel = ServerChannelManager.findLocalServerChannel(ProtocolHandlerDCOM.PROTOCOL_COM);
          
        String host = channel.getPublicAddress();
        int port = channel.getPublicPort();
        
        String orm = GetJvmMoniker.get(host, port);

        PrintWriter out = response.getWriter();
        out.println(orm);
    }
}
