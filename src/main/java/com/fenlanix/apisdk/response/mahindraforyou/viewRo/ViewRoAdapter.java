package com.fenlanix.apisdk.response.mahindraforyou.viewRo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MfuViewRoResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ViewRoAdapter implements JsonDeserializer {
    @Override
    public MfuViewRoResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MfuViewRoResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MfuViewRoResponse.class, "fromJson(...)");
    }
}
