/*
 * Callback for forwarding, copying or deleting a message chosen by list position.
 */
package com.torteren.app.Extra;

public interface IMessageOptions {

    public void onMessageForward(int messagePosition, String messageText);

    public void onMessageCopy(int messagePosition, String messageText);

    public void onMessageDelete(int messagePosition);

}
