/*
 * Bridges Volley HTTP calls into Kotlin coroutines and reacts to network changes for the SIP
 * client. The two suspend functions build a Volley request inside suspendCancellableCoroutine and
 * hand it to the shared VolleyRequest queue. The Volley listeners then resume the caller: a reply
 * resumes with a JSONObject, and a Volley error also resumes normally, with an object holding only
 * an EXCEPTION entry. Only an exception thrown while building or queuing the request resumes with
 * an exception, so callers have to check results for the EXCEPTION key. connectionChangeCallback
 * works separately from the request functions and drives SipServiceCommand when a network appears.
 */
package com.torteren.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.android.volley.Response
import com.android.volley.request.JsonObjectRequest
import com.android.volley.request.StringRequest
import com.torteren.app.ErrorLogger
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Network.VolleyRequest
import com.torteren.app.sip.SipService
import com.torteren.app.sip.SipServiceCommand
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.resumeWithException

class NetworkUtility {
    companion object {
        /**
         * Used as the Timber tag by the network callback.
         */
        val TAG: String = NetworkUtility::class.java.name
        /**
         * Key of the single entry in the JSONObject returned instead of a reply when a request
         * fails, so callers look for this key to tell failures apart.
         */
        const val EXCEPTION: String = "Exception"

        /**
         * Start request method
         */
        suspend fun apiRequest(url: String, requestMethod: Int, requestObject: JSONObject, headers: MutableMap<String, String>):JSONObject =
            // This callback will provide the resumption mechanism and cancellation:
            suspendCancellableCoroutine {
                try {
                    // requestObject becomes the JSON body, and getHeaders hands Volley the
                    // caller's headers map itself.
                    val backJsonObjectRequest = object : JsonObjectRequest(requestMethod, url, requestObject,
                            Response.Listener { response ->
                                if (it.isActive) {
                                    Timber.e("RESPONSE=$response")
                                    it.resume(response, null)
                                }
                            }, Response.ErrorListener { error ->
                        if (it.isActive) {
                            // Volley failures are not thrown: the error's localized message, or
                            // its toString when there is no message, is wrapped under EXCEPTION
                            // and returned as a normal result.
                            val mException = JSONObject()
                            mException.accumulate(EXCEPTION, error.localizedMessage ?: error.toString())
                            it.resume(mException, null)
                        }
                    }) {
                        override fun getHeaders(): MutableMap<String, String> {
                            return headers
                        }
                    }

                    // Only header names are logged, not their values.
                    Timber.e("URL=$url")
                    Timber.e("REQUEST=$requestObject")
                    Timber.e("Header=${headers.keys}")
                    // Queuing returns at once; the coroutine stays suspended until one of the
                    // listeners above runs.
                    VolleyRequest.getInstance().requestQueue.add<JSONObject>(backJsonObjectRequest)
                } catch (e: Exception) {
                    // Reached only for exceptions thrown while building or queuing the request;
                    // these are reported and then passed to the caller through
                    // resumeWithException.
                    ErrorLogger.reportCaughtException(e)
                    if (it.isActive) {
                        if (it.isActive)
                            it.resumeWithException(e)
                    }
                }

            }

        /**
         * Start request method
         */
        suspend fun apiRequestString(url: String, requestMethod: Int, requestBody:MutableMap<String, String>, headers: MutableMap<String, String>):JSONObject =

            // This callback will provide the resumption mechanism and cancellation:
            suspendCancellableCoroutine {
                try {
                    // Unlike apiRequest, the body is sent as form parameters taken from
                    // requestBody through getParams, and the reply arrives as text that is parsed
                    // into a JSONObject below.
                    val backJsonObjectRequest = object : StringRequest(requestMethod, url,
                            Response.Listener { response ->
                                if (it.isActive) {
                                    Timber.e("RESPONSE=$response")
                                    // A reply body that is not a JSON object resumes with an
                                    // EXCEPTION object. Parsing runs in the
                                    // listener after the surrounding try has returned, so a parse
                                    // failure is not passed to resumeWithException.
                                    val result = try {
                                        JSONObject(response)
                                    } catch (e: JSONException) {
                                        JSONObject().put(EXCEPTION, e.toString())
                                    }
                                    it.resume(result, null)
                                }
                            }, Response.ErrorListener { error ->
                        if (it.isActive) {
                            val mException = JSONObject()
                            mException.accumulate(EXCEPTION, error.localizedMessage ?: error.toString())
                            it.resume(mException, null)
                        }
                    }) {

                        override fun getParams(): MutableMap<String, String> {
                            return requestBody
                        }
                        override fun getHeaders(): MutableMap<String, String> {
                            return headers
                        }
                    }
                    Timber.e("URL=$url")
                    Timber.e("REQUEST=$requestBody")
                    Timber.e("Header=${headers.keys}")
                    VolleyRequest.getInstance().addToRequestQueue(backJsonObjectRequest)
                } catch (e: Exception) {
                    // As in apiRequest, only a failure while building or queuing the request
                    // reaches this path.
                    ErrorLogger.reportCaughtException(e)
                    if (it.isActive) {
                        if (it.isActive)
                            it.resumeWithException(e)
                    }
                }

            }

        /**
         * Registers a network callback that reconnects active calls or refreshes the SIP registration
         * when a network with internet capability becomes available.
         */
        fun connectionChangeCallback(context: Context) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // onAvailable chooses between two SIP actions. If the active SIP account has at least
            // one active call, it asks for the call to be reconnected. Otherwise it refreshes the
            // registration for the account ID stored under SIP_ACCOUNT_ID. With no active account
            // nothing is done, and losing a network triggers nothing.
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Capabilities can be null for a network that is already gone; the == true
                    // comparison turns that into false.
                    val isNetworkAvailable = (connectivityManager.getNetworkCapabilities(network)?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
                    Timber.tag(TAG).d("Internet -> Info: %s", isNetworkAvailable)
                    if (isNetworkAvailable) {
                        Timber.tag(TAG).d("Internet -> Info Connected")
                        val account = SipService.getActiveSipAccount()
                        if (account != null) {
                            if (account.activeCalls != null && account.activeCalls.size > 0) {
                                Timber.tag(TAG).d("Internet -> Call Reconnected")
                                SipServiceCommand.reconnectCall(context)
                            } else {
                                Timber.tag(TAG).d("Internet -> Refresh Registration")
                                SipServiceCommand.refreshRegistration(context,
                                    SharedPreferenceData.getInSharedPreference("SIP_ACCOUNT_ID"), 0, "")
                            }
                        }
                    } else {
                        Timber.tag(TAG).d("Internet -> NOT Connected")
                    }
                }

                override fun onLost(network: Network) {}
            }

            // From API 24 the callback follows the system default network; older versions instead
            // listen for any network offering internet capability, so onAvailable can fire for
            // more than one network. Each call registers its own callback object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
                connectivityManager.registerNetworkCallback(request, networkCallback)
            }
        }

    }

}
