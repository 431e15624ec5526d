// Stand-in for the application server's security services: one authorization manager; every caller is anonymous.
package weblogic.security.service;

import weblogic.security.acl.internal.AuthenticatedSubject;

public final class SecurityServiceManager
{
	private static final AuthenticatedSubject anonymous = new AuthenticatedSubject();

	public static SecurityService getSecurityService(AuthenticatedSubject kernelId, String realmName,
		SecurityService.ServiceType type)
	{
		return new AuthorizationManager();
	}

	public static AuthenticatedSubject getCurrentSubject(AuthenticatedSubject kernelId)
	{
		return anonymous;
	}
}
