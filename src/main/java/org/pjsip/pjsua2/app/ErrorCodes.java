/*
 * Five named codes, ordered as declared, which ordinal() and values() follow.
 */
package org.pjsip.pjsua2.app;

public enum  ErrorCodes {
    USER_BUSY,
    SUBSCRIBER_ABSENT,
    ORIGINATOR_CANCEL,
    CALL_REJECTED,
    TRUE
}
