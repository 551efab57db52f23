package com.fenlanix.apisdk.response.mahindraforyou.customerLiveStreamDetails;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads CustomerLiveStreamDetailsResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class CustomerLiveStreamDetailsDeserializer implements JsonDeserializer {
    @Override
    public CustomerLiveStreamDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (CustomerLiveStreamDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, CustomerLiveStreamDetailsResponse.class, "fromJson(...)");
    }
}
