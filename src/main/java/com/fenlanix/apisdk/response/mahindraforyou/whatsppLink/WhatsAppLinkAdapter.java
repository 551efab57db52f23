package com.fenlanix.apisdk.response.mahindraforyou.whatsppLink;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads WhatsAppLinkResponse from the whole body, whose "data" member the class maps itself.
 */
public final class WhatsAppLinkAdapter implements JsonDeserializer {
    @Override
    public WhatsAppLinkResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (WhatsAppLinkResponse) CommonUtils.fromJson(jsonObject, WhatsAppLinkResponse.class, "fromJson(...)");
    }
}
