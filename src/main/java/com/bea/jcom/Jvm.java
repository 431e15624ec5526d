package com.bea.jcom;

import com.lantelio.spi.License;
import com.lantelio.spi.Manager;

import weblogic.com.LicenseImpl;

/**
 * Forwards to {@link com.lantelio.jintegra.Jvm} after installing
 * {@link weblogic.com.LicenseImpl} as the license implementation.
 */
public class Jvm {

    public static void init() {
        initLicense();
        com.lantelio.jintegra.Jvm.init();
    }

    public static void register(String name) {
        initLicense();
        com.lantelio.jintegra.Jvm.register(name);
    }

    public static void register(String name, int flags) {
        initLicense();
        com.lantelio.jintegra.Jvm.register(name, flags);
    }

    public static void register(String name, Instanciator i) {
        initLicense();
        com.lantelio.jintegra.Jvm.register(name, i);
    }

    public static void register(String name, Instanciator i, int flags) {
        initLicense();
        com.lantelio.jintegra.Jvm.register(name, i, flags);
    }

    private static void initLicense() {
        /*
         * register LicenseImpl as the License implementation
         */
        Manager.set(License.class, LicenseImpl.class);
    }
}
