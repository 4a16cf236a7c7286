/*
 * Retrofit endpoints that post a raw string body to register or unregister this device for
 * messaging.
 */
package com.torteren.app.Api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {
    @POST("register-device")
    Call<String> registerMessaging(@Body String body);

    @POST("unregister-device")
    Call<String> unRegisterMessaging(@Body String body);

}
