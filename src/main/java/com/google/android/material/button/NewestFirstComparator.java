package com.google.android.material.button;

import com.torvirel.adrenox.alerts.response.AlertNotification;
import com.torvirel.adrenox.pushtocar.model.SharedLocationModel;

import java.util.Comparator;

/**
 * App comparator, newest first: kind 1 orders notification history by its date text
 * ("yyyy-MM-dd HH:mm:ss", which sorts as text), kind 2 (any other kind) orders shared locations
 * by the created date of their push-to-car info. The owner is the screen that sorts.
 */
public final class NewestFirstComparator implements Comparator<Object> {

    public final Object owner;
    public final int kind;

    public NewestFirstComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 1) {
            return ((AlertNotification) second).getNotificationDate()
                    .compareTo(((AlertNotification) first).getNotificationDate());
        }
        return Long.compare(((SharedLocationModel) second).getPushToCarInfo().getCreatedDate(),
                ((SharedLocationModel) first).getPushToCarInfo().getCreatedDate());
    }
}
