package com.fenlanix.apisdk.response.mahindraforyou.applicableRo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads ApplicableRoResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ApplicableRoDeserializer implements JsonDeserializer {
    @Override
    public ApplicableRoResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (ApplicableRoResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, ApplicableRoResponse.class, "fromJson(...)");
    }
}
