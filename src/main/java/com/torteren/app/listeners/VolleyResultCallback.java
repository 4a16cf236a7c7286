package com.torteren.app.listeners;

/**
 * Callback a caller may hand to LoginRequest.sendGcmToServer; the request reports nothing through
 * it, so it declares no methods.
 */
public interface VolleyResultCallback {
}
