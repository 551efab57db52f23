/*
 * Binds fleet summary rows and wires their taps. onCreateViewHolder inflates
 * adapter_owner_fleet_details and fills a FleetDetailsViewHolder by id. onBindViewHolder either
 * fills the counts, last-updated time and achievements, or shows an add-fleet prompt. It then
 * attaches MyFleetCardClickListener, OwnerFleetActionClickListener and ItemClickDispatcher
 * instances, which read back through the adapter's public fields. Callers assign fleetList,
 * achievementList, context and ownerListener directly, and context must be set before the first
 * bind because drawables, strings and the listeners all use it.
 */
package com.torvirel.cv.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetData;
import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel;

import java.util.List;
import java.util.Objects;

/**
 * Shows one row per fleetList entry. achievementList is matched to it by index, so entry i goes
 * with fleet i. The four count strings hold the counts of the last bound row.
 */
public final class MyFleetOwnerAdapter extends RecyclerView.Adapter {

    /**
     * A null list gives getItemCount zero rows.
     */
    public List<MyFleetData> fleetList;
    /**
     * May be null, empty or shorter than fleetList; each case leaves the row's achievement texts
     * as hyphens.
     */
    public List<MyAchievementListModel> achievementList;
    /**
     * Used for drawables, strings and starting activities; inflation uses the parent's context
     * instead.
     */
    public Context context;
    /**
     * The card click listener casts this to CVOwnerHomeActivity.
     */
    public FleetItemMarker ownerListener;
    /**
     * Rewritten only when a populated row is bound; the null-list and add-fleet paths leave these
     * four strings as they were.
     */
    public String totalCountText;
    public String inTransitCountText;
    public String notAssignedCountText;
    public String idleCountText;

    @Override
    public int getItemCount() {
        return (fleetList == null) ? 0 : fleetList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_owner_fleet_details, parent, false);

        // The holder's constructor assigns nothing, so each view field is set here, and a missing
        // id leaves that field null.
        FleetDetailsViewHolder viewHolder= new FleetDetailsViewHolder(view);
        viewHolder.tripsCompletedText= view.findViewById(R.id.tv_trips_completed);
        viewHolder.distanceCoveredText= view.findViewById(R.id.tv_distance_covered);

        viewHolder.myFleetText= view.findViewById(R.id.cv_myfleet_text);
        viewHolder.totalView=view.findViewById(R.id.cv_myfleet_total);
        viewHolder.transitView=view.findViewById(R.id.cv_myfleet_intransit);
        viewHolder.notAssignedView=view.findViewById(R.id.cv_myfleet_notassigned);
        viewHolder.idleView=view.findViewById(R.id.cv_myfleet_idle);

        viewHolder.addFleetLayout=view.findViewById(R.id.enable_add);

        viewHolder.achievementLayout=view.findViewById(R.id.ll_achievement);

        viewHolder.viewOnMapText=view.findViewById(R.id.cv_viewonmap_text);
        viewHolder.lastUpdatedText=view.findViewById(R.id.cv_lastupdated_txt);
        viewHolder.itemsContainer = view.findViewById(R.id.cv_myfleet_items_container);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FleetDetailsViewHolder viewHolder = (FleetDetailsViewHolder) holder;
        try {

            // With a null list, the four cards show "0" with their usual icon, label and color. No
            // visibility is touched, so a recycled holder keeps its previous visibilities.
            if (fleetList == null) {
                //default values

                viewHolder.totalView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_myfleet_total))
                        ,"0",context.getResources().getString(R.string.cv_myfleet_total),R.color.cv_086DCB);
                viewHolder.transitView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_myfleet_transit))
                        ,"0",context.getResources().getString(R.string.cv_myfleet_intransit),R.color.cv_1C866E);
                viewHolder.notAssignedView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_available))
                        ,"0",context.getResources().getString(R.string.cv_myfleet_not_assigned),R.color.cv_DD9F08);
                viewHolder.idleView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_not_available))
                        ,"0",context.getResources().getString(R.string.cv_myfleet_idle),R.color.cv_D32626);

            } else if (fleetList.get(position).getVehicleList() != null || !TextUtils.isEmpty(fleetList.get(position).getMobileNumber())) {
                // A row counts as populated when getVehicleList is non-null, even if empty, or
                // when the mobile number is non-empty. For example, a row with no vehicle list but
                // a mobile number still shows its counts.
                viewHolder.addFleetLayout.setVisibility(View.GONE);


                // Visibilities are set explicitly in both branches because holders are recycled.
                // Otherwise a holder last used for an add-fleet row would keep its cards hidden.
                viewHolder.achievementLayout.setVisibility(View.VISIBLE);
                viewHolder.itemsContainer.setVisibility(View.VISIBLE);
                viewHolder.myFleetText.setVisibility(View.VISIBLE);
                viewHolder.viewOnMapText.setVisibility(View.VISIBLE);

                // The card listener re-reads counts from fleetList rather than from these fields.
                totalCountText=String.valueOf(fleetList.get(position).getTotalCount());
                inTransitCountText=String.valueOf(fleetList.get(position).getInTransitCount());
                notAssignedCountText=String.valueOf(fleetList.get(position).getNotAssignedCount());
                idleCountText=String.valueOf(fleetList.get(position).getIdleCount());


                // Each card takes an icon, count text, label and color resource id. requireNonNull
                // throws on a missing drawable, and the catch then skips every later step inside
                // the try.
                viewHolder.totalView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_myfleet_total))
                        ,totalCountText,context.getResources().getString(R.string.cv_myfleet_total),R.color.cv_086DCB);
                viewHolder.transitView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_myfleet_transit))
                        ,inTransitCountText,context.getResources().getString(R.string.cv_myfleet_intransit),R.color.cv_1C866E);
                viewHolder.notAssignedView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_available))
                        ,notAssignedCountText,context.getResources().getString(R.string.cv_myfleet_not_assigned),R.color.cv_DD9F08);
                viewHolder.idleView.setData(Objects.requireNonNull(ContextCompat.getDrawable(context,R.drawable.cv_homescreen_not_available))
                        ,idleCountText,context.getResources().getString(R.string.cv_myfleet_idle),R.color.cv_D32626);

                // If the time is empty, the last-updated text is cleared.
                if (!TextUtils.isEmpty(fleetList.get(position).getLastUpdatedTime())) {
                    // The raw time string is formatted by CommonHelper.formatIstDateTime, then
                    // placed into the last_updated format string.
                    String lastSeenText = CommonHelper.formatIstDateTime(fleetList.get(position).getLastUpdatedTime());
                    viewHolder.lastUpdatedText.setText(String.format(context.getString(R.string.last_updated), lastSeenText));
                } else {
                    viewHolder.lastUpdatedText.setText("");
                }

                // achievement data
                viewHolder.tripsCompletedText.setText(context.getString(R.string.hyphen_text));
                // Both achievement texts are reset to hyphens before any lookup. A recycled holder
                // therefore does not keep a previous row's trips or distance.
                viewHolder.distanceCoveredText.setText(String.format(context.getString(R.string.cv_vehicle_kms),context.getString(R.string.hyphen_text)));
                if (achievementList != null) {
                    if (achievementList.size() > 0) {
                        // If there are fewer achievements than rows, this row shows hyphens. If
                        // the entry has no achievement, both texts keep the hyphens.
                        if(achievementList.size() > position)
                        {

                            if (achievementList.get(position).getMyfleetachievement() != null) {
                                viewHolder.tripsCompletedText.setText(achievementList.get(position).getMyfleetachievement().getTotalNumberOfTrips().toString());
                                // The distance is shown as an absolute value through
                                // Double.toString, so -12.5 becomes "12.5". Values of 10^7 or more
                                // print in exponent form, such as "1.0E7".
                                viewHolder.distanceCoveredText.setText(String.format(context.getString(R.string.cv_vehicle_kms), Double.toString(Math.abs(achievementList.get(position).getMyfleetachievement().getTotaldistance()))));
                            }
                        }
                        else {
                            viewHolder.tripsCompletedText.setText(context.getString(R.string.hyphen_text));
                            viewHolder.distanceCoveredText.setText(String.format(context.getString(R.string.cv_vehicle_kms),context.getString(R.string.hyphen_text)));
                        }
                    }
                }

            }else{
                // Add-fleet state shows the prompt and hides the achievement layout, card
                // container, title and map link.
                viewHolder.addFleetLayout.setVisibility(View.VISIBLE);
                viewHolder.achievementLayout.setVisibility(View.GONE);
                viewHolder.itemsContainer.setVisibility(View.GONE);
                viewHolder.myFleetText.setVisibility(View.GONE);
                viewHolder.viewOnMapText.setVisibility(View.GONE);
            }



        } catch (Exception e) {
            // binding errors are ignored so the click handlers below are still set
        }
        // Listeners are attached after the try on every bind, replacing those of a recycled
        // holder. Cards get categories 0 to 3 for total, in transit, not assigned and idle.
        viewHolder.totalView.setOnClickListener(new MyFleetCardClickListener(this, position, 0));
        viewHolder.transitView.setOnClickListener(new MyFleetCardClickListener(this, position, 1));
        viewHolder.notAssignedView.setOnClickListener(new MyFleetCardClickListener(this, position, 2));
        viewHolder.idleView.setOnClickListener(new MyFleetCardClickListener(this, position, 3));

        // The add prompt gets action 0, which opens CVAddFleetManagerActivity, and the title gets
        // action 1, which opens the info dialog. Both are attached whatever state the row is in.
        viewHolder.addFleetLayout.setOnClickListener(new OwnerFleetActionClickListener(this,0));
        // The name is set only when non-empty, so an empty name leaves the text the inflated or
        // recycled view already had.
        if (!TextUtils.isEmpty(fleetList.get(position).getDisplayName())) {
            viewHolder.myFleetText.setText(fleetList.get(position).getDisplayName());
        }
        viewHolder.myFleetText.setOnClickListener(new OwnerFleetActionClickListener(this,1));
        // The map link is handled by an ItemClickDispatcher given this adapter, the row position
        // and the code 8.
        viewHolder.viewOnMapText.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 8));
    }

}
