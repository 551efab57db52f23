/*
 * Lists the drivers that are not owners and have status 1, in a searchable list with a swipe
 * handler built from SwipeDeleteCallback. While the fragment is visible, onResume shows a loader
 * and asks DriverViewModel to fetch drivers, with this fragment as the DriverListListener. Either
 * onListLoaded or onListError then dismisses the loader and either fills the adapter or shows an
 * error. The ErrorListener callbacks work on the same adapter. onMessageShown handles message
 * codes and can open showDeleteConfirmation, and onRetry removes the row at selectedPosition and
 * updates the count. setListVisible switches between the list and the empty message.
 */
package com.torvirel.cv.drivermanagement.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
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
import com.torvirel.cv.drivermanagement.adapter.AssignedDriverAdapter;
import com.torvirel.cv.drivermanagement.listener.DriverEventListener;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;
import com.torvirel.cv.drivermanagement.listener.ErrorListener;

import java.util.ArrayList;
import java.util.List;

public class AssignedFragment extends MahindraBaseFragment implements ErrorListener, DriverListListener {

    public RecyclerView recyclerView;
    public AssignedDriverAdapter adapter;
    public DriverViewModel viewModel;
    /**
     * This is the index into adapter.drivers of the row that onRetry removes. It must be set, and
     * still in range, before onRetry runs.
     */
    public int selectedPosition;
    public ProgressDialogCallback loader;
    /**
     * A "412" message passes this driver id to showDeleteConfirmation, so it must already be set
     * by then.
     */
    public int driverId;
    public EditText searchField;
    public TextView emptyView, totalCountView, foundCountView;
    public LinearLayout countLayout;
    public DriverEventListener callback;
    /**
     * The helper is kept so that it can be detached before a new one is attached on the next load.
     */
    private ItemTouchHelper swipeTouchHelper;
    /**
     * The watcher now on searchField is kept so that onResume can remove it before adding a new
     * one.
     */
    private TextWatcher searchWatcher;

    @Override
    public final void onListLoaded(List<DriverDataModel> driverList) {
        try {
            // The loader is dismissed only while the fragment is attached to an activity. The
            // result below is applied either way.
            if (getActivity() != null && isAdded()) {
                if (loader != null) {
                    loader.dismissCircularProgress();
                }
            }
            MahindraApplication.getInstance();
            // A null list shows the empty message. Otherwise only drivers whose owner flag is
            // non-null and false, and whose status is exactly 1, are kept. For example, from three
            // drivers with owner false and status 1, owner true and status 1, and owner null and
            // status 1, only the first is kept.
            if (driverList != null) {
                ArrayList<DriverDataModel> filteredDrivers = new ArrayList<>();
                for (int i = 0; i < driverList.size(); i++) {
                    if (driverList.get(i).getOwner() != null && !driverList.get(i).getOwner() && driverList.get(i).getStatus() == 1) {
                        filteredDrivers.add(driverList.get(i));
                    }
                }
                if (adapter != null) {
                    setListVisible(false);
                    // Both adapter fields get the same list object, and the total label shows its
                    // size, for example "1" for the list above.
                    adapter.filteredDrivers = filteredDrivers;
                    adapter.drivers = filteredDrivers;
                    adapter.notifyDataSetChanged();
                    totalCountView.setText(filteredDrivers.size() + "");
                    foundCountView.setText(getString(R.string.cv_driver_found));
                }
                try {
                    SwipeDeleteCallback mSwipeDeleteCallback = new SwipeDeleteCallback(this, getActivity(), 14);
                    // The previous helper is detached first, so only one helper handles swipes on
                    // the list after repeated loads.
                    if (swipeTouchHelper != null) {
                        swipeTouchHelper.attachToRecyclerView(null);
                    }
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mSwipeDeleteCallback);
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    swipeTouchHelper = itemTouchHelper;
                } catch (Exception e) {
                    // Failures while building the helper are caught here, so the visibility update
                    // below still runs.
                    e.getMessage();
                }
                // An empty filtered list swaps the list for the empty message.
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
     * True shows the empty message in place of the list. False shows the list, the search field
     * and the count row, and hides the message.
     */
    public final void setListVisible(boolean listVisible) {
        if (listVisible) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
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
            // requireActivity throws when the fragment is detached. The outer catch then ends the
            // method without showing anything.
            if (!requireActivity().isFinishing()) {
                // errorMessages splits msg. If there are exactly two parts, they are joined and
                // shown with the code 6. Any other count shows an empty message with the code 1.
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
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onMessageShown(String msg) {
        try {
            // The adapter is redrawn before anything else, whatever the message is.
            adapter.notifyDataSetChanged();
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.isShowing) {
                    loader.dismissCircularProgress();
                }
            }
            // Codes are matched as text, ignoring case. "406" shows an alert with the
            // cv_delete_driver text. "412" opens the confirmation for driverId with isRemove set
            // to true. Any other text uses the same error display as onListError. A null msg
            // throws here and the catch drops it.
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
     * secondary line, and the second secondary line is hidden every time.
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
        // Since the dialog cannot be cancelled by back or by an outside touch, only its two
        // buttons can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        cvBtnNo.setText(getString(R.string.cancelText));
        cvBtnYes.setText(getString(R.string.delete));
        // The Yes listener gets this fragment, the dialog, driverId, isRemove and the code 4. The
        // No listener gets the code 8, this fragment and the dialog.
        cvBtnYes.setOnClickListener(new CalendarDialogListener(this, dialog, driverId, isRemove, 4));
        cvBtnNo.setOnClickListener(new ClickActionListener(8, this, dialog));
    }

    @Override
    public final void onRetry() {
        try {
            if (getActivity() != null && isAdded()) {
                if (loader != null && loader.isShowing) {
                    loader.dismissCircularProgress();
                }
            }
            // The row at selectedPosition is removed from adapter.drivers. An index out of range
            // throws, and the catch then leaves the list as it was, although the loader has
            // already been dismissed.
            adapter.drivers.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyDataSetChanged();

            // For example, removing the only remaining row leaves size 0, which shows the empty
            // message.
            if (adapter.drivers.size() > 0) {
                setListVisible(false);
            } else {
                setListVisible(true);
            }
            // The total is read from the adapter's getItemCount after the removal.
            totalCountView.setText(adapter.getItemCount() + "");
        } catch (Exception e) {

        }
    }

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
        View rootView = inflater.inflate(R.layout.fragment_all_assigned, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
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
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the view's own size.
        recyclerView.setHasFixedSize(true);
        // The adapter gets this fragment as well as the activity.
        adapter = new AssignedDriverAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Work is done only while the fragment is visible. Each resume replaces the text watcher
        // and starts a fresh fetch.
        if (isVisible()) {
            // Removing the old watcher first leaves a single watcher on searchField, even after
            // many resumes.
            if (searchWatcher != null) {
                searchField.removeTextChangedListener(searchWatcher);
            }
            // The watcher is built with this fragment and the code 23.
            searchWatcher = new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 23);
            searchField.addTextChangedListener(searchWatcher);
            MahindraApplication.getInstance();
            MahindraApplication.getInstance();
            // The loader is shown only when the fragment is added, but the fetch runs either way.
            // Either onListLoaded or onListError dismisses the loader.
            if (isAdded()) {
                getString(R.string.please_wait);
                loader.showCircularProgress(getActivity());
            }
            viewModel.fetchDrivers(this);
        }
    }
}
