/*
 * Carries either a list of MessageRecord or an error text; each constructor sets one field and
 * leaves the other null.
 */
package com.torteren.app.model;

import java.util.ArrayList;

public class MessageRecordsResponse {
    public String error;
    public ArrayList<MessageRecord> messageRecords;
    public MessageRecordsResponse(ArrayList<MessageRecord> messageRecords){
        this.messageRecords=messageRecords;
    }
    public MessageRecordsResponse(String error){
        this.error=error;
    }
}
