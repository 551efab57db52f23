/*
 * Makes a span of text clickable: tapping it asks for the READ_CONTACTS permission through the
 * screen that hosts it, and the text is drawn without an underline in one colour resource. The int
 * type chosen at construction decides which activity class the stored BaseActivity is cast to.
 * Values 0, 1 and 2 map to three contact screens, and any other value falls to the profile screen.
 * onClick and updateDrawState switch on the same value, so the type must match the real class of
 * the activity passed in, or the cast throws ClassCastException.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.Manifest;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.ContactListActivity;
import com.torvirel.cv.drivermanagement.activity.ContactActivity;
import com.torvirel.cv.driverprofile.activity.ContactProfileActivity;

public final class PermissionClickableSpan extends ClickableSpan {
    public final BaseActivity activity;
    public final int type;

    public PermissionClickableSpan(BaseActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each branch passes a one-element permission array, the contact_permission string as the
        // rationale and 1 as the last argument. Only the cast target differs, because
        // requestPermissionsWithRationale is called on the concrete activity class.
        switch (type) {
            case 0:
                String[] arr = {Manifest.permission.READ_CONTACTS};
                ((ContactListActivityW601) activity).requestPermissionsWithRationale(arr, R.string.contact_permission, 1);
                break;
            case 1:
                String[] arr1 = {Manifest.permission.READ_CONTACTS};
                ((ContactListActivity) activity).requestPermissionsWithRationale(arr1, R.string.contact_permission, 1);
                break;
            case 2:
                String[] arr2 = {Manifest.permission.READ_CONTACTS};
                ((ContactActivity) activity).requestPermissionsWithRationale(arr2, R.string.contact_permission, 1);
                break;
            default:
                String[] arr3 = {Manifest.permission.READ_CONTACTS};
                ((ContactProfileActivity) activity).requestPermissionsWithRationale(arr3, R.string.contact_permission, 1);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (type) {
            case 0:
                // ClickableSpan's own updateDrawState sets the link colour and turns the underline
                // on, so it must run first. The two calls after it then override both settings;
                // calling super last would bring the defaults back.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                // ContextCompat resolves the colour with the activity as the Context, so the value
                // follows that activity's resources and theme.
                textPaint.setColor(ContextCompat.getColor((ContactListActivityW601) activity, R.color.alert_dialog_button_gradient_1));
                break;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor((ContactListActivity) activity, R.color.alert_dialog_button_gradient_1));
                break;
            case 2:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor((ContactActivity) activity, R.color.alert_dialog_button_gradient_1));
                break;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor((ContactProfileActivity) activity, R.color.alert_dialog_button_gradient_1));
                break;
        }
    }
}
