/*
 * Loads incoming-call rules with a Volley GET that carries the API token headers and maps the JSON
 * into an IncomingCallRulesModel with Gson. Both the response and the error listener post a model
 * on the default EventBus, tagged GET_RULES, with a success flag that tells subscribers whether
 * the call worked.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;
import com.torteren.app.model.incoming_call_rules.IncomingCallRulesModel;
import com.torteren.app.retrofit.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

@Deprecated
public class IncomingCallRulesRequest {

    public void fetchIncomingCallRules(Context context) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ServerCommunication.getIncomingRulesUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                IncomingCallRulesModel model = null;
                try {
                    // parseResponse never returns null but throws IllegalStateException for
                    // malformed JSON. The catch then posts an empty model marked unsuccessful.
                    model = parseResponse(response);
                    model.setAPICallSuccessful(true);
                    model.setApiCallType(IncomingCallRulesModel.GET_RULES);
                } catch (Exception e) {
                    e.printStackTrace();
                    model = new IncomingCallRulesModel();
                    model.setAPICallSuccessful(false);
                    model.setApiCallType(IncomingCallRulesModel.GET_RULES);
                }

                EventBus.getDefault().post(model);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                IncomingCallRulesModel model = new IncomingCallRulesModel();
                model.setAPICallSuccessful(false);
                model.setApiCallType(IncomingCallRulesModel.GET_RULES);
                EventBus.getDefault().post(model);
            }
        }) {
            // The token map from NetworkUtils is the whole header set; nothing else is added.
            @Override
            public Map getHeaders() throws AuthFailureError {
                return NetworkUtils.INSTANCE.getMapTokenForApiHeader();
            }
        };

        VolleyRequest.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Gson yields null for an empty body, and that null is replaced by an empty model so the
     * caller can set flags on it. An empty reply therefore counts as a successful call with no
     * rules.
     */
    public IncomingCallRulesModel parseResponse(String response) {

        IncomingCallRulesModel model = null;
        try {
            Gson gson = new Gson();
            model = gson.fromJson(response, IncomingCallRulesModel.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        if (model == null) {
            model = new IncomingCallRulesModel();
        }

        return model;
    }
}
