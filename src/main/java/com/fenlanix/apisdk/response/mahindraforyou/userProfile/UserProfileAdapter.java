package com.fenlanix.apisdk.response.mahindraforyou.userProfile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads UserProfileResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UserProfileAdapter implements JsonDeserializer {
    @Override
    public UserProfileResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (UserProfileResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, UserProfileResponse.class, "fromJson(...)");
    }
}
