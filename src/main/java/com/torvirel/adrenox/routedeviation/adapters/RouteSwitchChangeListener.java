/*
 * Reports toggles of a route's enable switch to the ReadyListener in adapter.items, keyed by a row
 * position. The message is the host activity's R.string.isenable text when checked and
 * R.string.isdisable text when unchecked. Nothing is sent when adapter.items is null, and
 * adapter.host must be an Activity.
 */
package com.torvirel.adrenox.routedeviation.adapters;

import android.app.Activity;
import android.widget.CompoundButton;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.interfaces.ReadyListener;
import com.torvirel.bluesensepluscv.R;

public final class RouteSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiViewAdapter adapter;
    /**
     * Captured when the listener is created, so a row that later moves still reports the position
     * it had then.
     */
    public final int position;

    public RouteSwitchChangeListener(MultiViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    public void onCheckedChanged(CompoundButton button, boolean iIschecked) {

        ReadyListener listener = (ReadyListener) this.adapter.items;
        if(listener != null) {
            String message;
            if (iIschecked) {
                Activity host = (Activity) adapter.host;
                message = host.getString(R.string.isenable);
                listener.onItemAction(position, message);
            } else {
                Activity host = (Activity) adapter.host;
                message = host.getString(R.string.isdisable);
                listener.onItemAction(position, message);

            }

        }

    }
}
