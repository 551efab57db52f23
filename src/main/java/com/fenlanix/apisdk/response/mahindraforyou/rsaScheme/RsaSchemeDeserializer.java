package com.fenlanix.apisdk.response.mahindraforyou.rsaScheme;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads RsaSchemesResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class RsaSchemeDeserializer implements JsonDeserializer {
    @Override
    public RsaSchemesResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (RsaSchemesResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, RsaSchemesResponse.class, "fromJson(...)");
    }
}
