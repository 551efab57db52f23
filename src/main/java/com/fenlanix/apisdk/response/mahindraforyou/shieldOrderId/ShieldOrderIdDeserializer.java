package com.fenlanix.apisdk.response.mahindraforyou.shieldOrderId;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUGetOrderIdForShieldResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class ShieldOrderIdDeserializer implements JsonDeserializer {
    @Override
    public MFUGetOrderIdForShieldResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUGetOrderIdForShieldResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUGetOrderIdForShieldResponse.class, "fromJson(...)");
    }
}
