package com.fenlanix.apisdk.response.mahindraforyou.shieldScheme;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUShieldSchemesResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ShieldSchemeDeserializer implements JsonDeserializer {
    @Override
    public MFUShieldSchemesResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUShieldSchemesResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUShieldSchemesResponse.class, "fromJson(...)");
    }
}
