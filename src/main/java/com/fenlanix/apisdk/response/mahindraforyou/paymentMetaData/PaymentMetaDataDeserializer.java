package com.fenlanix.apisdk.response.mahindraforyou.paymentMetaData;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads PaymentMetaDetailsResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class PaymentMetaDataDeserializer implements JsonDeserializer {
    @Override
    public PaymentMetaDetailsResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (PaymentMetaDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, PaymentMetaDetailsResponse.class, "fromJson(...)");
    }
}
