/*
 * Keeps references to the dismiss button, the alarm time text and the route title of the alarm
 * screen, plus a host activity field that callers assign directly, since setVariable accepts no
 * variables.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity;

public abstract class AlarmBinding extends androidx.databinding.ViewDataBinding {
	
	public final android.widget.Button btnDismiss;
	/**
	 * Left null by the constructor; callers set it themselves.
	 */
	public AlarmActivity activity;
	public final android.widget.TextView tvAlarmTime;
	/** The journey's "source - destination" line. */
	public final android.widget.TextView routeTitle;
	
	/**
	 * Stores the three views as given; the parent is told that zero fields are observed.
	 */
	public AlarmBinding(Object bindingComponent, View root, android.widget.Button btnDismiss, android.widget.TextView tvAlarmTime,
			android.widget.TextView routeTitle) {
		super(bindingComponent, root, 0);
		this.btnDismiss = btnDismiss;
		this.tvAlarmTime = tvAlarmTime;
		this.routeTitle = routeTitle;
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
