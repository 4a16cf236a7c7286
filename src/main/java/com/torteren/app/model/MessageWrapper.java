package com.torteren.app.model;

import java.util.ArrayList;

/**
 * Result of a legacy SMS send: success with the sent messages, or the error to show.
 */
public class MessageWrapper {

    private boolean success;
    private String errorMessage;
    private ArrayList<Message> messages;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }
}
