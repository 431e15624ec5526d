package com.dorrotor.license;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;

import net.n3.nanoxml.m;
import net.n3.nanoxml.q;

class JintegraLicParser implements LicenseSource {

    private JintegraCrypto crypto = null;

    private String licenseName = "";
    private String licenseKey = "";

    private static boolean loaded = true;

    protected JintegraLicParser() {
    }

    private void parseLicense(String sSystemId, InputStream in) {

        Enumeration enumeration;

        try {
            net.n3.nanoxml.g parserFactory;
            parserFactory = q.a();
            parserFactory.a(m.a(sSystemId, in));
            net.n3.nanoxml.e xml;
            xml = (net.n3.nanoxml.e) parserFactory.e();

            for (enumeration = xml.e(); enumeration.hasMoreElements(); ) {
                net.n3.nanoxml.e obj = (net.n3.nanoxml.e) enumeration.
                                       nextElement();

                if (obj.c().equals(decodeText(""))) {
                    licenseName = obj.o();
                    initCrypto(licenseName);
                }
                if (obj.c().equals(decodeText(""))) {
                    licenseKey = obj.o();
                    JintegraHelpers.store(licenseKey);
                }
                if (obj.c().equals(decodeText(""))) {

                    for (Enumeration enumeration1 = obj.e();
                            enumeration1.hasMoreElements(); ) {
                        net.n3.nanoxml.e entry = (net.n3.nanoxml.e)
                                                 enumeration1.nextElement();
                        if (entry.c().equals(decodeText(""))) {
                            registerEntry(entry.o(),
                                          entry.e(decodeText(""),
                                                  ""));
                        }
                        if (entry.c().equals(decodeText(""))) {
                            String cl = entry.o();
                            JintegraHelpers.serializedData = com.dorrotor.license.
                                    Acme.Crypto.a.
                                    a(com.dorrotor.license.Acme.Crypto.a.
                                      b(crypto.decrypt(cl)));
                        }
                        if (entry.c().equals(decodeText(""))) {
                            parseProducts(entry);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            JintegraHelpers.logError(exception);
            throw new LicenseException(decodeText(""));
        }
    }

    protected void load(String sSystemId, InputStream in) {

        try {

            if (loaded) {
                parseLicense(sSystemId, in);
                loaded = false;
            }
        } catch (Exception exception) {
            JintegraHelpers.logError(exception);
            throw new LicenseException(decodeText(""));
        }
    }

    private void parseProducts(net.n3.nanoxml.e parent) {

        Enumeration enumeration;

        try {
            SecureVector vector;
            vector = new SecureVector();

            for (enumeration = parent.e(); enumeration.hasMoreElements(); ) {
                net.n3.nanoxml.e entry = (net.n3.nanoxml.e) enumeration.
                                         nextElement();

                if (!entry.c().equals(decodeText(""))) {
                    continue;
                }

                JintegraProductSpecificLicenseImpl lic;
                lic = new JintegraProductSpecificLicenseImpl();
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

        cl = crypto.decrypt(cl);
        if (!origin.equals("")) // No "", let's translate.
        {
            origin = crypto.decrypt(origin);
        }

        LicenseRecord lick;
        lick = new LicenseRecord();
        int i = 1;
        StringTokenizer st;
        st = new StringTokenizer(cl, "");
        for (; st.hasMoreTokens(); ++i) {

            String token;
            token = st.nextToken();
            if (i == 1) {
                lick.provider = token;
            }
            if (i == 2) {
                lick.methodName = token;
            }
        }

        lick.origin = origin;
        Container.put(decodeText(""), lick);
    }

    private void initCrypto(String key) {

        JintegraConstants _consts;
        _consts = new JintegraConstants();
        String cryptoKey;
        cryptoKey = _consts.lookup(decodeText(""),
                                       this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += _consts.lookup(decodeText(""),
                                        this);
        cryptoKey += decodeText("");
        cryptoKey += key;

        crypto = new JintegraCrypto(cryptoKey);
    }

    private void readIdentity(net.n3.nanoxml.e entry, JintegraProductSpecificLicenseImpl lic) {

        String name = entry.e(decodeText(""), "");
        String ver = entry.e(decodeText(""), "");
        // Let's set the identity
        lic.productCode = name;
        lic.licenseType = ver;
    }

    private void readDescription(net.n3.nanoxml.e entry, JintegraProductSpecificLicenseImpl lic) {

        Enumeration array;

        array = entry.e();
        for (; array.hasMoreElements(); ) {

            net.n3.nanoxml.e ent = (net.n3.nanoxml.e) array.nextElement();
            if (ent.c().equals(decodeText(""))) {
                String desc = ent.o();
                lic.parseLicense(crypto.decrypt(desc));
            }
        }
    }

    private void readLimits(net.n3.nanoxml.e entry, JintegraProductSpecificLicenseImpl lic) {

        // Let's set the limitations encoding what is present.
        Enumeration limits;
        limits = entry.e();
        while (limits.hasMoreElements()) {
            net.n3.nanoxml.e limitEntry;
            limitEntry = (net.n3.nanoxml.e) limits.nextElement();

            if (limitEntry.c().equals(decodeText(""))) {

                String limit = limitEntry.o();
                lic.hostId = crypto.decrypt(limit);
            }
            if (limitEntry.c().equals(decodeText(""))) {

                String limit = limitEntry.o();
                lic.userId = crypto.decrypt(limit);
            }
        }
    }

    // XORs each character with a repeating five-value key.
    private static String decodeText(String s) {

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
