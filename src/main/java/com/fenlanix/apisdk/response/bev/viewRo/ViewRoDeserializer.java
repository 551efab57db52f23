package com.fenlanix.apisdk.response.bev.viewRo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads BevViewRoResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ViewRoDeserializer implements JsonDeserializer {
    @Override
    public BevViewRoResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BevViewRoResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BevViewRoResponse.class, "fromJson(...)");
    }
}
