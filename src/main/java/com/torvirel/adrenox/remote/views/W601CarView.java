/*
 * Draws a W601 vehicle as stacked ImageViews and TextViews inflated from one layout. It changes
 * each part's picture from integer status codes that callers pass in. A static state sets an image
 * resource and clears the background. An animated state makes the image source transparent, puts
 * an animation-list drawable in the background and plays it as an AnimationDrawable. Each animated
 * path stops the new drawable if it is running, calls restartRunningAnimations so the tracked
 * non-door animations jump back to frame 0, and then starts the new one, so blinking layers stay
 * in step. The AnimationDrawable fields are the shared state that links the start, stop and
 * restart methods.
 */
package com.torvirel.adrenox.remote.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.bluesensepluscv.R;

/**
 * A ConstraintLayout created from XML. Its view and animation fields are public, so code outside
 * the class can replace them and change what the stop and restart methods below act on.
 */
public class W601CarView extends ConstraintLayout {
    /**
     * Ignition-off code for the rear door methods. Ignition-on is DEFAULT_STATE + 1, which is 1.
     * Any other ignition value leaves the rear door pictures unchanged.
     */
    public final static int DEFAULT_STATE = 0;

    //Hood views

    public ImageView hoodImage;
    /**
     * The headlamp layers over the hood. While an animated lamp state is shown, their backgrounds
     * hold hoodLeftLightAnimation and hoodRightLightAnimation. A static state sets their image
     * instead.
     */
    public ImageView leftLampImage;
    public ImageView rightLampImage;
    /**
     * initViews gives both tyres the normal picture, and no method in this class changes them
     * afterwards.
     */
    public ImageView frontLeftTyreImage;
    public ImageView frontRightTyreImage;


    /**
     * Shows a static picture for the closed, non-animated tailgate cases. For every other tailgate
     * case it shows tailgateAnimation in its background.
     */
    public ImageView tailgateImage;
    /**
     * The tail lamp layers. Their backgrounds hold rearLeftLightAnimation and
     * rearRightLightAnimation while the rear lights animate, and the static on and off pictures
     * are set as their image.
     */
    public ImageView leftTailLampImage;
    public ImageView rightTailLampImage;

    //climateview
    public ImageView acImage;
    /**
     * Only updateClimateTemps writes these two texts. No text is set at inflation, so they show
     * whatever the layout defines until the first update with a non-null value.
     */
    public TextView driverAcTempText;
    public TextView codriverAcTempText;

    //doors views

    public ImageView frontRightDoorImage;
    /**
     * After initViews, only the four front door start methods change these images. Their drawables
     * are left out of restartRunningAnimations.
     */
    public ImageView frontLeftDoorImage;

    /**
     * Each rear side uses one picture, chosen from an ignition code and a lock code by
     * updateRearLeftDoorTyre or updateRearRightDoorTyre. Both sides start with the locked picture.
     */
    public ImageView rearLeftDoorImage;
    public ImageView rearRightDoorImage;

    /**
     * Holds the drawable last placed behind hoodImage. The reference stays after the background is
     * cleared, and restartRunningAnimations only touches it while isRunning() is true.
     */
    public AnimationDrawable hoodAnimation;
    /**
     * The tail lamp drawables, assigned together by startRearLights and startRearLightsOn. They
     * are stopped by stopRearLightAnimations.
     */
    public AnimationDrawable rearLeftLightAnimation;
    public AnimationDrawable rearRightLightAnimation;
    /**
     * Reassigned by each animated tailgate case. The static tailgate cases stop it and clear the
     * background, but keep the reference.
     */
    public AnimationDrawable tailgateAnimation;
    /**
     * The door drawables are set and started by the door methods. They are not restarted by
     * restartRunningAnimations, so a door sequence keeps its own timing when another part starts.
     */
    public AnimationDrawable frontLeftDoorAnimation;
    public AnimationDrawable frontRightDoorAnimation;
    /**
     * The headlamp drawables, assigned together by each hood lamp start method. They are stopped
     * by stopHoodLightAnimations.
     */
    public AnimationDrawable hoodLeftLightAnimation;
    public AnimationDrawable hoodRightLightAnimation;
    /**
     * The AC animation, set and started by ReadFragmentW601. restartRunningAnimations still
     * resyncs it whenever it is set and running.
     */
    public AnimationDrawable acAnimation;

    /**
     * This two-argument form is the one used when the view is created from an XML tag. A
     * defStyleAttr of 0 applies no default style attribute.
     */
    public W601CarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation happens here, so every view field is found and holds its starting picture by
        // the time the constructor returns. The animation fields are still null at that point.
        initViews();
    }

    /**
     * Inflates R.layout.w601_car with this view as the parent and attaches it. The returned root
     * is therefore this layout, and findViewById searches the new children. Each found image gets
     * a starting picture: closed hood with lamps off, default tailgate, normal tyres, closed front
     * doors, tail lamps and locked rear doors.
     */
    public final void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.w601_car, this);

        //Hood views
        hoodImage = root.findViewById(R.id.w601_hood);
        hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
        leftLampImage = root.findViewById(R.id.w601_hood_left_light);
        leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
        rightLampImage = root.findViewById(R.id.w601_hood_right_light);
        rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);

        //interior views
        ImageView w601FrontInterior = root.findViewById(R.id.w601_front_interior);
        w601FrontInterior.setImageResource(R.drawable.w601_front_interior_default);

        ImageView w601VehicleMid = root.findViewById(R.id.w601_vehiclemid);
        w601VehicleMid.setImageResource(R.drawable.w601_vehicle_mid);

        tailgateImage = root.findViewById(R.id.w601_tailgate);
        tailgateImage.setImageResource(R.drawable.w601_tailgate_default);
        frontLeftTyreImage = root.findViewById(R.id.w601_front_left_tyre);
        frontLeftTyreImage.setImageResource(R.drawable.w601_front_left_tyre_normal);
        frontRightTyreImage = root.findViewById(R.id.w601_front_right_tyre);
        frontRightTyreImage.setImageResource(R.drawable.w601_front_right_tyre_normal);

        //doors views
        frontLeftDoorImage = root.findViewById(R.id.w601_front_left_door);
        frontLeftDoorImage.setImageResource(R.drawable.w601_front_left_door_closed);

        frontRightDoorImage = root.findViewById(R.id.w601_front_right_door);
        frontRightDoorImage.setImageResource(R.drawable.w601_front_right_door_closed);

        leftTailLampImage = root.findViewById(R.id.w601_rear_left_light);
        leftTailLampImage.setImageResource(R.drawable.w601_rear_left_light);
        rightTailLampImage = root.findViewById(R.id.w601_rear_right_light);
        rightTailLampImage.setImageResource(R.drawable.w601_rear_right_light);
        rearLeftDoorImage = root.findViewById(R.id.w601_rear_left_door_tyre);
        rearLeftDoorImage.setImageResource(R.drawable.w601_rear_left_door_locked);
        rearRightDoorImage = root.findViewById(R.id.w601_rear_right_door_tyre);
        rearRightDoorImage.setImageResource(R.drawable.w601_rear_right_door_locked);

        //climate views
        acImage = root.findViewById(R.id.iv_ac_on_view_w601);
        driverAcTempText = root.findViewById(R.id.tv_ac_drv_saet_temp);
        codriverAcTempText = root.findViewById(R.id.tv_ac_psg_seat_temp);
    }

    /**
     * Clearing the backgrounds first takes the animated lamp frames off the screen. The stored
     * drawables are then stopped, so restartRunningAnimations, which checks isRunning(), skips
     * them afterwards. This method sets no image. After an animated state the lamp source is still
     * transparent, so callers follow with setImageResource or the lamp shows nothing.
     */
    public final void stopHoodLightAnimations() {
        leftLampImage.setBackgroundResource(0);
        rightLampImage.setBackgroundResource(0);

        if (hoodLeftLightAnimation != null && hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation != null && hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
    }

    /**
     * Same steps as stopHoodLightAnimations for the tail lamps. Callers then set the static tail
     * lamp pictures themselves.
     */
    public final void stopRearLightAnimations() {

        leftTailLampImage.setBackgroundResource(0);
        rightTailLampImage.setBackgroundResource(0);

        if (rearLeftLightAnimation != null && rearLeftLightAnimation.isRunning()) {
            rearLeftLightAnimation.stop();
        }
        if (rearRightLightAnimation != null && rearRightLightAnimation.isRunning()) {
            rearRightLightAnimation.stop();
        }
    }

    /** Restarts every running animation except the door ones so they stay in sync. */
    public final void restartRunningAnimations() {
        // start() has no effect on an AnimationDrawable that is already running. Stopping and then
        // starting each running one sends it back to its first frame. Null fields and stopped
        // drawables are left alone. Example: the rear lights have run for 1.3 s and the hood is
        // about to start. The rear lights restart at frame 0, the hood starts right after, and
        // both blink in step.
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
            hoodAnimation.start();
        }
        if (rearLeftLightAnimation != null && rearLeftLightAnimation.isRunning()) {
            rearLeftLightAnimation.stop();
            rearLeftLightAnimation.start();
        }
        if (rearRightLightAnimation != null && rearRightLightAnimation.isRunning()) {
            rearRightLightAnimation.stop();
            rearRightLightAnimation.start();
        }
        if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
            tailgateAnimation.stop();
            tailgateAnimation.start();
        }
        if (hoodLeftLightAnimation != null && hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
            hoodLeftLightAnimation.start();
        }
        if (hoodRightLightAnimation != null && hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
            hoodRightLightAnimation.start();
        }
        if (acAnimation != null && acAnimation.isRunning()) {
            acAnimation.stop();
            acAnimation.start();
        }
    }

    /**
     * Leaves the hood background in place. Each caller in this class clears the background with
     * setBackgroundResource(0) just before this call, then sets a static hood image.
     */
    public final void stopHoodAnimation() {
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
    }

    /**
     * Each seat is handled on its own. A null value leaves that seat's text as it was. The value
     * 255 is shown as "--" instead of a number. Any other value is concatenated in its Java string
     * form followed by the degree Celsius sign. The getter is read again on each use rather than
     * stored.
     */
    public final void updateClimateTemps(ReadModel data) {

        if (data.getClimate().getDrvSetTempDbl() != null) {
            if (data.getClimate().getDrvSetTempDbl() == 255) {
                driverAcTempText.setText("--");
            } else {
                driverAcTempText.setText(data.getClimate().getDrvSetTempDbl() + "\u00B0C");
            }
        }
        if (data.getClimate().getPsgrSetTempDbl() != null) {
            if (data.getClimate().getPsgrSetTempDbl() == 255) {
                codriverAcTempText.setText("--");
            } else {
                codriverAcTempText.setText(data.getClimate().getPsgrSetTempDbl() + "\u00B0C");
            }
        }

    }

    /**
     * Chooses the hood, headlamp and tail lamp look from four codes. The outer branches need
     * hoodOpenStatus to be 0 or 3 and parkingLatusStatus to be 0 or 1, and any other pair returns
     * without changing anything. Inside a branch, hgblStatus == 1 is tested before lwblStatus ==
     * 1, and the third case handles neither. The comparisons unbox the Integer arguments, so a
     * null argument that reaches a comparison throws NullPointerException.
     */
    public final void updateCarState(Integer hoodOpenStatus, Integer hgblStatus, Integer lwblStatus,
                               Integer parkingLatusStatus) {

        // Hood code 3 with parking code 1 only starts animations. It uses the hood_close drawable
        // sets for high beam, low beam or the hazard-only case, together with animated rear
        // lights.
        if (hoodOpenStatus == 3 && parkingLatusStatus == 1) {
            if (hgblStatus == 1) {
                startRearLights();
                startHoodCloseHighBeam();
            } else if (lwblStatus == 1) {
                startRearLights();
                startHoodCloseLowBeam();
            } else {
                startRearLightsOn();
                // The hood source is made transparent because an ImageView draws its source over
                // its background, and the old picture would otherwise hide the animation.
                hoodImage.setImageResource(android.R.color.transparent);
                hoodImage.setBackgroundResource(R.drawable.hood_close_hzdl_on_animation);
                // The cast needs every *_animation resource used in this class to be an animation
                // list; any other drawable type throws ClassCastException here.
                hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
                if (hoodAnimation != null && hoodAnimation.isRunning()) {
                    hoodAnimation.stop();
                }
                // Resynchronising just before the hood starts makes the hood frames and the rear
                // light drawables, started a moment earlier, begin from frame 0 together.
                restartRunningAnimations();
                hoodAnimation.start();
            }
            if (hgblStatus == 1) {
                startHoodCloseHighBeam();
                startRearLights();
            } else if (lwblStatus == 1) {
                startHoodCloseLowBeam();
                startRearLights();
            } else {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                startHoodCloseHazard();
            }
        } else if (hoodOpenStatus == 0 && parkingLatusStatus == 1) {
            if (hgblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_high_beam);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_high_beam);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
            } else if (lwblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam_park_lamp);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam_park_lamp);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam_park_lamp);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
            } else {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_off);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_off);
            }
        } else if (hoodOpenStatus == 3 && parkingLatusStatus == 0) {
            if (hgblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                startHoodOpenHighBeamOn();
            } else if (lwblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_open_left_low_beam);
                rightLampImage.setImageResource(R.drawable.w601_hood_open_right_low_beam);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                startHoodOpenLowBeamOn();
            } else {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);

                // startRearLightsOn makes the tail lamp sources transparent before animating their
                // backgrounds. This replaces the off pictures that stopRearLightAnimations would
                // otherwise need to set.
                startRearLightsOn();
                startHoodOpenHazardOn();
            }
        } else if (hoodOpenStatus == 0 && parkingLatusStatus == 0) {
            if (hgblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_high_beam);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_high_beam);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_high_beam);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                startHoodOpenHighBeamOff();
            } else if (lwblStatus == 1) {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_low_beam);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_low_beam);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_low_beam);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);
                startHoodOpenLowBeamOff();
            } else {
                hoodImage.setBackgroundResource(0);
                stopHoodAnimation();
                hoodImage.setImageResource(R.drawable.w601_hood_closed_default);
                stopHoodLightAnimations();
                leftLampImage.setImageResource(R.drawable.w601_hood_left_light_off);
                rightLampImage.setImageResource(R.drawable.w601_hood_right_light_off);
                stopRearLightAnimations();
                leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_off);
                rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_off);
                startHoodDoorOpen();
            }
        }
    }

    /**
     * Four pictures come from two codes: ignition 1 or 0 crossed with lock state 1 or 0. Any other
     * ignition or lock value keeps the current picture. Example: ignition 0 with lock 1 selects
     * the locked_ignition_off picture. If ignition is 0 or 1, a null lock state throws when it is
     * unboxed.
     */
    public final void updateRearLeftDoorTyre(int ignition, Integer rearLeftDoorLockState) {
        if (ignition == DEFAULT_STATE + 1) {
            if (rearLeftDoorLockState == 1) {
                rearLeftDoorImage.setImageResource(R.drawable.w601_rear_left_door_locked);
            } else if (rearLeftDoorLockState == 0) {
                rearLeftDoorImage.setImageResource(R.drawable.w601_rear_left_door_unlocked);
            }
        } else if (ignition == DEFAULT_STATE) {
            if (rearLeftDoorLockState == 1) {
                rearLeftDoorImage.setImageResource(R.drawable.w601_rear_left_door_locked_ignition_off);
            } else if (rearLeftDoorLockState == 0) {
                rearLeftDoorImage.setImageResource(R.drawable.w601_rear_left_door_unlocked_ignition_off);
            }
        }
    }

    /**
     * Same codes and the same no-change cases as updateRearLeftDoorTyre, applied to the right rear
     * picture.
     */
    public final void updateRearRightDoorTyre(int ignition, Integer rearRightDoorLockState) {
        if (ignition == DEFAULT_STATE + 1) {
            if (rearRightDoorLockState == 1) {
                rearRightDoorImage.setImageResource(R.drawable.w601_rear_right_door_locked);
            } else if (rearRightDoorLockState == 0) {
                rearRightDoorImage.setImageResource(R.drawable.w601_rear_right_door_unlocked);
            }
        } else if (ignition == DEFAULT_STATE) {
            if (rearRightDoorLockState == 1) {
                rearRightDoorImage.setImageResource(R.drawable.w601_rear_right_door_locked_ignition_off);
            } else if (rearRightDoorLockState == 0) {
                rearRightDoorImage.setImageResource(R.drawable.w601_rear_right_door_unlocked_ignition_off);
            }
        }
    }

    /**
     * The lamps count as on when any of highBeam, lowBeam or parkingLampStatus is 1. Tailgate code
     * 0 gives a static closed picture and code 3 gives an animation. The lamps-off cases need all
     * three lamp codes to equal 0 exactly. A mix such as highBeam 2 with the others 0 matches no
     * branch and leaves the tailgate as it was, and so does any tailgate code other than 0 or 3.
     */
    public final void updateTailgateClosing(Integer tailgateUnlock, Integer highBeam, Integer lowBeam, Integer parkingLampStatus) {
        if ((highBeam == 1 || lowBeam == 1 || parkingLampStatus == 1) && tailgateUnlock == 0) {
            // The background is removed before the static picture so no animation frames show
            // behind it. The stored drawable is stopped so restartRunningAnimations stops
            // restarting it.
            tailgateImage.setBackgroundResource(0);
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            tailgateImage.setImageResource(R.drawable.w601_tailgate_closed_lights_on);
        } else if ((highBeam == 1 || lowBeam == 1 || parkingLampStatus == 1) && tailgateUnlock == 3) {
            // Animated case: the transparent source lets the background drawable show, and the
            // usual stop, resync and start steps follow.
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tail_close_bkl_hzdl_on_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            restartRunningAnimations();
            tailgateAnimation.start();
        } else if (highBeam == 0 && lowBeam == 0 && parkingLampStatus == 0 && tailgateUnlock == 0) {
            tailgateImage.setBackgroundResource(0);
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            tailgateImage.setImageResource(R.drawable.w601_tailgate_closed_lights_off);
        } else if (highBeam == 0 && lowBeam == 0 && parkingLampStatus == 0 && tailgateUnlock == 3) {
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tail_close_hzdl_on_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            restartRunningAnimations();
            tailgateAnimation.start();
        }

    }

    /**
     * Uses the same four code combinations as updateTailgateClosing, but each matched case plays
     * an opening animation. The drawable depends on whether any lamp code is 1 and whether the
     * tailgate code is 0 or 3. Unmatched combinations change nothing.
     */
    public final void updateTailgateOpening(Integer tailgateUnlock, Integer highBeam, Integer lowBeam, Integer parkingLampStatus) {
        if ((highBeam == 1 || lowBeam == 1 || parkingLampStatus == 1) && tailgateUnlock == 0) {
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tailgate_open_backlight_on_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            // The four cases repeat the same steps: clear the source, set the background, stop it
            // if running, resync the others, then start it. Only the drawable id differs.
            restartRunningAnimations();
            tailgateAnimation.start();
        } else if ((highBeam == 1 || lowBeam == 1 || parkingLampStatus == 1) && tailgateUnlock == 3) {
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tailgate_open_backlight_hzdl_on_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            restartRunningAnimations();
            tailgateAnimation.start();
        } else if (highBeam == 0 && lowBeam == 0 && parkingLampStatus == 0 && tailgateUnlock == 0) {
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tailgate_open_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            restartRunningAnimations();
            tailgateAnimation.start();
        } else if (highBeam == 0 && lowBeam == 0 && parkingLampStatus == 0 && tailgateUnlock == 3) {
            tailgateImage.setImageResource(android.R.color.transparent);
            tailgateImage.setBackgroundResource(R.drawable.tailgate_open_hzdl_on_animation);
            tailgateAnimation = (AnimationDrawable) tailgateImage.getBackground();
            if (tailgateAnimation != null && tailgateAnimation.isRunning()) {
                tailgateAnimation.stop();
            }
            restartRunningAnimations();
            tailgateAnimation.start();

        }

    }

    /**
     * Puts the bkl animations behind both tail lamps. Both fields are assigned before
     * restartRunningAnimations runs, so the new drawables are skipped there and then start
     * together right after the others restart. startRearLightsOn follows the same steps with the
     * hzd_on drawables.
     */
    public final void startRearLights() {
        leftTailLampImage.setImageResource(android.R.color.transparent);
        rightTailLampImage.setImageResource(android.R.color.transparent);
        leftTailLampImage.setBackgroundResource(R.drawable.backlight_left_hzd_bkl_on_animation);
        rightTailLampImage.setBackgroundResource(R.drawable.backlight_right_hzd_bkl_on_animation);

        rearLeftLightAnimation = (AnimationDrawable) leftTailLampImage.getBackground();
        rearRightLightAnimation = (AnimationDrawable) rightTailLampImage.getBackground();
        // If the same resource id is already the background, View keeps the existing drawable, and
        // getBackground() returns the one that is already running. Stopping it here means the
        // start below restarts it from frame 0.
        if (rearLeftLightAnimation != null && rearLeftLightAnimation.isRunning()) {
            rearLeftLightAnimation.stop();
        }
        if (rearRightLightAnimation != null && rearRightLightAnimation.isRunning()) {
            rearRightLightAnimation.stop();
        }
        restartRunningAnimations();
        rearLeftLightAnimation.start();
        rearRightLightAnimation.start();
    }

    /**
     * Used where the rear lights should animate without the bkl frames. Examples are the
     * hazard-only cases in updateCarState.
     */
    public final void startRearLightsOn() {
        leftTailLampImage.setImageResource(android.R.color.transparent);
        rightTailLampImage.setImageResource(android.R.color.transparent);
        leftTailLampImage.setBackgroundResource(R.drawable.backlight_left_hzd_on_animation);
        rightTailLampImage.setBackgroundResource(R.drawable.backlight_right_hzd_on_animation);

        rearLeftLightAnimation = (AnimationDrawable) leftTailLampImage.getBackground();
        rearRightLightAnimation = (AnimationDrawable) rightTailLampImage.getBackground();
        if (rearLeftLightAnimation.isRunning()) {
            rearLeftLightAnimation.stop();
        }
        if (rearRightLightAnimation.isRunning()) {
            rearRightLightAnimation.stop();
        }
        restartRunningAnimations();
        rearLeftLightAnimation.start();
        rearRightLightAnimation.start();
    }

    /**
     * Animates three layers in order: rear lights through startRearLights, then both headlamps,
     * then the hood. The second restartRunningAnimations runs while the rear and headlamp
     * drawables are already running. It sends them back to frame 0 just as the hood starts, so all
     * five drawables begin together.
     */
    public final void startHoodCloseHighBeam() {
        startRearLights();
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_close_left_hgbm_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_close_right_hgbm_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_close_highbm_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }

    /**
     * Same headlamp-then-hood steps as startHoodCloseHighBeam, without the rear light step, so the
     * tail lamps keep whatever the caller last gave them.
     */
    public final void startHoodCloseHazard() {
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_close_left_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_close_right_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_close_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Changes only the two headlamp layers. The hood layer is left to the caller, as
     * startHoodCloseParking shows.
     */
    public final void startHoodCloseParkingLights() {
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_close_left_prkl_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_close_right_prkl_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();
    }
    /**
     * Mirrors startHoodCloseHighBeam with the low beam drawables, including the opening
     * startRearLights call.
     */
    public final void startHoodCloseLowBeam() {
        startRearLights();
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_close_left_lowbeam_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_close_right_lowbeam_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_close_lwbm_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Builds the state from the rear light and parking lamp helpers plus the hood layer. Each step
     * resyncs, so the last restartRunningAnimations lines up rear lights, headlamps and hood at
     * frame 0 as the hood starts.
     */
    public final void startHoodCloseParking() {
        startRearLights();
        startHoodCloseParkingLights();
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_close_prkl_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }

    /**
     * The door drawable is not in restartRunningAnimations, so this call resyncs the other layers
     * and starts the door at frame 0. A later start on another part does not restart it.
     */
    public final void startFrontLeftDoorClose() {
        frontLeftDoorImage.setImageResource(android.R.color.transparent);
        frontLeftDoorImage.setBackgroundResource(R.drawable.hzdl_on_door_front_left_close_animation);
        frontLeftDoorAnimation = (AnimationDrawable) frontLeftDoorImage.getBackground();
        if (frontLeftDoorAnimation.isRunning()) {
            frontLeftDoorAnimation.stop();
        }
        restartRunningAnimations();
        frontLeftDoorAnimation.start();
    }

    /**
     * Same steps as startFrontLeftDoorClose with the open drawable. Resyncing before the
     * background swap only affects the other tracked drawables.
     */
    public final void startFrontLeftDoorOpen() {
        restartRunningAnimations();
        frontLeftDoorImage.setImageResource(android.R.color.transparent);
        frontLeftDoorImage.setBackgroundResource(R.drawable.hzdl_on_door_front_left_open_animation);
        frontLeftDoorAnimation = (AnimationDrawable) frontLeftDoorImage.getBackground();
        if (frontLeftDoorAnimation.isRunning()) {
            frontLeftDoorAnimation.stop();
        }
        restartRunningAnimations();
        frontLeftDoorAnimation.start();
    }

    /**
     * Right-side counterpart of startFrontLeftDoorClose, with the same exclusion from
     * restartRunningAnimations.
     */
    public final void startFrontRightDoorClose() {
        frontRightDoorImage.setImageResource(android.R.color.transparent);
        frontRightDoorImage.setBackgroundResource(R.drawable.hzdl_on_door_front_right_close_animation);
        frontRightDoorAnimation = (AnimationDrawable) frontRightDoorImage.getBackground();
        if (frontRightDoorAnimation.isRunning()) {
            frontRightDoorAnimation.stop();
        }
        restartRunningAnimations();
        frontRightDoorAnimation.start();
    }

    /**
     * Right-side counterpart of startFrontLeftDoorOpen, with a single resync before the door
     * starts.
     */
    public final void startFrontRightDoorOpen() {
        frontRightDoorImage.setImageResource(android.R.color.transparent);
        frontRightDoorImage.setBackgroundResource(R.drawable.hzdl_on_door_front_right_open_animation);
        frontRightDoorAnimation = (AnimationDrawable) frontRightDoorImage.getBackground();
        if (frontRightDoorAnimation.isRunning()) {
            frontRightDoorAnimation.stop();
        }
        restartRunningAnimations();
        frontRightDoorAnimation.start();

    }

    /**
     * Changes only the hood layer. Headlamps and tail lamps keep what the caller set, as in the
     * no-beam case of updateCarState.
     */
    public final void startHoodDoorOpen() {
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_door_open_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }

    /**
     * Animates the headlamps and hood with the open-hood high beam "off" drawables, while the tail
     * lamps get static "on" pictures. The tail lamp backgrounds are not cleared here;
     * updateCarState clears them with stopRearLightAnimations before calling this.
     */
    public final void startHoodOpenHighBeamOff() {
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_hgbm_hzdl_off_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_hgbm_hzdl_off_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();

        leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
        rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);

        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_highbm_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }

    /**
     * Rear lights first, then headlamps, then hood. Each later start is preceded by a resync, so
     * all the drawables line up at frame 0 when the hood begins.
     */
    public final void startHoodOpenHighBeamOn() {
        startRearLights();
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_hgbm_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_hgbm_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();


        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_highbm_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }

    /**
     * Headlamps and hood only. The rear lamps are left to the caller; updateCarState starts them
     * with startRearLightsOn just before this call.
     */
    public final void startHoodOpenHazardOn() {

        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();

        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_hzd_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }

        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Open-hood version of startHoodCloseParkingLights. It changes only the two headlamp layers.
     */
    public final void startHoodOpenParkingLights() {
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_prkl_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_prkl_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();
    }
    /**
     * Open-hood version of startHoodCloseParking: rear lights, parking lamp animations, then the
     * hood, with each step resyncing the ones before it.
     */
    public final void startHoodOpenParking() {
        startRearLights();
        startHoodOpenParkingLights();
        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_prkl_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Sets the static tail lamp pictures first, then runs the headlamp-then-hood steps with the
     * low beam "off" drawables. It mirrors startHoodOpenHighBeamOff.
     */
    public final void startHoodOpenLowBeamOff() {
        leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
        rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);

        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_lwbm_hzdl_off_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_lwbm_hzdl_off_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();

        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_lwbm_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Mirrors startHoodOpenHighBeamOn with the low beam drawables: rear lights, headlamps, then
     * hood, each brought to frame 0 together.
     */
    public final void startHoodOpenLowBeamOn() {
        startRearLights();
        leftLampImage.setImageResource(android.R.color.transparent);
        rightLampImage.setImageResource(android.R.color.transparent);
        leftLampImage.setBackgroundResource(R.drawable.hood_open_left_lwbm_hzdl_on_animation);
        rightLampImage.setBackgroundResource(R.drawable.hood_open_right_lwbm_hzdl_on_animation);

        hoodLeftLightAnimation = (AnimationDrawable) leftLampImage.getBackground();
        hoodRightLightAnimation = (AnimationDrawable) rightLampImage.getBackground();
        if (hoodLeftLightAnimation.isRunning()) {
            hoodLeftLightAnimation.stop();
        }
        if (hoodRightLightAnimation.isRunning()) {
            hoodRightLightAnimation.stop();
        }
        restartRunningAnimations();
        hoodLeftLightAnimation.start();
        hoodRightLightAnimation.start();

        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_lwbm_hzdl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
    /**
     * Unlike the other open-hood methods, this one shows static headlamps. stopHoodLightAnimations
     * clears their backgrounds and stops their drawables before the park lamp pictures are set, so
     * only the hood animates here.
     */
    public final void startHoodOpenParkingOn() {
        stopHoodLightAnimations();

        leftLampImage.setImageResource(R.drawable.w601_hood_open_left_park_lamp_on);
        rightLampImage.setImageResource(R.drawable.w601_hood_open_right_park_lamp_on);

        leftTailLampImage.setImageResource(R.drawable.w601_tail_lamp_left_on);
        rightTailLampImage.setImageResource(R.drawable.w601_tail_lamp_right_on);

        hoodImage.setImageResource(android.R.color.transparent);
        hoodImage.setBackgroundResource(R.drawable.hood_open_prkl_on_animation);
        hoodAnimation = (AnimationDrawable) hoodImage.getBackground();
        if (hoodAnimation != null && hoodAnimation.isRunning()) {
            hoodAnimation.stop();
        }
        restartRunningAnimations();
        hoodAnimation.start();
    }
}
