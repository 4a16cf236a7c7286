/*
 * Defines two constant values that carry no fields or methods of their own.
 */
package com.torteren.app.mms.enums;

public enum CallDetailEnum {
    RECENT_CONTACT,
    PARTICIPANTS_SCREEN
}
