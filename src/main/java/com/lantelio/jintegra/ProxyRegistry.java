package com.lantelio.jintegra;

import com.dorrotor.license.LicenseException;
import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executor;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * This class keeps track of Java objects exported to remote clients, and handles the
 * remote QueryInterface, AddRef and Release requests made on them.
 *
 */
public class ProxyRegistry
{
   private static String decryptString (String s)
   {
      
      final char[] decrypted =  s.toCharArray ();

      for (int i = 0, m = decrypted.length; i < m; i ++)
      {
         decrypted [i] = (char)(decrypted [i] ^ DECRYPTION_KEY_VALUES [i % DECRYPTION_KEY_LEN]);
      }

      return new String (decrypted);
   }

    private static final int DECRYPTION_KEY_LEN = 5;
   
   private static final int DECRYPTION_KEY_VALUES [] = {32, 3, 40, 53, 26};
   
   private static Hashtable contextsById, contextsByIpid;
   private int ownerId;
   private static long startTimeMillis;
   private static Endpoint owner;
   private static volatile int generation;
   private static Uuid anonymousUuid = new Uuid();
   private static Executor executor = Dispatch.getExecutor();
   private static boolean licensed;
   private static ObjectExportChecker exportChecker;
  
   static void dumpTableSizes (final PrintStream out)
   {
      out.println (decryptString("")+contextsById.size());
      out.println (decryptString("")+contextsByIpid.size());
   }

   /**
    * Marks the registry as licensed when the name of the given class has the expected prefix.
    */
   protected static synchronized void enableLicense (final Class clazz)
   {
      if (!clazz.getName ().startsWith (decryptString("")))
      {
         throw new LicenseException (decryptString(""));
      }
      licensed = true;
   }

   /**
    * This method returns a printable summary of the current table sizes.
    *
    * @return the summary.
    */
   static String statusSummary ()
   {
      return decryptString("") + contextsById.size () + decryptString("") + contextsByIpid.size ();
   }

   static {
      contextsById = new Hashtable ();
      contextsByIpid = new Hashtable ();
      startTimeMillis = System.currentTimeMillis();
   }

   static JHashtable objectTable = new JHashtable();
   static
   {
      licensed = false;
      exportChecker = null;
   }

   /**
    * This method sets the <code>ObjectExportChecker</code> which gets
    * queried before marshalling an object.
    * Calls to this method are allowed only once.
    *
    * @param exportChecker
    *   <code>ObjectExportChecker</code>
    *
    * @throws SecurityException
    *   If the operation is not allowed
    */
   public static synchronized void setExportChecker (final ObjectExportChecker exportChecker)
      throws SecurityException
   {
      if (ProxyRegistry.exportChecker != null)
      {
         throw new SecurityException (ErrorMessages.OBJECT_EXPORT_CHECKER_ALREADY_INSTALLED);
      }

      ProxyRegistry.exportChecker = exportChecker;
   }

   /**
    * Logs both object tables to the log output.
    */
   static void logTables() {
      Log.log(3, decryptString("")+contextsById);      
      Log.log(3, decryptString("")+contextsByIpid);      
   }
   
   /**
    * Returns what the given reference resolves to, or null for a null reference.
    * 
    * @param ref the reference to resolve
    * @return <code>Object</code> the resolved object
    */
   static Object resolveRef(StdObjRef ref) {
      if(ref==null) return null;
      Object local = ref.resolve();
      // one of our own objects: the public references granted with its reference come back to its stub
      if (local != null) getById(new Long(ref.oid)).release(ref.getCPublicRefs());
      return local;
   }

   /**
    * Return the time in milliseconds that the registry was started.
    * 
    * @return <code>long</code> Time in milliseconds that the registry was started
    */
   static long getStartTime() {
      return startTimeMillis;
   }
   
   static void putByUuid(Uuid obj, ComObjectStub cos)
   {
   	 contextsByIpid.put(obj,cos);
   }
   
   static void putById(long id, ComObjectStub cos)
   {
   	contextsById.put(new Long(id),cos);
   }
   
   static void removeByUuid(Uuid obj)
   {
   	contextsByIpid.remove(obj);
   }
   
   static void removeById(long id)
   {
		contextsById.remove(new Long(id));
   }

   static Uuid getAnonymousUuid()
   {
   	return anonymousUuid;
   }
   
   static ComObjectStub getByUuid(Uuid obj)
   {
   	return (ComObjectStub) contextsByIpid.get(obj);
   }
   
   static ComObjectStub getById(Long obj)
   {
   	return (ComObjectStub) contextsById.get(obj);
   }
   
   static Endpoint getOwner()
   {
   	return owner;
   }

   ProxyRegistry (final Endpoint owner)
   {
      this.owner = owner;
      Log.log (2, decryptString("") + owner + decryptString("") + startTimeMillis);
   }
   
   // start a call
   void startCall (PDUServerConnection connection,
                   NdrReader reader,
                   int generation,
                   long operation,
                   int callId,
                   Uuid ipid,
                   Uuid oid,
                   int authType,
                   CallerCredentials credentials,
                    PrintStream out)
   { 
      NdrWriter writer = new NdrWriter(true,out);
      writer.setAlignment (true);
      
      // run the call
      IncomingRequest req = new IncomingRequest( this, connection, reader, writer, generation, operation, callId, ipid, oid,authType, credentials);
      IncomingRequest.scheduleRequest( req);
   }
   
   private static void checkCount (final int count) throws IOException
   {
      if (count < 0)
      {
         throw new IOException ("Invalid element count: " + count);
      }
   }

   void handleQueryInterface(NdrReader reader,
                             NdrWriter writer)
   throws IOException {
      // Unmarshal the request
      reader.traceBegin (decryptString(""));
      Uuid ipid = reader.readUuid (decryptString(""), decryptString(""));
      reader.readUnsignedInt (decryptString(""), decryptString(""));

      // cIids is an unsigned short (MS-DCOM 3.1.1.5.6.1.1); the aligned read of the array's count skips the padding after it
      int numIids = reader.readUnsignedShort(decryptString(""), decryptString(""));
      reader.readUnsignedInt (decryptString(""), decryptString(""));
      checkCount (numIids);

      final Vector iidList = new Vector ();

      for (int i = 0; i < numIids; i++) {
         iidList.addElement (reader.readUuid (decryptString(""), decryptString("") + i + ""));
      }

      Uuid[] iids = new Uuid [iidList.size ()];
      iidList.copyInto (iids);

      reader.traceEnd ();

      // Invoke the request
      writer.traceBegin (decryptString(""));
      writer.traceBegin (decryptString(""));

      ComObjectStub context = getByUuid(ipid);

      if (context != null) {
         Log.log(2, decryptString("") + context);

         writer.writeUnsignedInt (writer.nextPointerId(), decryptString(""), decryptString(""));
         writer.writeUnsignedInt (numIids, decryptString(""), decryptString(""));

         // In order to return an 'hr' value, we need to keep track of whether
         // every Iid was unknown. If it is, then return 'no_interface'.
         // If every Iid is known, return success; if only some are known,
         // return 'partial success'.

         boolean unknownIid = true;    // Assume that all Iids are unknown.
         boolean knownIid = true;      // Assume that all iids are known.

         for (int i = 0; i < numIids; i++) {
            StdObjRef child = context.queryInterfaceRef (iids [i]);

             if (child == null) {
                Object [] args = new Object [] { ipid, context, iids [i] };
                String msg = ErrorMessages.translate (ErrorMessages.IREM_UNKNOWN_IID_NOT_SUPPORTED, args);

                Log.log (1, msg);

                writer.writeUnsignedInt (0x80004002L, decryptString(""), decryptString("")); // Hresult: No interface
                writer.writePadding (8);
                writer.writeUnsignedInt (0x00000000L, decryptString(""), decryptString(""));
                writer.writeUnsignedInt (0x00000000L, decryptString(""), decryptString(""));
                writer.writeLong (0x0000000000000000L, decryptString(""), decryptString(""));
                writer.writeLong (0x0000000000000000L, decryptString(""), decryptString(""));
                writer.writeUuid (ComConstants.NULL_UUID, decryptString(""));

                knownIid = false; // Record that there is at least one unknown Iid.
             } else {
                Log.log (3, decryptString("") + child.getDescription ());

                writer.writeUnsignedInt (0x00000000L, decryptString(""), decryptString("")); // HRESULT: success
                writer.writeUnsignedInt (writer.nextPointerId(), decryptString(""), decryptString(""));

                child.writeTo (writer);

                unknownIid = false; // Record that at least one iid is known.
             }
         }

         long hresult = knownIid ? 0x00000000L : (unknownIid ? 0x80004002L : 0x00000001L); // Success, no interface, or partial success.

         writer.writeUnsignedInt (hresult, decryptString(""), decryptString(""));

         writer.traceEnd();
         writer.traceEnd();
      } else {
         Log.log (1, ErrorMessages.translate (ErrorMessages.IREM_UNKNOWN_RECEIVED_ON_UNKNOWN_IPID, decryptString(""), ipid));

         writer.writeUnsignedInt (0x00000000L, decryptString(""), decryptString(""));
         writer.writeUnsignedInt (0x80010114L, decryptString(""), decryptString(""));

         writer.traceEnd();
         writer.traceEnd();
      }
   }

   // remote method to add a reference
   void handleAddRef (NdrReader reader, NdrWriter writer)
   throws IOException
   {
      // Unmarshall the addRef request
      reader.traceBegin (decryptString(""));

      int numInterfaceRefs = reader.readInt(decryptString(""), decryptString(""));
      reader.readUnsignedInt (decryptString(""), decryptString(""));
      checkCount (numInterfaceRefs);

      final Vector resultCodes = new Vector ();

      // length
      Log.log(2, decryptString("")+numInterfaceRefs+decryptString(""));

      for(int i=0; i<numInterfaceRefs; i++) {
         reader.traceBegin (decryptString("")+i+"");

         Uuid iid = reader.readUuid (decryptString(""), decryptString(""));
         long addFlags = reader.readUnsignedInt (decryptString(""), decryptString(""));
         long resultCode;
         reader.readUnsignedInt (decryptString(""), decryptString(""));

         ComObjectStub context = getByUuid(iid);

         if( context != null ) {
             Log.log(3, decryptString("") + addFlags + decryptString("") + anonymousUuid + decryptString("") + context +"");
            // add a client ref to the context
            context.addRef((int)addFlags);

            resultCode = 0; // S_OK

            if (Dispatch.flowFlag != 0) {
               Log.log(1, ErrorMessages.translate(ErrorMessages.IREM_UNKNOWN_REQUEST_RECEIVED_ON_UNKNOWN_IPID, decryptString(""), iid));
               resultCode = 1; // S_FALSE
            }
            
         } else {
             Log.log(1, ErrorMessages.translate(ErrorMessages.IREM_UNKNOWN_REQUEST_RECEIVED_ON_UNKNOWN_IPID, decryptString(""), iid));

            resultCode = 1; // S_FALSE
         }

         resultCodes.addElement (new Long (resultCode));

         reader.traceEnd();
      }

      reader.traceEnd();
      
      // Marshall the response
      writer.traceBegin (decryptString(""));
      writer.writeUnsignedInt (resultCodes.size (), decryptString(""), decryptString(""));

      for(int i=0; i<resultCodes.size (); i++) {
         writer.writeUnsignedInt (((Long) resultCodes.elementAt (i)).longValue (), decryptString(""), decryptString("")+i+"");
      }

      writer.writeUnsignedInt (0L, decryptString(""), decryptString(""));
      writer.traceEnd();
   }

   // remote method to release a reference
   void handleRelease (NdrReader reader, NdrWriter writer)
   throws IOException
   {
      // Unmarshall the release request
      reader.traceBegin(decryptString(""));

      int numInterfaceRefs      = reader.readInt(decryptString(""), decryptString(""));
      reader.readUnsignedInt (decryptString(""), decryptString(""));
      checkCount (numInterfaceRefs);
      final Vector resultCodes = new Vector ();

      // length
      Log.log(2, decryptString("")+numInterfaceRefs+decryptString(""));

      for(int i=0; i<numInterfaceRefs; i++) {

         reader.traceBegin(decryptString("")+i+"");

         Uuid iid = reader.readUuid (decryptString(""), decryptString(""));

         long releaseFlags = reader.readUnsignedInt (decryptString(""), decryptString(""));
         long resultCode;
         reader.readUnsignedInt (decryptString(""), decryptString(""));

         ComObjectStub context = getByUuid(iid);

         if( context != null ) {
            // release a client ref
            Log.log(3, decryptString("") + releaseFlags + decryptString("") + iid + decryptString("") + context + "");

            synchronized(objectTable)
            {
               context.release((int) releaseFlags);
            }

            resultCode = 0; // S_OK

         } else {
             Log.log(1, ErrorMessages.translate(ErrorMessages.IREM_UNKNOWN_REQUEST_RECEIVED_ON_UNKNOWN_IPID, decryptString(""), iid));
            resultCode = 1; // S_FALSE
         }

         resultCodes.addElement (new Long (resultCode));

         reader.traceEnd();
      }

      reader.traceEnd();
      
      // Marshall the response
      writer.traceBegin (decryptString(""));
      
      for(int i=0; i<resultCodes.size (); i++) {
         writer.writeUnsignedInt (((Long) resultCodes.elementAt (i)).longValue (), decryptString(""), decryptString("")+i+"");
      }

      writer.writeUnsignedInt (0L, decryptString(""), decryptString(""));
      writer.traceEnd();
   }

   
   static void unexport(Object obj) {
   	objectTable.remove(obj);
   }

/******************************************************************************
  Get the proxy registered for this Java object.
 ******************************************************************************/

	static ObjectProxy getProxy(Object obj)
	{
		if (Dispatch.isNativeMode ())
		{
			return NativeObjectProxy.proxyFor (obj);
		}
		return (ObjectProxy)objectTable.get (obj);
	}

/******************************************************************************
  Set the owner of this Java object.
 ******************************************************************************/

   static void putObject(Object obj, ComObjectStub owner) {
      objectTable.put (obj,owner);	
	}

/******************************************************************************
  Marshals a Java object that implements a COM interface, and returns an
  appropriate STDOBJREF.
 ******************************************************************************/

   static StdObjRef marshalObject(Object obj, Uuid iid, AuthInfo authInfo) throws IOException {
      StdObjRef ref = null;

      if (obj instanceof RemoteObjRef) {
         ref = ((RemoteObjRef)obj).getJintegraDispatch().getObjRef ();
      } else if (obj instanceof Dispatch) {
         ref = ((Dispatch)obj).getObjRef ();
      } else if (obj instanceof StdObjRef) {
         ref = (StdObjRef)obj;
      }

      if (ref != null)
      {
         return ref.forInterface(iid, authInfo);
      }

      if (Dispatch.isNativeMode ())
      {
         if (iid == null) iid = ComConstants.IID_IDISPATCH;

         final long thunk = NativeObjectProxy.thunkFor (obj, iid.toString ());
         return thunk == 0 ? null : new NativeObjRef (iid.toString (), 0, thunk);
      }

      else

      {
         ComObjectStub context = null;

         try {
            synchronized (objectTable) {
               Log.log (3, decryptString("") + obj);

               context = (ComObjectStub)objectTable.get (obj);

               if (context == null) {
                  context = createContext(obj);

                  if (Dispatch.flowFlag != 0) {
                     context.addRef (1);
                     Log.log (3, decryptString(""));
                  }
               } else {
                  context.addRef (1);
                  Log.log (3, decryptString(""));
               }
            }

            if (iid == null) return context.createStdObjRef();
            else
            {
               return context.queryInterfaceRef (iid);
            }
         }
         finally {
            if (context != null) context.release (1L);
         }
      }
   }

   private static ComObjectStub createContext (Object obj)
   throws RemoteIOException
   {
      if (exportChecker != null && ! exportChecker.exportAllowed (obj))
      {
         Log.log (3, decryptString("") + obj + decryptString(""));

         throw new RemoteIOException (0x8001011BL);
      }

      Object causality = executor.getCurrentThreadContext();

      if (causality == null)
         causality = CausalityTable.currentCausality();

      final ComObjectStub context = new ComObjectStub (obj, causality);
      objectTable.put (obj,context);

      return context;
   }

/******************************************************************************
  Lets every exported object whose causality is not a Jvm check its idle
  timeout against the current time.
 ******************************************************************************/


   static void updateTimestamps ()
   {
      final long currentTimeMillis = System.currentTimeMillis();

      Log.log (3, decryptString(""));

      final Enumeration ee = objectTable.elements();

      while (true)
         
      {
         if (! ee.hasMoreElements()) break;

         ComObjectStub context = (ComObjectStub)ee.nextElement();

         Object o = context.getCausality();
         if(!(o instanceof Jvm))
            context.checkIdleTimeout (currentTimeMillis);
      }

      Log.log (3, decryptString(""));
   }


/******************************************************************************
  Expires every proxy whose zero-count time has passed.
 ******************************************************************************/

   static void expireProxies ()
   {
      final long currentTimeMillis = System.currentTimeMillis();

      Log.log (3, decryptString(""));

      final Enumeration ee = objectTable.elements();

      while (true)
      {
         if (! ee.hasMoreElements()) break;

         final ObjectProxy proxy = (ObjectProxy)ee.nextElement();

         synchronized (proxy)
         {
            if (   proxy.countZeroTime != -1
                && proxy.countZeroTime != 0
                && proxy.countZeroTime < currentTimeMillis
               )
            {
               Log.log (3, decryptString("") + proxy);
               proxy.countZeroTime = -1;
               proxy.expire();
            }
         }
      }

      Log.log (3, decryptString(""));
   }
}
