package com.fenlanix.apisdk.response.mahindraforyou.documentUpload;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads DocumentUploadResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class DocumentUploadDeserializer implements JsonDeserializer {
    @Override
    public DocumentUploadResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (DocumentUploadResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, DocumentUploadResponse.class, "fromJson(...)");
    }
}
