package com.torvirel.adrenox.timefence.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.adrenox.timefence.models.TimeFenceDataModel;
import com.torvirel.bluesensepluscv.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Create a time fence: a name, two days and a start and end time are saved for the car and then listed; a listed fence is switched off and deleted.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class CreateTimeFenceTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aNewTimeFenceIsListed() throws Exception {
        // The alert configuration screen opens the list behind the F50 gate with these extras.
        Intent intent = new Intent(MahindraApplication.appContext, TimeFenceListActivity.class)
                .putExtra("userID", "9876543210").putExtra("vin", "MA1VIN001").putExtra("vehiclelist", 7);
        TimeFenceListActivity list = Robolectric.buildActivity(TimeFenceListActivity.class, intent).setup().get();
        Jobs.await(() -> list.adapter != null);
        assertEquals("Add time fence", list.instructionText.getText().toString());
        Jobs.touch(list.instructionText); // the empty list's placeholder

        TimeFenceAddActivity add = Jobs.follow(list, TimeFenceAddActivity.class);
        assertNull(add.findViewById(R.id.btn_yes)); // the form shows no Yes/No of its delete dialog
        assertNull(add.findViewById(R.id.btn_no));
        fillAndSave(add, "School run", 9, 0, 10, 30);
        Jobs.await(add::isFinishing);

        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, new Intent());
        Jobs.await(() -> list.adapter.items.size() == 1);
        TimeFenceDataModel fence = (TimeFenceDataModel) list.adapter.items.get(0);
        assertEquals("School run", fence.getTimeFenceName());
        assertEquals(List.of("MON", "WED"), fence.getDays());
        assertEquals(inUtc("09:00:00"), fence.getStartTime()); // the app sends the phone's clock times in UTC
        assertEquals(inUtc("10:30:00"), fence.getEndTime());
        Jobs.touch(list.titleBar.addIcon); // a second fence
        Jobs.follow(list, TimeFenceAddActivity.class);
    }

    @Test
    public void aFenceOverlappingAnotherOfTheCarIsRefused() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("vehicleId", "MA1VIN001");
        other.addProperty("startTime", inUtc("10:00:00"));
        other.addProperty("endTime", inUtc("12:00:00"));
        other.add("days", new JsonArray());
        other.getAsJsonArray("days").add("WED");
        backend.store.insert("timeFences", other);
        Intent intent = new Intent(MahindraApplication.appContext, TimeFenceAddActivity.class)
                .putExtra("userID", "9876543210").putExtra("vin", "MA1VIN001").putExtra("vehiclelist", 7);
        TimeFenceAddActivity add = Robolectric.buildActivity(TimeFenceAddActivity.class, intent).setup().get();
        fillAndSave(add, "School run", 9, 0, 10, 30);

        Jobs.await(() -> !add.loadingDialog.showing);
        assertEquals(1, backend.store.all("timeFences").size());
        assertFalse(add.isFinishing());
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date);
        assertEquals(add.getString(R.string.overlapping_tf_found), shown.getText().toString());
    }

    @Test
    public void aFenceIsSwitchedOffAndDeleted() throws Exception {
        JsonObject fence = new JsonObject();
        fence.add("userId", user.get("id"));
        fence.addProperty("vehicleId", "MA1VIN001");
        fence.addProperty("timeFenceName", "Night lock");
        fence.addProperty("startTime", "16:45:00");
        fence.addProperty("endTime", "18:15:00");
        fence.add("days", new JsonArray());
        fence.getAsJsonArray("days").add("TUE");
        fence.addProperty("enabled", true);
        backend.store.insert("timeFences", fence);
        Intent intent = new Intent(MahindraApplication.appContext, TimeFenceListActivity.class)
                .putExtra("userID", "9876543210").putExtra("vin", "MA1VIN001").putExtra("vehiclelist", 7);
        TimeFenceListActivity list = Robolectric.buildActivity(TimeFenceListActivity.class, intent).setup().get();

        CompoundButton enabled = Jobs.row(list.timeFenceRecycler, 0).findViewById(R.id.enable_fence);
        Jobs.tap(enabled);
        Jobs.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text_date) instanceof TextView shown
                && list.getString(R.string.updated_successfully).equals(shown.getText().toString()));
        assertFalse(fence.get("enabled").getAsBoolean());

        new SwipeDeleteCallback(list, list, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
                .onSwiped(list.timeFenceRecycler.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> list.adapter.items.isEmpty());
        assertTrue(backend.store.all("timeFences").isEmpty());
    }

    private static void fillAndSave(TimeFenceAddActivity add, String name, int startHour, int startMinute, int endHour, int endMinute) throws Exception {
        add.fenceNameInput.setText(name);
        Jobs.touch(add.findViewById(R.id.input_selectdate)); // one touch opens each picker
        Jobs.await(() -> add.getSupportFragmentManager().findFragmentByTag("SelectDays") != null);
        Dialog days = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("SelectDays")).getDialog();
        int[] rows = {R.id.tv_everyday, R.id.day_mon, R.id.day_tue, R.id.day_wed, R.id.day_thu, R.id.day_fri, R.id.day_sat, R.id.day_sun};
        String[] words = {add.getString(R.string.everydayText), "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(words[i], ((TextView) days.findViewById(rows[i])).getText().toString()); // each row reads its day
        }
        days.findViewById(R.id.day_mon).performClick();
        days.findViewById(R.id.day_wed).performClick();
        days.findViewById(R.id.select_days_btn_done).performClick();
        pickTime(add, R.id.input_startTime, startHour, startMinute);
        pickTime(add, R.id.input_endTime, endHour, endMinute);
        Jobs.click(add, R.id.update_fence);
    }

    private static String inUtc(String localTime) throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).parse(localTime));
    }

    private static void pickTime(TimeFenceAddActivity add, int field, int hour, int minute) {
        Jobs.touch(add.findViewById(field));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
