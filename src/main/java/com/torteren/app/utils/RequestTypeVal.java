/*
 * Three request-type constants, with no fields or behaviour.
 */
package com.torteren.app.utils;

public enum RequestTypeVal {
    PUT,
    PATCH,
    MATCHED;
}
