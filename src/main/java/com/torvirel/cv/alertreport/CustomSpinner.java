/*
 * Spinner that notes in userTouched whether it was opened by a click; performClick sets the flag
 * and the window regaining focus clears it again.
 */
package com.torvirel.cv.alertreport;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner
{

    /**
     * True from a click until the window next gains focus.
     */
    public boolean userTouched;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        userTouched = false;

    }

    @Override
    public final void onWindowFocusChanged(boolean hasBeenOpened) {
        if (userTouched && hasBeenOpened) {
            userTouched = false;

        }
    }

    @Override
    public final boolean performClick() {
        userTouched = true;
        return super.performClick();
    }

    public void setSpinnerEventsListener(SpinnerEventsListener onSpinnerEventsListener) {

    }

}
