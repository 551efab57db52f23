/*
 * Produces a BEVCancelAppointmentResponse by extracting the top-level "data" object from the JSON
 * and handing it, with the target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.cancelAppointment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class CancelAppointmentDeserializer implements JsonDeserializer {
    @Override
    public BEVCancelAppointmentResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // When "data" is absent, null is passed on; when it is an array or primitive,
        // getAsJsonObject throws before fromJson runs.
        return (BEVCancelAppointmentResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVCancelAppointmentResponse.class, "fromJson(...)");
    }
}
