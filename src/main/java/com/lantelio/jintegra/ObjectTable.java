/*
 * Keeps a table of proxies exported to one target object, each stored under a numeric handle.
 * exportObject builds a Dispatch proxy through the proxy class's public one-argument constructor,
 * queries its interface, and hands it to the target's export method by reflection. releaseHandle
 * removes the proxy and hands it to the release method. enumerateHandles returns the handles in
 * batches, keeping a per-id Enumeration between calls until removeEnumerator drops it.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

final class ObjectTable
   {
   Object target;
   Method exportMethod;
   Method releaseMethod;
   Constructor proxyConstructor;
   Object remoteObject;
   Uuid uuid;
   Hashtable handles = new Hashtable();
   Hashtable enumerators = new Hashtable();

   static long nextHandleId = 1;

   Object getRemoteObject()
      { return remoteObject; }

   Uuid getUuid()
      { return uuid; }

   ObjectTable(Object target, Method exportMethod, Method releaseMethod, Class proxyClass, Object remoteObject, Uuid uuid)
         throws NoSuchMethodException
      {
      this.target = target;
      this.exportMethod = exportMethod;
      this.releaseMethod = releaseMethod;
      this.remoteObject = remoteObject;
      this.uuid = uuid;
      // The constructor is looked up with dispatchClass as its single parameter type; when that
      // static field is still null it is first set to Object.class. getConstructor finds only
      // public constructors, so a missing one raises NoSuchMethodException here rather than at
      // export time.
      this.proxyConstructor = proxyClass.getConstructor(new Class[] { dispatchClass==null?(dispatchClass = Object.class):dispatchClass });
      }

   ObjectTable(Object target, Method exportMethod, Method releaseMethod, String proxyClassName, Object remoteObject, Uuid uuid)
         throws ClassNotFoundException, NoSuchMethodException
      { this(target, exportMethod, releaseMethod, Class.forName(proxyClassName + decodeString("")), remoteObject, uuid); }

   static Class dispatchClass;

   long exportObject(StdObjRef stdObjRef)
         throws InstantiationException, IllegalAccessException,
               InvocationTargetException
      {
      Object[] exportParams = new Object[] { stdObjRef };
      // The proxy is built around the raw object reference.
      Dispatch dispatch = (Dispatch)proxyConstructor.newInstance(exportParams);
      try{
		// An IOException from queryInterface is swallowed, so the export still goes ahead with the
		// proxy as built.
		dispatch.queryInterface();
          // release the original reference when the proxy no longer holds it
          if (dispatch.getObjRef()!=stdObjRef)
		    Cleaner.release(stdObjRef);
      	}
      catch(IOException ioe){}
      // The array is reused, so the export method receives the proxy and not the raw reference.
      exportParams[0] = dispatch;
      Log.log(3, decodeString("")+exportMethod);
      exportMethod.invoke(target, exportParams);

	  // Handle ids come from a counter shared by every table, so they start at 1 and are not
	  // reused.
	  long handleId = nextHandleId++;
      handles.put(new Long(handleId), dispatch);
      Log.trace(decodeString("") + handleId + decodeString("") + handles);
      return handleId;
      }

   Dispatch releaseHandle(long handleId)
         throws IllegalAccessException, InvocationTargetException
      {
      Dispatch dispatch = (Dispatch)handles.remove(new Long(handleId));
      Log.trace(decodeString("") + handleId + decodeString("") + handles);
      Object[] releaseParams = new Object[] { dispatch };
      releaseMethod.invoke(target, releaseParams);
      Cleaner.release(dispatch);
      return dispatch;
      }

   /**
    * Fills at most handleIds.length entries into handleIds and the matching objRefs slots, so
    * objRefs must be at least that long. With 5 handles and arrays of 2, successive calls with the
    * same id return 2, 2, 1, then 0.
    */
   int enumerateHandles(Object enumId, long[] handleIds, StdObjRef[] objRefs)
         throws IOException
      {
      // an enumeration started earlier for the same id is continued
      Enumeration enumeration = (Enumeration)enumerators.get(enumId);
      Log.log(3, decodeString("") + enumId + decodeString("") + enumeration);
      if(enumeration == null)
         {
         enumeration = handles.keys();
         enumerators.put(enumId, enumeration);
         }
      int i;
      for(i=0; i<handleIds.length; i++)
         {
         // A count below the array length tells the caller the handles are exhausted.
         if(!enumeration.hasMoreElements())
            {
            Log.log(3, decodeString("") + enumId + decodeString("") + i + decodeString(""));
            return i;
            }
         Long handleId = (Long)enumeration.nextElement();
         Dispatch dispatch = (Dispatch)handles.get(handleId);
         // a handle released since the enumeration began is passed over
         if(dispatch == null)
            { i--; continue; }
         handleIds[i] = handleId.longValue();
         objRefs[i] = dispatch.getObjRef();
         }
      Log.log(3, decodeString("") + enumId + decodeString("") + handleIds.length + decodeString(""));
      return handleIds.length;
      }

   void removeEnumerator(Object enumId)
      {
      Log.log(3, decodeString("") + enumId + decodeString(""));
      enumerators.remove(enumId);
      }

   /**
    * Turns the checked ClassNotFoundException into an error.
    */
   static Class loadClass(String s)
      {
      try{ return Class.forName(s);}
      catch(ClassNotFoundException ce) { throw new NoClassDefFoundError(ce.getMessage()); }
      }

   private static String decodeString(String s)
      {
      char[] cA = s.toCharArray();
      for(int i=0, n=cA.length; i<n; i++)
         cA[i] = (char)(cA[i] ^ (".\177ty\005".charAt(i%5)));
      return new String(cA);
      }


   }
