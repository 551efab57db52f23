package com.fenlanix.apisdk.response.mahindraforyou.validateToken;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads ValidateTokenResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ValidateTokenAdapter implements JsonDeserializer {
    @Override
    public ValidateTokenResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (ValidateTokenResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, ValidateTokenResponse.class, "fromJson(...)");
    }
}
