package com.lantelio.jintegra;

import com.lantelio.spi.Executable;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Resolver for a single DCE/RPC endpoint. It keeps the object exporters
 *  reached through this endpoint, indexed by OXID, releases their references
 *  on shutdown and maintains the ping set that keeps the referenced remote
 *  objects alive.
 */

final class Connection implements Executable
{

    private static final int PING_INTERVAL=10000;

    private Endpoint address;

    static int defaultMinorVersion=4;

    /** When false, new resolvers are not scheduled for periodic pinging. */

    static boolean pingingEnabled=Dispatch.isPingingEnabled();

    /** All resolvers that have been instantiated, indexed by endpoint. */

    private static Hashtable resolvers=new Hashtable();

    private Object lock=new Object();

    /** A hashtable of RemObjectExporters, indexed by their OXIDs. */

    private Hashtable objRefs=new Hashtable();

    /** DCOM protocol version. The minor version is lowered to whatever the
     *  server returned in its REMOTE_ACTIVATION response when that is lower.
     */

    int majorVersion=5;
    int minorVersion=4;

    private static boolean shuttingDown=false;


    Endpoint getAddress()
    {
        return address;
    }


    public String toString()
    {
        return ErrorMessages.translate(ErrorMessages.REM_OXID_RESOLVER_TO_STRING, address);
    }


    private Connection(Endpoint address)
    {
        Log.log(3, decode("") +address);
        this.address=address;
        minorVersion=defaultMinorVersion;
    }


    static void dumpState(PrintStream target)
    {
        target.println(decode("")+resolvers.size());
        int i=0;

        for (Enumeration enumeration=resolvers.elements();
             enumeration.hasMoreElements();)
        {
            Connection conn=(Connection)enumeration.nextElement();
            target.println(decode("") + (i++) + decode("") + conn.objRefs.size());
        }
    }


    static synchronized Connection forBinding(Endpoint binding, AuthInfo authInfo)
        throws IOException
    {
        Connection result=(Connection)resolvers.get(binding);
        if (result==null)
        {
            result = new Connection(binding);
            if (pingingEnabled)
                Dispatch.getScheduler().executeRepeatedly(result, PING_INTERVAL);
            resolvers.put(binding, result);
        }
        return result;
    }


    /** Return the resolver for the specified host. The string passed in
     *  can be a DNS name or an IP address.
     */

    static synchronized Connection forHost(String hostname)
        throws IOException
    {
        if (hostname.indexOf("[") == -1) {
            try { hostname=InetAddress.getByName(hostname).getHostAddress(); } catch (Throwable t) { }
            hostname+="[135]";
        }

        Endpoint binding=new Endpoint();
        binding.addStringBinding(Endpoint.NETWORK_ADDRESS_TAG, hostname);

        Connection result=(Connection)resolvers.get(binding);
        if (result==null)
        {
            result = new Connection(binding);
            if (pingingEnabled)
                Dispatch.getScheduler().executeRepeatedly(result, PING_INTERVAL);
            resolvers.put(binding, result);
        }
        return result;
    }


    /** Return the exporter associated with a given OXID, creating it
     *  if it isn't known yet.
     */

    synchronized RemObjectExporter getEntry(long oxid) throws IOException
    {
        RemObjectExporter entry=(RemObjectExporter)objRefs.get(new Long(oxid));
        if (entry!=null)
            return entry;
        entry=new RemObjectExporter(oxid, this);
        objRefs.put(new Long(oxid), entry);
        return entry;
    }


    /** Remove an OXID's exporter from the hashtable. */

    synchronized void removeEntry(long oxid)
    {
        RemObjectExporter entry=(RemObjectExporter)objRefs.get(new Long(oxid));
        objRefs.remove(new Long(oxid));
        Log.logInfo(decode("") + entry);
    }


    void releaseExporter(long oxid)
    {
        removeEntry(oxid);
    }

    void resolveEndpoint(RemObjectExporter entry, AuthInfo authInfo)
        throws IOException
    {
        resolveOxid(entry, authInfo);
    }

    Connection getContext()
    {
        return this;
    }

    /** Send a ResolveOxid call for the exporter's OXID to this resolver and
     *  pass the returned IPID and string bindings to the exporter.
     */

    void resolveOxid(RemObjectExporter entry, AuthInfo authInfo)
        throws IOException
    {
        OxidResolver operation = new OxidResolver(entry.getExporterId());

        BindContext context = BindContext.obtain( address, ComConstants.IID_IOXID_RESOLVER, authInfo );
        operation.invoke(context, null, 0, ComConstants.IID_IOXID_RESOLVER);

        entry.updateEndpoint(operation.getIpid(), operation.getBindings());
    }


    /** Only create a RemObjectExporter if we can't find one in the hashtable already.
     *  A newly created one gets the given IPID and binding.
     */

    synchronized RemObjectExporter getOrCreateEntry(long oxid, Uuid ipid, Endpoint authoritativeBinding)
    {
        RemObjectExporter entry=(RemObjectExporter)objRefs.get(new Long(oxid));
        if (entry!=null)
            return entry;

        entry=new RemObjectExporter(
            oxid, ipid, authoritativeBinding);
        objRefs.put(new Long(oxid), entry);
        return entry;
    }


    int getMajorVersion()
    {
        return majorVersion;
    }

    int getMinorVersion()
    {
        return minorVersion;
    }


    /** Send a RemoteActivation request to this resolver, adopt a lower
     *  minor version returned by the server, and register the exporter of
     *  the returned object reference with the resolver for its binding.
     */

    StdObjRef activate(Uuid clsid, Uuid iid, AuthInfo authInfo)
        throws IOException, AutomationException
    {
        BindContext bindContext = BindContext.obtain( address, ComConstants.IID_IOXID_RESOLVER, authInfo );

        Log.log(2, decode("") + address + decode("") + clsid + "" + iid);

        RemoteActivation operation = new RemoteActivation(clsid, iid);
        operation.setVersion(majorVersion, 1);
        operation.invoke(bindContext, null, 0, ComConstants.IID_IREMOTE_ACTIVATION);

        if (operation.serverMinorVersion < minorVersion) {
            minorVersion = operation.serverMinorVersion;
            defaultMinorVersion = minorVersion;
            Log.logInfo(decode("")+minorVersion);
        }

        Endpoint authoritativeBinding = operation.getObjRef().getBinding();
        BindContext.link(authoritativeBinding, address);

        Connection strongConnection=Connection.forBinding(authoritativeBinding,
                                                            authInfo);
        strongConnection.address=authoritativeBinding;
        strongConnection.majorVersion=majorVersion;
        strongConnection.minorVersion=minorVersion;

        RemObjectExporter entry=strongConnection.getEntry(operation.getOxid());
        entry.updateEndpoint(operation.getIpid(), operation.getBindings());

        return operation.getObjRef();
    }


    /** Release the references held through every resolver. */

    static void shutdownAll()
    {
        Log.log(3, decode(""));

        shuttingDown=true;

        for (Enumeration enumeration=resolvers.elements();
             enumeration.hasMoreElements();)
        {
            Connection entry=(Connection)enumeration.nextElement();
            entry.shutdown();
        }
    }


    /** Release the references of every exporter of this resolver. */

    private void shutdown()
    {
        shuttingDown=true;

        for (Enumeration enumeration=objRefs.elements();
             enumeration.hasMoreElements();)
        {
            RemObjectExporter entry=(RemObjectExporter)enumeration.nextElement();
            entry.releaseAllRefs();
        }
    }


    /** Called by the scheduler every PING_INTERVAL ms when pinging is
     *  enabled. Flushes the exporters' pending reference changes and
     *  maintains the ping set.
     */

    public void execute()
    {
        for (Enumeration enumeration=objRefs.elements();
             enumeration.hasMoreElements();)
        {
            RemObjectExporter objRef=(RemObjectExporter)enumeration.nextElement();
            objRef.flushBatchedRefs();
        }

        long now=System.currentTimeMillis();
        if (now-lastPingTime >= PING_PERIOD)
        {
            lastPingTime=now;
            pingAll();
        }
    }


    /** Bring the remote ping set up to date with the OIDs collected from
     *  our exporters, or send a simple ping if nothing changed.
     */

    private void pingAll()
    {
        Vector oidSet=new Vector();
        for (Enumeration enumeration=objRefs.elements();
             enumeration.hasMoreElements();)
        {
            RemObjectExporter objRef=
                (RemObjectExporter)enumeration.nextElement();
            objRef.collectMissingOids(oidSet);
        }

        if (setId==0)
        {
            if (oidSet.size()==0)
                return;

            RemRefChanges pingObj =
                new RemRefChanges(oidSet,new Vector(),setId,sequence++);

            try
            {
                Log.log(2, ""+this+decode("") +oidSet);
                pingObj.invoke(
                    BindContext.obtain(address,ComConstants.IID_IOXID_RESOLVER,null),
                    null,0,ComConstants.IID_IOXID_RESOLVER);

                if (pingObj.reserved!=0)
                    throw new AutomationException(pingObj.reserved);

                exportedObjects=oidSet;
                setId=pingObj.getObjectId();
                Log.log(2, ""+this+decode("") + setId);
            }
            catch (IOException e)
            {
                Log.logInfo(ErrorMessages.translate(ErrorMessages.ERROR_PERFORMING_INITIAL_COMPLEX_PING, this, e));
            }
        }
        else
        {
            Vector delIds=new Vector();
            Vector addIds=new Vector();

            for (Enumeration enumeration=oidSet.elements();
                 enumeration.hasMoreElements();)
            {
                Object oid=enumeration.nextElement();
                if (!exportedObjects.contains(oid))
                    addIds.addElement(oid);
            }

            for (Enumeration enumeration=exportedObjects.elements();
                 enumeration.hasMoreElements();)
            {
                Object oid=enumeration.nextElement();
                if (!oidSet.contains(oid))
                    delIds.addElement(oid);
            }

            if (addIds.size()==0 && delIds.size()==0)
            {
                if (exportedObjects.size()==0)
                    return;

                Rpc simplePing=new ReleaseRequest(setId);
                try
                {
                    Log.log(2, ""+this+decode("") + setId);
                    simplePing.invoke(
                        BindContext.obtain(address,ComConstants.IID_IOXID_RESOLVER,null),
                        null,0,ComConstants.IID_IOXID_RESOLVER);
                }
                catch (IOException e)
                {
                    setId=0;
                    Log.logInfo(ErrorMessages.translate(ErrorMessages.ERROR_PERFORMING_SIMPLE_PING, this, e));
                }
                return;
            }

            RemRefChanges roster =
                new RemRefChanges(addIds,delIds,setId,sequence++);

            try
            {
                for (Enumeration enumeration=addIds.elements();
                     enumeration.hasMoreElements();)
                {
                    Object oid=enumeration.nextElement();
                    exportedObjects.addElement(oid);
                }

                for (Enumeration enumeration=delIds.elements();
                     enumeration.hasMoreElements();)
                {
                    Object oid=enumeration.nextElement();
                    exportedObjects.removeElement(oid);
                }

                Log.log(2, ""+this+decode("") + setId + decode("")+addIds +
                    decode("")+delIds);

                roster.invoke(
                    BindContext.obtain(address,ComConstants.IID_IOXID_RESOLVER,null),
					null,0,ComConstants.IID_IOXID_RESOLVER);

                if (roster.reserved!=0)
                {
                    setId=0;
                    throw new AutomationException(roster.reserved);
                }
            }
            catch (IOException e)
            {
                setId=0;
                Log.logInfo(ErrorMessages.translate(ErrorMessages.ERROR_PERFORMING_SUBSEQUENT_COMPLEX_PING, this, e));
            }
        }
    }



    // Members used to implement pingAll. The sequence number
    // is incremented for each ping set change request.

    private long setId=0;

    private int sequence;


    /** The OIDs currently in the remote ping set. */

    private Vector exportedObjects;

    /** We wait for at least PING_PERIOD ms between ping calls.
     */

    long lastPingTime=0;
    private static final long PING_PERIOD = 2*60*1000;


    /** Decodes an obfuscated string literal. */

    private static String decode(String s)
    {
        char[] chars=s.toCharArray();
        int length=chars.length;
        for (int i=0; i<length; i++)
        {
            char c=chars[i];
            int key;
            switch (i%5)
            {
                case 0:
                    key=23;
                    break;
                case 1:
                    key=91;
                    break;
                case 2:
                    key=71;
                    break;
                case 3:
                    key=35;
                    break;
                default:
                    key=126;
                    break;
            }
            chars[i]=(char)(c^key);
        }
        return new String(chars);
    }

}
