package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;

import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

/**
 * Click listener class for the onclick operations for the adapter of Consignment Trip
 *
 */
public final class TripDetailClickListener implements View.OnClickListener
{

    public final int position;
    public final ConsignmentTripAdapter adapter;
    public final DataModel tripModel;
    /**
     * ConsignmentTripAdapter passes 0 for the arrow icon and 1 for the card.
     */
    public final int mode;

    /**
     * Parameterized constructor which initializes the adapter, position, tripModel and mode
     */
    public TripDetailClickListener(ConsignmentTripAdapter adapter,
                                   int position,
                                   DataModel tripModel, int type)
    {
        this.mode= type;
        this.adapter= adapter;
        this.position= position;
        this. tripModel = tripModel;
    }

    /**
     * Passes the clicked position and the scheduled start time to the adapter's listener.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v)
    {
        // Every mode reports the same values. adapter.listener must be set before the first click,
        // and tripModel must be non-null, or onClick throws NullPointerException.
        switch (mode)
        {
            case 0:
            {
                adapter.listener.onResult(position, tripModel.getTripScheduledStartTime());
                break;
            }
            default:
            {
                adapter.listener.onResult(position, tripModel.getTripScheduledStartTime());
            }
        }
    }
}
