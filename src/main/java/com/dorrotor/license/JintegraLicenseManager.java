/*
 * Loads license data from a bundled resource and builds a ReflectiveLicense that calls a named
 * method on a provider object. initialize gets the resource URL and stream from JintegraHelpers
 * and passes both to JintegraLicParser. createLicense reads a LicenseRecord from Container,
 * creates its provider class, digests the provider's serialized bytes, and binds the provider and
 * the method name into the license.
 */
package com.dorrotor.license;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;

class JintegraLicenseManager implements LicenseLoader{

    protected JintegraLicenseManager(){}

    public void initialize()
    {
        final String resourceURL = JintegraHelpers.getResourceUrl();
        InputStream is = JintegraHelpers.openResourceStream();
        // Without a URL, LicenseException is thrown before any parsing.
        if(null == resourceURL)
        {//no resource
            throw new LicenseException(decode(""));
        }
        JintegraLicParser loader=new JintegraLicParser();
        loader.load(resourceURL,is);
    }//end load license

    public ReflectiveLicense createLicense()
    {//create with method and target
        ReflectiveLicense license=new ReflectiveLicense();
        LicenseRecord rec=(LicenseRecord)Container.getValue(decode(""));
        Object target=null;
        try
        {   //instantiate the license provider...
            // The provider class needs a no-arg constructor and must be serializable, or
            // writeObject fails. Any Throwable is logged and rethrown as LicenseException, so
            // setTargetAndMethod only runs with a created target.
            target=Class.forName(rec.provider).newInstance();
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            ObjectOutputStream oos=new ObjectOutputStream(baos);
            oos.writeObject(target);
            byte[] buff=baos.toByteArray();
            JintegraHelpers.digest(com.dorrotor.license.Acme.Crypto.a.c(buff));
        }
        catch(Throwable t)
        {
            JintegraHelpers.logError(t);
            throw new LicenseException(decode(""));
        }
        license.setTargetAndMethod(target,rec.methodName);
        return license;
    }//end create license

    /**
     * Uses the same cyclic XOR as the checker, with keys 87, 115, 47, 74 and 28.
     */
    private static String decode(String s)
    {//XOR-decodes an embedded string
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}//end
