package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.fragment.NotificationHistoryFragment;
import com.torvirel.adrenox.alerts.response.AlertHistory;
import com.torvirel.adrenox.alerts.response.AlertNotification;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// See the alert & notification history: the car's stored alerts show in the alerts tab, newest day first, and its notifications in the other tab.
@RunWith(RobolectricTestRunner.class)
public class AlertHistoryTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001'}]"));
        alert("MA1VIN001", "Over speed", 1_700_000_000_000L);
        alert("MA1VIN001", "Low fuel", 1_700_200_000_000L);
        alert("OTHERVIN", "Not mine", 1_700_100_000_000L);
        notification("MA1VIN001", "Service due");
        notification("OTHERVIN", "Not mine");
    }

    private void alert(String vin, String name, long date) {
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", vin);
        alert.addProperty("alertName", name);
        alert.addProperty("alertDate", date);
        alert.addProperty("alertType", 2);
        backend.store.insert("alerts", alert);
    }

    private void notification(String vin, String title) {
        JsonObject notification = new JsonObject();
        notification.addProperty("vin", vin);
        notification.addProperty("title", title);
        notification.addProperty("notificationType", "10"); // an app update, as the server sends it
        notification.addProperty("notificationDate", "2026-12-01 10:15:00");
        backend.store.insert("notifications", notification);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCarsAlertsShowByDay() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, AlertsAndNotificationActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "XUV");
        AlertsAndNotificationActivity screen = Robolectric.buildActivity(AlertsAndNotificationActivity.class, intent).setup().get();

        Jobs.await(() -> !screen.alertsHistoryFragment.alertsByDate.isEmpty());
        List<String> shown = new ArrayList<>();
        for (List<AlertHistory> day : screen.alertsHistoryFragment.alertsByDate.values()) {
            for (AlertHistory alert : day) shown.add(alert.getAlertName());
        }
        assertEquals(List.of("Low fuel", "Over speed"), shown);

        screen.viewPager.setCurrentItem(1); // the notifications tab
        NotificationHistoryFragment notifications = (NotificationHistoryFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Jobs.await(() -> !notifications.notificationsByDate.isEmpty());
        List<?> day = (List<?>) notifications.notificationsByDate.values().iterator().next();
        assertEquals("Service due", ((AlertNotification) day.get(0)).getTitle());
        assertEquals(1, notifications.notificationsByDate.size() * day.size());

        screen.finish(); // opened again, the history fetches its notifications again
        AlertsAndNotificationActivity again = Robolectric.buildActivity(AlertsAndNotificationActivity.class, intent).setup().get();
        again.viewPager.setCurrentItem(1);
        NotificationHistoryFragment reopened = (NotificationHistoryFragment) again.getSupportFragmentManager().getFragments().get(1);
        Jobs.await(() -> !reopened.notificationsByDate.isEmpty());
    }
}
