// Stand-in for the application server's privileged actions: the one that gives the server's own identity.
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public final class PrivilegedActions
{
	static final AuthenticatedSubject kernelIdentity = new AuthenticatedSubject();

	public static PrivilegedAction getKernelIdentityAction()
	{
		return () -> kernelIdentity;
	}
}
