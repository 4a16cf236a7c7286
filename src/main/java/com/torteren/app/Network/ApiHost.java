package com.torteren.app.Network;

/**
 * The one switch that points every vendor URL at another server, for a local stand-in of the
 * vendor API. When the system property "torteren.api" holds a base such as http://127.0.0.1:8080,
 * "https://app.telco.example/user/x" becomes "http://127.0.0.1:8080/app.telco.example/user/x", so
 * that server still sees which host was meant. Unset or empty, every URL is left as it is.
 */
public final class ApiHost {

    public static final String PROPERTY = "torteren.api";

    private ApiHost() {
    }

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        return base.replaceAll("/+$", "") + "/" + (scheme < 0 ? url : url.substring(scheme + 3));
    }
}
