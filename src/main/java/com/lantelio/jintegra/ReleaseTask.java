/*
 * Runs one deferred reference release against a RemObjectExporter and then queues the same count
 * in that exporter's batch for a later bulk send. RemObjectExporter.sendReleaseRef creates an
 * instance on its asynchronous path and hands it to an executor. Every instance locks the same
 * monitor, a Class object loaded on first use. A static shuttingDown flag, which releaseAllRefs
 * sets, makes every later run return without touching the exporter.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.Executable;

class ReleaseTask implements Executable
{
  private RemObjectExporter exporter;
  private Uuid objectUuid = null;
  private long exporterId;
  private int refCount;
  /**
   * Static, so one flag covers every instance; it is checked under the shared lock before any
   * count changes.
   */
  static boolean shuttingDown = false;
  static Class loadedClass;

  ReleaseTask(RemObjectExporter exporter, Uuid objectUuid, long exporterId, int refCount)
  {
    this.exporter = exporter;
    this.objectUuid = objectUuid;
    this.exporterId = exporterId;
    this.refCount = refCount;
  }

  static void setShuttingDown(boolean shuttingDown)
  {
    ReleaseTask.shuttingDown = shuttingDown;
  }

  public void execute()
  {
    try
    {
      // The Class object loaded by name acts as a single lock shared by all release tasks, so
      // their updates to exporters never interleave.
      synchronized (loadedClass == null ? (loadedClass = loadClassByName(decodeString("")))
                                      : loadedClass)
      {
        if(shuttingDown)
        {
          return;
        }

        // The local counts drop first; the same count is then recorded in batchedRefs, which
        // flushBatchedRefs later sends as one request.
        exporter.releaseRef( objectUuid, exporterId, refCount );

        exporter.batchAddRef( objectUuid, exporterId, refCount );
      }
    }
    catch (Exception ex)
    {
      // Exceptions are logged, not rethrown, so the executor thread continues;
      // NoClassDefFoundError from loadClassByName is an Error and is not caught here.
      Log.logError( ErrorMessages.translate( ErrorMessages.RELEASER_GOT_EXCEPTION, ex, objectUuid ) );
    }
  }

  static Class loadClassByName(String name)
  {
    try
    {
      return Class.forName( name );
    }
    catch(ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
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
        default: xorKey=110; break;
        case 0: xorKey=87; break;
        case 1: xorKey=44; break;
        case 2: xorKey=90; break;
        case 3: xorKey=85; break;
      }
      chars[i]=(char)(chars[i]^xorKey);
    }

    return new String(chars);
  }
}
