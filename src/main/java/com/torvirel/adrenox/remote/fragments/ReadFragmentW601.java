/*
 * Renders a vehicle status screen from ReadModel snapshots, with onModelRead as the entry point:
 * it re-binds the views and then pushes door, hood, lamp, tyre, climate, ignition, odometer and
 * connection data into labels, icons and the carView drawing. Most animated updates fire only when
 * a field differs from previousModel, which holds the prior snapshot and is replaced once those
 * change-driven steps have run, so every comparison must stay ahead of that assignment. Tyre
 * status arrives as one low-tyre code. updateTyreWarnings maps that code through the LampPosition
 * enum to per-tyre icons, colours and labels, while the door and tyre-image code tests it against
 * fixed number lists. onClick later reads the label colours back as the per-tyre low flag. Scaling
 * comes from the screen_size argument, the guideline layout from a shared selected-model string,
 * and the F56 check decides whether tyre views are wired or hidden.
 */
package com.torvirel.adrenox.remote.fragments;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.remote.interfaces.ReadModelListener;
import com.torvirel.adrenox.remote.interfaces.RemoteCommandCallbacks;
import com.torvirel.adrenox.remote.model.DoorLock;
import com.torvirel.adrenox.remote.model.LampPosition;
import com.torvirel.adrenox.remote.model.LampStatus;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.adrenox.remote.model.TyrePressure;
import com.torvirel.adrenox.remote.views.ActionCountDownTimer;
import com.torvirel.adrenox.remote.views.W601CarView;
import com.torvirel.bluesensepluscv.R;

import java.util.regex.Pattern;

/**
 * Combines three roles: ReadModelListener delivers snapshots, RemoteCommandCallbacks delivers
 * command results, and OnClickListener handles taps on tyre, disconnection and last-updated views.
 * Every view field is public and is reassigned by bindViews. They stay null until onCreateView has
 * run, so each callback that touches them checks getActivity() and isAdded() first.
 */
public class ReadFragmentW601 extends MahindraBaseFragment implements ReadModelListener
        , RemoteCommandCallbacks, View.OnClickListener {
    public ImageView frontLeftLowIcon;
    public ImageView frontRightLowIcon;
    public ImageView rearLeftLowIcon;
    public ImageView rearRightLowIcon;
    public ImageView frontLeftNormalIcon;
    public ImageView frontRightNormalIcon;
    public ImageView rearLeftNormalIcon;
    public ImageView rearRightNormalIcon;
    public ConstraintLayout spareLayout;
    public TextView frontLeftPressureText;
    public TextView frontRightPressureText;
    public TextView rearLeftPressureText;
    public TextView rearRightPressureText;
    /**
     * The layout inflated in onCreateView. onModelRead hands it back to bindViews on every read,
     * so all view references, listeners and layout tweaks are re-applied on each snapshot.
     */
    public View rootView;
    /**
     * Filled from the "model" argument in onCreate, but bindViews overwrites it with
     * AppConstants.selectedDate, so the bound value is the one that drives the guideline positions
     * and hazard visibility.
     */
    public String carModel;
    /**
     * Baseline for every change test in the door, hood, tailgate, headlamp, hazard, low-tyre and
     * AC helpers. onCreateView resets it to an empty ReadModel, and onModelRead swaps in the
     * current snapshot after those helpers run. If a nested object or a compared Integer in it is
     * null, the equals call throws, and the catch in onModelRead ends that read's update.
     */
    public ReadModel previousModel;
    public TextView odometerDigit1;
    public TextView odometerDigit2;
    public TextView odometerDigit3;
    public TextView odometerDigit4;
    public TextView odometerDigit5;
    public TextView odometerDigit6;
    public TextView kmValue;
    /**
     * The last low-tyre code seen by updateDoorLocks. It keeps its value when later snapshots
     * carry no tyre data, and while it is still null the rear-door branches in updateDoorLocks are
     * skipped entirely.
     */
    public Integer lowTyrePosition;
    /**
     * A copy of the low-tyre code that updateLowTyrePosition takes whenever the snapshot has one,
     * before its change test. It is read only inside that method and is separate from
     * lowTyrePosition.
     */
    public Integer cachedLowTyrePosition;
    public TableRow tableRow;
    public TextView frontLeftTempText;
    public TextView frontRightTempText;
    public TextView rearLeftTempText;
    public TextView rearRightTempText;
    public TextView acDriverText;
    public TextView acCodriverText;
    public TextView innerTempText;
    public TextView lastUpdatedText;
    public TextView ignitionText;
    public TextView lampText;
    public TextView hazardText;
    public TextView highLowBeamText;
    public ImageView hazardIcon;
    public ImageView ignitionIcon;
    public ImageView lampIcon;
    public ImageView highLowBeamIcon;
    public ImageView centralLockIcon;
    public View spareLockDivider;
    public W601CarView carView;
    public Guideline g1;
    public Guideline g2;
    public Guideline g3;
    public ImageView disconnectedIcon;
    /**
     * Comes from the screen_size argument. Bundle.getDouble yields 0.0 when the key is absent,
     * which lands in the first scaling bucket in bindViews and gives a scale of 0.7.
     */
    public double screenSize;
    /**
     * The snapshot being rendered. onModelRead sets it from its argument before any update helper
     * runs, so during that call it is the same object as the argument.
     */
    public ReadModel latestModel;

    /**
     * Command callback that shows hazard off directly, using the ic_read_hazard_off drawable
     * rather than the w601_hazard_off_ic that onModelRead sets, so the icon shown depends on which
     * path ran last.
     */
    @Override
    public final void onHazardOff() {
        // Same attachment guard as in onParkLampOff. hazardText and hazardIcon are only bound once
        // the view has been created.
        if (getActivity() != null && isAdded()) {
            hazardText.setText(getString(R.string.text_string_hazard_lamp_off));
            hazardIcon.setImageResource(R.drawable.ic_read_hazard_off);
        }
    }

    /**
     * Handles each snapshot. The steps run in a fixed order inside one try block, so an exception
     * in any step abandons every later step for this read. Examples are a null nested object, a
     * null Integer being unboxed, or a non-numeric timestamp. If the exception comes before the
     * previousModel assignment, that assignment is skipped too. The static counters at the end are
     * written even when the fragment is detached.
     */
    @Override
    public final void onModelRead(ReadModel readModel) {
        readModel.toString();
        // Views exist only between onCreateView and detach, and getString and getResources need an
        // attached context. Without this guard, bindViews and the label updates would run against
        // a missing layout or throw IllegalStateException.
        if (getActivity() != null && isAdded()) {
            // Re-finds every view, reapplies scale and guideline percentages, and re-registers
            // listeners on each read, so any of those properties changed since the last read are
            // reset here.
            bindViews(rootView);
            // When ignition is 0 and the wake-up source lacks the wkpsrc_msg text, the hazard,
            // low-beam and high-beam values of the incoming snapshot are forced to 0 before any
            // comparison. Example: ignition 0 with hazard 3 becomes hazard 0, so if previousModel
            // had 3, updateHazardLamps can take its off branch. Lamps stay as reported when
            // ignition or the source is null, or when the source contains the text.
            if (readModel.getIgnition() != null && readModel.getLampstatus() != null && readModel.getIgnition() == 0 && readModel.getWkpsrc() != null && !readModel.getWkpsrc().contains(getResources().getString(R.string.wkpsrc_msg))) {
                readModel.getLampstatus().setHazardLmp(0);
                readModel.getLampstatus().setLowBeam(0);
                readModel.getLampstatus().setHighBeam(0);
            }
            // Assigned before the helpers because updateDoorLocks reads hazard and tyre data from
            // latestModel rather than from its parameter.
            latestModel = readModel;
            try {
                // The door, hood and tailgate helpers all compare against the same previousModel,
                // because it is replaced only after the climate step. Running them in any order
                // gives each the same baseline.
                if (readModel.getDoorlock() != null) {
                    updateDoorLocks(latestModel);
                }

                if (latestModel.getDoorlock() != null) {
                    updateHoodState(latestModel);
                }

                if (latestModel.getDoorlock() != null) {
                    updateBackDoorLamps(latestModel);
                }
                if (latestModel.getDoorlock() != null) {
                    updateBackDoorLamps(latestModel);
                }
                // updateHeadlampState and updateHazardLamps can both set hood and lamp images on
                // the same read. Where both touch the same view, the hazard helper runs second, so
                // its image or animation is the one left showing.
                if (latestModel.getLampstatus() != null) {
                    updateHeadlampState(latestModel);
                }
                if (latestModel.getLampstatus() != null) {
                    updateHazardLamps(latestModel);
                }

                // Updates the car drawing's tyre images from the low-tyre code regardless of the
                // F56 check, which gates only the tyre labels and icons further down.
                if (latestModel.getTyrePressure() != null) {
                    updateLowTyrePosition(latestModel);
                }
                // A latch value of 1 shows the central-lock icon. 0, null or any other value hides
                // it with INVISIBLE, so its slot keeps its space. Without a door-lock object the
                // icon keeps its last state.
                if (latestModel.getDoorlock() != null) {
                    if (latestModel.getDoorlock().getStsDrLatch() != null && latestModel.getDoorlock().getStsDrLatch() == 1) {
                        centralLockIcon.setVisibility(View.VISIBLE);
                    } else {
                        centralLockIcon.setVisibility(View.INVISIBLE);
                    }
                }
                // The climate steps need AC status, ignition, wake-up source and compressor status
                // all present, plus the F134 check. Otherwise the AC animation and temperature
                // labels keep whatever they last showed.
                if (latestModel.getClimate() != null && latestModel.getClimate().getAcStatus() != null && latestModel.getIgnition() != null && latestModel.getWkpsrc() != null && latestModel.getClimate().getAcCompressorStatus() != null && CommonHelper.isJsonValid("F134")) {
                    // The animation step runs first and updateAcStatus second, so the driver and
                    // co-driver temperature labels end in the state updateAcStatus decides, even
                    // when the animation step blanked them.
                    updateAcAnimation(latestModel);
                    updateAcStatus(latestModel);
                }
                // After this assignment previousModel is the current snapshot. Any change-driven
                // step moved below it would compare the snapshot with itself and never fire.
                previousModel = latestModel;
                readModel.getWkpsrc();
                // The ignition label changes only when both ignition and connected values are
                // present. updateIgnitionText then decides from ignition and the wake-up source
                // alone.
                if (latestModel.getIgnition() != null && latestModel.getConnected() != null) {
                    Integer ignition = latestModel.getIgnition();
                    latestModel.getConnected();
                    updateIgnitionText(ignition, readModel.getWkpsrc());
                }

                if (latestModel.getConnected() != null && latestModel.getConnected() == 0 && latestModel.getIgnition() == 1) {
                    Pattern allSameDigitPattern = CommonHelper.notAllSameDigitPattern;
                }
                // Applied on every read. The undimmed branch resets every alpha to 1, so the next
                // snapshot after a reconnect restores full opacity.
                if (latestModel != null) {
                    applyDimmedState(latestModel);
                }

                // The timestamp is a numeric string parsed as a long before CommonHelper formats
                // it. A non-numeric value throws NumberFormatException, and the catch absorbs it
                // together with every step after it.
                if (latestModel.getTimeStamp() != null) {
                    String time = readModel.getTimeStamp();
                    lastUpdatedText.setText(CommonHelper.formatLastUpdated(getActivity(), Long.parseLong(time)));
                }
                // With tyre data and the F56 check, pressure values are written first,
                // updateTyreWarnings then chooses which labels show and colours them, and
                // temperature texts are filled last. The visibility of the temperature labels
                // comes from setTyreWarningVisibility inside updateTyreWarnings.
                if (latestModel.getTyrePressure() != null && CommonHelper.isJsonValid("F56")) {
                    setTyrePressureText(latestModel);

                }
                if (latestModel.getTyrePressure() != null && CommonHelper.isJsonValid("F56")) {
                    updateTyreWarnings(latestModel);
                }
                if (latestModel.getTyrePressure() != null && CommonHelper.isJsonValid("F56")) {
                    setTyreTemperatureText(latestModel);
                }
                // A null odometer value leaves the previous digits on screen.
                if (latestModel.getOdoMeter() != null) {
                    updateOdometer(latestModel.getOdoMeter());
                }
                // Uses the same LampStatus object that the ignition-off adjustment may have
                // zeroed, so after that adjustment the label reads off for both beams.
                if (readModel.getLampstatus() != null) {
                    updateHeadlampText(latestModel.getLampstatus());
                }
                // Skipped when the park lamp value is null, so the previous label and icon stay.
                if (latestModel.getLampstatus() != null && latestModel.getLampstatus().getParkLampW601() != null) {
                    updateParkLamp(latestModel.getLampstatus().getParkLampW601());
                }

                // Uses the same value test as updateHazardLamps: 3 is shown as on, and every other
                // non-null value, 0 included, as off.
                if (readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null) {
                    if (latestModel.getLampstatus().getHazardLmp() == 3) {
                        hazardText.setText(getString(R.string.text_string_hazard_lamp_on));
                        hazardIcon.setImageResource(R.drawable.w601_hazard_on_ic);
                    } else {
                        hazardText.setText(getString(R.string.text_string_hazard_lamp_off));
                        hazardIcon.setImageResource(R.drawable.w601_hazard_off_ic);
                    }
                }
                // When the F56 check fails, every tyre label, low icon and normal icon is hidden
                // and disabled after the rest of the update. The car drawing's tyre images from
                // updateLowTyrePosition are not touched.
                if (!CommonHelper.isJsonValid("F56")) {
                    hideAllTyreViews();
                }

            } catch (Exception e) {
                e.getMessage();
                e.getMessage();
            }
        }
        // Runs outside the attachment guard, so these shared static counters follow the latest
        // snapshot even while the fragment has no views. Ignition goes to primaryCount and
        // connected to secondaryCount.
        if (readModel.getConnected() != null && readModel.getIgnition() != null) {
            CommonHelper.primaryCount = readModel.getIgnition();
            CommonHelper.secondaryCount = readModel.getConnected();
        }
    }


    /**
     * Counterpart of onHazardOff with the same guard. Its on-state drawable also differs from
     * w601_hazard_on_ic, which onModelRead sets for hazard value 3.
     */
    @Override
    public final void onHazardOn() {
        if (getActivity() != null && isAdded()) {
            hazardText.setText(getString(R.string.text_string_hazard_lamp_on));
            hazardIcon.setImageResource(R.drawable.ic_read_hazard_on);
        }
    }

    /**
     * Door command results leave the screen unchanged; door images change only through snapshots
     * in onModelRead.
     */
    @Override
    public final void onDoorUnlocked() {

    }

    /**
     * Turns the low-tyre code into per-tyre presentation. Each tyre named in a case gets its low
     * icon shown, its normal icon removed, its pressure label shown in the not-normal colour, and
     * its temperature label shown. Unnamed tyres get the reverse. Cases ending in _SP also show
     * spareLayout, and the others remove it.
     */
    public final void updateTyreWarnings(ReadModel readModel) {
        if (readModel.getTyrePressure().getLowTyrePressurePos() != null) {
            // The code is used as an index into LampPosition.values(), that is as an enum ordinal.
            // A negative value, or one at or beyond the enum's length, throws
            // ArrayIndexOutOfBoundsException. The catch in onModelRead absorbs it and skips every
            // later step of that read.
            switch (LampPosition.values()[readModel.getTyrePressure().getLowTyrePressurePos()]) {
                // No tyre flagged: all four normal icons show, all pressure labels are removed and
                // reset to the normal colour, and no temperature labels show. The null-code branch
                // at the end produces the same state.
                case L_ALL_N:
                    rearRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    // The colour is used as state as well as styling. onClick and the four
                    // setXVisibility helpers compare each pressure label's current colour with
                    // tyre_pressure_not_normal_color to decide which tyres count as low.
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    // The four flags follow the tyres flagged in the case, so temperature labels
                    // appear only beside tyres marked low. Here all are false.
                    setTyreWarningVisibility(false, false, false, false);
                    break;
                // All four tyres flagged, with the spare shown. It differs from L_FL_FR_RR_RL only
                // in making spareLayout visible.
                case L_ALL_SP:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, true, true, true);
                    break;
                // Single-tyre case: only the front-left tyre switches to the low icon, a visible
                // label and the not-normal colour. The other three keep normal icons and removed
                // labels.
                case L_FL:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    setTyreWarningVisibility(true, false, false, false);
                    break;
                // Mirrors L_FL and also makes spareLayout visible; the four per-tyre states and
                // temperature flags are the same.
                case L_FL_SP:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, false, false, false);
                    break;
                // Front-right only. The flags passed below put the true in the second position,
                // matching the front-right temperature label.
                case L_FR:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    setTyreWarningVisibility(false, true, false, false);
                    break;
                case L_FR_SP:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, true, false, false);
                    break;
                // Rear-left only. Only the third flag is true, so only the rear-left temperature
                // label appears.
                case L_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    setTyreWarningVisibility(false, false, true, false);
                    break;
                case L_RL_SP:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, false, true, false);
                    break;
                // Rear-right only. Only the fourth flag is true.
                case L_RR:
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    setTyreWarningVisibility(false, false, false, true);
                    break;
                case L_RR_SP:
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, false, false, true);
                    break;
                // Spare only: no road tyre is flagged, every pressure label stays removed with the
                // normal colour, and only spareLayout appears.
                case L_SP:
                    rearRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    setTyreWarningVisibility(false, false, false, false);
                    break;
                // Both front tyres flagged. Both front labels get the not-normal colour, so a
                // later tap in onClick treats both as low.
                case L_FL_FR:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);

                    setTyreWarningVisibility(true, true, false, false);
                    break;
                case L_FL_FR_SP:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, true, false, false);
                    break;
                // Front-left and rear-left flagged. The flags are true in the first and third
                // positions, matching the two flagged tyres.
                case L_FL_RL:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    setTyreWarningVisibility(true, false, true, false);
                    break;
                case L_FL_RL_SP:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, false, true, false);
                    break;
                case L_FL_RR:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    setTyreWarningVisibility(true, false, false, true);
                    break;
                case L_FL_RR_SP:
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, false, false, true);
                    break;
                case L_FR_RL:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);

                    setTyreWarningVisibility(false, true, true, false);
                    break;
                case L_FR_RL_SP:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, true, true, false);
                    break;
                // Front-right and rear-right flagged. The two front-left and rear-left labels stay
                // removed with the normal colour.
                case L_FR_RR:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);

                    setTyreWarningVisibility(false, true, false, true);
                    break;
                case L_FR_RR_SP:
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    rearLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, true, false, true);
                    break;
                // Both rear tyres flagged without the spare. Unlike L_RR_RL_SP, this case sets no
                // background on the rear low icons.
                case L_RR_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);

                    setTyreWarningVisibility(false, false, true, true);
                    break;
                case L_RR_RL_SP:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    // In this case both rear low icons also receive the read_view_bg_low
                    // background. No branch clears icon backgrounds, so the background stays on
                    // those icons for any later code.
                    rearRightLowIcon.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.read_view_bg_low));
                    rearLeftLowIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.read_view_bg_low));

                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(false, false, true, true);
                    break;
                // Three tyres flagged, rear-right left normal. The rear-left low icon also gets
                // the read_view_bg_low background here, and it persists the same way as in
                // L_RR_RL_SP.
                case L_FL_FR_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    rearLeftLowIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.read_view_bg_low));
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);

                    setTyreWarningVisibility(true, true, true, false);
                    break;
                case L_FL_FR_RL_SP:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.GONE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    setTyreWarningVisibility(true, true, true, false);
                    break;
                // Front pair plus rear-right flagged; rear-left alone keeps its normal icon and
                // the normal colour.
                case L_FL_FR_RR:
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    setTyreWarningVisibility(true, true, false, true);
                    break;
                case L_FL_FR_RR_SP:
                    rearLeftLowIcon.setVisibility(View.GONE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    setTyreWarningVisibility(true, true, false, true);
                    break;
                // Front-left with both rears flagged. Front-right is the only tyre left normal, so
                // it is the only label coloured normal.
                case L_FL_RR_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    setTyreWarningVisibility(true, false, true, true);
                    break;
                case L_FL_RR_RL_SP:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.GONE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    setTyreWarningVisibility(true, false, true, true);
                    break;
                // Front-right with both rears flagged. Front-left is the only tyre left normal.
                case L_FR_RR_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);

                    setTyreWarningVisibility(false, true, true, true);
                    break;
                case L_FR_RR_RL_SP:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.GONE);
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.VISIBLE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);

                    setTyreWarningVisibility(false, true, true, true);
                    break;
                // All four road tyres flagged, with spareLayout removed. Compare L_ALL_SP, which
                // differs only by showing it.
                case L_FL_FR_RR_RL:
                    rearLeftLowIcon.setVisibility(View.VISIBLE);
                    rearRightLowIcon.setVisibility(View.VISIBLE);
                    frontRightLowIcon.setVisibility(View.VISIBLE);
                    frontLeftLowIcon.setVisibility(View.VISIBLE);
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    frontRightNormalIcon.setVisibility(View.GONE);
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    rearRightNormalIcon.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);

                    setTyreWarningVisibility(true, true, true, true);
                    break;
                // Any enum constant without a case lands here and leaves every tyre view as it
                // was.
                default:
                    break;
            }
        } else {
            // With no code in the snapshot, every tyre is drawn as normal and the spare is hidden.
            rearRightLowIcon.setVisibility(View.GONE);
            rearLeftLowIcon.setVisibility(View.GONE);
            frontRightLowIcon.setVisibility(View.GONE);
            frontLeftLowIcon.setVisibility(View.GONE);
            frontLeftNormalIcon.setVisibility(View.VISIBLE);
            frontRightNormalIcon.setVisibility(View.VISIBLE);
            rearLeftNormalIcon.setVisibility(View.VISIBLE);
            rearRightNormalIcon.setVisibility(View.VISIBLE);
            frontLeftPressureText.setVisibility(View.GONE);
            frontRightPressureText.setVisibility(View.GONE);
            rearLeftPressureText.setVisibility(View.GONE);
            rearRightPressureText.setVisibility(View.GONE);
            spareLayout.setVisibility(View.GONE);
            com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
            com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
            com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
            com.google.android.gms.internal.vision.ViewHelpers.colorText(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
            setTyreWarningVisibility(false, false, false, false);
        }
    }

    /**
     * Toggles only the four temperature labels. Each is first made INVISIBLE and then shown if its
     * flag is set, so every call fully replaces the previous state. INVISIBLE rather than GONE
     * keeps the labels' layout space. Example: (true, false, false, true) shows only the
     * front-left and rear-right temperatures.
     */
    public final void setTyreWarningVisibility(boolean isFrontLeftLow, boolean isFrontRightLow,
                                               boolean isRearLeftLow, boolean isRearRightLow) {
        frontLeftTempText.setVisibility(View.INVISIBLE);
        frontRightTempText.setVisibility(View.INVISIBLE);
        rearLeftTempText.setVisibility(View.INVISIBLE);
        rearRightTempText.setVisibility(View.INVISIBLE);
        if (isFrontLeftLow) {
            frontLeftTempText.setVisibility(View.VISIBLE);
        }
        if (isFrontRightLow) {
            frontRightTempText.setVisibility(View.VISIBLE);
        }
        if (isRearLeftLow) {
            rearLeftTempText.setVisibility(View.VISIBLE);
        }
        if (isRearRightLow) {
            rearRightTempText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null wake-up source shows "--" and leaves the icon as it was. Otherwise ignition 1 with a
     * source lacking the wkpsrc_msg text shows on. Ignition 0, any other value, or a source
     * containing that text shows off. Example: ignition 1 with a source containing the text shows
     * off. The ignition Integer is unboxed, so callers pass a non-null value, as onModelRead does.
     */
    public final void updateIgnitionText(Integer ignition, String wkpsrc) {
        if (wkpsrc != null) {
            if (ignition == 1 && !wkpsrc.contains(getString(R.string.wkpsrc_msg))) {
                ignitionText.setText("  " + getString(R.string.text_string_ignition_on));
                ignitionIcon.setImageResource(R.drawable.w601_ignition_on_ic);
            } else {
                ignitionText.setText("  " + getString(R.string.text_string_ignition_off));
                ignitionIcon.setImageResource(R.drawable.w601_ignition_off_ic);
            }
        } else {
            ignitionText.setText("--");

        }
    }

    /**
     * Compares the snapshot with previousModel. The stop branch runs when AC status is unchanged,
     * ignition and compressor status are unchanged or were null before, and the wake-up source is
     * unchanged (ignoring case), was null before, or the AC is not fully on now. Otherwise the
     * start branch runs. Example: previous AC status 0 and now 1 starts the animation, and a
     * following identical snapshot takes the stop branch.
     */
    public final void updateAcAnimation(ReadModel readModel) {
        if (previousModel.getClimate().getAcStatus().equals(readModel.getClimate().getAcStatus())
                && ((previousModel.getIgnition() == null) || previousModel.getIgnition().equals(readModel.getIgnition()))
                && ((previousModel.getClimate().getAcCompressorStatus() == null) || previousModel.getClimate().getAcCompressorStatus()
                .equals(readModel.getClimate().getAcCompressorStatus()))
                && ((previousModel.getWkpsrc() == null) || previousModel.getWkpsrc().equalsIgnoreCase(readModel.getWkpsrc())
                || (readModel.getClimate().getAcStatus() != 1)
                || (readModel.getIgnition() != 1)
                || readModel.getWkpsrc().contains(getString(R.string.wkpsrc_msg))
                || (readModel.getClimate().getAcCompressorStatus() != 1))) {
            // Stop branch: clears the background and image, stops the stored animation only when
            // it is running, and empties both temperature labels. updateAcStatus, called next, may
            // fill them again.
            carView.acImage.setBackgroundResource(0);
            carView.acImage.setImageResource(android.R.color.transparent);
            AnimationDrawable acAnimation = carView.acAnimation;
            if (acAnimation != null && acAnimation.isRunning()) {
                carView.acAnimation.stop();
            }
            carView.driverAcTempText.setText("");
            carView.codriverAcTempText.setText("");
        } else {
            // Start branch: the image is made transparent so the animation background shows
            // through. The drawable is cast to AnimationDrawable, so the resource must be an
            // animation-list. It is stored in carView.acAnimation, stopped if already running, and
            // started again after restartRunningAnimations, since start on a running
            // AnimationDrawable has no effect.
            carView.acImage.setImageResource(android.R.color.transparent);
            carView.acImage.setBackgroundResource(R.drawable.w601_ac_on_animation);
            AnimationDrawable background = (AnimationDrawable) carView.acImage.getBackground();
            carView.acAnimation = background;
            if (background != null && background.isRunning()) {
                carView.acAnimation.stop();
            }
            carView.restartRunningAnimations();
            carView.acAnimation.start();
            carView.updateClimateTemps(readModel);
        }
    }

    /**
     * Temperatures are shown only when AC status, ignition and compressor status are all 1 and the
     * wake-up source lacks the wkpsrc_msg text. Any other combination blanks both labels. All four
     * values are unboxed or dereferenced, and the null checks in onModelRead cover them before the
     * call.
     */
    public final void updateAcStatus(ReadModel readModel) {
        if (readModel.getClimate().getAcStatus() == 1 && readModel.getIgnition() == 1 && !(readModel.getWkpsrc().contains(getString(R.string.wkpsrc_msg))) && readModel.getClimate().getAcCompressorStatus() == 1) {
            carView.updateClimateTemps(readModel);
        }
        else
        {
            carView.driverAcTempText.setText("");
            carView.codriverAcTempText.setText("");
        }
    }

    /**
     * Each tyre is handled on its own. Null leaves the label's previous text, the exact double
     * 63.75 shows "--", and any other value is rounded by roundToTwoDecimals and followed by a
     * space and the tyre_pressure_type unit string.
     */
    public final void setTyrePressureText(ReadModel readModel) {
        if (readModel.getTyrePressure().getFrLeTy() != null) {
            if (readModel.getTyrePressure().getFrLeTy() == 63.75) {
                frontLeftPressureText.setText("--");
            } else {
                frontLeftPressureText.setText(CommonHelper
                        .roundToTwoDecimals(readModel.getTyrePressure().getFrLeTy()) + " " + getString(R.string.tyre_pressure_type));

            }

        }
        if (readModel.getTyrePressure().getFrRiTy() != null) {
            if (readModel.getTyrePressure().getFrRiTy() == 63.75) {
                frontRightPressureText.setText("--");
            } else {
                frontRightPressureText.setText(CommonHelper
                        .roundToTwoDecimals(readModel.getTyrePressure().getFrRiTy()) + " " + getString(R.string.tyre_pressure_type));

            }
        }

        if (readModel.getTyrePressure().getReLeTy() != null) {
            if (readModel.getTyrePressure().getReLeTy() == 63.75) {
                rearLeftPressureText.setText("--");
            } else {
                rearLeftPressureText.setText(CommonHelper
                        .roundToTwoDecimals(readModel.getTyrePressure().getReLeTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
        if (readModel.getTyrePressure().getReRiTy() != null) {
            if (readModel.getTyrePressure().getReRiTy() == 63.75) {
                rearRightPressureText.setText("--");
            } else {
                rearRightPressureText.setText(CommonHelper
                        .roundToTwoDecimals(readModel.getTyrePressure().getReRiTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
    }

    /**
     * A non-null value other than 215.0 is formatted by formatDecimal and followed by a space and
     * the degree Celsius sign (U+2103). Null or 215.0 shows "--". Unlike the pressure method, a
     * null value here overwrites the label rather than keeping the old text.
     */
    public final void setTyreTemperatureText(ReadModel readModel) {
        if (readModel != null && readModel.getTyrePressure() != null) {
            TyrePressure tyreTemperature = readModel.getTyrePressure();
            frontLeftTempText.setText(
                    tyreTemperature.getFrLeTyTemp() != null && tyreTemperature.getFrLeTyTemp() != 215.0 ?
                            android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(tyreTemperature.getFrLeTyTemp()), " \u2103") : "--");
            frontRightTempText.setText(
                    tyreTemperature.getFrRiTyTemp() != null && tyreTemperature.getFrRiTyTemp() != 215.0 ?
                            android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(tyreTemperature.getFrRiTyTemp()), " \u2103") : "--");
            rearLeftTempText.setText(
                    tyreTemperature.getReLeTyTemp() != null && tyreTemperature.getReLeTyTemp() != 215.0 ?
                            android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(tyreTemperature.getReLeTyTemp()), " \u2103") : "--");
            rearRightTempText.setText(
                    tyreTemperature.getReRiTyTemp() != null && tyreTemperature.getReRiTyTemp() != 215.0 ?
                            android.support.v4.media.session.StringConcat.concat(CommonHelper.formatDecimal(tyreTemperature.getReRiTyTemp()), " \u2103") : "--");
        }
    }

    /**
     * Removes and disables every tyre label, low icon and normal icon. bindViews calls it when the
     * F56 check fails, and so does onModelRead after each read. No method in this class calls
     * setEnabled(true) on these views. updateTyreWarnings, which would make them visible again,
     * runs only when the check passes, and spareLayout is left as it was.
     */
    public final void hideAllTyreViews() {
        // front left tyre
        frontLeftPressureText.setVisibility(View.GONE);
        frontLeftPressureText.setEnabled(false);
        frontLeftTempText.setVisibility(View.GONE);
        frontLeftTempText.setEnabled(false);
        frontLeftLowIcon.setVisibility(View.GONE);
        frontLeftLowIcon.setEnabled(false);
        // front right tyre
        frontRightPressureText.setVisibility(View.GONE);
        frontRightPressureText.setEnabled(false);
        frontRightTempText.setVisibility(View.GONE);
        frontRightTempText.setEnabled(false);
        frontRightLowIcon.setVisibility(View.GONE);
        frontRightLowIcon.setEnabled(false);
        // rear left tyre
        rearLeftPressureText.setVisibility(View.GONE);
        rearLeftPressureText.setEnabled(false);
        rearLeftTempText.setVisibility(View.GONE);
        rearLeftTempText.setEnabled(false);
        rearLeftLowIcon.setVisibility(View.GONE);
        rearLeftLowIcon.setEnabled(false);
        // rear right tyre
        rearRightPressureText.setVisibility(View.GONE);
        rearRightPressureText.setEnabled(false);
        rearRightTempText.setVisibility(View.GONE);
        rearRightTempText.setEnabled(false);
        rearRightLowIcon.setVisibility(View.GONE);
        rearRightLowIcon.setEnabled(false);
        // normal icon also
        rearRightNormalIcon.setEnabled(false);
        rearRightNormalIcon.setVisibility(View.GONE);
        frontLeftNormalIcon.setVisibility(View.GONE);
        frontLeftNormalIcon.setEnabled(false);
        frontRightNormalIcon.setVisibility(View.GONE);
        frontRightNormalIcon.setEnabled(false);
        rearLeftNormalIcon.setVisibility(View.GONE);
        rearLeftNormalIcon.setEnabled(false);
        rearRightNormalIcon.setVisibility(View.GONE);
        rearRightNormalIcon.setEnabled(false);
    }

    @Override
    public final void onDoorLocked() {

    }

    /**
     * Command callback, guarded like the others because lampIcon and lampText are bound only after
     * onCreateView. It uses ic_read_park_lamp_off rather than the park-lamp drawable that
     * updateParkLamp sets.
     */
    @Override
    public final void onParkLampOff() {
        if (getActivity() != null && isAdded()) {
            lampIcon.setImageResource(R.drawable.ic_read_park_lamp_off);
            lampText.setText(getString(R.string.text_string_off));
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Three groups of views share this handler. Tyre labels and low icons re-derive each tyre's
     * state from its pressure label colour, the disconnection icon and last-updated text show an
     * alert, and the normal icons expand all four tyres. The colour is the only state read, so
     * taps reflect whatever updateTyreWarnings last applied.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.front_left_tyre_pressure:
            case R.id.front_left_tyre_temp_txt:
            case R.id.front_right_tyre_pressure:
            case R.id.front_right_tyre_temp_txt:
            case R.id.iv_front_left_low:
            case R.id.iv_front_right_low:
            case R.id.iv_rear_left_low:
            case R.id.iv_rear_right_low:
            case R.id.rear_left_tyre_pressure:
            case R.id.rear_left_tyre_temp_txt:
            case R.id.rear_right_tyre_pressure:
            case R.id.rear_right_tyre_temp_txt:
                // For each tyre, the not-normal colour hides the normal icon and shows the label,
                // temperature and low icon. Otherwise the normal icon returns and the label and
                // temperature become INVISIBLE. The helpers never hide a low icon, so a tyre that
                // showed one keeps it until the next updateTyreWarnings.
                if (frontLeftPressureText.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    frontLeftNormalIcon.setVisibility(View.GONE);
                    setFrontLeftVisibility(View.VISIBLE);
                } else {
                    frontLeftNormalIcon.setVisibility(View.VISIBLE);
                    setFrontLeftVisibility(View.INVISIBLE);
                }
                if (frontRightPressureText.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    frontRightNormalIcon.setVisibility(View.GONE);
                    setFrontRightVisibility(View.VISIBLE);
                } else {
                    frontRightNormalIcon.setVisibility(View.VISIBLE);
                    setFrontRightVisibility(View.INVISIBLE);
                }
                if (rearLeftPressureText.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    rearLeftNormalIcon.setVisibility(View.GONE);
                    setRearLeftVisibility(View.VISIBLE);
                } else {
                    rearLeftNormalIcon.setVisibility(View.VISIBLE);
                    setRearLeftVisibility(View.INVISIBLE);
                }
                // The rear-right check breaks inside the if, so the two fallback calls after it
                // run only when the rear-right label has the normal colour.
                if (rearRightPressureText.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    rearRightNormalIcon.setVisibility(View.GONE);
                    setRearRightVisibility(View.VISIBLE);
                    break;
                }
                rearRightNormalIcon.setVisibility(View.VISIBLE);
                setRearRightVisibility(View.INVISIBLE);
                break;
            // These views get their listener only while applyDimmedState is in its dimmed branch.
            // The other branch makes both unclickable, so the alert appears only while the
            // disconnected state is shown.
            case R.id.iv_device_diconnected:
            case R.id.last_upadted_time: {
                // getActivity() is dereferenced directly here, and the alert is skipped while the
                // activity is finishing.
                if (!getActivity().isFinishing()) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getResources().getString(R.string.device_disconnected_due_to_network),
                            getResources().getString(R.string.try_again_after_sometime),
                            false, true, getResources().getString(R.string.ok), true);

                }
                break;
            }
            // Tapping any normal icon reveals all four tyres at once. Normal icons go, labels and
            // temperatures show, and a low icon appears only where the label carries the
            // not-normal colour.
            case R.id.iv_front_left_normal:
            case R.id.iv_front_right_normal:
            case R.id.iv_rear_left_normal:
            case R.id.iv_rear_right_normal:
                frontLeftNormalIcon.setVisibility(View.GONE);
                frontRightNormalIcon.setVisibility(View.GONE);
                rearLeftNormalIcon.setVisibility(View.GONE);
                rearRightNormalIcon.setVisibility(View.GONE);
                setFrontLeftVisibility(View.VISIBLE);
                setFrontRightVisibility(View.VISIBLE);
                setRearLeftVisibility(View.VISIBLE);
                setRearRightVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the given visibility to the front-left pressure and temperature labels, then shows
     * the low icon when the label has the not-normal colour. It only ever makes the low icon
     * visible and never hides it.
     */
    public final void setFrontLeftVisibility(int setVisible) {
        frontLeftPressureText.setVisibility(setVisible);
        frontLeftTempText.setVisibility(setVisible);
        if (frontLeftPressureText.getCurrentTextColor() == (ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)))
            frontLeftLowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule as setFrontLeftVisibility, applied to the front-right label, temperature and low
     * icon.
     */
    public final void setFrontRightVisibility(int setVisible) {
        frontRightPressureText.setVisibility(setVisible);
        frontRightTempText.setVisibility(setVisible);
        if (frontRightPressureText.getCurrentTextColor() == (ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)))
            frontRightLowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule for the rear-left tyre views.
     */
    public final void setRearLeftVisibility(int setVisible) {
        rearLeftPressureText.setVisibility(setVisible);
        rearLeftTempText.setVisibility(setVisible);
        if (rearLeftPressureText.getCurrentTextColor() == (ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)))
            rearLeftLowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule for the rear-right tyre views.
     */
    public final void setRearRightVisibility(int setVisible) {
        rearRightPressureText.setVisibility(setVisible);
        rearRightTempText.setVisibility(setVisible);
        if (rearRightPressureText.getCurrentTextColor() == (ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)))
            rearRightLowIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the arguments before onCreateView, because bindViews needs screenSize for scaling on
     * its first run. The model value read here is replaced in bindViews.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carModel = getArguments().getString("model");
            screenSize = getArguments().getDouble("screen_size");

        }
    }

    /**
     * Resets previousModel to an empty snapshot, so the first read after each view creation is
     * compared against blank values rather than against data from an earlier view.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.read_w601_ui_fragment, container, false);
        previousModel = new ReadModel();
        bindViews(rootView);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Sets the host activity's title on every resume. The activity must contain a TitleBarView
     * with id title_Bar, otherwise the cast or the call throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        TitleBarView titleBarView = (TitleBarView) getActivity().findViewById(R.id.title_Bar);
        titleBarView.setRvdTitle(getString(R.string.read_title));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Resolves every view field from the given root, registers click handlers, scales the car
     * view, sets the three guidelines and wires or hides tyre views. It runs from onCreateView and
     * again on each read, so repeated calls re-find the same views and set the same values.
     */
    public final void bindViews(View view) {
        g1 = view.findViewById(R.id.gl_vertical_first);
        g2 = view.findViewById(R.id.gl_guideline_second);
        g3 = view.findViewById(R.id.gl_guideline_third);

        ImageView carImage = view.findViewById(R.id.car_image);
        innerTempText = view.findViewById(R.id.tv_in_car_temp);
        lastUpdatedText = view.findViewById(R.id.last_upadted_time);
        frontLeftPressureText = view.findViewById(R.id.front_left_tyre_pressure);
        frontRightPressureText = view.findViewById(R.id.front_right_tyre_pressure);
        rearLeftPressureText = view.findViewById(R.id.rear_left_tyre_pressure);
        rearRightPressureText = view.findViewById(R.id.rear_right_tyre_pressure);
        frontLeftLowIcon = view.findViewById(R.id.iv_front_left_low);
        frontRightLowIcon = view.findViewById(R.id.iv_front_right_low);
        rearLeftLowIcon = view.findViewById(R.id.iv_rear_left_low);
        rearRightLowIcon = view.findViewById(R.id.iv_rear_right_low);
        frontLeftTempText = view.findViewById(R.id.front_left_tyre_temp_txt);
        frontRightTempText = view.findViewById(R.id.front_right_tyre_temp_txt);
        rearLeftTempText = view.findViewById(R.id.rear_left_tyre_temp_txt);
        rearRightTempText = view.findViewById(R.id.rear_right_tyre_temp_txt);
        frontLeftNormalIcon = view.findViewById(R.id.iv_front_left_normal);
        // The normal icons always get the click handler, whatever the F56 check says; the check
        // gates only the other tyre views below.
        frontLeftNormalIcon.setOnClickListener(this);
        frontRightNormalIcon = view.findViewById(R.id.iv_front_right_normal);
        frontRightNormalIcon.setOnClickListener(this);
        rearLeftNormalIcon = view.findViewById(R.id.iv_rear_left_normal);
        rearLeftNormalIcon.setOnClickListener(this);
        rearRightNormalIcon = view.findViewById(R.id.iv_rear_right_normal);
        rearRightNormalIcon.setOnClickListener(this);
        spareLayout = view.findViewById(R.id.layout_spare);
        acDriverText = view.findViewById(R.id.tv_ac_temp_driver);
        acCodriverText = view.findViewById(R.id.tv_ac_temp_codriver);
        tableRow = view.findViewById(R.id.tablerow);
        // The first six children of the table row are cast to TextView, so the layout must keep
        // TextViews in those positions or the cast throws ClassCastException.
        TextView column0 = (TextView) (tableRow).getChildAt(0);
        TextView column1 = (TextView) (tableRow).getChildAt(1);
        TextView column2 = (TextView) (tableRow).getChildAt(2);
        TextView column3 = (TextView) (tableRow).getChildAt(3);
        TextView column4 = (TextView) (tableRow).getChildAt(4);
        TextView column5 = (TextView) (tableRow).getChildAt(5);
        // The six digit views are filled left to right by updateOdometer from a zero-padded
        // six-character string and dimmed together by applyDimmedState.
        odometerDigit1 = view.findViewById(R.id.reading11);
        odometerDigit2 = view.findViewById(R.id.reading22);
        odometerDigit3 = view.findViewById(R.id.reading33);
        odometerDigit4 = view.findViewById(R.id.reading44);
        odometerDigit5 = view.findViewById(R.id.reading55);
        odometerDigit6 = view.findViewById(R.id.reading66);
        kmValue = view.findViewById(R.id.km_value);
        ignitionText = view.findViewById(R.id.ign_text);
        ignitionIcon = view.findViewById(R.id.ign_image);
        lampIcon = view.findViewById(R.id.lamp_img);
        lampText = view.findViewById(R.id.lamp_text);
        highLowBeamIcon = view.findViewById(R.id.ivHighLowBeam);
        highLowBeamText = view.findViewById(R.id.txtHighLowBeamState);
        hazardText = view.findViewById(R.id.hazard_text);
        hazardIcon = view.findViewById(R.id.hazard_img);
        // This icon gets its click listener and visibility only from applyDimmedState, not from
        // this method.
        disconnectedIcon = view.findViewById(R.id.iv_device_diconnected);
        centralLockIcon = view.findViewById(R.id.iv_w601_central_lock);
        spareLockDivider = view.findViewById(R.id.view_spare_lock_divider);
        // The drawing that the lamp, door, hood, tyre and AC helpers drive. Its image views and
        // stored animation references are read and replaced directly from this class.
        carView = view.findViewById(R.id.w601_car_view);
        Pattern allSameDigitPattern = CommonHelper.notAllSameDigitPattern;
        // Scale the car drawing to the screen size in inches
        if (screenSize <= 4.9) {
            carView.setScaleY(0.7f);
            carView.setScaleX(0.7f);
        } else if (screenSize > 4.9 && screenSize < 5.1) {
            carView.setScaleY(0.8f);
            carView.setScaleX(0.8f);
        } else if (screenSize > 5.1 && screenSize < 5.6) {
            carView.setScaleY(0.855f);
            carView.setScaleX(0.855f);
        } else if (screenSize > 5.6 && screenSize < 6.04) {
            carView.setScaleY(0.96f);
            carView.setScaleX(0.96f);
        } else if (screenSize > 6.04 && screenSize < 6.5) {
            carView.setScaleY(1.1f);
            carView.setScaleX(1.1f);
        } else if (screenSize > 6.5 && screenSize < 7) {
            carView.setScaleY(1.2f);
            carView.setScaleX(1.2f);
        }else if (screenSize > 7) {
            carView.setScaleY(1.4f);
            carView.setScaleX(1.4f);
        }
        TextView readSwipe = view.findViewById(R.id.read_swipe);
        // The selected-model value shared through AppConstants replaces the argument read in
        // onCreate every time views are bound, and the guideline and visibility choices below use
        // it.
        carModel = AppConstants.selectedDate;
        // The guidelines' params are cast to ConstraintLayout.LayoutParams, so they must be direct
        // children of a ConstraintLayout. The params are edited in place and then set back so the
        // new percentages take effect.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) g1.getLayoutParams();
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) g2.getLayoutParams();
        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) g3.getLayoutParams();
        // One model string, matched ignoring case, moves the three vertical guidelines right and
        // hides the hazard icon and label. Any other value, null included, uses the narrower
        // percentages and shows them.
        if (carModel != null && carModel.equalsIgnoreCase("XUV500")) {
            params1.guidePercent = 0.32f;
            params2.guidePercent = 0.65f;
            params3.guidePercent = 0.965f;
            hazardIcon.setVisibility(View.INVISIBLE);
            hazardText.setVisibility(View.INVISIBLE);
        } else {
            params1.guidePercent = 0.22f;
            params2.guidePercent = 0.48f;
            params3.guidePercent = 0.72f;
            hazardIcon.setVisibility(View.VISIBLE);
            hazardText.setVisibility(View.VISIBLE);
        }
        g1.setLayoutParams(params1);
        g2.setLayoutParams(params2);
        g3.setLayoutParams(params3);
        // This comparison is case-sensitive, so only the exact string hides the swipe label.
        if ("XUV500".equals(carModel)) {
            readSwipe.setVisibility(View.INVISIBLE);
        } else {
            readSwipe.setVisibility(View.VISIBLE);
        }
        // When the F56 check passes, every tyre label, temperature and low icon sends taps to
        // onClick. Otherwise the tyre views are hidden and get no listeners from this method.
        if (CommonHelper.isJsonValid("F56")) {
            frontLeftPressureText.setOnClickListener(this);
            frontLeftTempText.setOnClickListener(this);
            frontLeftLowIcon.setOnClickListener(this);
            frontRightPressureText.setOnClickListener(this);
            frontRightTempText.setOnClickListener(this);
            frontRightLowIcon.setOnClickListener(this);
            rearLeftPressureText.setOnClickListener(this);
            rearLeftTempText.setOnClickListener(this);
            rearLeftLowIcon.setOnClickListener(this);
            rearRightPressureText.setOnClickListener(this);
            rearRightTempText.setOnClickListener(this);
            rearRightLowIcon.setOnClickListener(this);
        } else {
            hideAllTyreViews();
        }
    }

    /**
     * Redraws the car when the hazard value changes to 3 or to 0 compared with previousModel. The
     * high-beam, low-beam and park-lamp values and the hood, tailgate and both front-door values
     * must all be present. Value 3 starts hazard-variant animations, and value 0 installs static
     * images and stops running animations. Any other hazard value, or an unchanged one, does
     * nothing.
     */
    public final void updateHazardLamps(ReadModel readModel) {
        LampStatus lampStatus = readModel.getLampstatus();
        if (lampStatus.getHazardLmp() != null && lampStatus.getHazardLmp() == 3) {
            // Lamp priority picks the hood call: high beam, then low beam, then park lamp, then
            // all off. Within each, hood value 1 takes the HoodClose call and 0 the HoodOpen call,
            // and other hood values match nothing. Example: high 0, low 1, hood 0 calls
            // startHoodOpenLowBeamOn.
            if (!previousModel.getLampstatus().getHazardLmp().equals(lampStatus.getHazardLmp())
                    && lampStatus.getParkLampW601() != null && lampStatus.getLowBeam() != null
                    && lampStatus.getHighBeam() != null && readModel.getDoorlock() != null
                    && readModel.getDoorlock().getHoodDr() != null && readModel.getDoorlock().getBackDr() != null
                    && readModel.getDoorlock().getFrLeDr() != null && readModel.getDoorlock().getFrRiDr() != null) {
                Integer highBeam = lampStatus.getHighBeam();
                Integer lowBeam = lampStatus.getLowBeam();
                Integer parkLampW601 = lampStatus.getParkLampW601();
                Integer hoodDr = readModel.getDoorlock().getHoodDr();
                Integer backDr = readModel.getDoorlock().getBackDr();
                Integer frLeDr = readModel.getDoorlock().getFrLeDr();
                Integer frRiDr = readModel.getDoorlock().getFrRiDr();
                if (highBeam == 1 && hoodDr == 1) {
                    carView.startHoodCloseHighBeam();
                } else if (highBeam == 1 && hoodDr == 0) {
                    carView.startHoodOpenHighBeamOn();
                } else if (lowBeam == 1 && hoodDr == 1) {
                    carView.startHoodCloseLowBeam();
                } else if (lowBeam == 1 && hoodDr == 0) {
                    carView.startHoodOpenLowBeamOn();
                } else if (parkLampW601 == 1 && hoodDr == 1) {
                    carView.startHoodCloseParkingLights();
                } else if (parkLampW601 == 1 && hoodDr == 0) {
                    carView.startHoodOpenParkingLights();
                } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hoodDr == 1) {
                    carView.startHoodCloseHazard();
                } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hoodDr == 0) {
                    // With every lamp off and hood 0, the light animations stop and both lamp
                    // images switch to their off drawables before the open-hood hazard animation
                    // starts.
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                    carView.startHoodOpenHazardOn();
                }
                // A front-door value of 1 takes the close call and any other value the open call,
                // so unlike the hood there is always a call.
                if (frLeDr == 1) {
                    carView.startFrontLeftDoorClose();
                } else {
                    carView.startFrontLeftDoorOpen();
                }
                if (frRiDr == 1) {
                    carView.startFrontRightDoorClose();
                } else {
                    carView.startFrontRightDoorOpen();
                }
                // The tailgate helpers take the hazard value first. 3 is passed here and 0 in the
                // off branch, matching the value just tested, followed by high beam, low beam and
                // park lamp.
                if (backDr == 1) {
                    carView.updateTailgateClosing(3, highBeam, lowBeam, parkLampW601);
                } else {
                    carView.updateTailgateOpening(3, highBeam, lowBeam, parkLampW601);
                }
                // startRearLightsOn runs when none of high beam, low beam or park lamp is 1, and
                // startRearLights otherwise.
                if (highBeam != 1 && lowBeam != 1 && parkLampW601 != 1) {
                    carView.startRearLightsOn();
                } else {
                    carView.startRearLights();
                }
            }
        } else if (lampStatus.getHazardLmp() != null && lampStatus.getHazardLmp() == 0
                && !previousModel.getLampstatus().getHazardLmp().equals(lampStatus.getHazardLmp())
                && lampStatus.getParkLampW601() != null && lampStatus.getLowBeam() != null
                && lampStatus.getHighBeam() != null && readModel.getDoorlock() != null
                && readModel.getDoorlock().getHoodDr() != null && readModel.getDoorlock().getBackDr() != null
                && readModel.getDoorlock().getFrLeDr() != null && readModel.getDoorlock().getFrRiDr() != null) {
            // In the off branch the change test and the null checks are part of the else-if
            // condition itself, so an unchanged hazard 0 runs nothing. Hood 1 cases clear the hood
            // background and show a static hood image, while hood 0 cases start an Off-variant
            // open-hood call.
            Integer highBeam = lampStatus.getHighBeam();
            Integer lowBeam = lampStatus.getLowBeam();
            Integer parkLampW601 = lampStatus.getParkLampW601();
            Integer hoodDr = readModel.getDoorlock().getHoodDr();
            Integer backDr = readModel.getDoorlock().getBackDr();
            Integer frLeDr = readModel.getDoorlock().getFrLeDr();
            Integer frRiDr = readModel.getDoorlock().getFrRiDr();
            if (highBeam == 1 && hoodDr == 1) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_high_beam);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_high_beam);
                // The hood background is cleared and the hood animation stopped before the static
                // image is set, so an earlier animated background cannot keep drawing behind it.
                carView.hoodImage.setBackgroundResource(0);
                carView.stopHoodAnimation();
                carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
            } else if (highBeam == 1 && hoodDr == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_head_lamp_left_high_beam);
                carView.rightLampImage.setImageResource(R.drawable.w601_head_lamp_right_high_beam);
                carView.startHoodOpenHighBeamOff();
            } else if (lowBeam == 1 && hoodDr == 1) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam_park_lamp);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam_park_lamp);
                carView.hoodImage.setBackgroundResource(0);
                carView.stopHoodAnimation();
                carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam_park_lamp);
            } else if (lowBeam == 1 && hoodDr == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam);
                carView.startHoodOpenLowBeamOff();
            } else if (parkLampW601 == 1 && hoodDr == 1) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp);
                carView.hoodImage.setBackgroundResource(0);
                carView.stopHoodAnimation();
                carView.hoodImage.setImageResource(R.drawable.w601_hood_open_park_lamp);
            } else if (parkLampW601 == 1 && hoodDr == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp_on);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp_on);
                carView.startHoodOpenParkingOn();
            } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hoodDr == 1) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                carView.hoodImage.setBackgroundResource(0);
                carView.stopHoodAnimation();
                carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                // carView.hoodAnimation can be null before any hood animation has been installed,
                // so it is stopped only when present and running.
                AnimationDrawable hoodAnimation = carView.hoodAnimation;
                if (hoodAnimation != null && hoodAnimation.isRunning()) {
                    carView.hoodAnimation.stop();
                }
            } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hoodDr == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                AnimationDrawable hoodAnimation = carView.hoodAnimation;
                if (hoodAnimation != null && hoodAnimation.isRunning()) {
                    carView.hoodAnimation.stop();
                }
                carView.startHoodDoorOpen();
            }
            // The front door backgrounds are cleared and any running door animation stopped before
            // the static door images are set, so a leftover hazard door animation does not keep
            // drawing under them.
            carView.frontLeftDoorImage.setBackgroundResource(0);
            carView.frontRightDoorImage.setBackgroundResource(0);
            AnimationDrawable frontLeftAnimation = carView.frontLeftDoorAnimation;
            if (frontLeftAnimation != null && frontLeftAnimation.isRunning()) {
                carView.frontLeftDoorAnimation.stop();
            }
            AnimationDrawable frontRightAnimation = carView.frontRightDoorAnimation;
            if (frontRightAnimation != null && frontRightAnimation.isRunning()) {
                carView.frontRightDoorAnimation.stop();
            }
            if (frLeDr == 1) {
                carView.frontLeftDoorImage.setImageResource(R.drawable.w601_front_left_door_closed);
            } else {
                carView.frontLeftDoorImage.setImageResource(R.drawable.w601_front_left_door_open);
            }
            if (frRiDr == 1) {
                carView.frontRightDoorImage.setImageResource(R.drawable.w601_front_right_door_closed);
            } else {
                carView.frontRightDoorImage.setImageResource(R.drawable.w601_front_right_door_open);
            }
            if (backDr == 1) {
                carView.updateTailgateClosing(0, highBeam, lowBeam, parkLampW601);
            } else {
                carView.updateTailgateOpening(0, highBeam, lowBeam, parkLampW601);
            }
            // Rear-light animations stop before the static tail lamps are chosen: off when no
            // front lamp is 1, on otherwise.
            carView.stopRearLightAnimations();
            if (highBeam != 1 && lowBeam != 1 && parkLampW601 != 1) {
                carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_off);
                carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_off);
            } else {
                carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
            }
        }
    }

    /**
     * Picks one branch by lamp priority: high beam 1, else low beam 1, else park lamp 1 with both
     * beams 0, else the beams-off transition, else a park lamp turning 0. Each branch then chooses
     * hood images or animations from hazard (0 or 3) and hood (0 or 1). Hazard values other than 0
     * and 3 match no inner case and change nothing.
     */
    public final void updateHeadlampState(ReadModel readModel) {
        LampStatus lampStatus = readModel.getLampstatus();
        if (lampStatus.getHighBeam() != null && lampStatus.getHighBeam() == 1) {
            // High beam redraws only when it differs from previousModel and the hazard value,
            // door-lock object and hood value are all present.
            if (!previousModel.getLampstatus().getHighBeam().equals(lampStatus.getHighBeam())
                    && readModel.getLampstatus().getHazardLmp() != null && readModel.getDoorlock() != null
                    && readModel.getDoorlock().getHoodDr() != null) {
                Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
                Integer hoodDr = readModel.getDoorlock().getHoodDr();
                if (hazardLmp == 3 && hoodDr == 1) {
                    carView.startHoodCloseHighBeam();
                } else if (hazardLmp == 0 && hoodDr == 1) {
                    // Static variant: the hood background is cleared, hood and light animations
                    // stop, then the closed-hood high-beam images and lit tail lamps are set, so
                    // no earlier animation keeps running under them.
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.stopHoodLightAnimations();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_high_beam);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_high_beam);
                    carView.stopRearLightAnimations();
                    carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                    carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                } else if (hazardLmp == 3 && hoodDr == 0) {
                    carView.startHoodOpenHighBeamOn();
                } else if (hazardLmp == 0 && hoodDr == 0) {
                    carView.startHoodOpenHighBeamOff();
                }
            }
        } else if (lampStatus.getLowBeam() != null && lampStatus.getLowBeam() == 1) {
            // && binds tighter than ||, so this body runs when low beam changed, or when high beam
            // is 0 and the hazard, door-lock and hood values are present. With low beam steadily 1
            // and high beam 0, the hood is therefore redrawn on every read.
            if (!previousModel.getLampstatus().getLowBeam().equals(lampStatus.getLowBeam())
                    || readModel.getLampstatus().getHighBeam() == 0 && readModel.getLampstatus().getHazardLmp() != null
                    && readModel.getDoorlock() != null && readModel.getDoorlock().getHoodDr() != null) {
                Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
                Integer hoodDr = readModel.getDoorlock().getHoodDr();
                if (hazardLmp == 3 && hoodDr == 1) {
                    carView.startHoodCloseLowBeam();
                } else if (hazardLmp == 0 && hoodDr == 1) {
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.stopHoodLightAnimations();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam_park_lamp);
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam_park_lamp);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam_park_lamp);
                    carView.stopRearLightAnimations();
                    carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                    carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                } else if (hazardLmp == 3 && hoodDr == 0) {
                    carView.startHoodOpenLowBeamOn();
                } else if (hazardLmp == 0 && hoodDr == 0) {
                    carView.startHoodOpenLowBeamOff();
                }
            }
        } else if (lampStatus.getParkLampW601() != null && lampStatus.getParkLampW601() == 1 && lampStatus.getHighBeam() != null
                && lampStatus.getHighBeam() == 0 && lampStatus.getLowBeam() != null && lampStatus.getLowBeam() == 0
        ) {
            // Same precedence pattern: the body runs when the park lamp changed, or on every read
            // while both beams are 0 and the hazard, door-lock and hood values are present.
            if (!previousModel.getLampstatus().getParkLampW601().equals(lampStatus.getParkLampW601())
                    || lampStatus.getHighBeam() != null && lampStatus.getHighBeam() == 0 && lampStatus.getLowBeam() != null
                    && lampStatus.getLowBeam() == 0 && readModel.getLampstatus().getHazardLmp() != null
                    && readModel.getDoorlock() != null && readModel.getDoorlock().getHoodDr() != null) {
                Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
                Integer hoodDr = readModel.getDoorlock().getHoodDr();
                if (hazardLmp == 3 && hoodDr == 1) {
                    carView.startHoodCloseParkingLights();
                } else if (hazardLmp == 0 && hoodDr == 1) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp);
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_open_park_lamp);
                    carView.stopRearLightAnimations();
                    carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                    carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                } else if (hazardLmp == 3 && hoodDr == 0) {
                    carView.startHoodOpenParkingLights();
                } else if (hazardLmp == 0 && hoodDr == 0) {
                    carView.stopRearLightAnimations();
                    carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                    carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                    carView.startHoodOpenParkingOn();
                }
            }
        } else if (lampStatus.getHighBeam() != null && lampStatus.getHighBeam() == 0
                && lampStatus.getLowBeam() != null && lampStatus.getLowBeam() == 0
                && !previousModel.getLampstatus().getLowBeam().equals(lampStatus.getLowBeam())
                || !previousModel.getLampstatus().getHighBeam().equals(lampStatus.getHighBeam())) {
            // Reached when both beams are 0 and low beam changed, or whenever high beam changed,
            // since the trailing || binds loosest. Example: high beam going from 1 to 0 with low
            // beam 0 and park lamp 0 arrives here. With hazard 0 and hood 1, the closed default
            // hood, off lamps and off tail lamps are drawn.
            if (readModel.getLampstatus().getHazardLmp() != null && readModel.getLampstatus().getParkLampW601() != null
                    && readModel.getDoorlock() != null && readModel.getDoorlock().getHoodDr() != null) {
                Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
                Integer parkLampW601 = readModel.getLampstatus().getParkLampW601();
                Integer hoodDr = readModel.getDoorlock().getHoodDr();
                // Hazard 3 with hood 1: the hood image is cleared and an animated background is
                // chosen by park lamp, with rear lights started to match. It is then installed
                // through the stop, restartRunningAnimations, start sequence.
                if (hazardLmp == 3 && hoodDr == 1) {
                    carView.hoodImage.setImageResource(android.R.color.transparent);
                    if (parkLampW601 == 1) {
                        carView.startHoodCloseParking();
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_close_prkl_hzdl_on_animation);
                        carView.startRearLights();
                    } else if (parkLampW601 == 0) {
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_close_hzdl_on_animation);
                        carView.startRearLightsOn();
                    }
                    // getBackground is cast to AnimationDrawable, so the background set above must
                    // be an animation-list. A running one is stopped before start so that it
                    // replays, because start on a running AnimationDrawable has no effect.
                    AnimationDrawable background = (AnimationDrawable) carView.hoodImage.getBackground();
                    carView.hoodAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.hoodAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.hoodAnimation.start();
                } else if (hazardLmp == 0 && hoodDr == 1) {
                    // Hazard 0 with hood 1 uses static images only and starts nothing. The tail
                    // lamps follow the park lamp: on for 1, off for 0.
                    if (parkLampW601 == 1) {
                        carView.hoodImage.setBackgroundResource(0);
                        carView.stopHoodAnimation();
                        carView.hoodImage.setImageResource(R.drawable.w601_hood_open_park_lamp);
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp);
                        carView.stopRearLightAnimations();
                        carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                        carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                    } else if (parkLampW601 == 0) {
                        carView.hoodImage.setBackgroundResource(0);
                        carView.stopHoodAnimation();
                        carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                        carView.stopRearLightAnimations();
                        carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_off);
                        carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_off);
                    }
                } else if (hazardLmp == 3 && hoodDr == 0) {
                    // Hazard 3 with hood 0 follows the hood-1 case but uses the open-hood
                    // animations and open-hood lamp images.
                    carView.hoodImage.setImageResource(android.R.color.transparent);
                    if (parkLampW601 == 1) {
                        carView.startHoodOpenParking();
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_open_prkl_hzdl_on_animation);
                        carView.startRearLights();
                    } else if (parkLampW601 == 0) {
                        carView.startRearLightsOn();
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_light_off);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_light_off);
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_open_hzd_on_animation);
                    }
                    AnimationDrawable background = (AnimationDrawable) carView.hoodImage.getBackground();
                    carView.hoodAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.hoodAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.hoodAnimation.start();
                } else if (hazardLmp == 0 && hoodDr == 0) {
                    // Hazard 0 with hood 0 still animates the hood. Park lamp 1 uses the
                    // parking-on animation with lit tail lamps, and 0 uses the plain door-open
                    // animation with tail lamps off.
                    carView.hoodImage.setImageResource(android.R.color.transparent);
                    if (parkLampW601 == 1) {
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp_on);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp_on);
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_open_prkl_on_animation);
                        carView.stopRearLightAnimations();
                        carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                        carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                    } else if (parkLampW601 == 0) {
                        carView.stopHoodLightAnimations();
                        carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                        carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                        carView.stopRearLightAnimations();
                        carView.leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_off);
                        carView.rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_off);
                        carView.hoodImage.setBackgroundResource(R.drawable.hood_door_open_animation);
                    }
                    AnimationDrawable background = (AnimationDrawable) carView.hoodImage.getBackground();
                    carView.hoodAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.hoodAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.hoodAnimation.start();
                }
            } else if (lampStatus.getParkLampW601() != null && lampStatus.getParkLampW601() == 0
                    && !previousModel.getLampstatus().getParkLampW601().equals(lampStatus.getParkLampW601())
                    && readModel.getLampstatus().getHazardLmp() != null && readModel.getLampstatus().getHighBeam() != null
                    && readModel.getLampstatus().getLowBeam() != null && readModel.getDoorlock() != null
                    && readModel.getDoorlock().getHoodDr() != null) {
                carView.updateCarState(readModel.getLampstatus().getHazardLmp(),
                        readModel.getLampstatus().getHighBeam(),
                        readModel.getLampstatus().getLowBeam(),
                        readModel.getDoorlock().getHoodDr()
                );
            }
        } else if (lampStatus.getParkLampW601() != null && lampStatus.getParkLampW601() == 0
                && !previousModel.getLampstatus().getParkLampW601().equals(lampStatus.getParkLampW601())
                && readModel.getLampstatus().getHazardLmp() != null && readModel.getLampstatus().getHighBeam() != null
                && readModel.getLampstatus().getLowBeam() != null && readModel.getDoorlock() != null
                && readModel.getDoorlock().getHoodDr() != null) {
            // Park lamp turned to 0 while no earlier branch matched. Example: both beams 0 and
            // unchanged while the park lamp goes from 1 to 0. carView.updateCarState receives
            // hazard, high beam, low beam and hood in that order.
            carView.updateCarState(readModel.getLampstatus().getHazardLmp(),
                    readModel.getLampstatus().getHighBeam(),
                    readModel.getLampstatus().getLowBeam(),
                    readModel.getDoorlock().getHoodDr()
            );
        }
    }

    /**
     * Label priority matches updateHeadlampState: high beam 1, then low beam 1, then both 0, which
     * shows a fixed two-line text. A null beam value or any other value shows "--" with the off
     * icon.
     */
    public final void updateHeadlampText(LampStatus lampStatus) {
        if (lampStatus.getHighBeam() != null && lampStatus.getHighBeam() == 1) {
            highLowBeamIcon.setImageResource(R.drawable.w601_highbeam_on_ic);
            highLowBeamText.setText(R.string.str_high_beam);
        } else if (lampStatus.getLowBeam() != null && lampStatus.getLowBeam() == 1) {
            highLowBeamIcon.setImageResource(R.drawable.w601_low_beam_on);
            highLowBeamText.setText(R.string.str_low_beam);
        } else if (
                lampStatus.getHighBeam() != null && lampStatus.getHighBeam() == 0
                        && lampStatus.getLowBeam() != null && lampStatus.getLowBeam() == 0
        ) {
            highLowBeamIcon.setImageResource(R.drawable.w601_headlamp_off_ic);
            highLowBeamText.setText("Head Lamp \nOff");
        } else {
            highLowBeamIcon.setImageResource(R.drawable.w601_headlamp_off_ic);
            highLowBeamText.setText("--");
        }
    }

    /**
     * 1 shows on and 0 off. Any other value sets "--" and leaves the icon unchanged. The parameter
     * is unboxed, so onModelRead checks it for null first.
     */
    public final void updateParkLamp(Integer parklamp) {
        if (parklamp == 1) {
            lampIcon.setImageResource(R.drawable.w601_parklamp_on_ic);
            lampText.setText(getString(R.string.text_string_on));
        } else if (parklamp == 0) {
            lampIcon.setImageResource(R.drawable.w601_parklamp_off_ic);
            lampText.setText(getString(R.string.text_string_off));
        } else {
            lampText.setText("--");
        }
    }

    /**
     * Redraws the tailgate only when its value differs from previousModel and all four lamp values
     * are present. 1 calls updateTailgateClosing and 0 calls updateTailgateOpening, each given
     * hazard, high beam, low beam and park lamp in that order. Other values are ignored.
     */
    public final void updateBackDoorLamps(ReadModel readModel) {
        DoorLock doorLock = readModel.getDoorlock();

        if (doorLock.getBackDr() != null) {
            if (doorLock.getBackDr() == 1) {
                if (!previousModel.getDoorlock().getBackDr().equals(doorLock.getBackDr())) {
                    if (readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null && readModel.getLampstatus().getHighBeam() != null && readModel.getLampstatus().getLowBeam() != null && readModel.getLampstatus().getParkLampW601() != null) {

                        carView.updateTailgateClosing(readModel.getLampstatus().getHazardLmp(), readModel.getLampstatus().getHighBeam(), readModel.getLampstatus().getLowBeam(), readModel.getLampstatus().getParkLampW601());
                    }
                }

            } else if (doorLock.getBackDr() != null && doorLock.getBackDr() == 0) {
                if (!previousModel.getDoorlock().getBackDr().equals(doorLock.getBackDr())) {
                    if (readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null && readModel.getLampstatus().getHighBeam() != null && readModel.getLampstatus().getLowBeam() != null && readModel.getLampstatus().getParkLampW601() != null) {
                        carView.updateTailgateOpening(readModel.getLampstatus().getHazardLmp(), readModel.getLampstatus().getHighBeam(), readModel.getLampstatus().getLowBeam(), readModel.getLampstatus().getParkLampW601());
                    }
                }

            }
        }
    }

    /**
     * Runs when the hood value changed from previousModel and all four lamp values are present.
     * Lamp priority matches the other hood code. Hazard 0 gives static closed-hood images for hood
     * 1 and Off-variant open calls for hood 0, and hazard 3 gives the hazard animations. Hazard
     * values other than 0 and 3 match no case.
     */
    public final void updateHoodState(ReadModel readModel) {
        DoorLock doorLock = readModel.getDoorlock();
        // In the hood-1 branch the change test sits inside, so an unchanged hood 1 does nothing.
        // In the hood-0 branch it is part of the else-if condition.
        if (doorLock.getHoodDr() != null && doorLock.getHoodDr() == 1) {
            if (!previousModel.getDoorlock().getHoodDr().equals(doorLock.getHoodDr()) && readModel.getLampstatus() != null
                    && readModel.getLampstatus().getParkLampW601() != null && readModel.getLampstatus().getHighBeam() != null
                    && readModel.getLampstatus().getLowBeam() != null && readModel.getLampstatus().getHazardLmp() != null) {
                Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
                Integer highBeam = readModel.getLampstatus().getHighBeam();
                Integer lowBeam = readModel.getLampstatus().getLowBeam();
                Integer parkLampW601 = readModel.getLampstatus().getParkLampW601();
                if (highBeam == 1 && hazardLmp == 0) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_high_beam);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_high_beam);
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
                } else if (highBeam == 1 && hazardLmp == 3) {
                    carView.startHoodCloseHighBeam();
                } else if (lowBeam == 1 && hazardLmp == 0) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam_park_lamp);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam_park_lamp);
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam_park_lamp);
                } else if (lowBeam == 1 && hazardLmp == 3) {
                    carView.startHoodCloseLowBeam();
                } else if (parkLampW601 == 1 && hazardLmp == 0) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp);
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_open_park_lamp);
                } else if (parkLampW601 == 1 && hazardLmp == 3) {
                    carView.startHoodCloseParkingLights();
                } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hazardLmp == 0) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                    carView.hoodImage.setBackgroundResource(0);
                    carView.stopHoodAnimation();
                    carView.hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hazardLmp == 3) {
                    carView.stopHoodLightAnimations();
                    carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                    carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                    carView.startHoodCloseHazard();
                }
            }
        } else if (doorLock.getHoodDr() != null && doorLock.getHoodDr() == 0 && !previousModel.getDoorlock().getHoodDr().equals(doorLock.getHoodDr()) && readModel.getLampstatus() != null
                && readModel.getLampstatus().getParkLampW601() != null && readModel.getLampstatus().getHighBeam() != null
                && readModel.getLampstatus().getLowBeam() != null && readModel.getLampstatus().getHazardLmp() != null) {
            Integer hazardLmp = readModel.getLampstatus().getHazardLmp();
            Integer highBeam = readModel.getLampstatus().getHighBeam();
            Integer lowBeam = readModel.getLampstatus().getLowBeam();
            Integer parkLampW601 = readModel.getLampstatus().getParkLampW601();
            if (highBeam == 1 && hazardLmp == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_head_lamp_left_high_beam);
                carView.rightLampImage.setImageResource(R.drawable.w601_head_lamp_right_high_beam);
                carView.startHoodOpenHighBeamOff();
            } else if (highBeam == 1 && hazardLmp == 3) {
                carView.startHoodOpenHighBeamOn();
            } else if (lowBeam == 1 && hazardLmp == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam);
                carView.startHoodOpenLowBeamOff();
            } else if (lowBeam == 1 && hazardLmp == 3) {
                carView.startHoodOpenLowBeamOn();
            } else if (parkLampW601 == 1 && hazardLmp == 0) {
                // With park lamp on and hood 0, both hazard values set the head_lamp park-lamp
                // images. They differ only in the hood call that follows.
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_head_lamp_left_park_lamp);
                carView.rightLampImage.setImageResource(R.drawable.w601_head_lamp_right_park_lamp);
                carView.startHoodOpenParkingOn();
            } else if (parkLampW601 == 1 && hazardLmp == 3) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_head_lamp_left_park_lamp);
                carView.rightLampImage.setImageResource(R.drawable.w601_head_lamp_right_park_lamp);
                carView.startHoodOpenParkingLights();
            } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hazardLmp == 0) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                carView.startHoodDoorOpen();
            } else if (highBeam == 0 && lowBeam == 0 && parkLampW601 == 0 && hazardLmp == 3) {
                carView.stopHoodLightAnimations();
                carView.leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                carView.rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                carView.startHoodOpenHazardOn();
            }
        }
    }

    /**
     * Animates door changes against previousModel. Front doors need a changed value and a hazard
     * value. Value 1 plays a close animation and anything else an open one, and a non-zero hazard
     * picks the hazard variant plus an ActionCountDownTimer. Rear doors need a changed value and a
     * known low-tyre code, and use a tirelow variant when that code marks their tyre low.
     */
    public final void updateDoorLocks(ReadModel readModel) {
        DoorLock doorLock = readModel.getDoorlock();
        if (doorLock.getFrLeDr() != null && !previousModel.getDoorlock().getFrLeDr().equals(doorLock.getFrLeDr())
                && readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null) {
            if (doorLock.getFrLeDr() == 1) {
                // Hazard is read from latestModel, which onModelRead has set to this same
                // snapshot, so it is the value checked for null above. Any non-zero hazard, not
                // only 3, takes the hazard variant.
                if (latestModel.getLampstatus().getHazardLmp() == 0) {
                    readModel.getLampstatus().getHazardLmp();
                    // Install pattern used for each door: a transparent image so the background
                    // shows, the animation set as background and stored on carView so other code
                    // can stop it, stopped if running, then restartRunningAnimations and start.
                    carView.frontLeftDoorImage.setImageResource(android.R.color.transparent);
                    carView.frontLeftDoorImage.setBackgroundResource(R.drawable.door_front_left_close_animation);
                    AnimationDrawable background = (AnimationDrawable) carView.frontLeftDoorImage.getBackground();
                    carView.frontLeftDoorAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.frontLeftDoorAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.frontLeftDoorAnimation.start();
                } else {
                    readModel.getLampstatus().getHazardLmp();
                    carView.frontLeftDoorImage.setImageResource(android.R.color.transparent);
                    carView.frontLeftDoorImage.setBackgroundResource(R.drawable.door_front_left_close_hzdl_animation);
                    AnimationDrawable background = (AnimationDrawable) carView.frontLeftDoorImage.getBackground();
                    carView.frontLeftDoorAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.frontLeftDoorAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.frontLeftDoorAnimation.start();
                    // The integer given to ActionCountDownTimer differs by door and direction: 2
                    // and 0 for front-left close and open, 3 and 1 for front-right close and open.
                    new ActionCountDownTimer(carView, 2).start();
                }
            } else if (latestModel.getLampstatus().getHazardLmp() == 0) {
                readModel.getLampstatus().getHazardLmp();
                carView.frontLeftDoorImage.setImageResource(android.R.color.transparent);
                carView.frontLeftDoorImage.setBackgroundResource(R.drawable.door_front_left_open_animation);
                AnimationDrawable background = (AnimationDrawable) carView.frontLeftDoorImage.getBackground();
                carView.frontLeftDoorAnimation = background;
                if (background != null && background.isRunning()) {
                    carView.frontLeftDoorAnimation.stop();
                }
                carView.restartRunningAnimations();
                carView.frontLeftDoorAnimation.start();
            } else {
                readModel.getLampstatus().getHazardLmp();
                carView.frontLeftDoorImage.setImageResource(android.R.color.transparent);
                carView.frontLeftDoorImage.setBackgroundResource(R.drawable.door_front_left_open_hzdl_on_animation);
                AnimationDrawable background = (AnimationDrawable) carView.frontLeftDoorImage.getBackground();
                carView.frontLeftDoorAnimation = background;
                if (background != null && background.isRunning()) {
                    carView.frontLeftDoorAnimation.stop();
                }
                carView.restartRunningAnimations();
                carView.frontLeftDoorAnimation.start();
                new ActionCountDownTimer(carView, 0).start();
            }
        }
        if (doorLock.getFrRiDr() != null && !previousModel.getDoorlock().getFrRiDr().equals(doorLock.getFrRiDr())
                && readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null) {
            if (doorLock.getFrRiDr() == 1) {
                if (latestModel.getLampstatus().getHazardLmp() == 0) {
                    readModel.getLampstatus().getHazardLmp();
                    carView.frontRightDoorImage.setImageResource(android.R.color.transparent);
                    carView.frontRightDoorImage.setBackgroundResource(R.drawable.door_front_right_close_animation);
                    AnimationDrawable background = (AnimationDrawable) carView.frontRightDoorImage.getBackground();
                    carView.frontRightDoorAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.frontRightDoorAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.frontRightDoorAnimation.start();
                } else {
                    readModel.getLampstatus().getHazardLmp();
                    carView.frontRightDoorImage.setImageResource(android.R.color.transparent);
                    carView.frontRightDoorImage.setBackgroundResource(R.drawable.door_front_right_close_hzdl_on_animation);
                    AnimationDrawable background = (AnimationDrawable) carView.frontRightDoorImage.getBackground();
                    carView.frontRightDoorAnimation = background;
                    if (background != null && background.isRunning()) {
                        carView.frontRightDoorAnimation.stop();
                    }
                    carView.restartRunningAnimations();
                    carView.frontRightDoorAnimation.start();
                    new ActionCountDownTimer(carView, 3).start();
                }
            } else if (latestModel.getLampstatus().getHazardLmp() == 0) {
                readModel.getLampstatus().getHazardLmp();
                carView.frontRightDoorImage.setImageResource(android.R.color.transparent);
                carView.frontRightDoorImage.setBackgroundResource(R.drawable.door_front_right_open_animation);
                AnimationDrawable background = (AnimationDrawable) carView.frontRightDoorImage.getBackground();
                carView.frontRightDoorAnimation = background;
                if (background != null && background.isRunning()) {
                    carView.frontRightDoorAnimation.stop();
                }
                carView.restartRunningAnimations();
                carView.frontRightDoorAnimation.start();
            } else {
                readModel.getLampstatus().getHazardLmp();
                carView.frontRightDoorImage.setImageResource(android.R.color.transparent);
                carView.frontRightDoorImage.setBackgroundResource(R.drawable.door_front_right_open_hzdl_on_animation);
                AnimationDrawable background = (AnimationDrawable) carView.frontRightDoorImage.getBackground();
                carView.frontRightDoorAnimation = background;
                if (background != null && background.isRunning()) {
                    carView.frontRightDoorAnimation.stop();
                }
                carView.restartRunningAnimations();
                carView.frontRightDoorAnimation.start();
                new ActionCountDownTimer(carView, 1).start();
            }
        }
        // Updated only when the snapshot has a code, so a snapshot without tyre data reuses the
        // last code for the rear doors.
        if (latestModel.getTyrePressure() != null && latestModel.getTyrePressure().getLowTyrePressurePos() != null) {
            lowTyrePosition = latestModel.getTyrePressure().getLowTyrePressurePos();
        }
        // Positions listed here are the ones that include a low rear left tyre
        if (doorLock.getReLeDr() != null && !previousModel.getDoorlock().getReLeDr().equals(doorLock.getReLeDr()) && lowTyrePosition != null) {
            // The listed values are exactly the numbers from 0 to 31 with the 8 bit set, so in
            // that range the test equals (code & 8) != 0. Codes outside 0 to 31 count as not
            // listed. Example: 13 = 8 + 4 + 1 is listed, so a rear-left door closing with code 13
            // plays the tirelow close animation. These rear animations are started directly and
            // are not stored on carView.
            if (doorLock.getReLeDr() == 1) {
                if (!lowTyrePosition.equals(8) && !lowTyrePosition.equals(9) && !lowTyrePosition.equals(10) && !lowTyrePosition.equals(11) && !lowTyrePosition.equals(12)
                        && !lowTyrePosition.equals(13) && !lowTyrePosition.equals(14) && !lowTyrePosition.equals(15) && !lowTyrePosition.equals(24) && !lowTyrePosition.equals(25)
                        && !lowTyrePosition.equals(26) && !lowTyrePosition.equals(27) && !lowTyrePosition.equals(28) && !lowTyrePosition.equals(29) && !lowTyrePosition.equals(30)
                        && !lowTyrePosition.equals(31)) {
                    carView.rearLeftDoorImage.setImageResource(android.R.color.transparent);
                    carView.rearLeftDoorImage.setBackgroundResource(R.drawable.door_rear_left_close_animation);
                    ((AnimationDrawable) carView.rearLeftDoorImage.getBackground()).start();
                } else {
                    carView.rearLeftDoorImage.setImageResource(android.R.color.transparent);
                    carView.rearLeftDoorImage.setBackgroundResource(R.drawable.door_rear_left_close_tirelow_animation);
                    ((AnimationDrawable) carView.rearLeftDoorImage.getBackground()).start();
                }
            } else if (!lowTyrePosition.equals(8) && !lowTyrePosition.equals(9) && !lowTyrePosition.equals(10) && !lowTyrePosition.equals(11) && !lowTyrePosition.equals(12)
                    && !lowTyrePosition.equals(13) && !lowTyrePosition.equals(14) && !lowTyrePosition.equals(15) && !lowTyrePosition.equals(24) && !lowTyrePosition.equals(25)
                    && !lowTyrePosition.equals(26) && !lowTyrePosition.equals(27) && !lowTyrePosition.equals(28) && !lowTyrePosition.equals(29) && !lowTyrePosition.equals(30)
                    && !lowTyrePosition.equals(31)) {
                carView.rearLeftDoorImage.setImageResource(android.R.color.transparent);
                carView.rearLeftDoorImage.setBackgroundResource(R.drawable.door_rear_left_open_animation);
                ((AnimationDrawable) carView.rearLeftDoorImage.getBackground()).start();
            } else {
                carView.rearLeftDoorImage.setImageResource(android.R.color.transparent);
                carView.rearLeftDoorImage.setBackgroundResource(R.drawable.door_rear_left_open_tirelow_animation);
                ((AnimationDrawable) carView.rearLeftDoorImage.getBackground()).start();
            }
        }
        // Positions listed here are the ones that include a low rear right tyre
        if (doorLock.getReRiDr() != null && !previousModel.getDoorlock().getReRiDr().equals(doorLock.getReRiDr()) && lowTyrePosition != null) {
            // Here the listed values are the numbers from 0 to 31 with the 4 bit set. Example: 6 =
            // 4 + 2 is listed, so a rear-right change with code 6 uses the tirelow animations,
            // while 9 = 8 + 1 is not listed and uses the plain ones.
            if (doorLock.getReRiDr() == 1) {
                if (!lowTyrePosition.equals(4) && !lowTyrePosition.equals(5) && !lowTyrePosition.equals(6) && !lowTyrePosition.equals(7) && !lowTyrePosition.equals(12) && !lowTyrePosition.equals(13)
                        && !lowTyrePosition.equals(14) && !lowTyrePosition.equals(15) && !lowTyrePosition.equals(20) && !lowTyrePosition.equals(21) && !lowTyrePosition.equals(22)
                        && !lowTyrePosition.equals(23) && !lowTyrePosition.equals(28) && !lowTyrePosition.equals(29) && !lowTyrePosition.equals(30) && !lowTyrePosition.equals(31)) {
                    carView.rearRightDoorImage.setImageResource(android.R.color.transparent);
                    carView.rearRightDoorImage.setBackgroundResource(R.drawable.door_rear_right_close_animation);
                    ((AnimationDrawable) carView.rearRightDoorImage.getBackground()).start();
                } else {
                    carView.rearRightDoorImage.setImageResource(android.R.color.transparent);
                    carView.rearRightDoorImage.setBackgroundResource(R.drawable.door_rear_right_close_tirelow_animation);
                    ((AnimationDrawable) carView.rearRightDoorImage.getBackground()).start();
                }
            } else if (!lowTyrePosition.equals(4) && !lowTyrePosition.equals(5) && !lowTyrePosition.equals(6) && !lowTyrePosition.equals(7) && !lowTyrePosition.equals(12)
                    && !lowTyrePosition.equals(13) && !lowTyrePosition.equals(14) && !lowTyrePosition.equals(15) && !lowTyrePosition.equals(20) && !lowTyrePosition.equals(21)
                    && !lowTyrePosition.equals(22) && !lowTyrePosition.equals(23) && !lowTyrePosition.equals(28) && !lowTyrePosition.equals(29) && !lowTyrePosition.equals(30)
                    && !lowTyrePosition.equals(31)) {
                carView.rearRightDoorImage.setImageResource(android.R.color.transparent);
                carView.rearRightDoorImage.setBackgroundResource(R.drawable.door_rear_right_open_animation);
                ((AnimationDrawable) carView.rearRightDoorImage.getBackground()).start();
            } else {
                carView.rearRightDoorImage.setImageResource(android.R.color.transparent);
                carView.rearRightDoorImage.setBackgroundResource(R.drawable.door_rear_right_open_tirelow_animation);
                ((AnimationDrawable) carView.rearRightDoorImage.getBackground()).start();
            }
        }

    }


    /**
     * When the code changes from previousModel, redraws the rear-door tyre overlays and front tyre
     * images from its bits, each list covering 0 to 31: 8 for rear-left, 4 for rear-right, 1 (the
     * odd numbers) for front-left and 2 for front-right. The 16 bit is never examined, so codes n
     * and n + 16 draw the same. Example: 5 = 4 + 1 marks rear-right and front-left.
     */
    public final void updateLowTyrePosition(ReadModel readModel) {
        TyrePressure tyrePressure = readModel.getTyrePressure();
        if (tyrePressure.getLowTyrePressurePos() != null) {
            cachedLowTyrePosition = tyrePressure.getLowTyrePressurePos();
            // Nothing below runs while the code is unchanged, so the tyre images reflect the code
            // seen at the last change.
            if (!previousModel.getTyrePressure().getLowTyrePressurePos().equals(tyrePressure.getLowTyrePressurePos())) {
                if (!cachedLowTyrePosition.equals(8) && !cachedLowTyrePosition.equals(9) && !cachedLowTyrePosition.equals(10) && !cachedLowTyrePosition.equals(11) && !cachedLowTyrePosition.equals(12)
                        && !cachedLowTyrePosition.equals(13) && !cachedLowTyrePosition.equals(14) && !cachedLowTyrePosition.equals(15) && !cachedLowTyrePosition.equals(24) && !cachedLowTyrePosition.equals(25)
                        && !cachedLowTyrePosition.equals(26) && !cachedLowTyrePosition.equals(27) && !cachedLowTyrePosition.equals(28) && !cachedLowTyrePosition.equals(29) && !cachedLowTyrePosition.equals(30)
                        && !cachedLowTyrePosition.equals(31)) {
                    // The flag is inverted relative to the lists. 1 is passed when rear-left is
                    // not in the list and 0 when it is, along with the door value. Missing door
                    // data skips the overlay but not the front tyre images below.
                    if ((readModel.getDoorlock() != null) && readModel.getDoorlock().getReLeDr() != null) {
                        carView.updateRearLeftDoorTyre(1, readModel.getDoorlock().getReLeDr());

                    }
                } else if ((readModel.getDoorlock() != null) && readModel.getDoorlock().getReLeDr() != null) {
                    carView.updateRearLeftDoorTyre(0, readModel.getDoorlock().getReLeDr());

                }

                if (!cachedLowTyrePosition.equals(4) && !cachedLowTyrePosition.equals(5) && !cachedLowTyrePosition.equals(6) && !cachedLowTyrePosition.equals(7) && !cachedLowTyrePosition.equals(12) && !cachedLowTyrePosition.equals(13)
                        && !cachedLowTyrePosition.equals(14) && !cachedLowTyrePosition.equals(15) && !cachedLowTyrePosition.equals(20) && !cachedLowTyrePosition.equals(21) && !cachedLowTyrePosition.equals(22)
                        && !cachedLowTyrePosition.equals(23) && !cachedLowTyrePosition.equals(28) && !cachedLowTyrePosition.equals(29) && !cachedLowTyrePosition.equals(30) && !cachedLowTyrePosition.equals(31)) {
                    if ((readModel.getDoorlock() != null) && readModel.getDoorlock().getReRiDr() != null) {
                        carView.updateRearRightDoorTyre(1, readModel.getDoorlock().getReRiDr());

                    }
                } else if ((readModel.getDoorlock() != null) && readModel.getDoorlock().getReRiDr() != null) {

                    carView.updateRearRightDoorTyre(0, readModel.getDoorlock().getReRiDr());

                }

                // Odd codes mark front-left low. Example: 7 = 4 + 2 + 1 shows both front tyres
                // low, and rear-right is handled above.
                if (!cachedLowTyrePosition.equals(1) && !cachedLowTyrePosition.equals(3) && !cachedLowTyrePosition.equals(5) && !cachedLowTyrePosition.equals(7) && !cachedLowTyrePosition.equals(9) && !cachedLowTyrePosition.equals(11)
                        && !cachedLowTyrePosition.equals(13) && !cachedLowTyrePosition.equals(15) && !cachedLowTyrePosition.equals(17) && !cachedLowTyrePosition.equals(19) && !cachedLowTyrePosition.equals(21)
                        && !cachedLowTyrePosition.equals(23) && !cachedLowTyrePosition.equals(25) && !cachedLowTyrePosition.equals(27) && !cachedLowTyrePosition.equals(29) && !cachedLowTyrePosition.equals(31)) {
                    carView.frontLeftTyreImage.setImageResource(R.drawable.w601_front_left_tyre_normal);
                } else {
                    carView.frontLeftTyreImage.setImageResource(R.drawable.w601_front_left_tyre_low);
                }


                if (!cachedLowTyrePosition.equals(2) && !cachedLowTyrePosition.equals(3) && !cachedLowTyrePosition.equals(6) && !cachedLowTyrePosition.equals(7) && !cachedLowTyrePosition.equals(10) && !cachedLowTyrePosition.equals(11)
                        && !cachedLowTyrePosition.equals(14) && !cachedLowTyrePosition.equals(15) && !cachedLowTyrePosition.equals(18) && !cachedLowTyrePosition.equals(19) && !cachedLowTyrePosition.equals(22)
                        && !cachedLowTyrePosition.equals(23) && !cachedLowTyrePosition.equals(26) && !cachedLowTyrePosition.equals(27) && !cachedLowTyrePosition.equals(30) && !cachedLowTyrePosition.equals(31)) {
                    carView.frontRightTyreImage.setImageResource(R.drawable.w601_front_right_tyre_normal);
                } else {
                    carView.frontRightTyreImage.setImageResource(R.drawable.w601_front_right_tyre_low);
                }
            }
        }
    }

    /**
     * 1048575 fills all six digits with "-". Other non-negative values are zero-padded to six
     * characters and split one digit per view. A value above 999999 formats to seven or more
     * characters, fails the length check and leaves the digits unchanged, and a negative value is
     * ignored. Example: 1234 becomes 001234, giving 0, 0, 1, 2, 3, 4.
     */
    public final void updateOdometer(Integer odometerValue) {
        if (odometerValue == 1048575) {
            odometerDigit1.setText("-");
            odometerDigit2.setText("-");
            odometerDigit3.setText("-");
            odometerDigit4.setText("-");
            odometerDigit5.setText("-");
            odometerDigit6.setText("-");
        }else if(odometerValue >= 0){
            // String.format uses the default locale, which may supply non-ASCII digits.
            // Character.getNumericValue turns each one back into its 0 to 9 value before display.
            char[] chars = String.format("%06d",odometerValue).toCharArray();
            if (chars.length == 6) {
                odometerDigit1.setText(String.valueOf(Character.getNumericValue(chars[0])));
                odometerDigit2.setText(String.valueOf(Character.getNumericValue(chars[1])));
                odometerDigit3.setText(String.valueOf(Character.getNumericValue(chars[2])));
                odometerDigit4.setText(String.valueOf(Character.getNumericValue(chars[3])));
                odometerDigit5.setText(String.valueOf(Character.getNumericValue(chars[4])));
                odometerDigit6.setText(String.valueOf(Character.getNumericValue(chars[5])));
            }


        }
    }


    /**
     * Ignition 1 with connected 0 dims the tyre, lamp, ignition, climate, odometer and car views
     * to alpha 0.4 and shows the disconnection icon. Every other combination, including null
     * values, restores alpha 1 and hides the icon. Example: ignition 1 and connected 1 gives full
     * opacity, while ignition 0 and connected 0 also stays undimmed.
     */
    public final void applyDimmedState(ReadModel readModel) {
        if (readModel.getIgnition() != null && readModel.getConnected() != null && readModel.getIgnition() == 1 && readModel.getConnected() == 0) {
            frontLeftPressureText.setAlpha((float) 0.4);
            frontRightPressureText.setAlpha((float) 0.4);
            rearLeftPressureText.setAlpha((float) 0.4);
            rearRightPressureText.setAlpha((float) 0.4);
            frontLeftLowIcon.setAlpha((float) 0.4);
            frontRightLowIcon.setAlpha((float) 0.4);
            rearLeftLowIcon.setAlpha((float) 0.4);
            rearRightLowIcon.setAlpha((float) 0.4);
            tableRow.setAlpha((float) 0.4);
            ignitionText.setAlpha((float) 0.4);
            ignitionIcon.setAlpha((float) 0.4);
            highLowBeamText.setAlpha((float) 0.4);
            lampIcon.setAlpha((float) 0.4);
            lampText.setAlpha((float) 0.4);
            highLowBeamIcon.setAlpha((float) 0.4);
            hazardText.setAlpha((float) 0.4);
            hazardIcon.setAlpha((float) 0.4);
            innerTempText.setAlpha((float) 0.4);
            acDriverText.setAlpha((float) 0.4);
            acCodriverText.setAlpha((float) 0.4);
            odometerDigit1.setAlpha((float) 0.4);
            odometerDigit2.setAlpha((float) 0.4);
            odometerDigit3.setAlpha((float) 0.4);
            odometerDigit4.setAlpha((float) 0.4);
            odometerDigit5.setAlpha((float) 0.4);
            odometerDigit6.setAlpha((float) 0.4);
            kmValue.setAlpha((float) 0.4);
            frontLeftNormalIcon.setAlpha((float) 0.4);
            frontRightNormalIcon.setAlpha((float) 0.4);
            rearLeftNormalIcon.setAlpha((float) 0.4);
            rearRightNormalIcon.setAlpha((float) 0.4);
            spareLayout.setAlpha((float) 0.4);
            carView.setAlpha((float) 0.4);
            disconnectedIcon.setVisibility(View.VISIBLE);
            // setOnClickListener also marks a view clickable, which undoes the setClickable(false)
            // from the undimmed branch on a previous read.
            disconnectedIcon.setOnClickListener(this);
            lastUpdatedText.setOnClickListener(this);
        } else {
            frontLeftPressureText.setAlpha((float) 1);
            frontRightPressureText.setAlpha((float) 1);
            rearLeftPressureText.setAlpha((float) 1);
            rearRightPressureText.setAlpha((float) 1);
            frontLeftLowIcon.setAlpha((float) 1);
            frontRightLowIcon.setAlpha((float) 1);
            rearLeftLowIcon.setAlpha((float) 1);
            rearRightLowIcon.setAlpha((float) 1);
            tableRow.setAlpha((float) 1);
            ignitionText.setAlpha((float) 1);
            ignitionIcon.setAlpha((float) 1);
            highLowBeamText.setAlpha((float) 1);
            lampIcon.setAlpha((float) 1);
            lampText.setAlpha((float) 1);
            highLowBeamIcon.setAlpha((float) 1);
            hazardText.setAlpha((float) 1);
            hazardIcon.setAlpha((float) 1);
            innerTempText.setAlpha((float) 1);
            acDriverText.setAlpha((float) 1);
            acCodriverText.setAlpha((float) 1);
            odometerDigit1.setAlpha((float) 1);
            odometerDigit2.setAlpha((float) 1);
            odometerDigit3.setAlpha((float) 1);
            odometerDigit4.setAlpha((float) 1);
            odometerDigit5.setAlpha((float) 1);
            odometerDigit6.setAlpha((float) 1);
            kmValue.setAlpha((float) 1);
            frontLeftNormalIcon.setAlpha((float) 1);
            frontRightNormalIcon.setAlpha((float) 1);
            rearLeftNormalIcon.setAlpha((float) 1);
            rearRightNormalIcon.setAlpha((float) 1);
            spareLayout.setAlpha((float) 1);
            carView.setAlpha((float) 1);
            // INVISIBLE keeps the icon's layout space, so the surrounding views stay in place when
            // the screen switches between dimmed and normal reads.
            disconnectedIcon.setVisibility(View.INVISIBLE);
            disconnectedIcon.setClickable(false);
            lastUpdatedText.setClickable(false);
        }
    }
}
