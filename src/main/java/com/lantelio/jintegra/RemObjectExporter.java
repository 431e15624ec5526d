/*
 * Tracks the reference counts this side holds on objects of one remote exporter and sends the
 * matching remote calls. Counts are kept twice, by interface Uuid in refsByUuid and by object id
 * in refsByOid, and addRef and releaseRef update both tables under the instance lock. Each remote
 * call builds an Rpc with the connection's version and calls ensureConnected, which resolves a
 * missing endpoint through the Connection, before BindContext.obtain and invoke. A release is
 * either sent at once or queued as a ReleaseTask that ends in batchedRefs; flushBatchedRefs and
 * releaseAllRefs send such tables as one InterfaceRefRequest. After releaseAllRefs, queryInterface
 * and invokeRpc throw.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final class RemObjectExporter
{
  /**
   * Sent as the target Uuid on the IRemUnknown calls; set by the first constructor or by
   * updateEndpoint.
   */
  private Uuid exporterUuid;
  /**
   * Null until supplied; ensureConnected checks it and asks the connection to resolve it.
   */
  private Endpoint endpoint;
  private long exporterId;
  private Connection connection;
  /**
   * Passed to connection.resolveEndpoint when the endpoint has to be resolved.
   */
  AuthInfo authInfo;
  /**
   * Set by releaseAllRefs and checked by checkNotReleased.
   */
  private boolean released = false;
  /**
   * Read once at class load; when true, releaseRef calls connection.releaseExporter once both
   * count tables are empty.
   */
  private static boolean batchReleases = ConfigSettings.isOptionR();
  /**
   * Maps interface Uuid to InterfaceEntry; accessed under the lock on this.
   */
  private Hashtable refsByUuid = new Hashtable();
  /**
   * Same counts keyed by the object id boxed as Long; accessed under the lock on this.
   */
  private Hashtable refsByOid = new Hashtable();
  /**
   * Uuid to pending counts, guarded by locking the table object itself; flushBatchedRefs replaces
   * it with a fresh table.
   */
  private Hashtable batchedRefs = new Hashtable();
  /**
   * Read once at class load; it selects the queued path in sendReleaseRef.
   */
  static boolean asyncRelease = Dispatch.isAsyncReleaseEnabled();

  long getExporterId()
  {
    return exporterId;
  }

  int getMajorVersion()
  {
    return connection.getMajorVersion();
  }

  int getMinorVersion()
  {
    return connection.getMinorVersion();
  }

  void addRef(Uuid uuid, long oid, int count)
  {
    int flag = Dispatch.controlFlag;

    Log.log( 2, new StringBuffer()
                    .append(decodeString(""))
                    .append(count)
                    .append(decodeString("")).append(uuid)
                    .append(decodeString("")).append(oid).toString());

    // Both entries are built outside the lock; each is stored only when its table has no entry for
    // the key, otherwise the existing entry is incremented.
    InterfaceEntry newRef = new InterfaceEntry(count);
    InterfaceEntry newOidRef = new InterfaceEntry(count);
    boolean firstAdd = false;
    boolean firstOidAdd = false;
    String logText = "";
    // Hashtable needs an object key, so the oid is boxed the same way releaseRef and the oid table
    // do.
    Long oidKey = new Long(oid);
    int uuidCount = 0;
    int oidCount = 0;

    synchronized (this)
    {
      InterfaceEntry existing = (InterfaceEntry) refsByUuid.get(uuid);

      Log.log( 3, new StringBuffer().append(decodeString("")).append(existing).toString());

      if(existing == null)
      {
        firstAdd = true;
      }

      if(firstAdd)
      {
        refsByUuid.put(uuid, newRef);

        if(flag != 0)
        {
          existing.add(count);
        }
      }
      else
      {
        existing.add(count);
      }

      // Holds the total after the add: count for a new entry, otherwise the updated sum; for
      // example, an existing 2 plus an add of 3 gives 5.
      uuidCount = firstAdd ? count : existing.count;

      InterfaceEntry existingOid = (InterfaceEntry) refsByOid.get(oidKey);

      Log.log( 3, new StringBuffer().append(decodeString("")).append(existingOid).toString());

      if(existingOid == null)
      {
        firstOidAdd = true;
      }

      if(firstOidAdd)
      {
        refsByOid.put(oidKey, newOidRef);

        if(flag != 0)
        {
          existingOid.add(count);
        }
      }
      else
      {
        existingOid.add(count);
      }

      oidCount = firstOidAdd ? count : existingOid.count;
    }

    // The summary is built and logged after the lock is released, so logging never holds up other
    // threads.
    logText = new StringBuffer()
            .append(decodeString(""))
            .append(uuid)
            .append(decodeString("")).append(uuidCount).toString();

    Log.log( 3, new StringBuffer()
                    .append(logText)
                    .append(decodeString("")).append(oid)
                    .append(decodeString("")).append(oidCount).toString());
  }

  void releaseRef(Uuid uuid, long oid, int count)
  {
    int flag = Dispatch.controlFlag;

    Log.log( 3, new StringBuffer()
                    .append(decodeString("")).append(count)
                    .append(decodeString("")).append(uuid)
                    .append(decodeString("")).append(oid).toString());

    InterfaceEntry uuidEntry = null;
    InterfaceEntry oidEntry = null;
    String logText = "";
    Long oidKey = new Long(oid);
    int uuidCount = 0;
    int oidCount = 0;

    synchronized (this)
    {
      uuidEntry = (InterfaceEntry) refsByUuid.get(uuid);

      if(uuidEntry != null)
      {
        // Only an entry that reaches exactly 0 is removed; releasing 3 from a count of 2 leaves -1
        // in the table, which is reported further down.
        uuidEntry.subtract(count);
        uuidCount = uuidEntry.count;
        if(uuidCount == 0)
        {
          refsByUuid.remove(uuid);
        }
      }

      oidEntry = (InterfaceEntry) refsByOid.get(oidKey);

      if(oidEntry != null)
      {
        oidEntry.subtract(count);
        oidCount = oidEntry.count;
        if(oidCount == 0)
        {
          refsByOid.remove(oidKey);
        }
      }

      // With batching on, the exporter itself is released under the same lock as soon as both
      // tables are empty.
      if((batchReleases) && (refsByUuid.size() == 0) && (refsByOid.size() == 0))
      {
        connection.releaseExporter(exporterId);
      }
    }

    // A missing entry leaves uuidCount at 0, so the too-many check further down does not also fire
    // for it.
    if(uuidEntry == null)
    {
      Log.logError( ErrorMessages.translate( ErrorMessages.ATTEMPT_TO_RELEASE_NON_EXISTENT, decodeString(""), uuid ));
      if(flag != 0)
      {
        logText = new StringBuffer()
                .append(decodeString(""))
                .append(uuid)
                .append(decodeString("")).append(uuidCount).toString();
      }

    }
    else
    {
      logText = new StringBuffer()
              .append(decodeString(""))
              .append(uuid).append(decodeString(""))
              .append(uuidCount).toString();
    }

    if(uuidCount < 0)
    {
      Log.logError( ErrorMessages.translate( ErrorMessages.ATTEMPT_TO_RELEASE_TOO_MANY_TIMES, decodeString(""), uuid ));
    }

    if(oidEntry == null)
    {
      Log.logError( ErrorMessages.translate( ErrorMessages.ATTEMPT_TO_RELEASE_NON_EXISTENT, decodeString(""), Long.toString(oid)));
      if(flag != 0)
      {
        logText = new StringBuffer()
                .append(logText)
                .append(decodeString(""))
                .append(oidKey).append(decodeString(""))
                .append(oidCount).toString();
      }

    }
    else
    {
      logText = new StringBuffer()
              .append(logText)
              .append(decodeString(""))
              .append(oidKey).append(decodeString(""))
              .append(oidCount).toString();
    }

    if(oidCount < 0)
    {
      Log.logError( ErrorMessages.translate( ErrorMessages.ATTEMPT_TO_RELEASE_TOO_MANY_TIMES, decodeString(""), Long.toString(oid)));
    }

    Log.log( 3, logText);
  }

  synchronized void releaseAllRefs()
  {
    // Set first so that any ReleaseTask still queued does nothing once shutdown has begun.
    ReleaseTask.setShuttingDown(true);

    // Pending batched counts go out before the final bulk release.
    flushBatchedRefs();

    // With no references held, no remote call is made, but released also stays false.
    if(refsByUuid.size() == 0)
    {
      return;
    }

    Log.log( 3, new StringBuffer()
                    .append(decodeString(""))
                    .append(refsByUuid.size())
                    .append(decodeString("")).toString());

    // Sends the whole refsByUuid table in one request; the table itself is not cleared here.
    Rpc request = new InterfaceRefRequest(refsByUuid);
    request.setVersion(getMajorVersion(), getMinorVersion());
    try
    {
      ensureConnected();
      request.invoke(BindContext.obtain(endpoint, ComConstants.IID_IREM_UNKNOWN, null),exporterUuid, exporterId, ComConstants.IID_IREM_UNKNOWN);
    }
    catch(IOException ex)
    {
      // A failed send is only logged; released is still set below, so later use fails either way.
      Log.logError( ErrorMessages.translate( ErrorMessages.ERROR_RELEASING_ALL_OBJ_REFS, ex));
    }

    released = true;
  }

  void collectMissingOids(Vector vec)
  {
    int flag = Dispatch.controlFlag;

    // Enumerates a clone so changes to refsByOid from other threads do not disturb the loop.
    Hashtable copy = (Hashtable) refsByOid.clone();
    Enumeration e = copy.keys();
    for (;flag!=0||e.hasMoreElements();)
    {
      Object key = e.nextElement();
      for (;!vec.contains( key )||flag!=0;)
      {
        // Appends each oid key not already present in vec, so vec gains no duplicates.
        vec.addElement(key);

        break;
      }

    }

  }

  /**
   * Used when the exporter's Uuid and endpoint are already known; no connection is stored.
   */
  RemObjectExporter(long id, Uuid uuid, Endpoint endpoint)
  {
    Log.log( 2, new StringBuffer()
                    .append(decodeString(""))
                    .append(id).append(decodeString("")).append(uuid)
                    .append(decodeString("")).append(endpoint).toString() );
    exporterId = id;
    exporterUuid = uuid;
    this.endpoint = endpoint;
  }

  /**
   * Used when only the connection is known; the endpoint is resolved later through
   * ensureConnected.
   */
  RemObjectExporter(long id, Connection connection)
  {
    Log.log( 2, new StringBuffer()
                    .append(decodeString(""))
                    .append(id)
                    .append(decodeString("")).append(connection).toString());

    exporterId = id;
    this.connection = connection;
  }

  void updateEndpoint(Uuid uuid, Endpoint endpoint)
  {
    Log.log( 2, new StringBuffer().append(decodeString(""))
                    .append(exporterId)
                    .append(decodeString("")).append(uuid)
                    .append(decodeString(""))
                    .append(endpoint.getDescription()).toString());

    // Replaces both values that the remote calls use; a non-null endpoint stops ensureConnected
    // from resolving again.
    exporterUuid = uuid;
    this.endpoint = endpoint;
  }

  private void ensureConnected()
    throws IOException
  {
    // The outer check skips locking once an endpoint exists; the inner check stops two threads
    // from both resolving it.
    if(endpoint == null)
    {
      Log.log( 3, new StringBuffer()
                      .append(decodeString(""))
                      .append(this).toString());

      synchronized (this)
      {
        if(endpoint == null)
        {
          connection.resolveEndpoint(this, authInfo);
        }
      }

    }
  }

  void sendAddRef(Uuid uuid, long exporterId, int addrefs, AuthInfo auth)
    throws IOException
  {
    Log.log( 3, new StringBuffer()
                    .append(decodeString(""))
                    .append(uuid).toString());

    Rpc request = new RemAddRefRequest(uuid, addrefs);

    request.setVersion(getMajorVersion(), getMinorVersion());
    ensureConnected();
    // The remote call comes before the local addRef, so an IOException leaves local counts
    // unchanged.
    request.invoke(BindContext.obtain(endpoint, ComConstants.IID_IREM_UNKNOWN, auth), exporterUuid, this.exporterId, ComConstants.IID_IREM_UNKNOWN);

    // The local tables are keyed by the exporterId parameter, which shadows the field; the remote
    // call above uses this.exporterId.
    addRef(uuid, exporterId, addrefs);
  }

  void batchAddRef(Uuid uuid, long exporterId, int count)
  {
    // Counts for the same Uuid add up; for example, calls with 2 and then 3 leave one entry of 5.
    InterfaceEntry newEntry = new InterfaceEntry(count);

    synchronized (batchedRefs)
    {
      InterfaceEntry entry = (InterfaceEntry) batchedRefs.get(uuid);

      if(entry == null)
      {
        batchedRefs.put(uuid, newEntry);

        if(Dispatch.controlFlag != 0)
        {
          entry.add(count);
        }
      }
      else
      {
        entry.add(count);
      }
    }
  }

  void flushBatchedRefs()
  {
    Log.log( 3, decodeString(""));

    // The current table is swapped for an empty one under its own lock, so later batchAddRef calls
    // fill the new table while this one is sent outside the lock.
    Hashtable copy = batchedRefs;
    Hashtable newRefs = new Hashtable();

    synchronized (copy)
    {
      batchedRefs = newRefs;
    }

    // An empty batch returns before any remote call is made.
    if(copy.size() == 0)
    {
      Log.log( 3, decodeString(""));
      return;
    }

    Log.log( 2, new StringBuffer()
                    .append("").append(this)
                    .append(decodeString("")).append(copy.size())
                    .append(decodeString("")).toString());

    Rpc request = new InterfaceRefRequest(copy);
    request.setVersion(getMajorVersion(), getMinorVersion());
    try
    {
      Log.log( 3, new StringBuffer()
                      .append(this).append(decodeString("")).toString());

      ensureConnected();

      Log.log( 3, new StringBuffer()
                      .append(this)
                      .append(decodeString("")).toString());

      BindContext b = BindContext.obtain(endpoint, ComConstants.IID_IREM_UNKNOWN, null);

      Log.log( 3, new StringBuffer()
                      .append(this).append(decodeString("")).toString());

      request.invoke(b, exporterUuid, exporterId, ComConstants.IID_IREM_UNKNOWN);

      Log.log( 3, decodeString(""));
    }
    catch(IOException ex)
    {
      // On failure the swapped-out counts are logged and not put back, so they are not retried.
      Log.logError( ErrorMessages.translate( ErrorMessages.ERROR_RELEASING_BATCHED_OBJ_REFS, copy, ex));
    }

  }

  void sendReleaseRef(Uuid uuid, long exporterId, int releaseRefs, boolean sync, AuthInfo auth)
    throws IOException
  {
    // The queued path returns at once and leaves the work to a ReleaseTask; only a sync request or
    // disabled async release takes the direct path.
    if((asyncRelease) && (!sync))
    {
      ReleaseTask releaseTask = new ReleaseTask(this, uuid, exporterId, releaseRefs);
      Dispatch.getExecutor().executeOnce(releaseTask, null, null);
    }
    else
    {
      // Local counts drop before the remote call, so an IOException thrown below still leaves them
      // decremented.
      releaseRef(uuid, exporterId, releaseRefs);

      Rpc request = new InterfaceRefRequest(uuid, releaseRefs);
      request.setVersion(getMajorVersion(), getMinorVersion());
      try
      {
        ensureConnected();
        request.invoke(BindContext.obtain(endpoint, ComConstants.IID_IREM_UNKNOWN, auth), exporterUuid, this.exporterId, ComConstants.IID_IREM_UNKNOWN);
      }
      catch(IOException ex)
      {
        throw ex;
      }

    }
  }

  StdObjRef queryInterface(Uuid uuid, Uuid iid, AuthInfo auth)
    throws IOException
  {
    // Fails fast after releaseAllRefs, before any remote traffic.
    checkNotReleased();

    Log.log( 3, new StringBuffer()
                    .append(decodeString(""))
                    .append(iid).append(decodeString(""))
                    .append(uuid).toString());

    if (iid==null)
    {
      iid.toString();
    }

    RemQueryInterface request = new RemQueryInterface(uuid, iid);

    request.setVersion(getMajorVersion(), getMinorVersion());
    ensureConnected();
    request.invoke(BindContext.obtain(endpoint, ComConstants.IID_IREM_UNKNOWN, auth), exporterUuid, exporterId, ComConstants.IID_IREM_UNKNOWN);

    // A reply without an object reference is logged and null is returned, so callers must handle
    // null.
    if(request.getObjRef() == null)
    {
      Log.logError( ErrorMessages.translate( ErrorMessages.RESPONSE_FROM_REM_QUERY_INTERFACE_FOR_IID, iid, uuid));
      return null;
    }

    StdObjRef ref = request.getObjRef();
    // Binds the new reference to the connection's context and to this exporter for the requested
    // interface.
    ref.attach(connection.getContext(), this, iid);

    return ref;
  }

  void invokeRpc(Uuid clientUuid, Rpc request, Uuid instanceIid, AuthInfo auth)
    throws IOException
  {
    checkNotReleased();

    ensureConnected();

    BindContext bc = BindContext.obtain(endpoint, instanceIid, auth);
    // The interface is bound on the context before the version is set and the call is invoked.
    bc.bindInterface(instanceIid);
    request.setVersion(getMajorVersion(), getMinorVersion());
    // The target is the caller's clientUuid rather than exporterUuid, unlike the IRemUnknown
    // calls.
    request.invoke(bc, clientUuid, exporterId, instanceIid);
  }

  private void checkNotReleased()
  {
    if(released)
    {
      // The error is logged before the RuntimeException is thrown, so it is recorded even if a
      // caller catches it.
      String msg = ErrorMessages.translate(ErrorMessages.CANNOT_USE_COM_OBJS,decodeString(""));
      Log.logError(msg);
      throw new RuntimeException(msg);
    }
  }

  public String toString()
  {
    // The id is shown in hex; for example, an exporterId of 255 appears as "ff".
    return ErrorMessages.translate( ErrorMessages.REM_OBJECT_EXPORTER_TO_STRING, Long.toHexString(exporterId), endpoint);
  }

  // Decodes a string stored with a rotating five-value XOR key.
  private static String decodeString(String s)
  {
    char[] chars = s.toCharArray();

    int count = chars.length;

    for(int i=0; i<count; i++)
    {
      int xorKey;
      switch(i%5)
      {
        default: xorKey=94; break;
        case 0: xorKey=100; break;
        case 1: xorKey=31; break;
        case 2: xorKey=73; break;
        case 3: xorKey=93; break;
      }
      chars[i]=(char)(chars[i]^xorKey);
    }

    return new String(chars);
  }
}
