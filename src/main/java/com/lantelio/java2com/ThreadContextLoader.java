package com.lantelio.java2com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides access to the thread's context class loader
 * through reflection.
 */
class ThreadContextLoader{
  
  /* Initialized in static block below */
  private static Method getContextLoaderMethod;
  private static Method setContextLoaderMethod;
  static Class threadClass;
  static Class classLoaderClass;
  
  static {
    try{
      Class params[];
  
      threadClass = threadClass != null ? threadClass : loadClass(decode("")); //$NON-NLS-1$
      getContextLoaderMethod = threadClass.getMethod(decode(""), new Class[0]); //$NON-NLS-1$
  
      classLoaderClass = classLoaderClass != null ? classLoaderClass : loadClass(decode("")); //$NON-NLS-1$
      params = new Class[1];
      params[0] = classLoaderClass;
  
      threadClass = threadClass != null ? threadClass : loadClass(decode("")); //$NON-NLS-1$
      setContextLoaderMethod = threadClass.getMethod(decode(""), params); //$NON-NLS-1$
    }
    catch (Exception e) {
    }
  }
    
  /**
   * Sets the context class loader for current thread
   */
  public static void setContextClassLoader(final ClassLoader loader) {
    if(setContextLoaderMethod == null) {
      return;
    }

    try{
      Thread theThread = Thread.currentThread();
      Object arglist[] = new Object[1];
      arglist[0] = loader;
      setContextLoaderMethod.invoke(theThread, arglist);
    }
    catch (IllegalAccessException e) {
    }
    catch (InvocationTargetException e) {
    }
  }

  /** 
   * Returns the current thread's context class loader.
   * @return null if the method is not available
   * or if the call fails.
   */
  public static ClassLoader getContextClassLoader() {
    if(getContextLoaderMethod == null) {
      return null;
    }
    
    try {
      Thread theThread = Thread.currentThread();
      return (ClassLoader) getContextLoaderMethod.invoke(theThread, new Object[0]);
    }
    catch (IllegalAccessException e) {
    }
    catch (InvocationTargetException e) {
    }

    return null;
  }

  /** 
   * Checks if the context class loader is available
   */
  public static boolean isContextLoaderAvailable() {
    return getContextLoaderMethod != null && setContextLoaderMethod != null;
  }

  /*
   * Loads a class by name
   */
  static Class loadClass(String className) {
    Class cls = null;

      try {
        cls = Class.forName(className);
      }  
      catch (java.lang.ClassNotFoundException e) {
        throw new NoClassDefFoundError (e.getMessage ());
      }
    return cls;
  }
  
  
  private static String decode(String src) {
      char [] buf = src.toCharArray();
      int length = buf.length;
      for (int i=0; i<length; i++) {
          int k = 0;
          switch (i%5) {
          case 0: k = 0x0c; break;
          case 1: k = 0x04; break;
          case 2: k = 0x15; break;
          case 3: k = 0x4e; break;
          default: k = 0x35; break;
          }
           buf[i] = (char)(buf[i] ^ k);
      }
      return new String(buf);
  }  

 
}
