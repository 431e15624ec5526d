package com.bea.jcom;

import com.lantelio.spi.License;
import com.lantelio.spi.Manager;

import weblogic.com.LicenseImpl;

/**
 * Runs {@link com.lantelio.jintegra.GetJvmMoniker} 
 * with {@link weblogic.com.LicenseImpl}.
 */
public final class GetJvmMoniker extends com.lantelio.jintegra.GetJvmMoniker {

    public static void main(String[] args) throws Exception {
        initLicense();
        com.lantelio.jintegra.GetJvmMoniker.main(args);
    }

    private static void initLicense() {
        /*
         * register LicenseImpl as the License implementation
         */
        Manager.set(License.class, LicenseImpl.class);
    }
}
