/*
 * Adds data and type to Media. Gson serializes inherited fields too, so upload_id is written
 * alongside them.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.SerializedName;

public class MediaExtension extends Media
{
    @SerializedName("data")
    String data;
    @SerializedName("type")
    String type;

    public MediaExtension(String data, String type)
    {
        super("");
        this.data = data;
        this.type=type;
    }


}
