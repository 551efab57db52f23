/*
 * Receives the stored dealer or outlet answer for PoiListActivity and turns it into list state.
 * responseType 0 reads a DealerData and fills dealers; any other value reads a PoiData and fills
 * outlets, and both paths then call populateList. A null value, which PoiListActivity stores on
 * destruction or a new intent, is ignored.
 */
package com.torvirel.adrenox.poi.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torvirel.adrenox.poi.responses.DealerData;
import com.torvirel.adrenox.poi.responses.PoiData;

import java.util.ArrayList;

public final class PoiResponseObserver implements Observer{
    /**
     * Must match the LiveData being observed, since the value is cast to DealerData for 0 and to
     * PoiData for anything else. A mismatch throws ClassCastException.
     */
    public final int responseType;
    public final PoiListActivity activity;

    public PoiResponseObserver(PoiListActivity activity, int responseType) {
        this.responseType = responseType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object response) {

        final PoiListActivity activity = this.activity;

        switch (responseType) {
            case 0:
                // A dealer data model is shown even when it is an empty list; populateList then
                // counts 0 and shows the singular text.
                if (response != null && ((DealerData) response).getDataModel() != null) {
                    activity.dealers = (ArrayList) ((DealerData) response).getDataModel();
                    PoiListActivity.populateList(activity);
                } else if (response != null) {
                    // With no data model, the loader is hidden and a visible map button is dimmed to
                    // 0.5 and disabled. The no-data message is shown
                    // unless the activity is finishing.
                    if (((DealerData) response).getDataModel() == null) {
                        activity.hideLoader();
                        if (activity.mapButton.getVisibility() == View.VISIBLE) {
                            activity.mapButton.setAlpha(0.5f);
                            activity.mapButton.setEnabled(false);
                        }
                        if (!activity.isFinishing()) {
                            activity.showNoDataError();
                        }
                    } else {
                        activity.resultCount = 0;
                        activity.showResultCount(activity.poiType, 0);
                        activity.hideLoader();
                    }
                }
                break;
            default:
                if (response != null && ((PoiData) response).getDataModel() != null) {
                    activity.poiModel = ((PoiData) response).getDataModel();
                    // An outlet answer with a null or empty outlet list only hides the loader. The
                    // outlets, the adapter and the count text keep their earlier state, and the
                    // map button stays enabled.
                    if (activity.poiModel.getOutlets() == null || activity.poiModel.getOutlets().size() <= 0) {
                        activity.hideLoader();
                        return;
                    }
                    // The model's list is cast to ArrayList, so getOutlets must return an
                    // ArrayList at runtime.
                    activity.outlets = (ArrayList) activity.poiModel.getOutlets();
                    PoiListActivity.populateList(activity);
                } else if (response != null) {
                    // Same no-data handling as in the dealer branch.
                    if (((PoiData) response).getDataModel() == null) {
                        activity.hideLoader();
                        if (activity.mapButton.getVisibility() == View.VISIBLE) {
                            activity.mapButton.setAlpha(0.5f);
                            activity.mapButton.setEnabled(false);
                        }
                        if (!activity.isFinishing()) {
                            activity.showNoDataError();
                        }
                    } else {
                        activity.resultCount = 0;
                        activity.showResultCount(activity.poiType, 0);
                        activity.hideLoader();
                    }
                }
                break;
        }
    }
}
