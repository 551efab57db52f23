package com.fenlanix.apisdk.response.bev.surveyDetails;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads BEVSurveyDetailsResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class SurveyDetailsDeserializer implements JsonDeserializer {
    @Override
    public BEVSurveyDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (BEVSurveyDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVSurveyDetailsResponse.class, "fromJson(...)");
    }
}
