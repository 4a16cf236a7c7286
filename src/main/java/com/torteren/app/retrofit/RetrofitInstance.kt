/*
 * Builds Retrofit clients, one per base address, all exposing the same APIInterface. Each property
 * passes its address to retrofit(), which maps it through ApiHost.url, adds Gson conversion and a
 * new OkHttp client, then creates the interface proxy. The proxies are lazy, so a client is built
 * on first access and reused afterwards.
 */
package com.torteren.app.retrofit

import java.util.concurrent.TimeUnit
import com.torteren.app.Network.ApiHost

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * Seconds, used for both the read and connect timeouts, so a stalled request fails after 60 s
     * at either stage.
     */
    private const val TIME_OUT = 60

    /**
     * Every client built here shares this one interceptor, and its level is never set in this
     * code.
     */
    private val interceptor = HttpLoggingInterceptor()

    /**
     * Called once per retrofit() call, so each base address gets a separate OkHttpClient with its
     * own connection pool.
     */
    private fun getOkHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addNetworkInterceptor(interceptor)
            .build()
    }

    internal fun retrofit(url: String): Retrofit {

        return Retrofit.Builder()
            .baseUrl(ApiHost.url(url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())
            // callbacks on the main thread, as Retrofit answers on Android (off Android it answers on OkHttp's threads)
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
    }

    internal val BASE_URL_API_PHONE_COM_V4 = "https://api.vendor.example/v4/"
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * Retrofit instance.
     */
    val getApiInterface: APIInterface by lazy {
        retrofit(BASE_URL_API_PHONE_COM_V4).create(APIInterface::class.java)
    }


    internal val BASE_URL_APP_PHONE_COM = "https://app.vendor.example/"
    val getApiInterface_BASE_URL_APP_PHONE_COM: APIInterface by lazy {
        retrofit(BASE_URL_APP_PHONE_COM).create(APIInterface::class.java)
    }

    internal val BASE_URL_SERVICES_PHONE_COM = "https://services.vendor.example/"
    val getApiInterface_BASE_URL_SERVICES_PHONE_COM: APIInterface by lazy {
        retrofit(BASE_URL_SERVICES_PHONE_COM).create(APIInterface::class.java)
    }



    internal val BASE_URL_API_PP_CIT_PHONE_COM_v4 = "https://api-pp.vendor-test.example/v4/"
    val getApiInterface_BASE_URL_API_PP_CIT_PHONE_COM_v4: APIInterface by lazy {
        retrofit(BASE_URL_API_PP_CIT_PHONE_COM_v4).create(APIInterface::class.java)
    }

    internal val BASE_URL_MY_PHONE_COM_API = "https://my.vendor.example/api/"
    val getApiInterface_BASE_URL_MY_PHONE_COM_API: APIInterface by lazy {
        retrofit(BASE_URL_MY_PHONE_COM_API).create(APIInterface::class.java)
    }

    internal val BASE_URL_WHATS_NEW = "https://releases.vendor-test.example/release/android/com.vendor.app/"
    val getApiInterface_BASE_URL_WHATS_NEW: APIInterface by lazy {
        retrofit(BASE_URL_WHATS_NEW).create(APIInterface::class.java)
    }

    internal val BASE_URL_USER_DATA = "https://userdata.vendor.example/prod/"
    val getApiInterface_BASE_URL_USER_DATA: APIInterface by lazy {
        retrofit(BASE_URL_USER_DATA).create(APIInterface::class.java)
    }


}
