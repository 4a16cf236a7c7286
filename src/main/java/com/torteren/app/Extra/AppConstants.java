package com.torteren.app.Extra;

import com.torteren.app.Network.ApiHost;

/**
 * Names of the WMAPI SOAP service that places gateway (Easy Dial) and callback (click-to-call)
 * calls, as CallHandler sends them: token first, then the destination number twice.
 */
public class AppConstants {

    public static final String SERVER_URL = ApiHost.url("https://control.telco.example/special/wmapi/soap");
    public static final String NAMESPACE = "urn:wmapi";

    public static final String METHOD_NAME_GETEZDIALURL = "getEZDialURL";
    public static final String SOAP_ACTION_GETEZDIALURL = NAMESPACE + "#" + METHOD_NAME_GETEZDIALURL;
    public static final String PARAMETER1_GETEZDIALURL = "token";
    public static final String PARAMETER2_GETEZDIALURL = "number";
    public static final String PARAMETER3_GETEZDIALURL = "callerid";

    public static final String METHOD_NAME_C2CCALL = "c2cCall";
    public static final String SOAP_ACTION_C2CCALL = NAMESPACE + "#" + METHOD_NAME_C2CCALL;
    public static final String PARAMETER1_C2CCALL = "token";
    public static final String PARAMETER2_C2CCALL = "number";
    public static final String PARAMETER3_C2CCALL = "callerid";

    /** A reply starting with this means the token was refused; the app then signs out. */
    public static final String RESPONSE_TYPE_INVALID_TOKEN = "ERROR:INVALID_TOKEN";
    /** A successful Easy Dial reply starts with this, followed by the number to dial. */
    public static final String RESPONSE_TYPE_SUCCESS_START = "OK:";
}
