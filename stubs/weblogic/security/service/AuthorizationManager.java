// Stand-in for the application server's authorization: it refuses access to the resources whose names the setting
// weblogic.security.refused lists (comma-separated, e.g. the class names of COM resources), and allows all others.
package weblogic.security.service;

import java.util.Arrays;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.Resource;
import weblogic.security.utils.ResourceIDDContextWrapper;

public final class AuthorizationManager implements SecurityService
{
	public boolean isAccessAllowed(AuthenticatedSubject subject, Resource resource, ResourceIDDContextWrapper context)
	{
		return !Arrays.asList(System.getProperty("weblogic.security.refused", "").split(",")).contains(resource.getName());
	}
}
