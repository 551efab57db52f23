/*
 * Shows a vehicle owner's notification history grouped by calendar day, newest day first, and
 * opens a vehicle's stored documents on request. On resume with network access, and only until a
 * load has finished, it shows the loading dialog and calls fetchAlertCount with this fragment as
 * the callback. onResponse sorts the notifications newest first and buckets them into
 * notificationsByDate. refreshAfterLoad then either notifies the existing MultiViewAdapter or
 * builds the list through refreshNotificationList, which hands the adapter the map itself.
 * onVehicleInfo stores a vehicle number and requester id and loads the vehicle list, and
 * onWalletLoaded opens the document list screen for the matching registration.
 */
package com.torvirel.cv.alertandnotification.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.interfaces.ToggleCallback;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.response.AlertNotification;
import com.torvirel.adrenox.alerts.response.AlertsResponse;
import com.torvirel.adrenox.alerts.viewmodel.AlertCountViewModel;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDocumentListActivity;
import com.torvirel.cv.digilocker.callbacks.VehicleCallback;
import com.torvirel.cv.digilocker.model.AllVehicleListDataModel;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class CVOwnerNotificationHistoryFragment extends MahindraBaseFragment implements ToggleCallback, VehicleInfoCallback, VehicleCallback {

    public final TreeMap<Date, List<AlertNotification>> notificationsByDate = new TreeMap<>(Collections.reverseOrder());
    public RecyclerView recyclerView;
    public AlertCountViewModel viewModel;
    public DigiLockerViewModel digiLockerClient;
    public TextView emptyView;
    /**
     * Created without an explicit looper, so it is bound to the looper of the thread that
     * constructs the fragment; refreshAfterLoad posts to it and onDestroy clears it.
     */
    public final Handler handler = new Handler();
    /**
     * Set by onVehicleInfo and read by onWalletLoaded, so the vehicle list is matched against the
     * last vehicle info received.
     */
    public String vehicleNumber;
    public String requesterId;
    public MultiViewAdapter adapter;
    public ProgressDialogCallback loadingDialog;
    /**
     * Becomes true after a response with a data model or after onToggled; while it is true,
     * onResume does not fetch again.
     */
    private boolean historyLoaded;

    public CVOwnerNotificationHistoryFragment() {
//        required constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertCountViewModel.class);
        this.digiLockerClient = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_notifications, container, false);
        this.recyclerView = view.findViewById(R.id.rv_all_notifications_list);
        this.emptyView = view.findViewById(R.id.tv_no_notifications);
        this.loadingDialog = ProgressDialogCallback.getInstance();

        // When the view is recreated while this instance still holds grouped data, the list is
        // rebuilt at once, because onResume will not fetch again once historyLoaded is set.
        if (notificationsByDate != null && notificationsByDate.size() > 0) {
            refreshNotificationList();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared repository LiveData value when the fragment leaves the foreground;
        // LiveData requires setValue to run on the main thread.
        AlertRepository.getInstance().liveData.setValue(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // History is fetched only once per fragment instance
        if (CommonHelper.isNetworkAvailable(getActivity()) && !historyLoaded) {
            if (getActivity() != null && isAdded()) {
                getResources().getString(R.string.please_wait);
                loadingDialog.show(getActivity());
            }
            viewModel.fetchAlertCount( this);
        }
    }

    /**
     * Adds a notification to the bucket for its calendar day. The date string is parsed with the
     * "yyyy-MM-dd HH:mm:ss" layout in the default time zone, and a string that does not match
     * throws ParseException to the caller. Entries at 08:05:00 and 21:30:00 on the same day both
     * map to that day's midnight key.
     */
    public void addNotificationToDate(@Nullable AlertNotification notification) throws ParseException {

        if (notification != null && notification.getNotificationDate() != null) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date d = simpleDateFormat.parse(notification.getNotificationDate());

            // Round-trip through the day format so notifications are keyed by calendar day
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            final String formattedDate = sdf.format(d);
            final Date keyDate = sdf.parse(formattedDate);
            if (!notificationsByDate.containsKey(keyDate)) {
                notificationsByDate.put(keyDate, new ArrayList<>());
            }
            // The key is ensured just above, so get does not return null.
            notificationsByDate.get(keyDate).add(notification);
        }
    }

    @Override
    public void onResponse(AlertsResponse response) {
        if (response != null && response.getDataModel() != null) {

            // Set whenever a data model arrives, even one with an empty list, so an empty history
            // is not fetched again by this fragment.
            historyLoaded = true;
            // The map is added to without being cleared first; the historyLoaded guard in onResume
            // is what stops later resumes from loading again.
            if (response.getDataModel().getNotificationHistoryList() != null && response.getDataModel().getNotificationHistoryList().size() > 0) {
                // Newest first by comparing the raw strings. With the "yyyy-MM-dd HH:mm:ss"
                // layout, string order matches time order. An entry without a date compares equal
                // to another undated entry and sorts after dated ones.
                Collections.sort(response.getDataModel().getNotificationHistoryList(), new Comparator<AlertNotification>() {
                    @Override
                    public int compare(AlertNotification o1, AlertNotification o2) {
                        if (o1.getNotificationDate() == null || o2.getNotificationDate() == null) {
                            if (o1.getNotificationDate() == null && o2.getNotificationDate() == null) {
                                return 0;
                            }
                            return o1.getNotificationDate() == null ? 1 : -1;
                        }
                        else {
                            return o2.getNotificationDate().compareTo(o1.getNotificationDate());
                        }
                    }
                });
                // Buckets are filled in the sorted order, so each day's list runs newest first.
                for (int i = 0; i < response.getDataModel().getNotificationHistoryList().size(); i++) {
                    try {
                        addNotificationToDate(response.getDataModel().getNotificationHistoryList().get(i));
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                }
            }
        }
        // Also runs for a null response or data model, which shows the empty view if nothing was
        // grouped earlier.
        refreshAfterLoad();
    }

    /**
     * Reuses an existing adapter with a full notification rather than calling
     * refreshNotificationList again, which would add another divider decoration and a new adapter
     * to the same RecyclerView. It needs the views from onCreateView.
     */
    public void refreshAfterLoad() {

        if (notificationsByDate != null && notificationsByDate.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            else {
                refreshNotificationList();
            }
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        if (getActivity() != null && isAdded()) {
            // Posts a DispatchRunnable after 2000 ms while attached; onDestroy removes it if it is
            // still pending.
            handler.postDelayed(new DispatchRunnable(this, 16), 2000);
        }
    }

    /**
     * Sets up the RecyclerView from scratch and shows it when there is data; otherwise it shows
     * only the empty view. Each call adds one more item decoration, so it is used only when no
     * adapter exists or the view was just recreated.
     */
    public void refreshNotificationList() {

        if (notificationsByDate != null && notificationsByDate.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            getActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ViewHelpers.setDefaultItemAnimator(recyclerView);

            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new com.google.android.material.datepicker.RowDividerDecoration(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.cv_cacaca)));

            // The adapter receives the map itself with this fragment as its callback, so later
            // changes to notificationsByDate appear after a notify.
            adapter = new MultiViewAdapter(getContext(), notificationsByDate, this, 0);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToggled(String responseStatus, boolean failure) {
        // Set before the attachment check, so even a call that arrives while detached stops
        // onResume from fetching again.
        historyLoaded = true;
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {

            refreshAfterLoad();
            hideProgress();
            // A true flag shows the status text, a comma and the try-again string. Otherwise the
            // status is split into error parts: exactly two are shown together, and any other
            // count shows an empty-text message.
            if (failure) {
                ScreenHelpers.showMessage(getActivity(), android.support.v4.media.session.StringConcat.builderOf(responseStatus, ",")
                        .append(getString(R.string.err_try_again)).toString(), false, 6);
            }
            else {
                final ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(responseStatus);
                if (errorList.size() == 2) {
                    ViewHelpers.appendAndShowMessage(new StringBuilder().append(errorList.get(0)), errorList.get(1), getActivity(), false, 6);
                }
                else {
                    ScreenHelpers.showMessage(getActivity(), "", false, 1);
                }
            }
        }
    }

    @Override
    public void onVehicleInfo(String responseStatus, String vehicleNumber, String vehicleModel, String vehicleType) {
        // requesterId takes the fourth argument, and both values are kept for onWalletLoaded,
        // which matches the loaded list against vehicleNumber.
        if (responseStatus.equalsIgnoreCase("511")) {
            this.vehicleNumber = vehicleNumber;
            this.requesterId = vehicleType;
            digiLockerClient.loadVehicleList(this);
        }
    }

    @Override
    public void onVehicleError(String error) { }

    @Override
    public void onCancelled() { hideProgress(); }

    @Override
    public void onWalletLoaded(AllVehicleListDataModel model) {
        // Walks the whole list and starts the document list screen once for every entry whose
        // registration number equals vehicleNumber, ignoring case; a null vehicleNumber matches
        // none.
        if (model.getListDigiWalletVehicleDetails() != null) {
            for (int i = 0; i < model.getListDigiWalletVehicleDetails().size(); i++) {
                if (model.getListDigiWalletVehicleDetails().get(i).getRegistrationNumber().equalsIgnoreCase(vehicleNumber)) {
                    Intent intent = new Intent(getActivity(), CVDigiLockerDocumentListActivity.class);
                    intent.putExtra("VehicleNum", vehicleNumber);
                    intent.putExtra("vehicle_id", model.getListDigiWalletVehicleDetails().get(i).getVehicleId());
                    intent.putExtra("ReqById", requesterId);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(String url) {
        // The argument is parsed as a URI and opened with a view intent in whichever app handles
        // it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void hideProgress() {

        if (getActivity() != null && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss();
            }
        }
    }
}
