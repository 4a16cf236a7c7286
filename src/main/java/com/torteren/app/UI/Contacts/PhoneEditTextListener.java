/*
 * Callback interface with one no-argument method, onUpdate.
 */
package com.torteren.app.UI.Contacts;

public interface PhoneEditTextListener {
    void onUpdate();
}
