/*
 * Builds a BevServiceHistoryResponse from the Gson tree by reading only the top-level "data"
 * object and passing it, with its target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.serviceHistory;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class ServiceHistoryDeserializer implements JsonDeserializer {
    @Override
    public BevServiceHistoryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // A missing "data" key passes null on; a "data" value that is not an object fails the cast
        // inside getAsJsonObject.
        return (BevServiceHistoryResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BevServiceHistoryResponse.class, "fromJson(...)");
    }
}
