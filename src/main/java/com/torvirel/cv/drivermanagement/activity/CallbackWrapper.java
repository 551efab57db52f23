package com.torvirel.cv.drivermanagement.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torvirel.adrenox.alerts.adapter.NotificationViewHolder;

/**
 * Dispatches on mode. Modes 0 to 2 expect a DriverManagementFullImageActivity target and hide its
 * loader. Any other mode expects a NotificationViewHolder and hides its progress circle. A target
 * of the wrong type for its mode throws ClassCastException.
 */
public final class CallbackWrapper {
    public final int mode;
    public final Object target;

    public CallbackWrapper(Object target,int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                    {
                        // The result is only cast, never used. A non-Drawable result throws before
                        // the loader is hidden, while null passes the cast.
                        final Drawable d = (Drawable) result;
                        ((DriverManagementFullImageActivity) target).hideLoader();
                        return;
                    }
            case 1:
                    {
                        final Drawable d = (Drawable) result;
                        ((DriverManagementFullImageActivity) target).hideLoader();
                        return;
                    }
            case 2:
                    {
                        final Drawable d = (Drawable) result;
                        ((DriverManagementFullImageActivity) target).hideLoader();
                        return;
                    }
            default:
                    break;
        }
        {
            final Drawable d = (Drawable) result;
            ((NotificationViewHolder) target).progressCircular.setVisibility(View.GONE);
        }
    }

    /**
     * Same dispatch as onResult but with no result to cast, so the progress indicator is hidden
     * whichever of the two is called.
     */
    public final void runAction() {
        switch (mode) {
            case 0:
                    ((DriverManagementFullImageActivity) target).hideLoader();
                    return;
            case 1:
                    ((DriverManagementFullImageActivity) target).hideLoader();
                    return;
            case 2:
                    ((DriverManagementFullImageActivity) target).hideLoader();
                    return;
            default:
                    break;
        }
        ((NotificationViewHolder) target).progressCircular.setVisibility(View.GONE);
    }
}
