/*
 * Public holder for a fax request's error text and the data string it returned.
 */
package com.torteren.app.model;

public class FaxResponse {
    public String error;
    public String data;

    public FaxResponse(String error, String data) {
        this.error = error;
        this.data = data;
    }
}
