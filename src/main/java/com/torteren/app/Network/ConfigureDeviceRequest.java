/*
 * Asks the server to switch the device between voip and gateway mode and reports the outcome as a
 * ConfigureDeviceResponse on the default EventBus. Each public method builds a JSON body with a
 * "mode" key; gateway bodies add a gateway_config holding the forward_to number. Each then hands
 * the body to callConfigureDeviceAPI together with the mode string. That method POSTs the body
 * with the API token headers. A reply containing "message" counts as success and carries the mode
 * back; any other reply or a transport error posts apiSuccess false.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.torteren.app.retrofit.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

/**
 * Configures the device mode (voip or gateway) on server.
 */

public class ConfigureDeviceRequest {

    /**
     * Sends the body {"mode":"voip"}.
     */
    public void configureVoip(Context ctx) {
        JSONObject params = new JSONObject();
        try {
            params.put("mode", "voip");
        } catch (Exception e) {
        }

        callConfigureDeviceAPI(ctx, params, "voip");
    }

    /**
     * Sends the body {"mode":"gateway","gateway_config":{"forward_to":gateway_number}}.
     */
    public void configureGateway(Context ctx, final String gateway_number) {

        JSONObject params = new JSONObject();
        try {
            JSONObject gatewayObj = new JSONObject();
            gatewayObj.put("forward_to", gateway_number);


            params.put("mode", "gateway");
            params.put("gateway_config", gatewayObj);
        } catch (Exception e) {
        }

        callConfigureDeviceAPI(ctx, params, "gateway");

    }

    public void configureGateway(Context ctx, final String gateway_number, boolean screen, String mode, String data) {

        JSONObject params = new JSONObject();
        try {
            JSONObject gatewayObj = new JSONObject();
            gatewayObj.put("forward_to", gateway_number);


            params.put("mode", "gateway");
            params.put("gateway_config", gatewayObj);
        } catch (Exception e) {
        }

        callConfigureDeviceAPI(ctx, params, "gateway");

    }


    /************************************************************************************************************************************/
    /********************************************************* API REQUESTS *************************************************************/
    /************************************************************************************************************************************/

    private void callConfigureDeviceAPI(Context ctx, JSONObject jobj, final String mode) {
        String url = ServerCommunication.getConfigureDeviceUrl();
        final JSONObject parms = jobj;

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, parms,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ConfigureDeviceResponse bus = new ConfigureDeviceResponse();
                        // Success is judged only by the presence of a "message" key. The mode
                        // passed in, not one read from the reply, is copied onto the event so
                        // subscribers know which switch succeeded.
                        if (response != null && response.has("message")) {//success
                            bus.setApiSuccess(true);
                            bus.setMode(mode);
                            bus.setMessage(response.optString("message"));
                        } else {

                            bus.setApiSuccess(false);
                        }
                        EventBus.getDefault().post(bus);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure events carry no mode or message, so the event alone does not
                        // tell which mode failed.
                        ConfigureDeviceResponse bus = new ConfigureDeviceResponse();
                        bus.setApiSuccess(false);
                        EventBus.getDefault().post(bus);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the token headers from NetworkUtils are added here.
                return NetworkUtils.INSTANCE.getMapTokenForApiHeader();
            }

        };

        // Queued on the shared VolleyRequest queue; the listeners run later.
        VolleyRequest.getInstance(ctx).addToRequestQueue(postRequest);
    }
}
