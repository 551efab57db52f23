/*
 * Recycler adapter that shows a list of trip DataModel rows in one of two layouts, chosen once by
 * the viewType given at construction. onCreateViewHolder inflates the layout for that viewType and
 * fills a holder's fields by view ID. onBindViewHolder casts the holder back to the same class and
 * copies trip values into it. Taps go through per-row click listeners created at bind time. In
 * layout 0 these are TripDetailClickListener instances, which report the position and scheduled
 * start time to the listener field, so listener must be set before a row is tapped.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.owner.listener.ResultListener;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;
import com.torvirel.cv.drivermanagement.adapter.TripItemViewHolder;
import com.torvirel.cv.drivermanagement.adapter.TripStatusClickListener;

import java.util.List;

public final class ConsignmentTripAdapter extends RecyclerView.Adapter {

    /**
     * Fixed layout selector: 0 picks the scheduled-trip card and any other value the assigned-trip
     * row. It applies to every row, whatever type RecyclerView passes in.
     */
    public final int viewType;
    /**
     * Raw list whose elements are cast to DataModel when bound. A null list gives a count of zero.
     */
    public List trips;
    /**
     * Receives onResult calls from TripDetailClickListener; if it is null, a tap throws
     * NullPointerException.
     */
    public ResultListener listener;

    public ConsignmentTripAdapter(int type)
    {
        this.viewType = type;
    }

    @Override
    public int getItemCount()
    {
        // Both branches return the same count, so viewType does not change the result.
        switch (viewType)
        {
            case 0: {
                if (trips == null)
                {
                    return 0;
                }
                return trips.size();
            }
            default:
            {
                if (trips == null)
                {
                    return 0;
                }
                return trips.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        switch (this.viewType)
        {
            case 0: {
                // The cast matches the holder class built by onCreateViewHolder for viewType 0.
                ConsignmentViewHolder homeHolder = (ConsignmentViewHolder) holder;
                DataModel tripModel = (DataModel) this.trips.get(i);
                // Each text is written only when its source value is present. With an empty start
                // time the date view is cleared.
                if (!TextUtils.isEmpty(tripModel.getTripScheduledStartTime()))
                {
                    homeHolder.startDateText.setText(CvUtils.formatTimeAmPm(tripModel.getTripScheduledStartTime()));
                }
                else
                {
                    homeHolder.startDateText.setText("");
                }

                // The trip number is shown only when the trip details ID is non-null, not when the
                // number itself is present.
                if (tripModel.getTripDetailsId() != null)
                {
                    homeHolder.tripCodeText.setText(tripModel.getTripNumber());
                }
                else
                {
                    homeHolder.tripCodeText.setText("");
                }
                if (!TextUtils.isEmpty(tripModel.getTripName()))
                {
                    homeHolder.routeText.setText(tripModel.getTripName());
                }
                else
                {
                    homeHolder.routeText.setText("");
                }

                // Tap handling depends on the start time: rows without one get none. The null
                // assignments clear handlers that a recycled holder may still carry from an
                // earlier row.
                if (!TextUtils.isEmpty(tripModel.getTripScheduledStartTime()))
                {
                    // Arrow (mode 0) and card (mode 1) both report the same position and start
                    // time, with the position taken at bind time.
                    homeHolder.arrowImage.setOnClickListener(new TripDetailClickListener(this, i, tripModel, 0));
                    TripDetailClickListener tripDetailClickListener = new TripDetailClickListener(this, i, tripModel, 1);
                    homeHolder.cardLayout.setOnClickListener(tripDetailClickListener);
                }
                else
                {
                    homeHolder.arrowImage.setOnClickListener(null);
                    homeHolder.cardLayout.setOnClickListener(null);
                }

                // Status 2 or 3 shows the live marker. Any other status hides it, so a recycled
                // row does not keep a stale marker.
                if ((tripModel.getTripStatus() == 2) || (tripModel.getTripStatus() == 3))
                    homeHolder.liveText.setVisibility(View.VISIBLE);
                else
                    homeHolder.liveText.setVisibility(View.GONE);

                break;
            }
            default:
                // For any non-zero viewType the same rules apply, but the date is formatted with
                // its time and the vehicle registration goes into the time view.
                TripItemViewHolder tripHolder = (TripItemViewHolder) holder;
                DataModel tripModel2 = (DataModel) trips.get(i);

                if ((tripModel2.getTripStatus() == 2) || (tripModel2.getTripStatus() == 3))
                    tripHolder.status.setVisibility(View.VISIBLE);
                else
                    tripHolder.status.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(tripModel2.getTripScheduledStartTime()))
                {
                    tripHolder.title.setText((CvUtils.formatDateTimeWithTime(tripModel2.getTripScheduledStartTime())));
                }
                else
                {
                    tripHolder.title.setText("");
                }

                if (tripModel2.getTripDetailsId() != null)
                {
                    tripHolder.subtitle.setText(tripModel2.getTripNumber());
                }
                else
                {
                    tripHolder.subtitle.setText("");
                }

                if (!TextUtils.isEmpty(tripModel2.getVehRegNo()))
                {
                    tripHolder.time.setText(tripModel2.getVehRegNo());
                }
                else
                {
                    tripHolder.time.setText("");
                }
                if (!TextUtils.isEmpty(tripModel2.getTripScheduledStartTime()))
                {
                    tripHolder.icon.setOnClickListener(new TripStatusClickListener(this, tripModel2, 0));
                    TripStatusClickListener tripStatusClickListener = new TripStatusClickListener(this, tripModel2, 1);
                    tripHolder.layout.setOnClickListener(tripStatusClickListener);
                }
                else
                {
                    tripHolder.icon.setOnClickListener(null);
                    tripHolder.layout.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent,
                                                      int type)
    {
        switch (viewType)
        {
            case 0:
            {
                // The type argument is ignored and viewType alone picks the layout. Every field
                // bound in onBindViewHolder is looked up here, so a missing ID leaves a null view
                // and a crash on bind.
                View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.fragment_upcoming, parent, false);
                ConsignmentViewHolder consignmentViewHolder = new ConsignmentViewHolder(view);
                consignmentViewHolder.cardLayout = view.findViewById(R.id.cm_scheduled_layout);
                consignmentViewHolder.startDateText = view.findViewById(R.id.const_date);
                consignmentViewHolder.tripCodeText = view.findViewById(R.id.cm_trip_code);
                consignmentViewHolder.routeText = view.findViewById(R.id.cm_pick_drop_loc);
                consignmentViewHolder.arrowImage = view.findViewById(R.id.cm_arrow);
                consignmentViewHolder.liveText = view.findViewById(R.id.cm_live);

                return consignmentViewHolder;
            }

            default: {
                View view2 = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.adapter_dm_trip_assigned, parent, false);
                TripItemViewHolder tripItemViewHolder = new TripItemViewHolder(view2);
                tripItemViewHolder.layout = view2.findViewById(R.id.dm_trip_layout);
                tripItemViewHolder.title = view2.findViewById(R.id.cv_dm_start_date);
                tripItemViewHolder.subtitle = view2.findViewById(R.id.trip_num);
                tripItemViewHolder.time = view2.findViewById(R.id.cv_dm_vehicle_number);
                tripItemViewHolder.icon = view2.findViewById(R.id.dm_arrow);
                tripItemViewHolder.status = view2.findViewById(R.id.cm_live);
                return tripItemViewHolder;
            }
        }
    }
}
