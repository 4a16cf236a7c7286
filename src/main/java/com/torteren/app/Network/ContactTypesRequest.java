/*
 * Fetches the phone number type labels from the server with a GET and stores each one it finds as
 * a ContactTypeProfile through ContactTypesProvider. The body is parsed as a JSON object. An
 * "error" key is saved in the static sContactTypeError; otherwise the values under mobile,
 * business, home, fax and pager are saved one by one, and absent keys are skipped. Nothing is
 * posted or returned, so callers see the result only in the database or in that static field.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactTypeProfile;
import com.torteren.app.Providers.ContactTypesProvider;

import org.json.JSONObject;

/**
 * Fetches the contact phone types and saves them in DB.
 */

public class ContactTypesRequest {
    private static final String TAG = "ContactTypesRequest";
    private static final String TYPE = "phonetype";
    private static final String ERROR = "error";

    /**
     * Set on each fetch and read later by the listener, so a second call on the same instance
     * replaces it before an earlier reply arrives.
     */
    private Context mContext;
    @SuppressWarnings("unused")
    private boolean mResult;

    /**
     * Written only when a reply has an "error" key and never cleared here, so it keeps the last
     * error through later successful fetches.
     */
    public static String sContactTypeError;

    public void fetchContactsType(final Context context) {

        mContext = context;
        // The path is appended to getHostName() directly, with no separator added here.
        String url = ServerCommunication.getHostName() + TYPE;
        Utility.showLog(TAG, "Request Contact Types...");

        // The raw body arrives as a String and is parsed into JSON inside the listener.
        StringRequest jsonArrayRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {

                            if (response != null) {

                                // A body that is not a JSON object throws here, and the catch
                                // below means nothing is saved.
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.has(ERROR)) {
                                    sContactTypeError = jsonObject.getString(ERROR);
                                } else {
                                    // Keys are checked in a fixed order, and each one present
                                    // triggers its own save. For example,
                                    // {"mobile":"Mobile","fax":"Fax"} saves two profiles, mobile
                                    // first.
                                    if (jsonObject.has("mobile")) {

                                        ContactTypeProfile typeProfile = new ContactTypeProfile();
                                        typeProfile.setType(jsonObject.getString("mobile"));

                                        ContactTypesProvider.saveContactTypeInDB(mContext, typeProfile);
                                    }

                                    if (jsonObject.has("business")) {

                                        ContactTypeProfile typeProfile = new ContactTypeProfile();
                                        typeProfile.setType(jsonObject.getString("business"));

                                        ContactTypesProvider.saveContactTypeInDB(mContext, typeProfile);
                                    }


                                    if (jsonObject.has("home")) {

                                        ContactTypeProfile typeProfile = new ContactTypeProfile();
                                        typeProfile.setType(jsonObject.getString("home"));

                                        ContactTypesProvider.saveContactTypeInDB(mContext, typeProfile);
                                    }


                                    if (jsonObject.has("fax")) {

                                        ContactTypeProfile typeProfile = new ContactTypeProfile();
                                        typeProfile.setType(jsonObject.getString("fax"));

                                        ContactTypesProvider.saveContactTypeInDB(mContext, typeProfile);
                                    }


                                    if (jsonObject.has("pager")) {

                                        ContactTypeProfile typeProfile = new ContactTypeProfile();
                                        typeProfile.setType(jsonObject.getString("pager"));

                                        ContactTypesProvider.saveContactTypeInDB(mContext, typeProfile);
                                    }
                                }
                            } else {
                                Utility.showLog(TAG, response == null ? "null" : response);
                            }

                        } catch (Exception e) {
                            // An exception partway through the keys leaves the types saved before
                            // it in the database.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Queued on the shared VolleyRequest queue; only the success listener acts on the reply.
        VolleyRequest.getInstance(context).addToRequestQueue(jsonArrayRequest);
    }
}
