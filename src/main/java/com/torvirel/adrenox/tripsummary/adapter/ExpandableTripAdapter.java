/*
 * Shows expandable groups in a RecyclerView by flattening them into one row list: each group
 * becomes an ExpandableGroupWrapper row, followed by its child items when it is expanded. Row type
 * 0 marks group rows and 1 marks child rows, and the variant field picks which layouts and holders
 * the create and bind methods use, so both sides must see the same variant. Group holders get this
 * adapter as their expand/collapse listener. Expanded state survives recreation because
 * onSaveInstanceState writes a map from group index to expanded flag and onRestoreInstanceState
 * rebuilds the visible rows from it.
 */
package com.torvirel.adrenox.tripsummary.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.common.mmimap.fragment.PlaceNameCallback;
import com.torvirel.adrenox.tripsummary.util.custom.BaseExpandableViewHolder;
import com.torvirel.adrenox.tripsummary.util.custom.ExpandableGroup;
import com.torvirel.adrenox.tripsummary.util.custom.ExpandableItem;
import com.torvirel.adrenox.tripsummary.util.custom.ExpandableViewHolder;
import com.torvirel.adrenox.tripsummary.util.custom.ExpandableGroupWrapper;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertCategory;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertCategoryViewHolder;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertDetail;
import com.torvirel.adrenox.tripsummary.util.viewholder.AlertOccurViewHolder;
import com.torvirel.cv.alerttrends.models.VehicleAlertGroup;
import com.torvirel.cv.alerttrends.util.AlertOccurrence;
import com.torvirel.cv.alerttrends.views.AlertViewHolder;
import com.torvirel.cv.alerttrends.views.VehicleAlertTrendsViewHolder;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ExpandableTripAdapter extends RecyclerView.Adapter implements ExpandableItem {

    /**
     * Groups as passed in, held by reference; their indices are the keys of the saved
     * expanded-state map.
     */
    public final List parentItems;
    /**
     * Rows the RecyclerView sees, in display order: each group's wrapper, then its children if
     * expanded. Positions passed to getItem index into this list.
     */
    public ArrayList visibleItems;
    /**
     * RecyclerViews currently using this adapter, added on attach and removed on detach.
     */
    public final ArrayList attachedRecyclerViews;
    /**
     * 0 selects the alert category/detail layouts and holders; any other value selects the vehicle
     * group and alert occurrence ones.
     */
    public int variant;
    public x gsonAdapter;
    /**
     * Set only by the three-argument constructor; both holder factories inflate through it, so the
     * one-argument constructor alone leaves them unusable.
     */
    public LayoutInflater inflater;

    /**
     * Builds the visible rows through the one-argument constructor first, then sets the variant
     * and the inflater that the holder factories need.
     */
    public ExpandableTripAdapter(Context context, ArrayList items, int variant) {
        this(items);
        this.variant = variant;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every element must be an ExpandableGroup or the cast throws ClassCastException. Example:
     * group A initially expanded with children a1, a2 and group B collapsed give visibleItems
     * [wrapA, a1, a2, wrapB]; an empty list gives no rows.
     */
    public ExpandableTripAdapter(ArrayList itemList) {
        this.parentItems = itemList;
        ArrayList tarr = new ArrayList();
        int i = 0;
        for (int count = this.parentItems.size(); i < count; ++i) {
            ExpandableGroup parent = (ExpandableGroup) this.parentItems.get(i);
            ExpandableGroupWrapper parentWrapper = new ExpandableGroupWrapper(parent);
            tarr.add(parentWrapper);
            if (parentWrapper.group.isInitiallyExpanded()) {
                parentWrapper.expanded = true;
                int j = 0;

                for (int ccount = parent.getChildItemList().size(); j < ccount; ++j) {
                    // Children go right after their wrapper so list order equals display order,
                    // which the index arithmetic in onSaveInstanceState depends on.
                    tarr.add(parentWrapper.group.getChildItemList().get(j));
                }
            }
        }
        this.visibleItems = tarr;
        this.attachedRecyclerViews = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object listItem = this.getItem(position);
        if (listItem instanceof ExpandableGroupWrapper) {
            return 0;
        } else if (listItem == null) {
            throw new IllegalStateException("Null object added");
        } else {
            return 1;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerViews.add(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Group rows need an ExpandableViewHolder (type 0); any other non-null row goes to the
        // child binder with the holder created for type 1.
        Object listItem = this.getItem(position);
        if (listItem instanceof ExpandableGroupWrapper) {
            ExpandableViewHolder pvh = (ExpandableViewHolder) holder;
            if (pvh.shouldItemViewClickToggleExpansion()) {
                pvh.setMainItemClickToExpand();
            }

            ExpandableGroupWrapper pl = (ExpandableGroupWrapper) listItem;
            // The holder's expanded flag is set from the wrapper before the content is bound, so a
            // recycled holder does not keep the state of the row it showed before.
            pvh.setExpanded(pl.expanded);
            bindParentViewHolder(pvh, pl.group);
        } else {
            if (listItem == null) {
                throw new IllegalStateException("Incorrect ViewHolder found");
            }

            bindChildViewHolder((BaseExpandableViewHolder) holder, listItem);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Group holders get this adapter as their expand/collapse listener; child holders get no
        // listener.
        switch (viewType) {
            case 0: {
                ExpandableViewHolder pvh = createParentViewHolder(parent);
                pvh.setParentListItemExpandCollapseListener(this);
                return pvh;
            }
            case 1: {
                return createChildViewHolder(parent);
            }
            default: {
                throw new IllegalStateException("Incorrect ViewType found");
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.attachedRecyclerViews.remove(recyclerView);
    }

    public final Object getItem(int position) {
        // Returns null instead of throwing for positions outside the visible rows; the callers
        // turn that null into an IllegalStateException.
        return 0 <= position && position < this.visibleItems.size() ? this.visibleItems.get(position) : null;
    }

    /**
     * With variant 0 the row must be an AlertDetail shown by an AlertOccurViewHolder; otherwise it
     * must be an AlertOccurrence shown by an AlertViewHolder, or the casts throw
     * ClassCastException.
     */
    public final void bindChildViewHolder(BaseExpandableViewHolder cvh, Object childListItem) {
        switch (variant) {
            case 0 -> ((AlertOccurViewHolder) cvh).bind((AlertDetail) childListItem);
            default -> {
                //Formatting the timestamp
                String inputDateTime = ((AlertOccurrence) childListItem).getTimestamp();
                String formattedTimestamp = "";
                // Both formats are built on each bind. Input is 24-hour text and output is 12-hour
                // text with a marker, so a time part of 14:05:00 is shown as 02:05 PM.
                SimpleDateFormat yIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat xOut = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.ENGLISH);

                AlertViewHolder tvh = (AlertViewHolder) cvh;
                TextView locView = tvh.locationView;
                // The tag records which alert this recycled row shows; the text forwarder below
                // compares against it by identity before writing.
                locView.setTag(childListItem);
                // Resolve the place name through reverse geocoding
                if (((AlertOccurrence) childListItem).getLat()!=null && ((AlertOccurrence) childListItem).getLon()!=null && !"0.0".equals(((AlertOccurrence) childListItem).getLat())  && !"0.0".equals(((AlertOccurrence) childListItem).getLon())) {

                    // Reached only when both strings are non-null and not exactly "0.0". Text such
                    // as "0" or "-12.5" still gets here and is caught by the sign check, while
                    // non-numeric text makes parseDouble throw NumberFormatException.
                    double lat = Double.parseDouble(((AlertOccurrence) childListItem).getLat());
                    double lon = Double.parseDouble(((AlertOccurrence) childListItem).getLon());
                    // A reverse-geocoding lookup starts only when both values are above zero. The
                    // result reaches the row only while it still shows this alert.
                    if(lat > 0 && lon > 0) {
                        EvtetroReverseGeoCode code = EvtetroReverseGeoCode.builder().setLocation(lat, lon).build();
                        EvtetroReverseGeoCodeManager manager = EvtetroReverseGeoCodeManager.newInstance(code);
                        // Clears the place name left by the alert this row showed before, while
                        // the lookup is pending.
                        locView.setText("");
                        // Off-screen TextView handed to PlaceNameCallback; any text set on it is
                        // copied to the visible location view when the tag check passes.
                        TextView target = new TextView(locView.getContext()) {
                            @Override
                            public void setText(CharSequence text, BufferType type) {
                                super.setText(text, type);
                                // Identity comparison, so a different but equal alert object now
                                // bound to the row does not receive this result.
                                if (locView != null && locView.getTag() == childListItem) {
                                    locView.setText(text, type);
                                }
                            }
                        };
                        manager.call(new PlaceNameCallback(target, 1));
                    } else {
                        // A latitude or longitude at or below zero, such as -12.5, leaves the
                        // place blank and starts no lookup.
                        locView.setText("");
                    }
                } else {
                    // A null value or the exact text "0.0" for either coordinate shows "--".
                    locView.setText("--");
                }

                // On a ParseException formattedTimestamp stays the empty string, so the date view
                // is cleared rather than left with a recycled row's text.
                try {
                    Date x = yIn.parse(inputDateTime);
                    formattedTimestamp = xOut.format(Objects.requireNonNull(x));
                }
                catch (ParseException pe) {
                    pe.getMessage();
                }
                tvh.dateTimeView.setText(formattedTimestamp);
            }
        }
    }

    /**
     * With a non-zero variant the group must be a VehicleAlertGroup; a null group leaves the
     * holder's earlier text in place.
     */
    public final void bindParentViewHolder(ExpandableViewHolder pvh, ExpandableGroup parentListItem) {
        switch (variant) {
            case 0 -> ((AlertCategoryViewHolder) pvh).bind((AlertCategory) parentListItem);
            default -> {
                VehicleAlertTrendsViewHolder vvh = (VehicleAlertTrendsViewHolder) pvh;
                VehicleAlertGroup vehicleAlertGroup = (VehicleAlertGroup) parentListItem;
                if(vehicleAlertGroup != null) {
                    // The alert count is converted to text because an int passed to setText would
                    // be taken as a string resource id.
                    String alertCount = Integer.toString(vehicleAlertGroup.getAlertCount());
                    vvh.alertCountView.setText(alertCount);
                    vvh.regNoView.setText(vehicleAlertGroup.getRegistrationNo());
                    vvh.displayNameView.setText(vehicleAlertGroup.getModel());
                }
            }
        }

    }

    /**
     * Inflates with attachToRoot false: the parent supplies layout parameters and RecyclerView
     * adds the view itself.
     */
    public final BaseExpandableViewHolder createChildViewHolder(android.view.ViewGroup parent) {
        switch (variant) {
            case 0 -> {
                View cv = inflater.inflate(R.layout.alert_occur_details_view, parent, false);
                return new AlertOccurViewHolder(cv);
            }
            default -> {
                View tv = inflater.inflate(R.layout.cv_alert_occur_details_view, parent, false);
                return new AlertViewHolder(tv);
            }
        }
    }

    public final ExpandableViewHolder createParentViewHolder(android.view.ViewGroup parent) {
        switch (variant) {
            case 0 -> {
                View pv = inflater.inflate(R.layout.alert_occur_category_view, parent, false);
                return new AlertCategoryViewHolder(pv);
            }
            default -> {
                View vv = inflater.inflate(R.layout.alert_occur_vehicle_view, parent, false);
                return new VehicleAlertTrendsViewHolder(vv);
            }
        }
    }

    /**
     * Does nothing when the bundle is null, lacks the key or holds a null map. Groups missing from
     * the map come back collapsed, even if isInitiallyExpanded is true for them.
     */
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("ExpandableRecyclerAdapter.ExpandedStateMap")) {
            HashMap expandedStateMap = (HashMap) savedInstanceState.getSerializable("ExpandableRecyclerAdapter.ExpandedStateMap");
            if (expandedStateMap == null) {
                return;
            }

            ArrayList tarr = new ArrayList();
            int i = 0;

            for (int count = this.parentItems.size(); i < count; ++i) {
                ExpandableGroup parent = (ExpandableGroup) this.parentItems.get(i);
                ExpandableGroupWrapper parentWrapper = new ExpandableGroupWrapper(parent);
                tarr.add(parentWrapper);
                // The int index is boxed to an Integer key, which matches the keys
                // onSaveInstanceState stores.
                if (expandedStateMap.containsKey(i) && (Boolean) expandedStateMap.get(i)) {
                    parentWrapper.expanded = true;
                    int j = 0;

                    for (int ccount = parent.getChildItemList().size(); j < ccount; ++j) {
                        tarr.add(parentWrapper.group.getChildItemList().get(j));
                    }
                }
            }

            this.visibleItems = tarr;
            // All rows are reported as changed because expanding groups shifts the positions of
            // every later row.
            notifyDataSetChanged();
        }
    }

    /**
     * Example: rows [wrapA, a1, a2, wrapB] store key 0 for A at position 0; a1 and a2 raise the
     * count to 2, so B at position 3 gets key 3 - 2 = 1.
     */
    public final void onSaveInstanceState(Bundle outState) {
        HashMap expandedStateMap = new HashMap();
        int previousParentIndex = 0;
        int visibleItemCount = this.visibleItems.size();
        // Keys are parent indices, so child rows seen so far are subtracted
        for (int i = 0; i < visibleItemCount; ++i) {
            Object listItem = this.visibleItems.get(i);
            // A null row is neither recorded nor counted as a child row.
            if (listItem != null) {
                Object visibleItem = this.getItem(i);
                if (visibleItem instanceof ExpandableGroupWrapper) {
                    ExpandableGroupWrapper parentWrapper = (ExpandableGroupWrapper) visibleItem;
                    expandedStateMap.put(i - previousParentIndex, parentWrapper.expanded);
                } else {
                    ++previousParentIndex;
                }
            }
        }
        // The key must match the one onRestoreInstanceState looks up.
        outState.putSerializable("ExpandableRecyclerAdapter.ExpandedStateMap", expandedStateMap);
    }
}
