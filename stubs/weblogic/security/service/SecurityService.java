// Stand-in for the application server's security service and the kinds of them.
package weblogic.security.service;

public interface SecurityService
{
	enum ServiceType
	{
		AUTHORIZE
	}
}
