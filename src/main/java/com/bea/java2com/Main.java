package com.bea.java2com;

import com.lantelio.spi.License;
import com.lantelio.spi.Manager;

import java.io.IOException;

import weblogic.com.LicenseImpl;

/**
 * Runs {@link com.lantelio.java2com.Main} 
 * with {@link weblogic.com.LicenseImpl}.
 */
public class Main {

    public static void main(String[] args) throws ClassNotFoundException, IOException {
        Manager.set(License.class, LicenseImpl.class);
        com.lantelio.java2com.Main.main(args);
    }
}
