/*
 * Glide load listener that hides a loading indicator once an image request ends, whether it
 * succeeded or failed. The mode given at construction decides what target is. Modes 0, 1 and 2
 * treat it as a DriverManagementFullImageActivity and call hideLoader. Any other mode treats it as
 * a NotificationViewHolder and hides its progressCircular.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvirel.adrenox.alerts.adapter.NotificationViewHolder;

public final class CallbackWrapper implements RequestListener<Drawable> {
    /**
     * Selects the target type; the caller must pair it with a matching target, or the cast in
     * onResult and runAction throws ClassCastException.
     */
    public final int mode;
    /**
     * Held as Object and cast on each call, so one class serves both the full-image activity and
     * the notification row.
     */
    public final Object target;

    public CallbackWrapper(Object target,int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Glide's load listener: a finished load goes to onResult, a failed one to runAction. Both
     * return false, so Glide still sets the image or the error drawable itself.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        runAction();
        return false;
    }

    /**
     * Each branch casts result to Drawable first, so a non-null argument of another type fails
     * before any indicator is hidden.
     */
    public final void onResult(Object result) {
        switch (mode) {
            case 0:
                    {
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
            // Example: mode 3 leaves the switch here and hides the view holder's progressCircular
            // below.
            default:
                    break;
        }
        {
            final Drawable d = (Drawable) result;
            ((NotificationViewHolder) target).progressCircular.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same dispatch as onResult but takes no result, which lets the failure path reuse
     * it.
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
