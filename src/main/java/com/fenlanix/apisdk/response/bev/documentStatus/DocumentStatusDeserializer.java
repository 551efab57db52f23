/*
 * Builds a BEVDocumentStatusResponse from the Gson tree by reading only the top-level "data"
 * object and passing it, with its target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.documentStatus;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class DocumentStatusDeserializer implements JsonDeserializer {
    @Override
    public BEVDocumentStatusResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // A missing "data" key passes null to fromJson; a "data" value that is not an object fails
        // the cast here.
        return (BEVDocumentStatusResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVDocumentStatusResponse.class, "fromJson(...)");
    }
}
