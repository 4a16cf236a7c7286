/*
 * Rebuilds the in-memory device contact cache on a background job: the shared holder's map is
 * emptied first and then refilled from the phone's contacts, but only if READ_CONTACTS is granted.
 * A sticky ScreenUpdate event is posted at the end so that subscribers registering later still
 * receive it.
 */
package com.torteren.app.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.torteren.app.Extra.DeviceContactHolder;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.events.Events;
import com.torteren.app.helpers.PermissionsHelper;

import de.greenrobot.event.EventBus;

public class DeviceContactLoadService extends JobIntentService {

    /**
     * Fixed job id that JobIntentService uses to group this work.
     */
    private static final int JOB_ID = 75757;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, DeviceContactLoadService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // Clear all device contacts
        DeviceContactHolder.getInstance().getContacts().clear();

        // Load new contacts from phone
        if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.READ_CONTACTS)) {
            // Without the permission the cache stays empty after the clear above, and the refresh
            // event is still posted.
            DeviceContactHolder.getInstance().getContacts().putAll(ContactDetailsInfo.getAllContacts(this));
        }

        // Notify subscribers to refresh the screen
        EventBus.getDefault().postSticky(new Events.ScreenUpdate());

    }


}
