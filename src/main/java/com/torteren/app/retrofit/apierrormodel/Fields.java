/*
 * Gson model holding the list of strings found under the "destination_number" key.
 */
package com.torteren.app.retrofit.apierrormodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fields {
    /**
     * Left null by Gson when the key is absent from the JSON.
     */
    @SerializedName("destination_number")
    @Expose
    private ArrayList<String> destination_number;


    public ArrayList<String> getDestination_number() {
        return destination_number;
    }

    public void setDestination_number(ArrayList<String> destination_number) {
        this.destination_number = destination_number;
    }
}
