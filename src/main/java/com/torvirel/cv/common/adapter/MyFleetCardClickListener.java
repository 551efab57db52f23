/*
 * Opens MyFleetActivity from one of the four count cards of a fleet row. It tells that activity
 * which card was tapped and passes the row's counts, position and display name. Everything is read
 * from the owning MyFleetOwnerAdapter at tap time, including fleetList, context and ownerListener.
 * The stored position must therefore still index the same row when the card is tapped. After
 * starting the activity it calls resetFleetState on ownerListener cast to CVOwnerHomeActivity, so
 * that listener has to be that activity.
 */
package com.torvirel.cv.common.adapter;

import android.content.Intent;
import android.view.View;

import com.torvirel.cv.common.activities.CVOwnerHomeActivity;
import com.torvirel.cv.myfleet.activities.MyFleetActivity;

public final class MyFleetCardClickListener implements View.OnClickListener {
    /**
     * Row index fixed when the adapter binds the row. It is used to index fleetList only when the
     * card is tapped.
     */
    public final int position;
    public final MyFleetOwnerAdapter ownerAdapter;
    /**
     * 0 selects "total", 1 "inTransit" and 2 "Not Assigned"; any other value selects "Idle". The
     * adapter passes 0 to 3 for its four cards.
     */
    public final int category;
    public MyFleetCardClickListener(MyFleetOwnerAdapter ownerAdapter, int position, int category) {
        this.category = category;
        this.ownerAdapter = ownerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The four branches differ only in the "select" extra. Its values are read as they stand,
        // including case and the space in "Not Assigned". The count extras are the tapped row's.
        switch (category){
            case 0:
                // Each branch builds a fresh Intent from the adapter's context, which must already
                // be set when the card is tapped.
                Intent intent = new Intent(ownerAdapter.context, MyFleetActivity.class);
                intent.putExtra("select","total");
                // Counts travel as strings via String.valueOf, so a total of 12 is sent as "12".
                // The receiver has to read them with getStringExtra; getIntExtra would return its
                // default.
                intent.putExtra("total_count",String.valueOf(ownerAdapter.fleetList.get(position).getTotalCount()));
                intent.putExtra("total_intransit",String.valueOf(ownerAdapter.fleetList.get(position).getInTransitCount()));
                intent.putExtra("total_notassigned",String.valueOf(ownerAdapter.fleetList.get(position).getNotAssignedCount()));
                intent.putExtra("total_idle",String.valueOf(ownerAdapter.fleetList.get(position).getIdleCount()));
                // position is sent as an int extra, unlike the four counts.
                intent.putExtra("position",position);
                intent.putExtra("displayName", ownerAdapter.fleetList.get(position).getDisplayName());
                // resetFleetState runs only after startActivity. The cast throws
                // ClassCastException if ownerListener is any FleetItemMarker other than
                // CVOwnerHomeActivity.
                ownerAdapter.context.startActivity(intent);
                ((CVOwnerHomeActivity)ownerAdapter.ownerListener).resetFleetState();
                break;
            case 1:
                Intent int1 = new Intent(ownerAdapter.context, MyFleetActivity.class);
                int1.putExtra("select","inTransit");
                int1.putExtra("total_count",String.valueOf(ownerAdapter.fleetList.get(position).getTotalCount()));
                int1.putExtra("total_intransit",String.valueOf(ownerAdapter.fleetList.get(position).getInTransitCount()));
                int1.putExtra("total_notassigned",String.valueOf(ownerAdapter.fleetList.get(position).getNotAssignedCount()));
                int1.putExtra("total_idle",String.valueOf(ownerAdapter.fleetList.get(position).getIdleCount()));
                int1.putExtra("position",position);
                int1.putExtra("displayName", ownerAdapter.fleetList.get(position).getDisplayName());

                ownerAdapter.context.startActivity(int1);
                ((CVOwnerHomeActivity)ownerAdapter.ownerListener).resetFleetState();
                break;
            case 2:
                Intent int2 = new Intent(ownerAdapter.context, MyFleetActivity.class);
                int2.putExtra("select","Not Assigned");
                int2.putExtra("total_count",String.valueOf(ownerAdapter.fleetList.get(position).getTotalCount()));
                int2.putExtra("total_intransit",String.valueOf(ownerAdapter.fleetList.get(position).getInTransitCount()));
                int2.putExtra("total_notassigned",String.valueOf(ownerAdapter.fleetList.get(position).getNotAssignedCount()));
                int2.putExtra("total_idle",String.valueOf(ownerAdapter.fleetList.get(position).getIdleCount()));
                int2.putExtra("position",position);
                int2.putExtra("displayName", ownerAdapter.fleetList.get(position).getDisplayName());
                ownerAdapter.context.startActivity(int2);
                ((CVOwnerHomeActivity)ownerAdapter.ownerListener).resetFleetState();
                break;
            // Category 3 and any unexpected value both land here and open the idle selection.
            default:
                Intent int3 = new Intent(ownerAdapter.context, MyFleetActivity.class);
                int3.putExtra("select","Idle");
                int3.putExtra("total_count",String.valueOf(ownerAdapter.fleetList.get(position).getTotalCount()));
                int3.putExtra("total_intransit",String.valueOf(ownerAdapter.fleetList.get(position).getInTransitCount()));
                int3.putExtra("total_notassigned",String.valueOf(ownerAdapter.fleetList.get(position).getNotAssignedCount()));
                int3.putExtra("total_idle",String.valueOf(ownerAdapter.fleetList.get(position).getIdleCount()));
                int3.putExtra("position",position);
                int3.putExtra("displayName", ownerAdapter.fleetList.get(position).getDisplayName());
                ownerAdapter.context.startActivity(int3);
                ((CVOwnerHomeActivity)ownerAdapter.ownerListener).resetFleetState();
                break;
        }

    }
}
