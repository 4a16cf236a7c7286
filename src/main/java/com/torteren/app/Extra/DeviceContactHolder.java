/*
 * Keeps one process-wide map of ContactData keyed by string, created on first use and handed out
 * by reference, so every caller reads and writes the same entries.
 */
package com.torteren.app.Extra;

import com.torteren.app.model.ContactData;

import java.util.HashMap;

public class DeviceContactHolder {
    private HashMap<String, ContactData> contactsData;
    private static DeviceContactHolder _instance;

    private DeviceContactHolder() {
        contactsData = new HashMap<>();
    }

    public static DeviceContactHolder getInstance() {
        if(_instance == null) {
            _instance = new DeviceContactHolder();

        }
        return _instance;
    }

    public HashMap<String, ContactData> getContacts() {
        return contactsData;
    }
}
