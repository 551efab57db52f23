package com.fenlanix.apisdk.response.mahindraforyou.notificationCount;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cv.common.activities.CommonUtils;

import java.lang.reflect.Type;

/**
 * Reads MFUGetUnreadNotificationCountResponse from the body's "data" object; nothing outside it is mapped.
 */
public final class NotificationCountDeserializer implements JsonDeserializer {
    @Override
    public MFUGetUnreadNotificationCountResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        return (MFUGetUnreadNotificationCountResponse) CommonUtils.fromJson(jsonObject != null ? jsonObject.getAsJsonObject("data") : null, MFUGetUnreadNotificationCountResponse.class, "fromJson(...)");
    }
}
