/*
 * Converts the JSON envelope into a BevServiceStatusResponse by pulling out the top-level "data"
 * object and binding it through CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class ServiceStatusDeserializer implements JsonDeserializer {
    @Override
    public BevServiceStatusResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element leaves a null object, while any element that is not a JSON object makes
        // getAsJsonObject throw.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BevServiceStatusResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BevServiceStatusResponse.class, "fromJson(...)");
    }
}
