/*
 * Runs the country-code load as a JobIntentService background job: enqueueWork queues it under one
 * fixed job ID, and onHandleWork inserts the codes, then stores "No" under the "isfirst"
 * preference key.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Providers.CountryProvider;

import java.io.IOException;

public class CountryCodeLoadService extends JobIntentService {


    private static final int JOB_ID = 75758;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, CountryCodeLoadService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            CountryProvider.insertCountryCodes(getApplicationContext());
            // Runs only after insertion succeeds; on IOException the flag keeps its old value.
            SharedPreferenceData.putInSharedPreference("isfirst", "No");
        } catch (IOException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
    }
}
