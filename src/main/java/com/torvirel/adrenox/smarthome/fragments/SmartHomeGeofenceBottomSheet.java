/*
 * Presents geofences in a bottom sheet that fills 46% of the screen height and opens fully
 * expanded. The list comes from the GEOFENCE_LIST argument and is shown through a multi-view
 * adapter whose source is the host, when the host is a ConfigObserver. A missing or empty list
 * shows a message instead.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.smarthome.interfaces.ConfigObserver;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class SmartHomeGeofenceBottomSheet extends BottomSheetDialogFragment {

    public BottomSheetBehavior behavior;
    public RecyclerView geofenceList;
    public TextView emptyMessage;
    public ArrayList geofences = new ArrayList<>();
    public ConfigObserver listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that isn't a ConfigObserver is accepted, and listener stays null.
        if(context instanceof ConfigObserver){
            listener = (ConfigObserver) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(getArguments() != null) {
            // The list is null if the key is absent, which leads to the empty branch below.
            geofences = getArguments().getParcelableArrayList("GEOFENCE_LIST");
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.layout_smarthome_geofence_bottomsheet, null);
        LinearLayout rootView = (LinearLayout)contentView.findViewById(R.id.root);
        emptyMessage = (TextView) contentView.findViewById(R.id.tv_msg_no_geofense_found);
        geofenceList = (RecyclerView)contentView.findViewById(R.id.recyclerView_geofense_list);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        final int GEOFENCE_RATIO = 54;
        // Screen height minus 54% of it, using integer division. For example, 2000 pixels gives
        // 2000 - 108000 / 100 = 920.
        layoutParams.height = (Resources.getSystem().getDisplayMetrics().heightPixels)-(Resources.getSystem().getDisplayMetrics().heightPixels*GEOFENCE_RATIO)/100;
        rootView.setLayoutParams(layoutParams);
        if(geofences != null && geofences.size() > 0 ) {

            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(11);
            adapter.source = listener;
            adapter.items = geofences;
            adapter.notifyDataSetChanged();
            geofenceList.setAdapter(adapter);
            geofenceList.setLayoutManager(new LinearLayoutManager(getContext()));

        } else {
            emptyMessage.setVisibility(View.VISIBLE);
            geofenceList.setVisibility(View.GONE);
        }
        dialog.setContentView(contentView);
        // The content view has a parent only after setContentView, so this call must follow it.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior is set in onCreateDialog, which runs before onStart.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
