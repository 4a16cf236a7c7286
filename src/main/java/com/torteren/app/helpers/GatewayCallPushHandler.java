package com.torteren.app.helpers;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;

import com.torteren.app.ErrorLogger;

import timber.log.Timber;

/**
 * The device contact a gateway call shows its caller through: its display name ends with
 * LABEL_NAME (" via webphone"). Sign-in and sign-out remove it, so no stale caller name stays
 * in the device's contacts.
 */
public class GatewayCallPushHandler {

    private static GatewayCallPushHandler instance;
    private final Context context;

    private GatewayCallPushHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GatewayCallPushHandler getInstance(Context context) {
        if (instance == null) {
            instance = new GatewayCallPushHandler(context);
        }
        return instance;
    }

    public boolean isReadAndWriteContactsPermissionsGranted() {
        return PermissionsHelper.INSTANCE.checkPermission(context,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS});
    }

    /** Deletes every raw contact whose display name ends with LABEL_NAME. */
    public void deleteContact() {
        try {
            ContentResolver resolver = context.getContentResolver();
            int deleted = resolver.delete(ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " LIKE ?",
                    new String[]{"%" + GatewayCallPushHandlerKt.LABEL_NAME});
            Timber.tag("GatewayCallPushHandler").d("Gateway contacts deleted: %d", deleted);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }
}
