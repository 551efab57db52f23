/*
 * Drives one event card from the inherited eventModel and calendarActivity fields. The constructor
 * maps 15 view slots, passes nine views to the base, keeps the root layout and builds five
 * listeners numbered 1 to 5. It then calls invalidateAll(), which sets bit 4 and asks for a
 * rebind. executeBindings() takes and clears mDirtyFlags under the instance lock, chooses texts,
 * icons and visibilities by event type, reminder type and checklist status, and attaches the
 * listeners. A tap reaches onIndexSelected with one of those numbers, which reads the same two
 * fields and opens a dialog, a picker or an activity.
 */
package com.torvirel.adrenox.databinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binds one calendar event card. Five click listeners lead into onIndexSelected, and
 * executeBindings() keeps the texts, icons and button visibility in step with eventModel.
 */
public final class CalendarEventBinding extends CalendarEventBindingBase implements IndexCallback {

    /**
     * Maps five layout ids to slots 10 to 14 of the array that mapBindings fills; the private
     * constructor reads those slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final VehicleClickListener addToCarClickListener;
    public final VehicleClickListener cardClickListener;
    /**
     * Root ConstraintLayout taken from slot 0; a tap on it goes through cardClickListener.
     */
    public final ConstraintLayout calendar_event;
    public final VehicleClickListener doneClickListener;
    public final VehicleClickListener journeyClickListener;
    public final VehicleClickListener menuClickListener;
    /**
     * Pending-work bits: all bits at construction, 4 after invalidateAll(), 0 after
     * executeBindings(). Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags;

    @Override
    public final void onIndexSelected(int index) {
        CalendarActivity calendarActivity;
        EventDM note;
        switch (index) {
            case 1:
                calendarActivity = this.calendarActivity;
                note = this.eventModel;
                if (calendarActivity != null && note != null) {
                    String string;
                    // Only TO_DO and JOURNEY_PLANNER events do anything here; any other type falls
                    // through to the return below.
                    switch (note.getType()) {
                        case "TO_DO":
                            String passingDateTime;
                            // passingDateTime takes the yyyy-MM-dd HH:mm form that the formatters
                            // below parse. A one-time reminder uses departureTime split on T, so a
                            // value of the form date T time becomes date, a space, then time. A
                            // recurring reminder uses endDate with notificationTime, or with 00:00
                            // when that time is empty.
                            if (note.getReminderType().equals("one-time")) {
                                string = note.getDepartureTime();
                                String[] split = string.split("T");
                                String str = split[0];
                                passingDateTime = str + " " + split[1];
                            } else if (note.getNotificationTime().equalsIgnoreCase("")) {
                                passingDateTime = note.getEndDate() + " " + "00:00";
                            } else {
                                passingDateTime = note.getEndDate() + " " + note.getNotificationTime();
                            }
                            // First expiry rule, for items with neither a location nor a pickup
                            // location: the exact reminder minute is the deadline, so at 10:01 an
                            // item due at 10:00 counts as expired.
                            if (TextUtils.isEmpty(note.getLocation()) && TextUtils.isEmpty(note.getPickuplocation())) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                                // Formatting the current time and parsing it back drops the
                                // seconds, so both sides compare at minute precision. An item due
                                // in the current minute is not after its deadline and so is not
                                // expired.
                                String currentTimeStamp = formatter.format(new Date());
                                Date expiry = null;
                                Date current = null;
                                // When a parse throws, the message is read and dropped and that
                                // date stays null, so only checklist status 2 can then raise the
                                // alert.
                                try {
                                    current = formatter.parse(currentTimeStamp);
                                    expiry = formatter.parse(passingDateTime);
                                } catch (ParseException e) {
                                    e.getMessage();
                                }
                                // Status 2 counts as expired regardless of time. An expired item
                                // passes the checklist-expired message and the OK label to ScreenHelpers.showCommonAlert and
                                // stops here.
                                if ((current != null && expiry != null && current.after(expiry))
                                        || (note.getChecklistStatus() != null && note.getChecklistStatus().intValue() == 2)) {
                                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(calendarActivity, "",
                                            calendarActivity.getString(R.string.checklist_expired_message), "", false, true,
                                            calendarActivity.getString(R.string.ok), true);
                                    return;
                                }
                            }
                            // Second rule, for items with a location and a non-null pickup
                            // location: the deadline moves to 23:59 of the reminder's date. This
                            // rule and the one above never both apply, because one needs an empty
                            // location and the other a non-empty one.
                            if (note.getPickuplocation() != null && !TextUtils.isEmpty(note.getLocation())) {
                                String[] dateOnly = passingDateTime.split(" ");
                                // Only the date part before the space is kept; for example, a
                                // reminder at 09:30 is treated as due at 23:59 the same day.
                                String expiry = dateOnly[0] + " " + "23:59";
                                String currentTime = "yyyy-MM-dd HH:mm";
                                SimpleDateFormat formatter = new SimpleDateFormat(currentTime, Locale.ENGLISH);
                                String currentTimestamp = formatter.format(new Date());
                                Date current = null;
                                Date expiryDate = null;
                                try {
                                    current = formatter.parse(currentTimestamp);
                                    expiryDate = formatter.parse(expiry);
                                } catch (ParseException e) {
                                    e.getMessage();
                                }
                                if ((current != null && expiryDate != null && current.after(expiryDate))
                                        || (note.getChecklistStatus() != null && note.getChecklistStatus().intValue() == 2)) {
                                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(calendarActivity, "",
                                            calendarActivity.getString(R.string.checklist_expired_message), "", false, true,
                                            calendarActivity.getString(R.string.ok), true);
                                    return;
                                }
                                // A still-open item, like one that matches neither rule, leaves
                                // without any further action.
                                return;
                            }
                            return;
                        // Copies the event's journey fields one by one into a new JourneyData and
                        // opens ViewJourneyPlanActivity with it under the extra key
                        // journeyRequestData.
                        case "JOURNEY_PLANNER":
                            JourneyData journeyRequestData = new JourneyData();
                            journeyRequestData.setAlarmIdForAndroid(note.getAlarmIdForAndroid());
                            journeyRequestData.setAlarmIdForIOS(note.getAlarmIdForIOS());
                            journeyRequestData.setAlarmTime(note.getAlarmTime());
                            journeyRequestData.setDays(note.getDays());
                            journeyRequestData.setDestination(note.getDestination());
                            journeyRequestData.setDistance(note.getDistance());
                            journeyRequestData.setEta(note.getEta());
                            journeyRequestData.setFlightNumber(note.getFlightNumber());
                            journeyRequestData.setJourneyId(note.getJourneyId());
                            journeyRequestData.setJourneyCompleted(note.getJourneyCompleted());
                            journeyRequestData.setReassessmentTime(note.getReassessmentTime());
                            journeyRequestData.setReachBy(note.getReachBy());
                            journeyRequestData.setStartBy(note.getStartBy());
                            journeyRequestData.setSource(note.getSource());
                            journeyRequestData.setSightSeeing(note.getSightSeeing());
                            journeyRequestData.setTripDuration(note.getTripDuration());
                            journeyRequestData.setTripType(note.getTripType());
                            journeyRequestData.setVehicleId(note.getVehicleId());
                            journeyRequestData.setWaypoints(note.getWaypoints());
                            Intent intent = new Intent(calendarActivity, ViewJourneyPlanActivity.class);
                            // Route data is set to an empty string rather than copied from the
                            // event.
                            journeyRequestData.setRouteData("");
                            intent.putExtra("journeyRequestData", journeyRequestData);
                            calendarActivity.startActivity(intent);
                            return;
                    }
                    return;
                }
                return;
            case 2:
                calendarActivity = this.calendarActivity;
                note = this.eventModel;
                if (calendarActivity != null) {
                    Bundle args = new Bundle();
                    args.putParcelable("eventDM", note);
                    // The same picker instance is reused on every tap, and each call replaces the
                    // arguments left by an earlier tap.
                    calendarActivity.todoOptionPicker.setArguments(args);
                    calendarActivity.todoOptionPicker.show(calendarActivity.getSupportFragmentManager(), "menu_options");
                    return;
                }
                return;
            case 3:
                calendarActivity = this.calendarActivity;
                note = this.eventModel;
                if (calendarActivity != null && (note.getChecklistStatus() == null || note.getChecklistStatus().intValue() != 2)) {
                    if (note.getReminderType().equalsIgnoreCase("Recurring")) {
                        Bundle args = new Bundle();
                        args.putParcelable("eventDM", note);
                        calendarActivity.reminderPicker.setArguments(args);
                        calendarActivity.reminderPicker.show(calendarActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    note.getEventId();
                    Fragment fragment = calendarActivity.todoOptionPicker;
                    if (fragment != null && fragment.isVisible()) {
                        calendarActivity.todoOptionPicker.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Case 4, the journey button, which executeBindings shows only on SCHEDULED_EVENT
                // cards: opens JourneyPlannerCreateActivity with the event's calendarId as
                // addToCarEventId and its pickup location as eventLocation.
                android.content.Context context = this.calendarActivity;
                EventDM note2 = this.eventModel;
                if (context != null) {
                    Intent intent2 = new Intent(context, JourneyPlannerCreateActivity.class);
                    intent2.putExtra("addToCarEventId", note2.getCalendarId());
                    intent2.putExtra("eventLocation", note2.getPickuplocation());
                    context.startActivity(intent2);
                    return;
                }
                return;
            case 5:
                // Case 5, the add-to-car button, which is also shown only on SCHEDULED_EVENT
                // cards.
                calendarActivity = this.calendarActivity;
                note = this.eventModel;
                if (calendarActivity != null) {
                    // Without an event id, an Event is built from the note and passed to SharedHelpers.showEventDialog with
                    // the activity. With an id, only the sld_added_car string is shown as a short
                    // toast.
                    if (note.getEventId() == null) {
                        Event event = new Event();
                        event.title = note.getReminderEventName();
                        event.id = note.getCalendarId();
                        event.startDateTime = note.getEventDateTime();
                        event.location = note.getPickuplocation();
                        event.endDateTime = note.getEndDates();
                        calendarActivity.getString(R.string.yestext);
                        calendarActivity.getString(R.string.notext);
                        okhttp3.internal.platform.SharedHelpers.showEventDialog(calendarActivity, event, calendarActivity);
                        return;
                    }
                    Toast.makeText(calendarActivity, calendarActivity.getString(R.string.sld_added_car), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        EventDM note;
        // These defaults mean that a null eventModel or type leaves isToDo and isSchedulenEvent
        // false.
        String type = null;
        String time = null;
        boolean isToDo = false;
        boolean isSchedulenEvent = false;
        int isToDoGone = 0;
        int isScheduledEventGone = 0;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        note = this.eventModel;
        // Mask 6 matches bit 4, set by invalidateAll(), or bit 2.
        if ((6 & dirtyFlags) != 0) {
            if (note != null) {
                title = note.getReminderDaysShort();
                type = note.getType();
                time = note.getEventTime();
            }
            // Type matching is exact and case-sensitive, so a lowercase to_do matches neither
            // constant.
            if (type != null) {
                isToDo = type.equals("TO_DO");
                isSchedulenEvent = type.equals("SCHEDULED_EVENT");
            }
            if ((6 & dirtyFlags) != 0) {
                if (isToDo) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (isSchedulenEvent) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // View.VISIBLE is 0 and View.GONE is 8. For a TO_DO event isToDoGone is 0 and
            // isScheduledEventGone is 8, so the done and menu buttons show and the journey and
            // add-to-car buttons hide. A SCHEDULED_EVENT gives the reverse, and any other type
            // hides all four.
            isToDoGone = isToDo ? 0 : 8;
            isScheduledEventGone = isSchedulenEvent ? 0 : 8;
        }
        if ((dirtyFlags & 6) != 0) {
            // Location line: the pickup location for one-time reminders and scheduled events, the
            // destination name for journey plans, and hidden otherwise. The one-time check comes
            // first, so it wins even when the type is JOURNEY_PLANNER.
            TextView textView = locationText;
            textView.setCompoundDrawables(null, null, null, null);
            if (note.getReminderType() != null && note.getReminderType().equals("one-time")
                    || "SCHEDULED_EVENT".equals(note.getType())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(note.getPickuplocation());
            } else if (note.getType() != null && note.getType().equals("JOURNEY_PLANNER")) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(note.getDestination().getName());
            } else {
                textView.setVisibility(View.GONE);
            }
            doneButton.setVisibility(isToDoGone);
            TextView textView2 = doneButton;
            // Drawables are cleared before the status check because only the else branch sets one.
            // Without the clear, an icon from a previous status would stay on a button whose
            // status is now 1.
            textView2.setCompoundDrawables(null, null, null, null);
            // Status 1 shows the mark-as-done label with no icon; any other status, null included,
            // shows the done label with a left icon.
            if (note.getChecklistStatus() != null && note.getChecklistStatus().intValue() == 1) {
                textView2.setText(textView2.getResources().getString(R.string.mark_as_done));
            } else {
                textView2.setCompoundDrawablesWithIntrinsicBounds(textView2.getResources().getDrawable(2131233525), null, null, null);
                textView2.setText(textView2.getResources().getString(R.string.fmt_done));
            }
            journeyButton.setVisibility(isScheduledEventGone);
            // dividerView receives the reminder-days summary through ScreenHelpers.setTextIfChanged, and it is visible only
            // for recurring reminders.
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(dividerView, title);
            View recurringView = dividerView;
            if (note.getReminderType() != null && note.getReminderType().equals("Recurring")) {
                recurringView.setVisibility(View.VISIBLE);
            } else {
                recurringView.setVisibility(View.GONE);
            }
            addToCarButton.setVisibility(isScheduledEventGone);
            android.support.v4.media.session.ScreenHelpers.setTextIfChanged(timeText, time);
            // The title falls back to the source place name when there is no reminder event name.
            TextView textView3 = titleText;
            if (note.getReminderEventName() != null) {
                textView3.setText(note.getReminderEventName());
            } else {
                textView3.setText(note.getSource().getName());
            }
            ImageView imageView = iconImage;
            // Icon by type: TO_DO, SCHEDULED_EVENT and JOURNEY_PLANNER each get their own
            // drawable, and any other or null type gets ic_pickup_recur.
            if (note.getType() != null && note.getType().equals("TO_DO")) {
                imageView.setImageResource(R.drawable.ic_todo);
            } else if (note.getType() != null && note.getType().equals("SCHEDULED_EVENT")) {
                imageView.setImageResource(R.drawable.ic_schedule);
            } else if (note.getType() != null && note.getType().equals("JOURNEY_PLANNER")) {
                imageView.setImageResource(R.drawable.ic_pickup);
            } else {
                imageView.setImageResource(R.drawable.ic_pickup_recur);
            }
            menuButton.setVisibility(isToDoGone);
        }
        // Listeners never change after construction, so they are attached only on the full pass
        // that invalidateAll() starts.
        if ((dirtyFlags & 4) != 0) {
            doneButton.setOnClickListener(doneClickListener);
            journeyButton.setOnClickListener(journeyClickListener);
            addToCarButton.setOnClickListener(addToCarClickListener);
            menuButton.setOnClickListener(menuClickListener);
            calendar_event.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public CalendarEventBinding(View root) {
        // mapBindings collects 15 slots from root; VIEWS_WITH_IDS places the five id-mapped views
        // in slots 10 to 14.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, VIEWS_WITH_IDS));
    }

    private CalendarEventBinding(View root, Object[] bindings) {
        // Nine views from slots 1 to 9 go to the base in the order its constructor takes them;
        // slot 0 is the root layout, kept below as calendar_event.
        super(null, root, (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3]);
        // All bits are set until invalidateAll() narrows them to 4.
        this.mDirtyFlags = -1;
        // The guides and the description layout are only type-checked here; none of them is kept.
        Guideline guideBottom = (Guideline) bindings[13];
        Guideline guideLeft = (Guideline) bindings[10];
        Guideline guideRight = (Guideline) bindings[11];
        Guideline guideTop = (Guideline) bindings[12];
        LinearLayout eventDescLayout = (LinearLayout) bindings[14];
        this.locationText.setTag(null);
        this.doneButton.setTag(null);
        this.journeyButton.setTag(null);
        this.dividerView.setTag(null);
        this.addToCarButton.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.menuButton.setTag(null);
        this.calendar_event = (ConstraintLayout) bindings[0];
        this.calendar_event.setTag(null);
        // setRootTag links this binding to root, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Each listener receives this binding and a distinct number from 1 to 5, the values
        // onIndexSelected switches on.
        this.cardClickListener = new VehicleClickListener(this, 1, 2);
        this.journeyClickListener = new VehicleClickListener(this, 4, 2);
        this.menuClickListener = new VehicleClickListener(this, 2, 2);
        this.addToCarClickListener = new VehicleClickListener(this, 5, 2);
        this.doneClickListener = new VehicleClickListener(this, 3, 2);
        // invalidateAll() runs last, after the listeners exist, so the first pass has listeners to
        // attach.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.guide_left, 10);
        sparseIntArray.put(R.id.guide_right, 11);
        sparseIntArray.put(R.id.guide_top, 12);
        sparseIntArray.put(R.id.guide_bottom, 13);
        sparseIntArray.put(R.id.lt_event_desc, 14);
    }
}
