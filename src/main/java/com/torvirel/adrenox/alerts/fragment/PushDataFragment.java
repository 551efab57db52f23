/*
 * Shows a screen for push logs: each resume shows the loader and sends a status request for the
 * app's deviceToken, with this fragment as the callback. The request goes through the view model's
 * repository service, cast to PushToCarClient. loadPushLogs and onError both close the loader,
 * then switch the screen to the empty view with the list hidden. Failures are only logged, and
 * cancelling just closes the loader.
 */
package com.torvirel.adrenox.alerts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarTag;
import com.torvirel.adrenox.pushtocar.request.PushToCarClient;
import com.torvirel.adrenox.pushtocar.request.PushStatusRequest;
import com.torvirel.adrenox.pushtocar.viewmodel.PushToCarViewModel;
import com.torvirel.bluesensepluscv.R;

public class PushDataFragment extends MahindraBaseFragment implements
        VehicleInfoCallback, PushToCarTag {


    public RecyclerView notificationsList;
    public TextView emptyView;
    public ProgressDialogCallback loader;
    /**
     * Its repository.apiService is cast to PushToCarClient in onResume, so that service must be of
     * that type or the cast throws ClassCastException.
     */
    public PushToCarViewModel pushLogViewModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pushLogViewModel = (PushToCarViewModel) new androidx.lifecycle.ViewModelProvider(this).get(PushToCarViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_pushlogs, container, false);

        notificationsList = view.findViewById(R.id.rv_all_notifications_list);
        emptyView = view.findViewById(R.id.tv_no_notifications);

        // onResume calls show on this loader, which depends on onCreateView having run first, as
        // it does in the fragment lifecycle.
        loader = ProgressDialogCallback.getInstance();


        return view;
    }


    public void hideLoader() {
        // Unlike the history screen's version, this does not check isAdded, only that an activity
        // and a showing loader exist.
        if (!(getActivity() == null) && !(loader == null) && (loader.isShowing)) {
            loader.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no once-only flag, every return to this screen shows the loader again and sends the
        // request again.
        if (!(getActivity() == null)) {
            getString(R.string.please_wait);
            loader.show(getActivity());

        }
        // The application's deviceToken value is what goes into the request's mobile number field.
        String mobileNo = MahindraApplication.getInstance().deviceToken;
        PushStatusRequest pushStatusRequest = new PushStatusRequest();
        pushStatusRequest.setMobileNo(mobileNo);
        ((PushToCarClient) pushLogViewModel.repository.apiService).statusDetailsWithMobile(pushStatusRequest, this);

    }

    public void loadPushLogs() {
        // The loader is closed first, so it is gone even if the activity is finishing and the rest
        // is skipped.
        hideLoader();
        MahindraApplication.getInstance().getClass();
        if (!(getActivity() == null) && !getActivity().isFinishing()) {

            // The empty view is shown and the list hidden before the attached check below.
            emptyView.setVisibility(View.VISIBLE);
            notificationsList.setVisibility(View.GONE);

            if (!(getActivity() == null) && this.isAdded()) {
                // no push log list is available to show
                throw new NullPointerException();

            } else {
                hideLoader();
            }
        }
    }


    /** The push logs could not be loaded: the loader closes and the empty view shows. */
    public void onError() {
        hideLoader();
        // The emptyView check covers a call that comes before onCreateView has assigned the views.
        if (getActivity() != null && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            notificationsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String args) {
        // Failure text is only written to the debug log; the loader stays up until onCancelled or
        // a result handler closes it.
        timber.log.Timber.d(args);

    }

    @Override
    public void onVehicleInfo(String status, String digiLockerUrl, String digiLockerUri, String reqById) {


    }

    @Override
    public void onCancelled() {
        // Cancelling only closes the loader and leaves the views as they are.
        hideLoader();
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        MahindraApplication.getInstance().getClass();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MahindraApplication.getInstance().getClass();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
