package com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUServiceStatusByMobileNumberResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ServiceStatusByMobileNumberDeserializer implements JsonDeserializer {
    @Override
    public MFUServiceStatusByMobileNumberResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUServiceStatusByMobileNumberResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUServiceStatusByMobileNumberResponse.class, "fromJson(...)");
    }
}
