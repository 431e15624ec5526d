package com.bea.jcom;

/**
 * Subclass of {@link com.lantelio.jintegra.AuthInfo}.
 */
public class AuthInfo extends com.lantelio.jintegra.AuthInfo {

    public AuthInfo(String username, String password, String domain) {
        super(username, password, domain);
    }

    public AuthInfo(String username, String password, String domain, int mode) {
        super(username, password, domain, mode);
    }
}
