package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads AdditionalJobMasterResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class AdditionalJobsDeserializer implements JsonDeserializer {
    @Override
    public AdditionalJobMasterResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (AdditionalJobMasterResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, AdditionalJobMasterResponse.class, "fromJson(...)");
    }
}
