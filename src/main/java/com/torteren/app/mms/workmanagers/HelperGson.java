/*
 * Converts outgoing-message models and MMS history item models to and from JSON strings. Every
 * call goes through New Relic's GsonInstrumentation wrapper rather than through Gson directly.
 * Each method builds its own default Gson instance, so the four static methods share no
 * configuration or state. Malformed JSON makes Gson throw a JsonSyntaxException, which none of
 * these methods catch.
 */
package com.torteren.app.mms.workmanagers;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.models.SendingMessageModel;

public class HelperGson {

    // Serialize SendingMessageModel to JSON string
    public static String serializeSendingMessageModelToJson(SendingMessageModel sendingMessageModel) {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, sendingMessageModel);
    }

    // Deserialize JSON string to SendingMessageModel
    public static SendingMessageModel deserializeSendingMessageModelFromJson(String json) {
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, SendingMessageModel.class);
    }


    // Serialize ItemsModel to JSON string
    public static String serializeItemsModelToJson(ItemsModel itemsModel) {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, itemsModel);
    }

    // Deserialize JSON string to ItemsModel
    public static ItemsModel deserializeItemsModelFromJson(String json) {
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, ItemsModel.class);
    }

}
