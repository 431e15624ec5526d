/*
 * Development tool that writes a starter message catalog for the COM subsystem to COM.xml in the
 * working directory. It reflects over every declared field of the library's error message class.
 * Each field holding a String becomes one log message: the field name is the message id and the
 * field value is the body. The header fixes the package names and the id range 210000 to 219999,
 * and detail, cause and action get placeholder text.
 */
package weblogic.com;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;

/**
 * Generate an initial instance of a message catalog
 * for COM.
 */
public class GenMsgCat {

    /**
     * Indent steps: I1 is three spaces, I2 six and I3 nine.
     */
    private static final String I1 = "   ";
    private static final String I2 = I1 + I1;
    private static final String I3 = I2 + "   ";


    public static void main(String[] args) throws Exception {

        Class c = Class.forName("com.lantelio.jintegra.ErrorMessages");
        PrintWriter out = new PrintWriter(new FileWriter("COM.xml"));
        
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        out.println("<!DOCTYPE message_catalog PUBLIC \"weblogic-message-catalog-dtd\" \"http://www.vendor.example/servers/wls600/msgcat.dtd\">");
        out.println("<message_catalog");
        out.println(I1 + "i18n_package=\"weblogic.com\"");
        out.println(I1 + "l10n_package=\"weblogic.i18n\"");
        out.println(I1 + "subsystem=\"COM\"");
        out.println(I1 + "version=\"1.0\"");
        out.println(I1 + "baseid=\"210000\"");
        out.println(I1 + "endid=\"219999\"");
        out.println(I1 + ">");
            
        Field fa[] = c.getDeclaredFields();

        for (int i=0; i<fa.length; i++) {
            // setAccessible allows private fields to be read; get(null) reads static fields only,
            // so an instance field would throw here.
            fa[i].setAccessible(true);
            String fieldName = fa[i].getName();
            Object obj = fa[i].get(null);
            // Fields that are not Strings are skipped, but i still counts them, so method numbers
            // follow field position and may have gaps.
            if (obj instanceof String) {
                String defaultValue = (String) obj;
                writeField(out, i, fieldName, defaultValue);
            }
        }

        out.println("</message_catalog>");
        out.flush();
        out.close();

    }

    private static void writeField(PrintWriter out, int i, String fieldName, 
                                   String defaultValue)
        throws IOException {

        // A value containing '<' or '>' is wrapped in CDATA so the markup characters are not
        // parsed as tags.
        if ((defaultValue.indexOf("<") != -1) ||
            (defaultValue.indexOf(">") != -1))
            defaultValue = "<![CDATA["+defaultValue+"]]>";
        out.println(I1 + "<logmessage");
        out.println(I2 + "messageid=\""+fieldName+"\"");
        out.println(I2 + "severity=\"info\"");
        // The method name comes from the field index; for example, the field at index 3 gives
        // logCOM3(String msg).
        out.println(I2 + "method=\"logCOM"+i+"(String msg)\"");
        out.println(I2 + ">");
        out.println(I2 + "<messagebody>");
        out.println(I3 + defaultValue);
        out.println(I2 + "</messagebody>");
        out.println(I2 + "<messagedetail>");
        out.println(I3 + "Need detail.");
        out.println(I2 + "</messagedetail>");
        out.println(I2 + "<cause>");
        out.println(I3 + "Need cause.");
        out.println(I2 + "</cause>");
        out.println(I2 + "<action>");
        out.println(I3 + "Need action.");
        out.println(I2 + "</action>");
        out.println(I1 + "</logmessage>");
                         
    }

}
