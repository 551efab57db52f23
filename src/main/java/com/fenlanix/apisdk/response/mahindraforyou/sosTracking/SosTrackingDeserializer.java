package com.fenlanix.apisdk.response.mahindraforyou.sosTracking;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUGetSosTrackingUrlResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class SosTrackingDeserializer implements JsonDeserializer {
    @Override
    public MFUGetSosTrackingUrlResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUGetSosTrackingUrlResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUGetSosTrackingUrlResponse.class, "fromJson(...)");
    }
}
