package com.fenlanix.apisdk.response.mahindraforyou.mobileNumberCheck;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUMobileNumberCheckResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class MobileNumberCheckDeserializer implements JsonDeserializer {
    @Override
    public MFUMobileNumberCheckResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUMobileNumberCheckResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUMobileNumberCheckResponse.class, "fromJson(...)");
    }
}
