package com.example.gazirbag;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class CustomSSLSocketFactory {

    private CustomSSLSocketFactory() {
    }

    /** A socket factory that speaks TLS 1.2, for the Android versions that do not use it by default. */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
