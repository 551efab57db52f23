package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.model.EventDM;

/**
 * Base binding of events_list_child: one calendar event card, its calendar activity and event.
 */
public abstract class CalendarEventBindingBase extends ViewDataBinding {
    public final TextView locationText;
    public final TextView doneButton;
    public final TextView journeyButton;
    public final TextView dividerView;
    public final TextView addToCarButton;
    public final TextView timeText;
    public final TextView titleText;
    public final ImageView iconImage;
    public final ImageView menuButton;
    public CalendarActivity calendarActivity;
    public EventDM eventModel;

    protected CalendarEventBindingBase(Object bindingComponent, View root, TextView locationText, TextView doneButton, TextView journeyButton, TextView dividerView, TextView addToCarButton, TextView timeText, TextView titleText, ImageView iconImage, ImageView menuButton) {
        super(bindingComponent, root, 0);
        this.locationText = locationText;
        this.doneButton = doneButton;
        this.journeyButton = journeyButton;
        this.dividerView = dividerView;
        this.addToCarButton = addToCarButton;
        this.timeText = timeText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.menuButton = menuButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
