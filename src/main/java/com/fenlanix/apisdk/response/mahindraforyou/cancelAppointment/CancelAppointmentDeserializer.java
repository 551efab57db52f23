package com.fenlanix.apisdk.response.mahindraforyou.cancelAppointment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads CancelAppointmentResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class CancelAppointmentDeserializer implements JsonDeserializer {
    @Override
    public CancelAppointmentResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (CancelAppointmentResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, CancelAppointmentResponse.class, "fromJson(...)");
    }
}
