/*
 * Click handler for the personalization notification dialog. Action 0 closes the dialog. Any other
 * action routes on the dialog's alert code: it either asks the POI API client for personalized
 * navigation or opens a remote command screen with a command key. Alert codes not listed do
 * nothing.
 */
package com.torvirel.adrenox.alerts.activity;

import android.view.View;

import com.torvirel.adrenox.poi.requests.PoiApiClient;

public final class PersonalizationClickListener implements View.OnClickListener {

    public final int actionType;
    public final PersonalizationNotificationDialogActivity activity;

    public PersonalizationClickListener(PersonalizationNotificationDialogActivity activity, int act) {
        actionType = act;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PersonalizationNotificationDialogActivity act = activity;
        switch (actionType) {
            case 0: {
                int DEFAULT_VALUE = PersonalizationNotificationDialogActivity.DEFAULT_VALUE;
                act.finish();
                break;
            }
            // A switch on a String needs alertType to be non-null; a null value throws
            // NullPointerException here.
            default: {
                // The alert code decides which remote command screen opens
                switch (act.alertType) {
                    // Both codes take the navigation path; store.target is cast to PoiApiClient,
                    // so any other target type throws ClassCastException.
                    case "7721":
                    case "7722":
                        ((PoiApiClient) act.viewModel.store.target).getPersonalizedNavigation(act);
                        break;
                    // Each remaining code passes its own command key to openRemoteScreen; an
                    // unmatched code matches no case and leaves the dialog as it is.
                    case "77117":
                        act.openRemoteScreen("forClimateControlCommand");
                        break;
                    case "77114":
                        act.openRemoteScreen("forEngineStartCommand");
                        break;
                    case "7711":
                        act.openRemoteScreen("forDoorUnlockCommand");

                        break;

                    case "7716":
                        act.openRemoteScreen("forLampOffCommand");
                        break;

                    case "77110":
                        act.openRemoteScreen("forWindowsUpCommand");
                        break;

                    case "77118":
                        act.openRemoteScreen("forSirenOnCommand");
                        break;
                    case "7718":
                        act.openRemoteScreen("forSetAmbienceCommand");
                }
                break;
            }
        }
    }
}
