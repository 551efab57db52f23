/*
 * Builds an AdditionalJobMasterResponse from a Gson tree by taking only the top-level "data"
 * object and binding it through CommonUtils.fromJson, so other envelope members are ignored.
 */
package com.fenlanix.apisdk.response.bev.additionalJobs;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class AdditionalJobsDeserializer implements JsonDeserializer {
    @Override
    public AdditionalJobMasterResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives a null object; an element that is not a JSON object makes
        // getAsJsonObject throw.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (AdditionalJobMasterResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, AdditionalJobMasterResponse.class, "fromJson(...)");
    }
}
