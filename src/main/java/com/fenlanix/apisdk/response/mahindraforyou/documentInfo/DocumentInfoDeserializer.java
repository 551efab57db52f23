package com.fenlanix.apisdk.response.mahindraforyou.documentInfo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads DocumentInfoResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class DocumentInfoDeserializer implements JsonDeserializer {
    @Override
    public DocumentInfoResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (DocumentInfoResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, DocumentInfoResponse.class, "fromJson(...)");
    }
}
