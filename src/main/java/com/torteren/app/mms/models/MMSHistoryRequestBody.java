/*
 * Gson reads the private fields by reflection under their @SerializedName keys. Unset limit and
 * offset go out as 0, and a null filters field is left out under default Gson settings.
 */
package com.torteren.app.mms.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of list-messages, e.g. {"account_id":"1","extension_id":"2","limit":500,"offset":0,
 * "filters":{"updated_after":1600000000}}.
 */
public class MMSHistoryRequestBody {
    @SerializedName("account_id")
    private String account_id;

    @SerializedName("extension_id")
    private String extension_id;

    @SerializedName("limit")
    private int limit;

    @SerializedName("offset")
    private int offset;

    @SerializedName("filters")
    private Filter filters;
}
