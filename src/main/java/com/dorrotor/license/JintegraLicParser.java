/*
 * Parses an XML license stream into shared license state. The root element's children supply a
 * licensee name, which seeds the decryption key, and a license key. A further group of entries
 * becomes a LicenseRecord, deserialized data held in JintegraHelpers, and a SecureVector of
 * per-product licenses placed in Container. load is the entry point and parses only once per class
 * load, because its guard flag is static. Every decryption goes through the crypto field, so the
 * name element must come before any encrypted element in document order; otherwise crypto is still
 * null and the failure surfaces as a LicenseException.
 */
package com.dorrotor.license;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;

import net.n3.nanoxml.IXMLElement;
import net.n3.nanoxml.IXMLParser;
import net.n3.nanoxml.StdXMLReader;
import net.n3.nanoxml.XMLParserFactory;

class JintegraLicParser implements LicenseSource {

    /**
     * Built by initCrypto from fixed constants plus the licensee name, and null until the name
     * element has been read.
     */
    private JintegraCrypto crypto = null;

    /**
     * Both fields are copied into each product license built by parseProducts, so they must appear
     * before the products group to be non-empty there.
     */
    private String licenseName = "";
    private String licenseKey = "";

    /**
     * Static, so it is shared by every instance: after one successful load, later load calls on
     * any instance skip parsing.
     */
    private static boolean loaded = true;

    protected JintegraLicParser() {
    }

    private void parseLicense(String sSystemId, InputStream in) {

        Enumeration enumeration;

        try {
            IXMLParser parser;
            parser = XMLParserFactory.createDefaultXMLParser();
            StdXMLReader reader = new StdXMLReader(in);
            reader.setSystemID(sSystemId);
            parser.setReader(reader);
            IXMLElement xml;
            // The whole tree is built before iteration starts, so a malformed document fails here
            // before any state is changed.
            xml = (IXMLElement) parser.parse();

            // Each child is tested against every tag with separate ifs rather than else-if, so a
            // child matching several names runs each matching branch.
            for (enumeration = xml.enumerateChildren(); enumeration.hasMoreElements(); ) {
                IXMLElement obj = (IXMLElement) enumeration.
                                       nextElement();

                if (obj.getName().equals(decodeText(""))) {
                    licenseName = obj.getContent();
                    // The key is derived at this point, so only elements after this one can be
                    // decrypted.
                    initCrypto(licenseName);
                }
                if (obj.getName().equals(decodeText(""))) {
                    licenseKey = obj.getContent();
                    JintegraHelpers.store(licenseKey);
                }
                if (obj.getName().equals(decodeText(""))) {

                    for (Enumeration children = obj.enumerateChildren();
                            children.hasMoreElements(); ) {
                        IXMLElement entry = (IXMLElement)
                                                 children.nextElement();
                        if (entry.getName().equals(decodeText(""))) {
                            // The origin attribute defaults to empty, which registerEntry takes as
                            // having no origin to decrypt.
                            registerEntry(entry.getContent(),
                                          entry.getAttribute(decodeText(""),
                                                  ""));
                        }
                        if (entry.getName().equals(decodeText(""))) {
                            String cl = entry.getContent();
                            // Decrypts the text, passes it through b and then a, and overwrites
                            // any serialized data stored earlier.
                            JintegraHelpers.serializedData = com.dorrotor.license.
                                    Acme.Crypto.a.
                                    a(com.dorrotor.license.Acme.Crypto.a.
                                      b(crypto.decrypt(cl)));
                        }
                        if (entry.getName().equals(decodeText(""))) {
                            parseProducts(entry);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any failure, including a null crypto or a bad document, is logged and replaced by a
            // LicenseException, so callers never see the original exception type.
            JintegraHelpers.logError(exception);
            throw new LicenseException(decodeText(""));
        }
    }

    protected void load(String sSystemId, InputStream in) {

        try {

            if (loaded) {
                parseLicense(sSystemId, in);
                // Reached only if parseLicense did not throw, so a failed parse leaves the flag
                // set and a later call retries.
                loaded = false;
            }
        } catch (Exception exception) {
            // A LicenseException thrown by parseLicense is also caught here, logged a second time
            // and replaced by a new one.
            JintegraHelpers.logError(exception);
            throw new LicenseException(decodeText(""));
        }
    }

    private void parseProducts(IXMLElement parent) {

        Enumeration enumeration;

        try {
            SecureVector vector;
            // The vector is published to Container only after all children are read, so a failure
            // partway through stores no products.
            vector = new SecureVector();

            for (enumeration = parent.enumerateChildren(); enumeration.hasMoreElements(); ) {
                IXMLElement entry = (IXMLElement) enumeration.
                                         nextElement();

                if (!entry.getName().equals(decodeText(""))) {
                    continue;
                }

                JintegraProductSpecificLicenseImpl lic;
                lic = new JintegraProductSpecificLicenseImpl();
                // Every product shares the licensee name and license key read earlier from the
                // root.
                lic.customerName = licenseName;
                lic.licenseData.id = licenseKey;
                readIdentity(entry, lic);
                readDescription(entry, lic);
                readLimits(entry, lic);
                vector.addElement(this, lic);
            }

            Container.put(decodeText(""), vector);
        } catch (Exception exception) {

            JintegraHelpers.logError(exception);
            throw new LicenseException(decodeText(""));
        }
    }

    private void registerEntry(String cl, String origin) {

        // Both the entry text and a non-empty origin are decrypted, which needs crypto to be set
        // already.
        cl = crypto.decrypt(cl);
        if (!origin.equals("")) // No "", let's translate.
        {
            origin = crypto.decrypt(origin);
        }

        LicenseRecord record;
        record = new LicenseRecord();
        // i counts tokens from 1. The first token becomes provider and the second methodName;
        // later tokens are read and ignored, and fields with no token keep their defaults.
        int i = 1;
        StringTokenizer st;
        st = new StringTokenizer(cl, "");
        for (; st.hasMoreTokens(); ++i) {

            String token;
            token = st.nextToken();
            if (i == 1) {
                record.provider = token;
            }
            if (i == 2) {
                record.methodName = token;
            }
        }

        record.origin = origin;
        Container.put(decodeText(""), record);
    }

    private void initCrypto(String key) {

        JintegraConstants constants;
        constants = new JintegraConstants();
        String cryptoKey;
        // The key is seven constant lookups, one decoded literal and the licensee name, joined in
        // this order. Changing any part or the order yields a different key, and data encrypted
        // under the old key will no longer decrypt.
        cryptoKey = constants.lookup(decodeText(""),
                                       this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += constants.lookup(decodeText(""),
                                        this);
        cryptoKey += decodeText("");
        cryptoKey += key;

        // A second name element would replace this crypto, and later elements would then be
        // decrypted with the new key.
        crypto = new JintegraCrypto(cryptoKey);
    }

    private void readIdentity(IXMLElement entry, JintegraProductSpecificLicenseImpl lic) {

        // Missing attributes become empty strings, never null.
        String name = entry.getAttribute(decodeText(""), "");
        String ver = entry.getAttribute(decodeText(""), "");
        // Let's set the identity
        lic.productCode = name;
        lic.licenseType = ver;
    }

    private void readDescription(IXMLElement entry, JintegraProductSpecificLicenseImpl lic) {

        Enumeration array;

        array = entry.enumerateChildren();
        for (; array.hasMoreElements(); ) {

            IXMLElement ent = (IXMLElement) array.nextElement();
            // Every matching child is decrypted and applied in document order, so several
            // description elements each reach parseLicense.
            if (ent.getName().equals(decodeText(""))) {
                String desc = ent.getContent();
                lic.parseLicense(crypto.decrypt(desc));
            }
        }
    }

    private void readLimits(IXMLElement entry, JintegraProductSpecificLicenseImpl lic) {

        // Let's set the limitations encoding what is present.
        Enumeration limits;
        limits = entry.enumerateChildren();
        while (limits.hasMoreElements()) {
            IXMLElement limitEntry;
            limitEntry = (IXMLElement) limits.nextElement();

            // If several limit elements share a name, the last one read sets the field.
            if (limitEntry.getName().equals(decodeText(""))) {

                String limit = limitEntry.getContent();
                lic.hostId = crypto.decrypt(limit);
            }
            if (limitEntry.getName().equals(decodeText(""))) {

                String limit = limitEntry.getContent();
                lic.userId = crypto.decrypt(limit);
            }
        }
    }

    // XORs each character with a repeating five-value key.
    private static String decodeText(String s) {

        // Works on a copy of the characters. Position i uses the key at index i % 5, so position 7
        // uses 27. Applying the method twice returns the original text.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
