package com.fenlanix.apisdk.response.mahindraforyou.updateProfileDetails;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads UpdateUserProfileDetailsResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UpdateProfileDetailsAdapter implements JsonDeserializer {
    @Override
    public UpdateUserProfileDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (UpdateUserProfileDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, UpdateUserProfileDetailsResponse.class, "fromJson(...)");
    }
}
