// Stand-in for the application server's base class of message catalog formatters.
package weblogic.i18n.logging;

public class BaseTextFormatter
{
}
