/*
 * Deserializes a BEVDocumentInfoResponse by taking the top-level "data" object out of the envelope
 * and binding it through CommonUtils.fromJson, ignoring sibling members.
 */
package com.fenlanix.apisdk.response.bev.documentInfo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class DocumentInfoDeserializer implements JsonDeserializer {
    @Override
    public BEVDocumentInfoResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null element yields a null object; any element that is not a JSON object makes
        // getAsJsonObject throw.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVDocumentInfoResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVDocumentInfoResponse.class, "fromJson(...)");
    }
}
