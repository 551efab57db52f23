package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torvirel.cv.common.activities.CVSearchViaMapActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity;

/**
 * App click listener: kind 7 closes the dialog it was given (the trip filter sheet), kind 8 (any
 * other kind) opens the map picker from the location search, whose pick comes back through the
 * search screen's launcher.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((Dialog) target).dismiss();
        } else {
            SearchLocationActivity activity = (SearchLocationActivity) target;
            activity.locationPickerLauncher.launch(new Intent(activity, CVSearchViaMapActivity.class));
        }
    }
}
