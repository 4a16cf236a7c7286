/*
 * Lazily builds one process-wide Retrofit client for the push-notification service and hands out
 * Api implementations from it. The client uses 60-second read and connect timeouts, a base URL
 * resolved through ApiHost.url and the scalars converter. getInstance must be used to get the
 * shared instance before getApi is called.
 */
package com.torteren.app.Network;

import com.torteren.app.Api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RegisterMessagingClient {

    private static final String BASE_URL = "https://services.acme-voice.example/notifications/push-notifications/";
    public static final int TIME_OUT = 60;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    private static volatile RegisterMessagingClient mInstance;
    private Retrofit retrofit;

    /**
     * The constructor is package-private, so code in this package can still create extra instances
     * outside getInstance.
     */
    RegisterMessagingClient() {

        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiHost.url(BASE_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okClient)
                .build();

        this.retrofit = retrofit;
    }

    public static RegisterMessagingClient getInstance() {

        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (mInstance == null) {
            synchronized (RegisterMessagingClient.class) {
                if (mInstance == null) {
                    mInstance = new RegisterMessagingClient();
                }
            }
        }
        return mInstance;
    }

    public Api getApi() {
        // retrofit.create builds a new proxy on each call, while every proxy shares the same
        // client and settings.
        return retrofit.create(Api.class);
    }

}
