/*
 * Shows the alert history as a list grouped by day, and links alert callbacks to the document
 * screens. On resume, while the network is up and no result has come in, it shows the loader and
 * asks the alert view model to fetch, passing itself as the callback. onResponse sorts the
 * returned history and files each item into notificationsByDate under a midnight day key.
 * refreshView then either notifies the existing adapter or builds one over that same map.
 * onToggled marks the history loaded, refreshes and shows a message, while onVehicleInfo and
 * onDocumentsLoaded lead to document activities. Nothing here clears the map, so its entries
 * survive view recreation.
 */
package com.torvirel.adrenox.alerts.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.ScreenHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback;
import com.torvirel.cv.digilocker.model.DocumentListDataModel;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class NotificationHistoryFragment extends MahindraBaseFragment implements
        ToggleCallback, VehicleInfoCallback, DocumentListCallback {


    public RecyclerView notificationsList;
    public TextView emptyView;
    public MultiViewAdapter adapter;
    public ProgressDialogCallback loader;
    /**
     * Keys are Date values at midnight and values are raw Lists of AlertNotification; the reversed
     * comparator makes later days iterate first, so a later day's group comes before an earlier
     * day's.
     */
    public final TreeMap notificationsByDate = new TreeMap(Collections.reverseOrder());
    public AlertCountViewModel notificationViewModel;
    public DigiLockerViewModel digiLockerViewModel;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment; onDestroy drops anything still queued on it.
     */
    public final Handler handler = new Handler();
    public String digiLockerUri, requesterId;
    /**
     * Once true, onResume stops showing the loader and stops fetching for the rest of this
     * fragment instance's life.
     */
    private boolean historyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so each view model lives as long as the fragment and survives
        // view recreation.
        notificationViewModel = (AlertCountViewModel) new androidx.lifecycle.ViewModelProvider(this).get(AlertCountViewModel.class);
        digiLockerViewModel = (DigiLockerViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_notifications, container, false);
        if (!(getArguments() == null)) {
            getArguments().getString("vin");
        }

        notificationsList = view.findViewById(R.id.rv_all_notifications_list);
        emptyView = view.findViewById(R.id.tv_no_notifications);

        loader = ProgressDialogCallback.getInstance();
        // When the view is recreated, the map still holds earlier results, so the list is rebuilt
        // at once without waiting for a new fetch.
        if (!(notificationsByDate == null) && notificationsByDate.size() > 0) {
            showNotificationList();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Creates a new adapter on each call, handing it the live map rather than a copy, so later
     * additions only need notifyDataSetChanged; with an empty map it shows the empty view instead.
     */
    public void showNotificationList() {
        if (!(notificationsByDate == null) && notificationsByDate.size() > 0) {
            notificationsList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            notificationsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(notificationsList);
            notificationsList.setHasFixedSize(true);
            adapter = new MultiViewAdapter(getContext(), notificationsByDate, NotificationHistoryFragment.this, 0);
            notificationsList.setAdapter(adapter);
        } else {
            notificationsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!(handler == null)) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // LiveData.setValue must run on the main thread, which holds here because onPause is a
        // lifecycle callback.
        AlertRepository.getInstance().liveData.setValue(null);
    }

    // Groups a notification under its calendar day
    public void addNotification(AlertNotification notification) throws ParseException {
        // A null notification or a null date string is skipped silently, while a malformed date
        // string throws ParseException back to the caller.
        if (!(notification == null) && !(notification.getNotificationDate() == null)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(notification.getNotificationDate());
            DateFormat destFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Formatting to dd/MM/yyyy and parsing that text back removes the time of day, so
            // items at 09:15:00 and 18:40:00 on one day both map to that day's midnight key in the
            // default time zone.
            Date date1 = destFormat.parse(destFormat.format(date));

            // The first notification of a day creates that day's list, and later ones on the same
            // day append to it in call order.
            if (!notificationsByDate.containsKey(date1)) {
                notificationsByDate.put(date1, new ArrayList());
            }
            ((List) notificationsByDate.get(date1)).add(notification);
        }
    }

    public void hideLoader() {
        // All four checks must pass: the fragment is attached, the loader exists and is currently
        // showing; otherwise the call does nothing.
        if (!(getActivity() == null) && this.isAdded() && !(loader == null) && loader.isShowing) {
            loader.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // historyLoaded is set by onResponse or onToggled; after that, this fragment's resumes
        // skip both the spinner and the fetch.
        if (CommonHelper.isNetworkAvailable(getActivity()) && !historyLoaded) {
            if (!(getActivity() == null) && this.isAdded()) {
                getResources().getString(R.string.please_wait);
                // loader is set in onCreateView, which runs before onResume, so it is not null
                // here.
                loader.show(getActivity());
            }
            notificationViewModel.fetchAlertCount(this);
        }
    }

    @Override
    public void onResponse(AlertsResponse alertsResponse) {
        // A null response or a null data model adds nothing and leaves historyLoaded unchanged,
        // yet refreshView still runs below and shows the empty view if the map is empty.
        if (!(alertsResponse == null) && !(alertsResponse.getDataModel() == null)) {

            historyLoaded = true;
            if (!(alertsResponse.getDataModel().getNotificationHistoryList() == null)
                    && alertsResponse.getDataModel().getNotificationHistoryList().size() > 0) {
                // Sorting happens before grouping because items are appended in this order, so the
                // comparator's order becomes the order inside each day's list.
                Collections.sort(alertsResponse.getDataModel().getNotificationHistoryList(),
                        new com.google.android.material.button.NewestFirstComparator(this, 1));
                for (int i = 0; i < alertsResponse.getDataModel().getNotificationHistoryList().size(); i++) {
                    try {
                        // Items are appended to whatever the map already holds; a single
                        // unparseable date only skips that item, and the loop goes on.
                        addNotification((AlertNotification) alertsResponse.getDataModel().getNotificationHistoryList().get(i));
                    } catch (ParseException e) {
                        e.getMessage();
                    }
                }
            }
        }
        refreshView();
    }

    /**
     * Reuses the adapter when one exists, since it reads the same map; otherwise it builds the
     * list from scratch.
     */
    public void refreshView() {
        if (!(notificationsByDate == null) && notificationsByDate.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                showNotificationList();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            notificationsList.setVisibility(View.GONE);
        }

        if (!(getActivity() == null) && this.isAdded()) {
            // The runnable fires after 2000 ms; if the fragment is destroyed first, onDestroy's
            // removeCallbacksAndMessages(null) discards it.
            handler.postDelayed(new androidx.activity.ActionRunnable(this, 24), 2000);
        }

    }

    @Override
    public void onToggled(String args, boolean error) {
        // Set even when error is true, so a failed toggle also stops any later fetch on resume.
        historyLoaded = true;
        if (!(getActivity() == null) && this.isAdded() && !getActivity().isFinishing()) {
            refreshView();
            hideLoader();
            if (error) {
                // The message is args, a comma, then the localized retry string.
                ScreenHelpers.showMessage(getActivity(), args + "," + requireActivity().getString(R.string.err_try_again), false, 6);
            } else {

                // Only an exact two-entry result is shown as a split message: the first entry goes
                // in as a StringBuilder and the second alongside it; any other size falls through
                // to the empty-text call.
                ArrayList errorMsg = okhttp3.internal.platform.SharedHelpers.errorMessages(args);
                if(errorMsg.size()==2) {
                    com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) errorMsg.get(0)),
                            (String) errorMsg.get(1), getActivity(), false, 6);
                }else {

                    ScreenHelpers.showMessage(getActivity(), "" , false, 1);
                }
            }

        }

    }


    @Override
    public void onFailure(String args) {
        // args is taken as a URI and given to whatever activity handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(args));
        startActivity(i);
    }

    @Override
    public void onVehicleInfo( String status,String digiLockerUrl, String digiLockerUri, String reqById) {

        // Only the literal status "511" (case ignored) is acted on; any other status is ignored,
        // and the URI and requester id are not stored.
        if (status.equalsIgnoreCase("511")) {

            this.digiLockerUri = digiLockerUri;
            this.requesterId = reqById;
            if (!TextUtils.isEmpty(digiLockerUri)) {
                // An empty or null URI still stores requesterId but skips the document load.
                digiLockerViewModel.loadVehicleDocuments(this.digiLockerUri, this);
            }

        }
    }

    @Override
    public void onCancelled() {
        hideLoader();
    }


    @Override
    public void onDocumentsLoaded(List documentDataList) {
        // Every entry named "Driving License" (case ignored) starts an activity, so several
        // matches start several activities.
        for (int i = 0; i < documentDataList.size(); i++) {
            DocumentListDataModel DIGItemp = (DocumentListDataModel) documentDataList.get(i);

            if (DIGItemp.getDocumentName().equalsIgnoreCase("Driving License")) {
                if (DIGItemp.getDigiVerified() == 1) {
                    // The licence number is the third dash-separated part of the document URI, so
                    // "a-b-c" gives "c"; the URI needs at least two dashes for index 2 to exist.
                    String docInfo[] = DIGItemp.getDlSignInInfo().getDocUri().split("-");
                    Intent digiDocDetailsPage = new Intent(getActivity(), CVDigiLockerDriverInfoActivity.class);
                    digiDocDetailsPage.putExtra("DriverName", "---");
                    digiDocDetailsPage.putExtra("DIGI_Model", DIGItemp);
                    digiDocDetailsPage.putExtra("DriverConsent", true);
                    digiDocDetailsPage.putExtra("DLNumber", docInfo[2]);
                    digiDocDetailsPage.putExtra("ReqById", requesterId);
                    startActivity(digiDocDetailsPage);
                } else if (DIGItemp.getDigiVerified() == 0) {
                    Intent digiDocDetailsPage = new Intent(getActivity(), CVDigiLockerSignInActivity.class);
                    digiDocDetailsPage.putExtra("Page", "Driver");
                    startActivity(digiDocDetailsPage);
                }
            }
        }
    }

    @Override
    public void onDocumentFailed(String message) {

    }
}
