package com.fenlanix.apisdk.response.mahindraforyou.refreshToken;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads RefreshTokenResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class RefreshTokenDeserializer implements JsonDeserializer {
    @Override
    public RefreshTokenResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (RefreshTokenResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, RefreshTokenResponse.class, "fromJson(...)");
    }
}
