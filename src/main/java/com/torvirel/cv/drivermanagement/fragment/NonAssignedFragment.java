/*
 * Lists the drivers that are not owners and have status 0, in a searchable list with a swipe
 * handler built from SwipeDeleteCallback. onCreateView builds the views, the view model and the
 * adapter, and adds the search watcher once. While visible, onResume shows a loader and asks
 * DriverViewModel to fetch drivers into onListLoaded or onListError. The ErrorListener callbacks
 * work on the same adapter. onMessageShown handles message codes and can open
 * showDeleteConfirmation, and onRetry removes the row at selectedPosition. In the empty state,
 * setListVisible hides the search field and the count row as well as the list.
 */
package com.torvirel.cv.drivermanagement.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarDialogListener;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.adapters.ClickActionListener;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.drivermanagement.adapter.NonAssignedDriverAdapter;
import com.torvirel.cv.drivermanagement.listener.DriverEventListener;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;
import com.torvirel.cv.drivermanagement.listener.ErrorListener;

import java.util.ArrayList;
import java.util.List;

public class NonAssignedFragment extends MahindraBaseFragment implements ErrorListener, DriverListListener {

    public RecyclerView recyclerView;
    public NonAssignedDriverAdapter adapter;
    public EditText searchField;
    public DriverViewModel viewModel;
    /**
     * This is the index into adapter.drivers that onRetry removes. It must be in range when
     * onRetry runs.
     */
    public int selectedPosition;
    public ProgressDialogCallback loader;
    /**
     * A "412" message passes this driver id to showDeleteConfirmation.
     */
    public int driverId;
    public TextView emptyView, totalCountView, foundCountView;

    public LinearLayout countLayout;
    public DriverEventListener callback;
    /**
     * One helper is kept for the life of the fragment and attached again on each load.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This uses the same layout and view ids as the assigned list. Only the adapter, the
        // filter and the codes differ.
        View rootView = inflater.inflate(R.layout.fragment_all_assigned, container, false);
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        loader = ProgressDialogCallback.getInstance();
        searchField = rootView.findViewById(R.id.et_search);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.tvNoAssigned);
        countLayout = rootView.findViewById(R.id.llCount);
        totalCountView = rootView.findViewById(R.id.tvTotalCount);
        foundCountView = rootView.findViewById(R.id.tvFound);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ViewHelpers.setDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        // The adapter gets this fragment as well as the activity.
        adapter = new NonAssignedDriverAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        // The watcher is added once for each view that is created, with the code 24. A new view
        // has a new searchField, so it gets a new watcher.
        searchField.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 24));

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        // Runs only while visible. Every resume fetches again, and
        // the loader stays up until a callback dismisses it.
        super.onResume();
        if (isVisible()) {
            MahindraApplication.getInstance();
            MahindraApplication.getInstance();
            // The loader is shown only when the fragment is added, but the fetch below runs either
            // way.
            if (isAdded()) {
                getString(R.string.please_wait);
                loader.showCircularProgress(getActivity());
            }
            viewModel.fetchDrivers(this);
        }
    }

    @Override
    public final void onListLoaded(List<DriverDataModel> driverList) {
        try {
            // The loader is dismissed only while the fragment is attached. The result is still
            // applied afterwards.
            if (getActivity() != null && isAdded()) {
                if (loader != null) {
                    loader.dismissCircularProgress();
                }
            }
            MahindraApplication.getInstance();

            // A null list shows the empty message. Otherwise only drivers whose owner flag is
            // non-null and false, and whose status is exactly 0, are kept. For example, from
            // drivers with owner false and status 0, owner false and status 1, and owner null and
            // status 0, only the first is kept.
            if (driverList != null) {
                ArrayList<DriverDataModel> filteredDrivers = new ArrayList<>();
                for (int i = 0; i < driverList.size(); i++) {
                    if (driverList.get(i).getOwner() != null && (!driverList.get(i).getOwner()) && driverList.get(i).getStatus() == 0) {
                        filteredDrivers.add(driverList.get(i));
                    }
                }
                if (adapter != null) {
                    setListVisible(false);
                    // Both adapter fields share the filtered list, and the total label shows its
                    // size.
                    adapter.filteredDrivers = filteredDrivers;
                    adapter.drivers = filteredDrivers;
                    adapter.notifyDataSetChanged();
                    totalCountView.setText(filteredDrivers.size() + "");
                    foundCountView.setText(getString(R.string.cv_driver_found));
                }
                try {
                    // One swipe helper is created and attached to the current list. Failures are
                    // ignored so that the visibility update still runs.
                    if (itemTouchHelper == null) {
                        SwipeDeleteCallback mSwipeDeleteCallback = new SwipeDeleteCallback(this, getActivity(), 15);
                        itemTouchHelper = new ItemTouchHelper(mSwipeDeleteCallback);
                    }
                    // ItemTouchHelper ignores an attach to the RecyclerView it already has, so
                    // later loads do not stack helpers on the same list.
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                } catch (Exception e) {
                    e.getMessage();
                }

                // An empty filtered list shows the empty message and hides the list, the search
                // field and the count row.
                if (filteredDrivers.size() > 0) {
                    setListVisible(false);
                } else {
                    setListVisible(true);
                }
            } else {
                setListVisible(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * True shows only the empty message. False shows the list, the search field and the count row,
     * and hides the message.
     */
    public final void setListVisible(boolean listVisible) {
        if (listVisible) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchField.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            searchField.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onListError(String msg) {
        try {
            MahindraApplication.getInstance();
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.isShowing) {
                    loader.dismissCircularProgress();
                }
            }
            // requireActivity throws when the fragment is detached, and the outer catch then ends
            // the method quietly.
            if (!requireActivity().isFinishing()) {
                // If errorMessages returns exactly two parts, they are joined and shown with the
                // code 6. Any other count shows an empty message with the code 1.
                ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                if (messages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), messages.get(0) + messages.get(1), true, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onMessageShown(String msg) {
        try {
            // The adapter is redrawn first, whatever the message is.
            adapter.notifyDataSetChanged();
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.isShowing) {
                    loader.dismissCircularProgress();
                }
            }
            // Codes are compared as text, ignoring case. "406" shows the cv_delete_driver alert.
            // "412" opens the confirmation for driverId with isRemove set to true. Any other text
            // uses the error display from onListError. A null msg throws and the catch drops it.
            if (msg.equalsIgnoreCase("406")) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getResources().getString(R.string.cv_delete_driver),
                        "", false,
                        true, getResources().getString(R.string.ok), true);
            } else if (msg.equalsIgnoreCase("412")) {
                showDeleteConfirmation(driverId, true);
            } else {
                if (!requireActivity().isFinishing()) {
                    ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                    if (messages.size() == 2) {
                        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), messages.get(0) + messages.get(1), true, 6);
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds and shows the confirmation dialog for deleting a driver. isRemove chooses the first
     * secondary line, and the second secondary line is hidden.
     */
    public final void showDeleteConfirmation(Integer driverId, boolean isRemove) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.delete_confirmation_dialog);
        Button cvBtnNo = dialog.findViewById(R.id.btn_no);
        Button cvBtnYes = dialog.findViewById(R.id.btn_yes);
        TextView tvDeletePrimaryMsg = dialog.findViewById(R.id.tv_alert_primary_message);
        TextView tvDeleteSecondaryMsgOne = dialog.findViewById(R.id.tv_alert_secondary_message_one);
        TextView tvDeleteSecondaryMsgTwo = dialog.findViewById(R.id.tv_alert_secondary_message_two);
        tvDeletePrimaryMsg.setText(getResources().getString(R.string.delete_driver));
        if (isRemove) {
            tvDeleteSecondaryMsgOne.setText(getResources().getString(R.string.cv_delete_confirm_driver));
        } else {
            tvDeleteSecondaryMsgOne.setText(getResources().getString(R.string.delete_driver_desc));
        }
        tvDeleteSecondaryMsgTwo.setVisibility(View.GONE);
        if (dialog.getWindow() != null) {
            ViewHelpers.setWindowBackground(0, dialog.getWindow());
        }
        // With both kinds of cancel turned off, only the dialog's buttons can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        cvBtnNo.setText(getString(R.string.cancelText));
        cvBtnYes.setText(getString(R.string.delete));
        // The Yes listener gets this fragment, the dialog, driverId, isRemove and the code 5. The
        // No listener gets the code 9, this fragment and the dialog.
        cvBtnYes.setOnClickListener(new CalendarDialogListener(this, dialog, driverId, isRemove, 5));
        cvBtnNo.setOnClickListener(new ClickActionListener(9, this, dialog));

    }

    @Override
    public final void onRetry() {
        try {
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.isShowing) {
                    loader.dismissCircularProgress();
                }
            }
            // If selectedPosition is out of range, this throws. The catch then skips the count and
            // visibility updates, although the loader is already dismissed.
            adapter.drivers.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyDataSetChanged();
            // The count is read from drivers.size() after the removal. For example, 3 rows become
            // "2".
            totalCountView.setText(adapter.drivers.size() + "");
            // Removing the last row leaves size 0 and switches to the empty message.
            if (adapter.drivers.size() > 0) {
                setListVisible(false);
            } else {
                setListVisible(true);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
