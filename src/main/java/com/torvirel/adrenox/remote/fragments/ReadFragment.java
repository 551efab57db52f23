package com.torvirel.adrenox.remote.fragments;

import android.content.Context;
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

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.remote.interfaces.ReadModelListener;
import com.torvirel.adrenox.remote.interfaces.RemoteCommandCallbacks;
import com.torvirel.adrenox.remote.model.LampPosition;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.bluesensepluscv.R;

/**
 * Read tab UI implementation
 * This class implements RemoteCommandCallbacks callback
 */
public class ReadFragment extends MahindraBaseFragment implements ReadModelListener, RemoteCommandCallbacks, View.OnClickListener {

    /**
     * Text views cached by bindViews. odometerDigit1 to odometerDigit6 each hold one character of
     * the six-place reading, with odometerDigit1 taking the first. The four *LowText labels and
     * spareLowText serve both low and high warnings: onModelRead resets their text to the low
     * strings, and updateHighPressure may then replace it. The four *PressureText views show the
     * readings, and their text colour doubles as the abnormal flag that onClick reads.
     */
    public TextView hazardText, odometerDigit1, odometerDigit2, odometerDigit3, odometerDigit4, odometerDigit5, odometerDigit6,
            inCarTempText, lastUpdatedText, frontLeftPressureText, frontRightPressureText, rearLeftPressureText, rearRightPressureText,
            frontLeftLowText, frontRightLowText, rearLeftLowText, rearRightLowText, spareLowText, kmValue, ignitionText, lockText,
            lampText, acTempDriverText, acTempCodriverText;
    /**
     * Image views cached by bindViews. For each tyre, the tyre updaters show either the *LowImage
     * marker or the *NormalImage icon, with the marker shown when the tyre is flagged. The normal
     * icons carry this fragment as click listener. disconnectedImage gains the listener only while
     * updateConnectionState shows the faded state.
     */
    public ImageView hazardImage, ignitionImage, lampImage, frontLeftLowImage, frontRightLowImage, rearLeftLowImage, rearRightLowImage,
            frontLeftNormalImage, frontRightNormalImage, rearLeftNormalImage, rearRightNormalImage, lockImage, disconnectedImage;
    /**
     * Guidelines of the ConstraintLayout. bindViews rewrites their guidePercent for each of the
     * two layouts, for example 0.22, 0.48 and 0.72 for the general one.
     */
    public Guideline guidelineFirst, guidelineSecond, guidelineThird;
    /**
     * Container of the spare tyre warning. The low pass shows it for the *_SP positions and hides
     * it for the others, while the high pass can only show it.
     */
    public ConstraintLayout spareLayout;
    /**
     * Root kept from onCreateView so that onModelRead can run bindViews again on the same
     * hierarchy. It is null until onCreateView has run.
     */
    public View rootView;
    /**
     * Last ReadModel handed to onModelRead, or null before the first one. bindViews reads it to
     * decide whether it may reset the car image.
     */
    public ReadModel model;
    /**
     * Model name, compared case-insensitively against one fixed name to choose layout, AC views
     * and temperature fields. onCreate sets it from the "model" argument, but bindViews replaces
     * it with AppConstants.selectedDate on every call, so once the view exists that value is the
     * one that counts.
     */
    public String vehicleModel;
    /**
     * Row that holds the odometer digit cells. updateConnectionState fades the row as a whole, in
     * addition to fading each digit view.
     */
    public TableRow tableRow;
    /**
     * Car picture. updateAcState swaps it between AC-on and AC-off drawables, with a separate pair
     * for the named model, and bindViews may reset it for the general layout.
     */
    public ImageView carImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments vehicleModel stays null here. bindViews sets it in any case once the
        // view is inflated, and updateAcState leaves the AC views alone while it is null.
        if (getArguments() != null) {
            this.vehicleModel = getArguments().getString("model");
        }
    }

    /**
     * Builds the view hierarchy and caches its views, so every field is set before any callback or
     * onModelRead can touch it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to container, because the fragment framework adds the
        // returned view itself, and a view that already has a parent cannot be added again.
        rootView = inflater.inflate(R.layout.readui_fragment, container, false);
        // Binding right after inflation also applies the guideline positions and hazard visibility
        // for the current vehicleModel before the first draw.
        bindViews(rootView);
        return rootView;
    }

    /**
     * Lifecycle overrides like this one only call the superclass. The fragment sets up and
     * releases nothing of its own at these points, because all its view state lives in fields that
     * bindViews refills.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Command callback that turns the hazard row off at once. The guard returns early when there
     * is no activity or the fragment is not added, because getString needs an attached context and
     * would otherwise throw IllegalStateException. The next onModelRead that carries a hazard
     * value overwrites this row.
     */
    @Override
    public void onHazardOff() {
        if (getActivity() == null || !isAdded()) return;

        hazardText.setText(getString(R.string.text_string_hazard_lamp_off));
        hazardImage.setImageResource(R.drawable.ic_read_hazard_off);
    }

    /**
     * Entry point for each status reading. Every section changes the screen only when its part of
     * data is non-null, so a partial reading updates just those rows and leaves the others as the
     * previous reading set them. The two counters at the end are written whether or not the
     * fragment is attached.
     */
    @Override
    public void onModelRead(ReadModel data) {
        // data must not be null: it is dereferenced here, before the attachment check, and again
        // by the counter update at the end.
        data.toString();
        // The screen updates need an attached fragment for getString and getResources. When the
        // fragment is detached, only the counters at the end are updated.
        if (getActivity() != null && isAdded()) {

            // Binding again here refreshes vehicleModel from AppConstants.selectedDate, and
            // reapplies guideline positions and hazard visibility, before any section reads
            // vehicleModel. It runs outside the try block, so rootView has to be inflated by the
            // time a reading arrives.
            bindViews(rootView);
            // model and data are the same object from here on, and the sections below read through
            // either name.
            this.model = data;

            try {

                data.getWkpsrc();

                // Both ignition and connected have to be present, although updateIgnition reads
                // only ignition. With either one missing, the ignition row keeps its previous text
                // and icon.
                if (model.getIgnition() != null && model.getConnected() != null)
                    updateIgnition(model.getIgnition(), data.getWkpsrc());

                if (model != null) {
                    // Only opacity and the disconnected icon change here. Text and visibility are
                    // set later by other sections, so running this first does not affect them.
                    this.updateConnectionState(model);
                }
                if (model.getTimeStamp() != null) {
                    String timeStamp = data.getTimeStamp();

                    // A timeStamp that Long.parseLong cannot read, such as an empty or non-numeric
                    // string, throws NumberFormatException. That jumps to the catch and skips
                    // every section below, including tyres and odometer, for this reading.
                    lastUpdatedText.setText(CommonHelper.formatLastUpdated(getActivity(), Long.parseLong(timeStamp)));
                }

                // Writes the four reading texts. Whether each reading is visible is decided
                // afterwards by the marker passes.
                if (model.getTyrePressure() != null) {
                    this.updateTyrePressures(model);
                }

                // The five warning labels are reset to the low strings before the two marker
                // passes. updateLowPressure runs first and fixes the full state of every tyre and
                // the spare; updateHighPressure then only adds markers and swaps labels, and never
                // hides anything. In the opposite order, the low pass would hide markers set by
                // the high pass. Example: a low position of L_FL with a high position of L_RR
                // shows both markers, FL labelled with tyre_pressure_low and RR with the label
                // passed tyre_pressure_high.
                if (model.getTyrePressure() != null) {
                    frontLeftLowText.setText(getResources().getString(R.string.tyre_pressure_low));
                    rearLeftLowText.setText(getResources().getString(R.string.tyre_pressure_low));
                    frontRightLowText.setText(getResources().getString(R.string.tyre_pressure_low));
                    rearRightLowText.setText(getResources().getString(R.string.tyre_pressure_low));
                    spareLowText.setText(getResources().getString(R.string.spare_tyre_low));
                    this.updateLowPressure(model);
                    this.updateHighPressure(model);
                }

                // With no odometer value the six digit cells keep whatever they showed before.
                if (model.getOdoMeter() != null) {
                    this.updateOdometer(model.getOdoMeter());
                }

                // A latch value of 1 shows locked, any other non-null value shows unlocked, and
                // null leaves the lock row as it was. onDoorLocked and onDoorUnlocked use the same
                // image and string resources for locked and unlocked, so any change here should be
                // made there too.
                if (data.getDoorlock() != null) {
                    if (data.getDoorlock().getStsDrLatch() != null) {
                        // The comparison with 1 unboxes getStsDrLatch, and the null test just
                        // above is what keeps it from throwing.
                        if (model.getDoorlock().getStsDrLatch() == 1) {
                            lockImage.setImageResource(R.drawable.ic_read_door_locked);
                            lockText.setText(getString(R.string.text_string_locked));
                        } else {
                            lockImage.setImageResource(R.drawable.ic_read_door_unlocked);
                            lockText.setText(getString(R.string.text_string_unlocked));
                        }
                    }
                }

                // A park lamp value of 1 shows on, and any other non-null value shows off.
                // onParkLampOff uses the same resources for the off state.
                if (data.getLampstatus() != null) {
                    // The outer test reads through data and this one through model. Both names
                    // refer to the reading stored a few lines above, so the checks agree.
                    if (model.getLampstatus().getParkLampW601() != null) {
                        if (model.getLampstatus().getParkLampW601() == 1) {
                            lampImage.setImageResource(R.drawable.ic_read_park_lamp_on);
                            lampText.setText(getString(R.string.text_string_on));
                        } else {
                            lampImage.setImageResource(R.drawable.ic_read_park_lamp_off);
                            lampText.setText(getString(R.string.text_string_off));
                        }
                    }
                }

                // Only the value 3 counts as hazard on; every other non-null value, including 1
                // and 2, shows off. onHazardOff and onHazardOn use the same off and on resources. For
                // XUV500, bindViews keeps the hazard views invisible, but they are still written
                // here.
                if (data.getLampstatus() != null) {
                    if (data.getLampstatus().getHazardLmp() != null) {
                        // The == 3 comparison unboxes getHazardLmp, and the null test above keeps
                        // it from throwing.
                        if (model.getLampstatus().getHazardLmp() == 3) {
                            hazardText.setText(getString(R.string.text_string_hazard_lamp_on));
                            hazardImage.setImageResource(R.drawable.ic_read_hazard_on);
                        } else {
                            hazardText.setText(getString(R.string.text_string_hazard_lamp_off));
                            hazardImage.setImageResource(R.drawable.ic_read_hazard_off);
                        }
                    }
                }
                // updateAcState runs only when an AC status is present. Without climate data, the
                // AC views keep the visibility and car image from the previous reading, except
                // that bindViews above may reset the car image for the general layout.
                if (model.getClimate() != null) {
                    if (model.getClimate().getAcStatus() != null) {
                        // Ignition and wkpsrc are passed through unchanged, and updateAcState
                        // treats a null ignition as off. This call sets which temperature views
                        // are visible, and the branches below fill in their text.
                        this.updateAcState(model.getClimate().getAcStatus(), model.getIgnition(), model.getWkpsrc());
                    }
                }
                // The named model shows one temperature in inCarTempText, while every other model
                // shows driver and co-driver set temperatures in separate views. The match ignores
                // case, as in updateAcState, so for a given vehicleModel both choose the same
                // branch.
                if ("XUV500".equalsIgnoreCase(vehicleModel)) {
                    if (model.getClimate() != null) {
                        if (model.getClimate().getAcStatus() != null && model.getClimate().getAcStatus() == 1) {
                            // getIgnition is unboxed in this comparison. A missing ignition at
                            // this point throws NullPointerException and ends the update through
                            // the catch, so no temperature text after this line is written.
                            if (model.getIgnition() == 1) {
                                if (model.getClimate().getDrvSetTempDbl() != null) {
                                    // A value of exactly 255.0 is shown as "--". Any other value
                                    // is joined to the degree suffix by Double string conversion,
                                    // so 24.0 shows as "24.0°C" and 22.5 as "22.5°C". The text is
                                    // rewritten only while AC status and ignition are both 1, so
                                    // in other cases it keeps its earlier value.
                                    if (model.getClimate().getDrvSetTempDbl() == 255.0) {
                                        inCarTempText.setText("--");
                                    } else {
                                        inCarTempText.setText(model.getClimate().getDrvSetTempDbl() + "°C");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (model.getClimate() != null) {
                        if (model.getClimate().getAcStatus() != null && model.getClimate().getAcStatus() == 1) {
                            // Same unboxing of ignition as in the named-model branch, with the
                            // same effect when it is null.
                            if (model.getIgnition() == 1) {
                                if (model.getClimate().getDrvSetTempDbl() != null) {
                                    // Same 255.0 rule as above. For example, a driver set
                                    // temperature of 21.5 shows "21.5°C".
                                    if (model.getClimate().getDrvSetTempDbl() == 255.0) {
                                        acTempDriverText.setText("--");
                                    } else {
                                        acTempDriverText.setText(model.getClimate().getDrvSetTempDbl() + "°C");
                                    }
                                }
                            }
                        }
                    }
                    // The co-driver temperature is checked on its own, so a reading that carries
                    // only the driver value updates just the driver view.
                    if (model.getClimate() != null) {
                        if (model.getClimate().getAcStatus() != null && model.getClimate().getAcStatus() == 1) {
                            if (model.getIgnition() == 1) {
                                if (model.getClimate().getPsgrSetTempDbl() != null) {
                                    if (model.getClimate().getPsgrSetTempDbl() == 255.0) {
                                        acTempCodriverText.setText("--");
                                    } else {
                                        acTempCodriverText.setText(model.getClimate().getPsgrSetTempDbl() + "°C");
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception thrown by the steps above ends this block here. Sections already
                // applied stay on screen, later sections keep their previous state, and the
                // exception does not reach the caller.
                e.getMessage();
                e.getMessage();
            }
        }

        // Runs outside both the attachment check and the try block. CommonHelper's static
        // primaryCount and secondaryCount therefore follow every reading that carries both values,
        // even when the fragment is detached or a section above threw. primaryCount gets ignition
        // and secondaryCount gets connected.
        if (data.getConnected() != null && data.getIgnition() != null) {
            CommonHelper.primaryCount = data.getIgnition();
            CommonHelper.secondaryCount = data.getConnected();
        }
    }

    /**
     * Second marker pass, run after updateLowPressure. It reuses the low warning views for high
     * readings. For each tyre the position names, it shows the marker and label, passes the
     * tyre_pressure_high resource to ViewHelpers.showString for the label, hides the normal icon,
     * shows the reading and passes it the not-normal colour. It never hides a view or restores a
     * colour, so tyres it does not name keep what the low pass gave them.
     */
    public void updateHighPressure(ReadModel model) {
        if (model.getTyrePressure() != null && model.getTyrePressure().getHighTyrePressurePos() != null) {
            int lampHighTyreValueOfXuv = model.getTyrePressure().getHighTyrePressurePos();
            // highTyrePressurePos is used as an index into LampPosition.values(), so it depends on
            // the declaration order of that enum: 0 selects the first constant, and reordering the
            // constants changes what every incoming value means. A value below 0 or past the last
            // constant throws ArrayIndexOutOfBoundsException. The catch in onModelRead absorbs it,
            // so the odometer, lock, lamp, hazard and AC sections of that reading are not applied.
            LampPosition highTyrePosition = LampPosition.values()[lampHighTyreValueOfXuv];

            // Case names list the tyres each case touches: FL, FR, RL and RR drive the front-left,
            // front-right, rear-left and rear-right views, and SP adds the spare label and layout.
            switch (highTyrePosition) {
                // Single tyre: only the front-left views change, and the other three keep the
                // state from the low pass.
                case L_FL:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    // Replaces the low string that onModelRead wrote just before the low pass.
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    // The colour resource passed here is the same one onClick compares against, so
                    // this reading is left out of the tap toggle.
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    break;
                case L_FR:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    break;
                case L_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    break;
                case L_RR:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    rearRightNormalImage.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                // A tyre plus the spare: the same front-left handling as L_FL, followed by the
                // spare label with spare_tyre_high and the spare layout made visible.
                case L_FL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_RR_SP:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    rearRightNormalImage.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // Spare only: the four tyres stay exactly as the low pass set them.
                case L_SP:
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // Both front tyres. Each view change from the single-tyre cases is made for both
                // of them.
                case L_FL_FR:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    break;
                // Both rear tyres. The constant names right before left, unlike the front pair,
                // but the same views as the single rear cases are touched.
                case L_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    break;
                case L_FR_RR:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                case L_FL_RL:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    break;
                case L_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RL:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    break;
                // A diagonal pair, front left and rear right. The two tyres are handled
                // independently, so the order of the calls within the case does not matter.
                case L_FL_RR:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                case L_FL_FR_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_RL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_RR_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RR_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RL_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // All four tyres and the spare, so all five labels receive the high strings.
                case L_ALL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // Three tyres, with rear right left as the low pass set it.
                case L_FL_FR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    break;
                case L_FL_FR_RR:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                case L_FL_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                case L_FR_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    break;
                case L_FL_FR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_FR_RR_SP:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.showString(this, R.string.spare_tyre_high, spareLowText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // All four tyres without the spare. The spare layout is neither shown nor hidden
                // here, so it keeps its low-pass state; with a low position of L_SP, for instance,
                // the spare stays shown with the low label.
                case L_FL_FR_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearLeftLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, rearRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontRightLowText);
                    ViewHelpers.showString(this, R.string.tyre_pressure_high, frontLeftLowText);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    break;
                // Constants without a case here, L_ALL_N among them, leave the screen exactly as
                // updateLowPressure set it.
                default:
                    break;
            }
        }
    }

    /**
     * First marker pass. Unlike the high pass, the listed cases write the marker, label
     * visibility, normal icon, reading visibility and reading colour of all four tyres, plus the
     * spare layout, so flags left by the previous reading are cleared. Flagged tyres get the
     * marker and a reading shown in tyre_pressure_not_normal_color. The rest get the normal icon,
     * a hidden reading and tyre_pressure_normal_color, and that colour reset matters because
     * onClick compares against the not-normal colour.
     */
    public void updateLowPressure(ReadModel model) {
        if (model.getTyrePressure() != null && model.getTyrePressure().getLowTyrePressurePos() != null) {
            int lampLowTyreValueOfXuv = model.getTyrePressure().getLowTyrePressurePos();
            // Same ordinal lookup as in updateHighPressure, with the same dependence on the enum
            // order and the same exception for an index outside it.
            LampPosition lowTyrePosition = LampPosition.values()[lampLowTyreValueOfXuv];
            switch (lowTyrePosition) {
                // Only front left is flagged: its marker, label and coloured reading are shown.
                // The other three get the normal icon, a hidden reading and the normal colour, and
                // the spare is hidden.
                case L_FL:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_FR:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_RR:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    break;
                // No tyre flagged: the same state as the else branch at the end, with every normal
                // icon shown, no readings and the spare hidden.
                case L_ALL_N:
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                // All four tyres and the spare are flagged. No normal icon remains visible, so
                // there is nothing to tap until a later reading clears a flag.
                case L_ALL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // The *_SP variants repeat the tyre state of the matching plain case and then show
                // the spare layout instead of hiding it.
                case L_FL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_RR_SP:
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // Spare only: the tyres are set as in L_ALL_N, but the spare layout is shown.
                case L_SP:
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                // Both front tyres are flagged, and both rear tyres are returned to normal with
                // hidden readings.
                case L_FL_FR:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_FL_FR_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_RL:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_FL_RL_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_RR:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    break;
                case L_FL_RR_SP:
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RL:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_FR_RL_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FR_RR:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    break;
                case L_FR_RR_SP:
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowImage.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    break;
                case L_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                // Three tyres flagged, with rear right the only normal icon left to tap.
                case L_FL_FR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    break;
                case L_FL_FR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.GONE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.GONE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.VISIBLE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
                    spareLayout.setVisibility(View.VISIBLE);
                    break;
                case L_FL_FR_RR:
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    break;
                case L_FL_FR_RR_SP:
                    rearLeftLowImage.setVisibility(View.GONE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.GONE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.VISIBLE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.GONE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    // Here the spare visibility is set before the colours rather than after.
                    // Within a case every call touches a different view, so the order does not
                    // change the result.
                    spareLayout.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
                    break;
                case L_FL_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    break;
                case L_FL_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.GONE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.GONE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.VISIBLE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.GONE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
                    break;
                case L_FR_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    break;
                case L_FR_RR_RL_SP:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.GONE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.GONE);
                    frontLeftNormalImage.setVisibility(View.VISIBLE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.GONE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.VISIBLE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
                    break;
                // All four tyres flagged without the spare, so the spare is hidden.
                case L_FL_FR_RR_RL:
                    rearLeftLowImage.setVisibility(View.VISIBLE);
                    rearRightLowImage.setVisibility(View.VISIBLE);
                    frontRightLowImage.setVisibility(View.VISIBLE);
                    frontLeftLowImage.setVisibility(View.VISIBLE);
                    rearLeftLowText.setVisibility(View.VISIBLE);
                    rearRightLowText.setVisibility(View.VISIBLE);
                    frontRightLowText.setVisibility(View.VISIBLE);
                    frontLeftLowText.setVisibility(View.VISIBLE);
                    frontLeftNormalImage.setVisibility(View.GONE);
                    frontRightNormalImage.setVisibility(View.GONE);
                    rearLeftNormalImage.setVisibility(View.GONE);
                    rearRightNormalImage.setVisibility(View.GONE);
                    frontLeftPressureText.setVisibility(View.VISIBLE);
                    frontRightPressureText.setVisibility(View.VISIBLE);
                    rearLeftPressureText.setVisibility(View.VISIBLE);
                    rearRightPressureText.setVisibility(View.VISIBLE);
                    spareLayout.setVisibility(View.GONE);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearLeftPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, rearRightPressureText);
                    ViewHelpers.setTextColor(this, R.color.tyre_pressure_not_normal_color, frontLeftPressureText);
                    break;
                // A constant that reaches default changes nothing here, so the previous reading's
                // markers stay until the high pass runs.
                default:
                    break;
            }
        } else {
            // Reached when lowTyrePressurePos is null, because onModelRead calls this only when
            // tyre pressure data is present. Everything is reset to the all-normal state, the same
            // as L_ALL_N, so the high pass that follows starts from a clean screen.
            rearRightLowImage.setVisibility(View.GONE);
            rearLeftLowImage.setVisibility(View.GONE);
            frontRightLowImage.setVisibility(View.GONE);
            frontLeftLowImage.setVisibility(View.GONE);
            rearRightLowText.setVisibility(View.GONE);
            rearLeftLowText.setVisibility(View.GONE);
            frontRightLowText.setVisibility(View.GONE);
            frontLeftLowText.setVisibility(View.GONE);
            frontLeftNormalImage.setVisibility(View.VISIBLE);
            frontRightNormalImage.setVisibility(View.VISIBLE);
            rearLeftNormalImage.setVisibility(View.VISIBLE);
            rearRightNormalImage.setVisibility(View.VISIBLE);
            frontLeftPressureText.setVisibility(View.GONE);
            frontRightPressureText.setVisibility(View.GONE);
            rearLeftPressureText.setVisibility(View.GONE);
            rearRightPressureText.setVisibility(View.GONE);
            spareLayout.setVisibility(View.GONE);
            ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearLeftPressureText);
            ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontRightPressureText);
            ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, frontLeftPressureText);
            ViewHelpers.setTextColor(this, R.color.tyre_pressure_normal_color, rearRightPressureText);
        }
    }

    /**
     * Example: ignition 1 with a null wkpsrc shows on. Ignition 1 with a wkpsrc that contains the
     * resolved wkpsrc_msg text shows off. Ignition 0 shows off whatever wkpsrc holds.
     */
    public void updateIgnition(Integer ignition, String wkpsrc) {
        // ignition is unboxed here, so a null would throw NullPointerException. onModelRead calls
        // this only when both ignition and connected are non-null. A null wkpsrc counts as not
        // containing the text. Ignition is shown as on only for the value 1, and only when wkpsrc does not
        // contain the wkpsrc_msg text. updateAcState applies the same wkpsrc test, so for the same
        // data the AC cannot appear on while ignition appears off. getString resolves the resource
        // for the current locale, so wkpsrc has to contain the text as resolved for that locale
        // for the test to match.
        if (ignition == 1 && (wkpsrc == null || !wkpsrc.contains(getString(R.string.wkpsrc_msg)))) {
            // Both states put two spaces before the resource string, so the two texts have the
            // same leading spacing.
            ignitionText.setText("  " + getString(R.string.text_string_ignition_on));
            ignitionImage.setImageResource(R.drawable.ic_read_ignition_on);
        } else {
            ignitionText.setText("  " + getString(R.string.text_string_ignition_off));
            ignitionImage.setImageResource(R.drawable.ic_read_ignition_off);
        }
    }

    /**
     * Writes each reading on its own, so a null value leaves that text as the previous reading set
     * it. getTyrePressure must be non-null, which onModelRead checks before calling. Only the text
     * changes here; whether a reading is visible is decided by the marker passes and onClick.
     */
    public void updateTyrePressures(ReadModel data) {
        if (data.getTyrePressure().getFrLeTy() != null) {
            // The comparison unboxes the Double and matches only exactly 255.0, so 254.99 is shown
            // as a number.
            if (data.getTyrePressure().getFrLeTy() == 255.0) {
                frontLeftPressureText.setText("--");
            } else {
                // Any other value goes through CommonHelper.roundToTwoDecimals and is followed by
                // a space and the tyre_pressure_type string.
                frontLeftPressureText.setText(CommonHelper.roundToTwoDecimals(data.getTyrePressure().getFrLeTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
        if (data.getTyrePressure().getFrRiTy() != null) {
            if (data.getTyrePressure().getFrRiTy() == 255.0) {
                frontRightPressureText.setText("--");
            } else {
                frontRightPressureText.setText(CommonHelper.roundToTwoDecimals(data.getTyrePressure().getFrRiTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
        if (data.getTyrePressure().getReLeTy() != null) {
            if (data.getTyrePressure().getReLeTy() == 255.0) {
                rearLeftPressureText.setText("--");
            } else {
                rearLeftPressureText.setText(CommonHelper.roundToTwoDecimals(data.getTyrePressure().getReLeTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
        if (data.getTyrePressure().getReRiTy() != null) {
            if (data.getTyrePressure().getReRiTy() == 255.0) {
                rearRightPressureText.setText("--");
            } else {
                rearRightPressureText.setText(CommonHelper.roundToTwoDecimals(data.getTyrePressure().getReRiTy()) + " " + getString(R.string.tyre_pressure_type));
            }
        }
    }

    /**
     * Looks up each view inside view, stores it in the fields, and then applies the layout for the
     * current model. It is called from onCreateView and again from each onModelRead, so lookups,
     * click listeners, guideline positions, hazard visibility and vehicleModel are refreshed for
     * every reading. An id missing from the layout leaves its field null, and later calls on that
     * field would throw.
     */
    public void bindViews(View view) {
        guidelineFirst = view.findViewById(R.id.gl_vertical_first);
        guidelineSecond = view.findViewById(R.id.gl_guideline_second);
        guidelineThird = view.findViewById(R.id.gl_guideline_third);
        carImage = view.findViewById(R.id.car_image);
        inCarTempText = view.findViewById(R.id.tv_in_car_temp);
        lastUpdatedText = view.findViewById(R.id.last_upadted_time);
        frontLeftPressureText = view.findViewById(R.id.front_left_tyre_pressure);
        frontRightPressureText = view.findViewById(R.id.front_right_tyre_pressure);
        rearLeftPressureText = view.findViewById(R.id.rear_left_tyre_pressure);
        rearRightPressureText = view.findViewById(R.id.rear_right_tyre_pressure);
        frontLeftLowImage = view.findViewById(R.id.iv_front_left_low);
        frontRightLowImage = view.findViewById(R.id.iv_front_right_low);
        rearLeftLowImage = view.findViewById(R.id.iv_rear_left_low);
        rearRightLowImage = view.findViewById(R.id.iv_rear_right_low);
        frontLeftNormalImage = view.findViewById(R.id.iv_front_left_normal);
        // The four normal icons send taps to onClick, which toggles the readings of normal tyres.
        // Setting the listener again on each bind just replaces the previous one.
        frontLeftNormalImage.setOnClickListener(this);
        frontRightNormalImage = view.findViewById(R.id.iv_front_right_normal);
        frontRightNormalImage.setOnClickListener(this);
        rearLeftNormalImage = view.findViewById(R.id.iv_rear_left_normal);
        rearLeftNormalImage.setOnClickListener(this);
        rearRightNormalImage = view.findViewById(R.id.iv_rear_right_normal);
        rearRightNormalImage.setOnClickListener(this);
        spareLayout = view.findViewById(R.id.layout_spare);
        acTempDriverText = view.findViewById(R.id.tv_ac_temp_driver);
        acTempCodriverText = view.findViewById(R.id.tv_ac_temp_codriver);
        // tableRow has to be found: its children are read straight away, and updateConnectionState
        // fades it.
        tableRow = view.findViewById(R.id.tablerow);
        odometerDigit1 = (TextView) tableRow.getChildAt(0);
        odometerDigit2 = (TextView) tableRow.getChildAt(1);
        odometerDigit3 = (TextView) tableRow.getChildAt(2);
        odometerDigit4 = (TextView) tableRow.getChildAt(3);
        odometerDigit5 = (TextView) tableRow.getChildAt(4);
        odometerDigit6 = (TextView) tableRow.getChildAt(5);
        // After these lookups, odometerDigit1 through odometerDigit6 are the views with these ids.
        // updateOdometer fills them from the first character of the padded reading to the last.
        odometerDigit1 = view.findViewById(R.id.reading11);
        odometerDigit2 = view.findViewById(R.id.reading22);
        odometerDigit3 = view.findViewById(R.id.reading33);
        odometerDigit4 = view.findViewById(R.id.reading44);
        odometerDigit5 = view.findViewById(R.id.reading55);
        odometerDigit6 = view.findViewById(R.id.reading66);
        kmValue = view.findViewById(R.id.km_value);
        ignitionText = view.findViewById(R.id.ign_text);
        ignitionImage = view.findViewById(R.id.ign_image);
        lockText = view.findViewById(R.id.lock_text);
        lampImage = view.findViewById(R.id.lamp_img);
        lampText = view.findViewById(R.id.lamp_text);
        lockImage = view.findViewById(R.id.lock_img);
        hazardText = view.findViewById(R.id.hazard_text);
        hazardImage = view.findViewById(R.id.hazard_img);
        disconnectedImage = view.findViewById(R.id.iv_device_diconnected);
        frontLeftLowText = view.findViewById(R.id.tv_front_left_low);
        frontRightLowText = view.findViewById(R.id.tv_front_right_low);
        rearLeftLowText = view.findViewById(R.id.tv_rear_left_low);
        rearRightLowText = view.findViewById(R.id.tv_rear_right_low);
        spareLowText = view.findViewById(R.id.tv_spare_low);
        // read_swipe is not kept in a field; only its visibility is set further down.
        TextView readSwipe = (TextView) view.findViewById(R.id.read_swipe);
        // vehicleModel is overwritten on every bind with AppConstants.selectedDate, replacing any
        // value onCreate took from the arguments. A null here selects the general layout below and
        // makes updateAcState skip its work.
        String vehicle = AppConstants.selectedDate;
        vehicleModel = vehicle;
        // The guidelines sit in a ConstraintLayout, so their params are
        // ConstraintLayout.LayoutParams. The casts throw ClassCastException if the layout places
        // the guidelines anywhere else.
        ConstraintLayout.LayoutParams layoutGuidelineFirst = (ConstraintLayout.LayoutParams) guidelineFirst.getLayoutParams();
        ConstraintLayout.LayoutParams layoutGuidelineSecond = (ConstraintLayout.LayoutParams) guidelineSecond.getLayoutParams();
        ConstraintLayout.LayoutParams layoutGuidelineThird = (ConstraintLayout.LayoutParams) guidelineThird.getLayoutParams();
        // The named model gets guidelines at fractions 0.32, 0.65 and 0.965 of the parent. Its
        // hazard row becomes INVISIBLE, which unlike GONE keeps the row's space in the layout, and
        // onModelRead still writes text and image into it.
        if (vehicle != null && vehicle.equalsIgnoreCase("XUV500")) {
            layoutGuidelineFirst.guidePercent = (float) 0.32;
            layoutGuidelineSecond.guidePercent = (float) 0.65;
            layoutGuidelineThird.guidePercent = (float) 0.965;
            hazardImage.setVisibility(View.INVISIBLE);
            hazardText.setVisibility(View.INVISIBLE);

        } else {
            // General layout: guidelines at 0.22, 0.48 and 0.72, and the hazard row visible. A
            // later bind switches back if vehicleModel changes.
            layoutGuidelineFirst.guidePercent = (float) 0.22;
            layoutGuidelineSecond.guidePercent = (float) 0.48;
            layoutGuidelineThird.guidePercent = (float) 0.72;
            hazardImage.setVisibility(View.VISIBLE);
            hazardText.setVisibility(View.VISIBLE);
        }
        // Changing guidePercent on the params object alone does not move the guideline.
        // setLayoutParams hands the params back to the view and requests a new layout.
        guidelineFirst.setLayoutParams(layoutGuidelineFirst);
        guidelineSecond.setLayoutParams(layoutGuidelineSecond);
        guidelineThird.setLayoutParams(layoutGuidelineThird);
        // The read_swipe view is hidden for the named model and shown for the others.
        if (("XUV500").equals(vehicleModel)) {
            readSwipe.setVisibility(View.INVISIBLE);
        } else {
            readSwipe.setVisibility(View.VISIBLE);
            // Only the non-XUV branch sets the car image here, and only before the first update or
            // while the AC temperature views are hidden. For XUV500 the image stays as the
            // layout or the last updateAcState call left it. updateAcState replaces this image
            // once an AC status arrives.
            if (model == null || acTempDriverText.getVisibility() != View.VISIBLE)
                carImage.setImageResource(R.drawable.read_car_ac_off);
        }
    }

    public void updateAcState(Integer acStatus, Integer ignition, String wkpsrc) {
        // The AC counts as on only when three things hold: acStatus is 1, ignition is exactly 1,
        // and wkpsrc does not contain the wkpsrc_msg text. acStatus is unboxed, so callers must
        // pass a non-null value; onModelRead checks for this. A null ignition is treated as off
        // rather than failing, because of the explicit null test; a null wkpsrc does not contain
        // the text.
        boolean mIsAcOn = (acStatus == 1
                && (ignition != null && ignition == 1) && (wkpsrc == null || !wkpsrc.contains(getString(R.string.wkpsrc_msg))));
        // Example: acStatus 1, ignition 1 and a null wkpsrc on the general layout show the driver
        // and co-driver views and read_car_ac_on. acStatus 1 with ignition 0 hides all three
        // temperature views and shows read_car_ac_off. A null vehicleModel skips both branches and
        // leaves views and image unchanged.
        if (vehicleModel != null) {
            if (vehicleModel.equalsIgnoreCase("XUV500")) {
                if (mIsAcOn) {
                    inCarTempText.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps each hidden temperature view's space, so
                    // the layout does not shift when the AC switches.
                    acTempDriverText.setVisibility(View.INVISIBLE);
                    acTempCodriverText.setVisibility(View.INVISIBLE);
                    carImage.setImageResource(R.drawable.read_xuv500_ac_on);
                } else {
                    inCarTempText.setVisibility(View.INVISIBLE);
                    acTempDriverText.setVisibility(View.INVISIBLE);
                    acTempCodriverText.setVisibility(View.INVISIBLE);
                    carImage.setImageResource(R.drawable.read_xuv500_ac_off);
                }
            } else {
                if (mIsAcOn) {
                    inCarTempText.setVisibility(View.INVISIBLE);
                    acTempDriverText.setVisibility(View.VISIBLE);
                    acTempCodriverText.setVisibility(View.VISIBLE);
                    carImage.setImageResource(R.drawable.read_car_ac_on);
                } else {
                    inCarTempText.setVisibility(View.INVISIBLE);
                    acTempDriverText.setVisibility(View.INVISIBLE);
                    acTempCodriverText.setVisibility(View.INVISIBLE);
                    carImage.setImageResource(R.drawable.read_car_ac_off);
                }
            }
        }

    }

    /**
     * Fades the status views to 40 % opacity when the reading has ignition 1 and connected 0.
     * Every other case, including a null in either value, restores full opacity. Example: ignition
     * 1 with connected 0 fades; ignition 0 with connected 0, or ignition 1 with connected 1, shows
     * full opacity.
     */
    public void updateConnectionState(ReadModel data) {

        if (data.getIgnition() != null
                && data.getConnected() != null
                && data.getIgnition() == 1
                && data.getConnected() == 0) {
            // An alpha of 0.4 dims the views instead of hiding them, so the last known values stay
            // readable.
            frontLeftPressureText.setAlpha(0.4f);
            frontRightPressureText.setAlpha(0.4f);
            rearLeftPressureText.setAlpha(0.4f);
            rearRightPressureText.setAlpha(0.4f);
            frontLeftLowImage.setAlpha(0.4f);
            frontRightLowImage.setAlpha(0.4f);
            rearLeftLowImage.setAlpha(0.4f);
            rearRightLowImage.setAlpha(0.4f);
            tableRow.setAlpha(0.4f);
            ignitionText.setAlpha(0.4f);
            ignitionImage.setAlpha(0.4f);
            lockText.setAlpha(0.4f);
            lampImage.setAlpha(0.4f);
            lampText.setAlpha(0.4f);
            lockImage.setAlpha(0.4f);
            hazardText.setAlpha(0.4f);
            hazardImage.setAlpha(0.4f);
            inCarTempText.setAlpha(0.4f);
            acTempDriverText.setAlpha(0.4f);
            acTempCodriverText.setAlpha(0.4f);
            odometerDigit1.setAlpha(0.4f);
            odometerDigit2.setAlpha(0.4f);
            odometerDigit3.setAlpha(0.4f);
            odometerDigit4.setAlpha(0.4f);
            odometerDigit5.setAlpha(0.4f);
            odometerDigit6.setAlpha(0.4f);
            kmValue.setAlpha(0.4f);
            frontLeftNormalImage.setAlpha(0.4f);
            frontRightNormalImage.setAlpha(0.4f);
            rearLeftNormalImage.setAlpha(0.4f);
            rearRightNormalImage.setAlpha(0.4f);
            spareLayout.setAlpha(0.4f);
            // In the faded state the disconnected icon appears, and both it and the last-updated
            // text get this fragment as listener. setOnClickListener also makes a view clickable,
            // which is what re-enables them after the other branch turned clicking off. onClick
            // answers both with the disconnection alert.
            disconnectedImage.setVisibility(View.VISIBLE);
            disconnectedImage.setOnClickListener(this);
            lastUpdatedText.setOnClickListener(this);

        } else {
            // This branch resets to full opacity each view the other branch fades. The two lists
            // must stay in step, or a view faded once would stay faded.
            frontLeftPressureText.setAlpha(1f);
            frontRightPressureText.setAlpha(1f);
            rearLeftPressureText.setAlpha(1f);
            rearRightPressureText.setAlpha(1f);
            frontLeftLowImage.setAlpha(1f);
            frontRightLowImage.setAlpha(1f);
            rearLeftLowImage.setAlpha(1f);
            rearRightLowImage.setAlpha(1f);
            tableRow.setAlpha(1f);
            ignitionText.setAlpha(1f);
            ignitionImage.setAlpha(1f);
            lockText.setAlpha(1f);
            lampImage.setAlpha(1f);
            lampText.setAlpha(1f);
            lockImage.setAlpha(1f);
            hazardText.setAlpha(1f);
            hazardImage.setAlpha(1f);
            inCarTempText.setAlpha(1f);
            acTempDriverText.setAlpha(1f);
            acTempCodriverText.setAlpha(1f);
            odometerDigit1.setAlpha(1f);
            odometerDigit2.setAlpha(1f);
            odometerDigit3.setAlpha(1f);
            odometerDigit4.setAlpha(1f);
            odometerDigit5.setAlpha(1f);
            odometerDigit6.setAlpha(1f);
            kmValue.setAlpha(1f);
            frontLeftNormalImage.setAlpha(1f);
            frontRightNormalImage.setAlpha(1f);
            rearLeftNormalImage.setAlpha(1f);
            rearRightNormalImage.setAlpha(1f);
            spareLayout.setAlpha(1f);
            // setClickable(false) leaves the listeners attached but stops taps from reaching
            // onClick. INVISIBLE keeps the icon's space in the layout.
            disconnectedImage.setVisibility(View.INVISIBLE);
            disconnectedImage.setClickable(false);
            lastUpdatedText.setClickable(false);
        }
    }

    /**
     * Splits the reading across six cells. The caller passes a non-null Integer, which the
     * comparison below unboxes.
     */
    public void updateOdometer(Integer odometer) {
        // 1048575 (0xFFFFF) marks an unavailable odometer reading
        if (odometer == 1048575) {
            odometerDigit1.setText("-");
            odometerDigit2.setText("-");
            odometerDigit3.setText("-");
            odometerDigit4.setText("-");
            odometerDigit5.setText("-");
            odometerDigit6.setText("-");
        } else {
            // %06d pads the value with leading zeros to six places: 12345 becomes "012345", so the
            // cells read 0, 1, 2, 3, 4 and 5.
            String odometerReading = String.format("%06d", odometer);

            char[] digits = odometerReading.toCharArray();

            // A reading of seven or more digits, such as 1234567, gives a longer string and is
            // skipped, so the cells keep showing the previous reading.
            if (digits.length == 6) {
                // Character.getNumericValue turns each character back into its digit value, and
                // String.valueOf writes that value out as text.
                odometerDigit1.setText(String.valueOf(Character.getNumericValue(digits[0])));
                odometerDigit2.setText(String.valueOf(Character.getNumericValue(digits[1])));
                odometerDigit3.setText(String.valueOf(Character.getNumericValue(digits[2])));
                odometerDigit4.setText(String.valueOf(Character.getNumericValue(digits[3])));
                odometerDigit5.setText(String.valueOf(Character.getNumericValue(digits[4])));
                odometerDigit6.setText(String.valueOf(Character.getNumericValue(digits[5])));
            }
        }
    }

    /**
     * Among these callbacks the park lamp has only an off handler; the on state reaches the screen
     * only through onModelRead. The guard has the same reason as in onHazardOff.
     */
    @Override
    public void onParkLampOff() {
        if (getActivity() == null || !isAdded()) return;

        lampImage.setImageResource(R.drawable.ic_read_park_lamp_off);
        lampText.setText(getString(R.string.text_string_off));
    }

    /**
     * Sets the lock row to locked at once. The next reading that carries a latch value replaces
     * it.
     */
    @Override
    public void onDoorLocked() {
        if (getActivity() == null || !isAdded()) return;

        lockImage.setImageResource(R.drawable.ic_read_door_locked);
        lockText.setText(getString(R.string.text_string_locked));
    }

    /**
     * Sets the lock row to unlocked at once, using the resources onModelRead uses for any latch
     * value other than 1.
     */
    @Override
    public void onDoorUnlocked() {
        if (getActivity() == null || !isAdded()) return;

        lockImage.setImageResource(R.drawable.ic_read_door_unlocked);
        lockText.setText(getString(R.string.text_string_unlocked));
    }

    /**
     * For the named model the hazard views are INVISIBLE, so this change shows only once bindViews
     * selects the general layout.
     */
    @Override
    public void onHazardOn() {
        if (getActivity() == null || !isAdded()) return;

        hazardText.setText(getString(R.string.text_string_hazard_lamp_on));
        hazardImage.setImageResource(R.drawable.ic_read_hazard_on);
    }

    /**
     * Writes the read_title string into the activity's title bar each time the fragment resumes.
     * The host activity must contain a TitleBarView with id title_Bar, or the cast fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        TitleBarView title = (TitleBarView) getActivity().findViewById(R.id.title_Bar);
        title.setRvdTitle(getString(R.string.read_title));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The cached view fields are not cleared here, so they keep the last bound views until
     * bindViews runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Like the other pass-through overrides, this one adds nothing to the superclass behaviour,
     * and no listener is taken from the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Handles taps on the four normal tyre icons, the disconnected icon and the last-updated text.
     * A switch over R.id values needs those ids to be compile-time constants, as they are in an
     * application module.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All four icons have the same effect. Example after a low pass of L_FL: the FL
            // reading has the not-normal colour and stays shown, while FR, RL and RR flip from
            // GONE to VISIBLE on the first tap and back on the second. The next reading's low pass
            // hides them again.
            case R.id.iv_front_left_normal:
            case R.id.iv_front_right_normal:
            case R.id.iv_rear_left_normal:
            case R.id.iv_rear_right_normal:
                // Toggles every tyre reading that is not flagged as abnormal
                if (frontLeftPressureText.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    frontLeftPressureText.setVisibility(frontLeftPressureText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                // Each reading is tested on its own, so a tap flips only the unflagged readings
                // and leaves the flagged ones shown.
                if (frontRightPressureText.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    frontRightPressureText.setVisibility(frontRightPressureText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                if (rearLeftPressureText.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    rearLeftPressureText.setVisibility(rearLeftPressureText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                if (rearRightPressureText.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color.tyre_pressure_not_normal_color)) {
                    rearRightPressureText.setVisibility(rearRightPressureText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            // Both views open the same alert, with an empty title and the
            // device_disconnected_due_to_network and try_again_after_sometime strings. They
            // receive taps only while updateConnectionState keeps them clickable.
            case R.id.last_upadted_time:
            case R.id.iv_device_diconnected:
                // The alert is skipped once the activity is finishing, so no dialog is opened for
                // a window that is going away.
                if (!(getActivity().isFinishing())) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getResources().getString(R.string.device_disconnected_due_to_network), getResources().getString(R.string.try_again_after_sometime), false, true, getResources().getString(R.string.ok), true);
                }
                break;
            default:
                break;
        }
    }
}
