package com.torvirel.cv.timefence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.databinding.TimeFenceListBinding;
import com.torvirel.adrenox.databinding.TimeFenceVehiclesBinding;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.timefence.adapters.TimeFenceVehicleViewHolder;
import com.torvirel.cv.timefence.adapters.TimeFenceViewHolder;
import com.torvirel.cv.timefence.fragments.AddTimeFenceFragment;
import com.torvirel.cv.timefence.fragments.AddTimeFenceVehicleFragment;
import com.torvirel.cv.timefence.fragments.TimeFenceMainFragment;
import com.torvirel.cv.timefence.model.TimeFenceDataModelList;
import com.torvirel.cv.timefence.model.TimeFenceVehicleDetails;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Fleet time fence: the owner names a fence, sets its hours and days, picks all the fleet's vehicles and unpicks one and a day, sees it listed, switches it off and on, and renames it; a switch without network ends with a message.
@RunWith(RobolectricTestRunner.class)
public class FleetTimeFenceTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList",
                JsonParser.parseString("[{vin:'VIN1', registrationNumber:'MH12VIN1'}, {vin:'VIN2', registrationNumber:'MH12VIN2'},"
                        + " {vin:'VIN3', registrationNumber:'MH12VIN3'}]"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aFenceForTheFleetIsListed() throws Exception {
        CVTimeFenceActivity screen = Robolectric.buildActivity(CVTimeFenceActivity.class).setup().get();
        TimeFenceMainFragment main = (TimeFenceMainFragment) shown(screen);
        Jobs.await(() -> !main.getProgressDialog().showing);
        assertEquals("Add time fence", main.getBinding().button.getText().toString());
        click(main.getBinding().button);

        AddTimeFenceFragment add = (AddTimeFenceFragment) shown(screen);
        add.getBinding().nameInput.setText("Night stop");
        pickTime(add.getBinding().startTimeInput, 21, 0);
        pickTime(add.getBinding().endTimeInput, 23, 30);
        click(add.getBinding().mondayView);
        click(add.getBinding().fridayView);
        click(add.getBinding().sundayView);
        click(add.getBinding().thirdTimeInput);

        AddTimeFenceVehicleFragment vehicles = (AddTimeFenceVehicleFragment) shown(screen);
        Jobs.await(() -> vehicles.getVehicleList().size() == 3);
        TimeFenceVehiclesBinding picker = (TimeFenceVehiclesBinding) vehicles.binding;
        assertEquals("Select all", picker.subtitleText.getText().toString());
        click(picker.subtitleText); // every vehicle picked
        click(box(picker, 1)); // a touch on the row's box unpicks the row
        assertEquals("Done", picker.getDoneButton().getText().toString());
        click(picker.getDoneButton());
        click(add.getBinding().sundayView); // back from the vehicles, the day's first touch keeps it picked
        click(add.getBinding().sundayView); // and the second unpicks it

        assertEquals("Submit", add.getBinding().submitButton.getText().toString());
        click(add.getBinding().submitButton);
        Jobs.await(() -> !backend.store.all("timeFences").isEmpty());
        Jobs.await(() -> shown(screen) instanceof TimeFenceMainFragment && !((List<?>) main.getBinding().dialog.items).isEmpty());
        TimeFenceDataModelList fence = (TimeFenceDataModelList) ((List<?>) main.getBinding().dialog.items).get(0);
        assertEquals("Night stop", fence.getName());
        assertEquals(Set.of("MH12VIN1", "MH12VIN3"), fence.getTimeFenceVehicleDetails().stream()
                .map(TimeFenceVehicleDetails::getVehicleRegistrationNumber).collect(Collectors.toSet()));
        assertEquals(Set.of("MON", "FRI"), new HashSet<>(fence.getDays()));
        click(fenceSwitch(main)); // off
        Jobs.await(() -> !backend.store.all("timeFences").get(0).get("enabled").getAsBoolean() && !main.getProgressDialog().showing);
        click(fenceSwitch(main)); // on again
        Jobs.await(() -> backend.store.all("timeFences").get(0).get("enabled").getAsBoolean() && !main.getProgressDialog().showing);

        touchMiddle(row(main)); // a touch on the row's middle, level with its switch, edits it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AddTimeFenceFragment edit = (AddTimeFenceFragment) shown(screen);
        Jobs.await(() -> "Night stop".contentEquals(edit.getBinding().nameInput.getText()));
        edit.getBinding().nameInput.setText("Late stop");
        click(edit.getBinding().submitButton);
        Jobs.await(() -> shown(screen) instanceof TimeFenceMainFragment
                && "Late stop".equals(((TimeFenceDataModelList) ((List<?>) main.getBinding().dialog.items).get(0)).getName()));

        backend.stop(); // the network is gone: the switch's request fails and its progress ends
        click(fenceSwitch(main));
        Jobs.await(() -> !main.getProgressDialog().showing);
    }

    private static View fenceSwitch(TimeFenceMainFragment main) throws InterruptedException {
        return row(main).enabledSwitch;
    }

    private static TimeFenceListBinding row(TimeFenceMainFragment main) throws InterruptedException {
        return ((TimeFenceViewHolder) main.getBinding().recyclerView.getChildViewHolder(Jobs.row(main.getBinding().recyclerView, 0))).binding;
    }

    /** A finger's touch on the row's middle, on the line of its switch (the switch lies at the row's end). */
    private static void touchMiddle(TimeFenceListBinding row) {
        View window = row.getRoot().getRootView();
        int[] at = new int[2];
        row.enabledSwitch.getLocationInWindow(at);
        Jobs.touchAt(window, window.getWidth() / 2f, at[1] + row.enabledSwitch.getHeight() / 2f);
    }

    private static View box(TimeFenceVehiclesBinding picker, int position) throws InterruptedException {
        return ((TimeFenceVehicleViewHolder) picker.recyclerView.getChildViewHolder(Jobs.row(picker.recyclerView, position))).binding.enabledCheckBox;
    }

    private static Fragment shown(CVTimeFenceActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_time_fence).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A finger's touch on the view at a phone's size. */
    private static void click(View view) {
        Jobs.touch(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // bindings and navigation settle on the next frames
    }

    private static void pickTime(View field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
