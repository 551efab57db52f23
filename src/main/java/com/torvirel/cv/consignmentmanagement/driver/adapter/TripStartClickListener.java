/*
 * Click handler that reports a row's position and scheduled start time by casting the adapter's
 * items field to ResultListener and calling onResult; both modes do the same. When items is a
 * CompletedFragment, as that fragment sets it, the call reaches its onResult. An items object that
 * is not a ResultListener throws ClassCastException.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

public final class TripStartClickListener implements View.OnClickListener
{
    public final MultiViewAdapter adapter;
    public final DataModel tripModel;
    public final int position;
    public final int mode;

    public TripStartClickListener(MultiViewAdapter adapter,
                                      int position,
                                  DataModel tripModel, int type)
    {
        this.mode= type;
        this.adapter = adapter;
        this.position = position;
        this.tripModel = tripModel;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                ((ResultListener) this.adapter.items).
                        onResult(position, tripModel.getTripScheduledStartTime());
                break;
            }
            default:
            {
                ((ResultListener) this.adapter.items).
                        onResult(position, tripModel.getTripScheduledStartTime());
            }
        }
    }
}
