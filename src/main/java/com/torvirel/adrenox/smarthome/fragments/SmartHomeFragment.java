/*
 * Lists the smart home entries for the vin taken from the arguments, and lets the user toggle or
 * swipe them. On each resume it shows a progress dialog and passes itself with the vin to the view
 * model. onResponseWithCode then either fills the list with a new adapter and swipe helper or
 * shows the empty state. Toggling a row enqueues a status update with an ApiCallback built around
 * this fragment. Flow id 7 removes the selected row, and onError hides progress and shows a parsed
 * message.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.adrenox.smarthome.interfaces.DeviceActionCallback;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.viewmodels.SmartHomeViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SmartHomeFragment extends MahindraBaseFragment implements View.OnClickListener,DeviceActionCallback,SmartHomeConfigCallback {
    /**
     * Set in onAttach; attachment fails unless the host implements OnFragmentInteractionListener.
     */
    public OnFragmentInteractionListener listener;
    public ImageView emptyImage;
    public TextView emptyTextView,userInfoText;
    public RecyclerView deviceList;
    public String vin, encryptedVin;
    public com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter adapter;
    public SmartHomeViewModel viewModel;
    /**
     * Index removed when flow 7 arrives; it must be valid for adapter.items.
     */
    public int selectedIndex;
    /**
     * Holds the list from the last non-empty response and stays null until one arrives, so
     * onResultReceived needs a loaded list.
     */
    public List devices;
    public ProgressDialogCallback loadingDialog;
    /**
     * Kept so the previous helper can be detached before a new one is attached.
     */
    private ItemTouchHelper itemTouchHelper;


    public SmartHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, vin and encryptedVin stay null and the load request is sent with a
        // null vin.
        if (getArguments() != null) {
            vin = getArguments().getString("vin");
            encryptedVin = getArguments().getString("encryptedVin");
        }
        View view = inflater.inflate(R.layout.fragment_smart_home, container, false);
        emptyImage = (ImageView) view.findViewById(R.id.iv_smt_home);
        emptyTextView = (TextView) view.findViewById(R.id.tv_no_smarthome);
        userInfoText=view.findViewById(R.id.txt_userinfo);
        deviceList = view.findViewById(R.id.smart_home_listt);
        emptyImage.setOnClickListener(new DispatchingClickListener(this, 3));


        return view;
    }





    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        getString(R.string.please_wait);
        // loadingDialog and viewModel are set in onViewCreated, which the lifecycle runs before
        // onResume. The load repeats every time the fragment resumes.
        this.loadingDialog.showCircularProgress(activity);
        viewModel .shareLocation(this, vin);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel= (SmartHomeViewModel) new androidx.lifecycle.ViewModelProvider(this).get(SmartHomeViewModel.class);
        loadingDialog = ProgressDialogCallback.getInstance();
    }

    @Override
    public void onDeviceConfigured(String vin, SmartHomeConfigurationData mSmartDevice) {

    }

    @Override
    public void onResultReceived(int position, Object data) {
        // data must be a String and position a valid index into devices.
        String value = (String) data;
        int smartHomeId = ((SmartHomeConfigurationData) devices.get(position)).getSmartHomeId();
        // The status is sent as enabled only when the text equals the isenable string; any other
        // text sends false.
        boolean enabled = value.equals(getString(R.string.isenable));
        Call call = ServiceFactory.getInstance().apiService.updateSmartHomeStatus(
                MahindraApplication.getInstance().getJwtToken(), smartHomeId, enabled);
        // A null call means no request is sent.
        if (call != null) {
            call.enqueue(new ApiCallback(this, 10));
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Progress is hidden first so an error never leaves the spinner showing.
        if (this.loadingDialog != null && loadingDialog.isShowing) {
            this.loadingDialog.dismissCircularProgress();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ArrayList message = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (message.size() == 2) {
                com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) message.get(0)),
                        (String) message.get(1), getActivity(), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true, 1);
            }
        }
    }

    @Override
    public void onResponseWithCode(ApiResponse response, int flowId) {

        if (this.loadingDialog != null && loadingDialog.isShowing) {
            this.loadingDialog.dismissCircularProgress();
        }
        // A null response or a null data model leaves the current views as they are.
        if(response!=null){
            if (response.getDataModel() != null) {
                if (!response.getDataModel().isEmpty()) {
                    emptyImage.setVisibility(View.INVISIBLE);
                    emptyTextView.setVisibility(View.INVISIBLE);
                    deviceList.setVisibility(View.VISIBLE);
                    userInfoText.setVisibility(View.VISIBLE);
                    devices = response.getDataModel();
                    deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Every non-empty response replaces the adapter with a new one.
                    adapter = new com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter(1);
                    adapter.host = getActivity();
                    adapter.selection = vin;
                    // adapter.items and devices are the same list, so the removal in flow 7 is also
                    // visible through devices.size().
                    adapter.items = devices;
                    adapter.extra = encryptedVin;
                    adapter.secondaryItems = this;
                    deviceList.setAdapter(adapter);
                    SwipeDeleteCallback callback = new SwipeDeleteCallback(this, getActivity(), 11);
                    // Detaching the old helper first keeps only one helper on deviceList;
                    // otherwise each refresh would add another swipe handler.
                    if (itemTouchHelper != null) {
                        itemTouchHelper.attachToRecyclerView(null);
                    }
                    itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(deviceList);
                } else {
                    // An empty list shows the image and text and hides the list and user info.
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.VISIBLE);
                    deviceList.setVisibility(View.INVISIBLE);
                    userInfoText.setVisibility(View.INVISIBLE);
                }

            }
        }


        // Runs after the data block, so flow 7 works on whichever adapter is current, and an
        // adapter must already exist.
        switch (flowId) {
            case 7:
                ((List) adapter.items).remove(selectedIndex);
                // notifyItemRemoved animates the removal, then notifyDataSetChanged rebinds every
                // remaining row.
                adapter.notifyItemRemoved(selectedIndex);
                adapter.notifyDataSetChanged();

                // if list count become zero show no data message

                if (devices != null) {
                    // For example, removing the only device leaves size 0, so the list goes GONE
                    // and the empty image and text reappear.
                    deviceList.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
                    if (devices.size() <= 0) {
                        emptyImage.setVisibility(View.VISIBLE);
                        emptyTextView.setVisibility(View.VISIBLE);
                        userInfoText.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }


}
