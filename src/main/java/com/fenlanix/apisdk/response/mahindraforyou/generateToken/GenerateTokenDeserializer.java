package com.fenlanix.apisdk.response.mahindraforyou.generateToken;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads GenerateTokenResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class GenerateTokenDeserializer implements JsonDeserializer {
    @Override
    public GenerateTokenResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (GenerateTokenResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, GenerateTokenResponse.class, "fromJson(...)");
    }
}
