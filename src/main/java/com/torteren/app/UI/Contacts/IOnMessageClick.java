/*
 * Callback that receives a clicked item's position and a string key.
 */
package com.torteren.app.UI.Contacts;

public interface IOnMessageClick {
    void onMessageClicked(int position, String key);
}
