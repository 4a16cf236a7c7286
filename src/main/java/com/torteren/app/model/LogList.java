package com.torteren.app.model;

import java.util.ArrayList;

/**
 * The call log as the recent-calls tab takes it: the server's total and its calls, newest as the
 * server sends them. ContactsRequest posts it on the EventBus once a fetch is mapped.
 */
public class LogList {
    int total;
    ArrayList<CallData> calls;

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<CallData> getCalls() {
        return calls;
    }

    public void setCalls(ArrayList<CallData> calls) {
        this.calls = calls;
    }
}
