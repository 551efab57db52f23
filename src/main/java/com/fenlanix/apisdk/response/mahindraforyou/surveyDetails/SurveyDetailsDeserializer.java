package com.fenlanix.apisdk.response.mahindraforyou.surveyDetails;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUSurveyDetailsResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class SurveyDetailsDeserializer implements JsonDeserializer {
    @Override
    public MFUSurveyDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUSurveyDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUSurveyDetailsResponse.class, "fromJson(...)");
    }
}
