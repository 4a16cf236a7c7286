/*
 * Closed set of call notification kinds. Only IncomingCall carries data, and both of its fields
 * may be null.
 */
package com.torteren.app.helpers

sealed class GatewayNotificationType {
    data class IncomingCall(val linkeduuid: String?,val number:String?) : GatewayNotificationType()
    /**
     * These are plain classes, not objects, so match them with is: two separate instances are
     * never equal.
     */
    class MissedCall : GatewayNotificationType()
    class CancelledCall : GatewayNotificationType()
    class DisconnectedCall : GatewayNotificationType()
    class AnsweredCall : GatewayNotificationType()
}
