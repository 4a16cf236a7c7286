package com.torteren.app;

import com.torteren.app.Network.ApiHost;
import com.torteren.stub.ApiServer;

/** One vendor-API stand-in per test JVM: several URLs are fixed at first use. */
public final class TestServer {
    private static String base;

    private TestServer() {
    }

    /** Starts the stand-in once and points the app at it; returns its base URL. */
    public static synchronized String start() throws Exception {
        if (base == null) {
            base = System.getProperty(ApiHost.PROPERTY);
            if (base == null) {
                base = "http://127.0.0.1:" + ApiServer.start(0);
                System.setProperty(ApiHost.PROPERTY, base);
            }
        }
        return base;
    }
}
