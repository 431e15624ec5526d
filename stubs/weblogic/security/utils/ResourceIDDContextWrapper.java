// Stand-in for the application server's context of an authorization request.
package weblogic.security.utils;

public final class ResourceIDDContextWrapper
{
}
