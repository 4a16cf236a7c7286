/*
 * Wraps an upload id that Gson writes under the upload_id key.
 */
package com.torteren.app.model.fax;

import com.google.gson.annotations.SerializedName;

public class Media
{
    @SerializedName("upload_id")
    String upload_id;


    public Media(String upload_id)
    {
        this.upload_id = upload_id;
    }


}
