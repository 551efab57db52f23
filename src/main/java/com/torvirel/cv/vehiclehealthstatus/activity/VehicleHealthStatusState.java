/*
 * Keeps static state for the vehicle health status screen: its views, alert list view model and
 * adapter, alert history grouped by date, the list of alert items and the selected key. Because
 * every field is static, this state lives as long as the class is loaded rather than with any
 * single screen.
 */
package com.torvirel.cv.vehiclehealthstatus.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.seamless.adapter.MultiModeAdapter;
import com.torvirel.adrenox.alerts.response.AlertHistory;
import com.torvirel.adrenox.alerts.viewmodel.AlertListViewModel;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.alertandnotification.models.AlertItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

public abstract class VehicleHealthStatusState {

    public static TitleBarView titleBarView;
    public static RecyclerView recyclerView;
    public static TextView statusText;
    public static AlertListViewModel viewModel;
    public static MultiModeAdapter adapter;

    /**
     * The reversed comparator makes iteration run from the latest date to the earliest.
     */
    public final static TreeMap<Date, ArrayList<AlertHistory>> sortedEntries = new TreeMap<>(Collections.reverseOrder());

    public final static ArrayList<AlertItem> items = new ArrayList<>();
    public static String selectedKey = null;

    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
}
