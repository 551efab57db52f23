package com.fenlanix.apisdk.response.mahindraforyou.sendOtp;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads SendOtpResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class SendOtpDeserializer implements JsonDeserializer {
    @Override
    public SendOtpResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (SendOtpResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, SendOtpResponse.class, "fromJson(...)");
    }
}
