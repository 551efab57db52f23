package com.fenlanix.apisdk.response.mahindraforyou.serviceHistory;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads ServiceHistoryResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ServiceHistoryDeserializer implements JsonDeserializer {
    @Override
    public ServiceHistoryResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (ServiceHistoryResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, ServiceHistoryResponse.class, "fromJson(...)");
    }
}
