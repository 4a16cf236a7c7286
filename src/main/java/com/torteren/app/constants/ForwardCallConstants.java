/*
 * Two string keys, one for the calling number and one for the called number, kept as shared
 * constants.
 */
package com.torteren.app.constants;

public class ForwardCallConstants {
    public static final String CALLING_NUMBER = "calling_number";
    public static final String CALLED_NUMBER = "called_number";
}
