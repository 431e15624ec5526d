// Stand-in for the application server's authenticated subject: who a piece of work runs as.
package weblogic.security.acl.internal;

public final class AuthenticatedSubject
{
}
