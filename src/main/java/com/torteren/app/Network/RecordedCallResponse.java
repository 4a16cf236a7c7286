package com.torteren.app.Network;

/**
 * Outcome of a call-recording download: result "success" with the local file in url, or both null.
 */
public class RecordedCallResponse {
    private String result;
    private String url;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
