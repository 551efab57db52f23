package com.fenlanix.apisdk.response.mahindraforyou.verifyOtp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MfuVerifyOtpResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class VerifyOtpAdapter implements JsonDeserializer {
    @Override
    public MfuVerifyOtpResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MfuVerifyOtpResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MfuVerifyOtpResponse.class, "fromJson(...)");
    }
}
