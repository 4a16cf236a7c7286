// Stand-in for the VolleyPlus toolbox.HttpHeaderParser class (not served by any registry): only the members the app calls.
package com.android.volley.toolbox;

import java.util.Map;

public class HttpHeaderParser {

    /** The charset named in the Content-Type header, else ISO-8859-1 (the HTTP default). */
    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, "ISO-8859-1");
    }

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey()) && header.getValue() != null) {
                    for (String part : header.getValue().split(";")) {
                        String[] pair = part.trim().split("=", 2);
                        if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                            return pair[1].trim().replace("\"", "");
                        }
                    }
                }
            }
        }
        return defaultCharset;
    }
}
