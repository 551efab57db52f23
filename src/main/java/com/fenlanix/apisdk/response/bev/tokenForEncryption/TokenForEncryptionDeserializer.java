package com.fenlanix.apisdk.response.bev.tokenForEncryption;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads BEVTokenForEncryptionResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class TokenForEncryptionDeserializer implements JsonDeserializer {
    @Override
    public BEVTokenForEncryptionResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVTokenForEncryptionResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVTokenForEncryptionResponse.class, "fromJson(...)");
    }
}
