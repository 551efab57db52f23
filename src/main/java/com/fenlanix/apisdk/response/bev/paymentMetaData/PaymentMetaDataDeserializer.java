/*
 * Maps the response envelope to a BEVPaymentMetaDetailsResponse by taking only the top-level
 * "data" object and handing it, with the target class, to CommonUtils.fromJson.
 */
package com.fenlanix.apisdk.response.bev.paymentMetaData;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

public final class PaymentMetaDataDeserializer implements JsonDeserializer {
    @Override
    public BEVPaymentMetaDetailsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        // An absent "data" member passes null to fromJson; a "data" value that is an array or
        // primitive fails the cast here.
        return (BEVPaymentMetaDetailsResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, BEVPaymentMetaDetailsResponse.class, "fromJson(...)");
    }
}
