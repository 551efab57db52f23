package com.fenlanix.apisdk.response.mahindraforyou.userSignIn;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads UserSignInResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class UserSignInAdapter implements JsonDeserializer {
    @Override
    public UserSignInResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (UserSignInResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, UserSignInResponse.class, "fromJson(...)");
    }
}
