package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUServiceStatusResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ServiceStatusDeserializer implements JsonDeserializer {
    @Override
    public MFUServiceStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUServiceStatusResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUServiceStatusResponse.class, "fromJson(...)");
    }
}
