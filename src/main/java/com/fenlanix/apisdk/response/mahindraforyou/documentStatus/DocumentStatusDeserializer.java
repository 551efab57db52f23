package com.fenlanix.apisdk.response.mahindraforyou.documentStatus;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads DocumentStatusResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class DocumentStatusDeserializer implements JsonDeserializer {
    @Override
    public DocumentStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (DocumentStatusResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, DocumentStatusResponse.class, "fromJson(...)");
    }
}
