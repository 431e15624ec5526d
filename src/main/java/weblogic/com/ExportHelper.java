/*
 * Decides whether an object may be exported to COM clients, and creates objects for COM monikers.
 * Export is allowed only when the default realm's authorization manager grants the current subject
 * access to a COM resource named after the object's class. A moniker that starts with "jndi:" is
 * looked up in JNDI. A moniker containing '@' is loaded through the Application class loader
 * service, and any other through Class.forName; both of these are then built with a no-argument
 * constructor. The authorization manager and the naming context are created once in the
 * constructor and reused by every call.
 */
package weblogic.com;

import com.lantelio.jintegra.AutomationException;
import com.lantelio.jintegra.Instanciator;
import com.lantelio.jintegra.ObjectExportChecker;

import java.security.AccessController;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.core.base.api.ClassLoaderService;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.COMResource;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.spi.Resource;
import weblogic.security.utils.ResourceIDDContextWrapper;
import weblogic.server.GlobalServiceLocator;

class ExportHelper implements ObjectExportChecker, Instanciator {

  /**
   * Kernel identity obtained with privileges; it is used to fetch the authorization service and to
   * read the current subject.
   */
  private final static AuthenticatedSubject kernelId = 
	(AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
 
  private final AuthorizationManager am;
  private final InitialContext ctx;

  ExportHelper() {

    // Authorization check should be done against the default realm
    String realmName = "weblogicDEFAULT";
    am = 
    (AuthorizationManager) SecurityServiceManager.getSecurityService(
                                            kernelId,
                                            realmName,
                                            SecurityService.ServiceType.AUTHORIZE);

    try {
      // A naming failure becomes an assertion error, so no helper can exist without a JNDI
      // context.
      ctx = new InitialContext();
    } catch (NamingException ne) {
      throw new weblogic.utils.AssertionError(ne);
    } 
  }

  public boolean exportAllowed(Object o) {

    AuthenticatedSubject subject = 
        SecurityServiceManager.getCurrentSubject(kernelId);
    // The resource is named by the object's runtime class; for example, an instance of
    // java.util.ArrayList is checked as "java.util.ArrayList".
    Resource comResource = 
        new COMResource(null, getResourceName(o));

    if (!am.isAccessAllowed(subject, comResource, 
                            new ResourceIDDContextWrapper())) {
      return false;
    }
    return true;
  }

  private static String getResourceName(Object o) {
    return o.getClass().getName();
  }

  public Object instanciate(String moniker) throws AutomationException {

    if (moniker.startsWith("jndi:")) {
        try {
          // Drops the five-character prefix, so "jndi:ejb/Foo" looks up "ejb/Foo"; naming errors
          // surface as AutomationException.
          return ctx.lookup(moniker.substring(5));
        } catch (NamingException ne) {
          throw new AutomationException(ne);
        }
    }

    // Use reflection to get an instance of the specified class.
    Class clazz;
    try {
        // Any '@' marks an annotated moniker; the text before the first ':' is the annotation and
        // the rest is the class name, so "app@1:com.x.Y" gives annotation "app@1" and class
        // "com.x.Y".
        if (moniker.indexOf("@") != -1) {
        // annotated moniker of the form <annotation>:<className>
            String annotation = moniker.substring(0, moniker.indexOf(":"));
            String className = moniker.substring(moniker.indexOf(":") + 1);
            clazz = getClassLoaderService().loadClass(className, annotation);
        } else {
          clazz = Class.forName(moniker);
        }
    } catch (ClassNotFoundException cnfe) {
      throw new AutomationException(cnfe);
    }

    try {
      // The class needs an accessible no-argument constructor; instantiation and access failures
      // are rethrown as AutomationException.
      return clazz.newInstance();
    } catch (InstantiationException ie) {
      throw new AutomationException(ie);
    } catch (IllegalAccessException iae) {
      throw new AutomationException(iae);
    }
  }

    private ClassLoaderService getClassLoaderService() {
        // A missing service is reported as a RuntimeException rather than returned as null.
        ClassLoaderService cls = (ClassLoaderService)
                GlobalServiceLocator.getServiceLocator().
                        getService(ClassLoaderService.class, "Application");

        if (cls == null) {
          throw new RuntimeException(
                  "Implementation of weblogic.common.internal.ClassLoaderService" +
                  " with name of Application not found on classpath");
        }
        return cls;
    }

}
