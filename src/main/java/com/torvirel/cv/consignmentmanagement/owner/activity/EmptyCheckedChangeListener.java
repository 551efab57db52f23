/*
 * Ignores radio group selection changes: onCheckedChanged has an empty body and reads neither
 * argument.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.widget.RadioGroup;

public final class EmptyCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    }
}
