package com.fenlanix.apisdk.response.mahindraforyou.userSignUp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads UserSignUpResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UserSignUpAdapter implements JsonDeserializer {
    @Override
    public UserSignUpResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (UserSignUpResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, UserSignUpResponse.class, "fromJson(...)");
    }
}
