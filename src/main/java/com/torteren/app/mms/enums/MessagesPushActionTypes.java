/*
 * Defines five constant values with no fields or methods; the trailing comma after the last
 * constant is legal Java.
 */
package com.torteren.app.mms.enums;

public enum MessagesPushActionTypes {
    RECEIVE_MESSAGE,
    DELIVERY_REPORT,
    MARK_CONVERSATION_READ,
    DELETE_MESSAGE,
    DELETE_CONVERSATION,

}
