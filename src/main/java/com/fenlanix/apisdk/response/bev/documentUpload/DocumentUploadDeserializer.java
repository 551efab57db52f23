/*
 * Converts the JSON envelope into a BEVDocumentUploadResponse by extracting only its top-level
 * "data" object and binding that through CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.documentUpload;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class DocumentUploadDeserializer implements JsonDeserializer {
    @Override
    public BEVDocumentUploadResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives a null object, and a non-object element makes getAsJsonObject throw
        // before any binding.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVDocumentUploadResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVDocumentUploadResponse.class, "fromJson(...)");
    }
}
