/*
 * Shows the user's smart devices in a list and keeps that list in step with the server. Each
 * resume calls loadDevices, which shows the progress loader and asks the view model for the
 * devices, passing this fragment as the callback. onResponse then either installs a fresh adapter
 * or shows the empty state. onStatusChanged and onMessage dismiss the loader and send their text
 * to showAlert. A name delivered to onActivityResult starts an update call for configID. The host
 * activity must implement DeviceFragmentListener, or attaching fails.
 */
package com.torvirel.adrenox.smarthome.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.documentwallet.viewlisteners.SpacingItemDecoration;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.adrenox.smarthome.interfaces.ApiResponseCallback;
import com.torvirel.adrenox.smarthome.interfaces.MessageCallback;
import com.torvirel.adrenox.smarthome.model.ApiResponse;
import com.torvirel.adrenox.smarthome.model.DeviceRequest;
import com.torvirel.adrenox.smarthome.requests.SmartHomeModeCallback;
import com.torvirel.adrenox.smarthome.viewmodels.DeviceCommandViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import retrofit2.Call;

public class SmartDeviceFragment extends Fragment implements ApiResponseCallback, MessageCallback {

  /**
   * A new adapter is built on every non-empty response rather than updated in place, so the rows
   * always reflect the latest reply.
   */
  public MultiViewAdapter smartDeviceAdapter;
  public RecyclerView recyclerView;
  public DeviceFragmentListener listener;
  public ImageView selectDateView;
  public TextView no_items_text;
  /**
   * Taken from ProgressDialogCallback.getInstance. Its showing flag is checked before each show
   * and dismiss, so repeated loads do not stack spinners.
   */
  public ProgressDialogCallback loader;
  public TextView userInfoRefreshTimeText;
  public SmartDeviceRenameBottomSheet smartDeviceRenameBottomSheet;

  public DeviceCommandViewModel viewModel;
  /**
   * onActivityResult sends this id with the rename update. Nothing in this class assigns it, so it
   * must be set before a rename result arrives.
   */
  public int configID;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loader = ProgressDialogCallback.getInstance();
    // Scoping the view model to this fragment keeps one instance across every loadDevices call for
    // the fragment's lifetime.
    viewModel = (DeviceCommandViewModel) new androidx.lifecycle.ViewModelProvider(this)
        .get(DeviceCommandViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_smart_devices, container, false);
    selectDateView = (ImageView) view.findViewById(R.id.iv_smt_device);
    no_items_text = (TextView) view.findViewById(R.id.tv_no_smartdevice);
    userInfoRefreshTimeText = (TextView) view.findViewById(R.id.txt_userinfo);
    recyclerView = (RecyclerView) view.findViewById(R.id.smart_device_listt);
    // Each onCreateView inflates a new RecyclerView, so this spacing decoration is added exactly
    // once per view.
    SpacingItemDecoration decoration =
        new SpacingItemDecoration((int) (25));
    recyclerView.addItemDecoration(
        decoration);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    selectDateView.setOnClickListener(new DispatchingClickListener(this, 2));

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The swipe callback is given the same RecyclerView whose touches it listens to and to which
    // its ItemTouchHelper is attached, so touch and swipe handling stay on one view.
    SmartDeviceSwipeCallback callback = new SmartDeviceSwipeCallback(this, getActivity());
    callback.recyclerView = recyclerView;
    recyclerView.setOnTouchListener(callback.touchListener);
    ItemTouchHelper ithDialog = new ItemTouchHelper(callback);
    ithDialog.attachToRecyclerView(recyclerView);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Checking here makes a host that lacks the interface fail at attach time with a
    // RuntimeException, rather than failing later when listener is used.
    if (context instanceof DeviceFragmentListener) {
      listener = (DeviceFragmentListener) context;
    } else {
      throw new RuntimeException(context.toString() +
          " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading on every resume refreshes the list whenever the fragment comes back to the
    // foreground.
    loadDevices();
  }

  public final void loadDevices() {
    // The loader appears only while the fragment is attached and no loader is already showing. The
    // request below is sent either way.
    if (getActivity() != null && isAdded()) {
      if (!loader.showing) {
        getString(R.string.please_wait);
        loader.showCircularProgress(getActivity());
      }
    }
    // This fragment is passed as the callback, so results return through its ApiResponseCallback
    // and MessageCallback methods.
    viewModel.sendCommand(this, 0);
  }

  @Override
  public void onResponse(ApiResponse apiResponse) {
    // The loader is dismissed before the branch below, so it closes for empty and non-empty
    // replies alike.
    if (getActivity() != null && isAdded()) {
      if (loader != null && loader.showing) {
        loader.dismissCircularProgress();
      }
    }
    // A null response, null data or an empty list all take the empty-state branch. INVISIBLE hides
    // the views while keeping their layout space.
    if (apiResponse != null && apiResponse.getDataModel() != null &&
        apiResponse.getDataModel().size() > 0) {
      smartDeviceAdapter = new MultiViewAdapter(9);
      smartDeviceAdapter.host = getActivity();
      smartDeviceAdapter.items = apiResponse.getDataModel();
      recyclerView.setVisibility(View.VISIBLE);
      smartDeviceAdapter.extra = this;
      recyclerView.setAdapter(smartDeviceAdapter);
      selectDateView.setVisibility(View.INVISIBLE);
      no_items_text.setVisibility(View.INVISIBLE);
      userInfoRefreshTimeText.setVisibility(View.VISIBLE);
    } else {
      // The empty state swaps the list and the refresh-time text for the placeholder image and the
      // no-items text.
      recyclerView.setVisibility(View.INVISIBLE);
      userInfoRefreshTimeText.setVisibility(View.INVISIBLE);
      selectDateView.setVisibility(View.VISIBLE);
      no_items_text.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onStatusChanged(String selection, boolean isJsonErrorResponse) {
    if (getActivity() != null && isAdded()) {
      if (loader != null && loader.showing) {
        loader.dismissCircularProgress();
      }
    }
    // When the flag is true, the text is shown as received; when it is false, the text goes
    // through message splitting.
    showAlert(selection, isJsonErrorResponse);
  }

  /**
   * Shows nothing once the host activity is finishing or when the fragment is
   * detached. A null or empty message gets the generic alert. Error responses are shown as they
   * are. Other messages are split, and a two-part alert is shown only when exactly two parts come
   * back.
   */
  @SuppressWarnings("ConstantConditions")
  public final void showAlert(String selection, boolean isErrorJsonResponse) {

    if (getActivity() == null || !isAdded()) {
      return;
    }
    boolean isFinishing = getActivity().isFinishing();
    if (!isFinishing) {
      if (selection != null && !selection.isEmpty()) {
        if (isErrorJsonResponse) {
          android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), selection,
              false, 6);
        } else {
          // For example, a result of exactly two parts is shown as a joined two-part alert. A
          // result of one part, or of three or more parts, falls back to the generic alert with an
          // empty message.
          ArrayList<String> messagesArray =
              okhttp3.internal.platform.SharedHelpers.errorMessages(selection);
          if (messagesArray.size() == 2) {
            com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append(messagesArray.get(0)),
                messagesArray.get(1), getActivity(), true, 6);
          } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", true,
                1);
          }
        }
      } else {
        android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), "", false,
            1);
      }
    }
  }

  @Override
  public void onMessage(String message) {
    if (getActivity() != null && isAdded()) {
      if (loader != null && loader.showing) {
        loader.dismissCircularProgress();
      }
    }
    // Plain messages always take the non-error path, so they are split before being shown.
    showAlert(message, false);
  }

  @Override
  public void onCountChanged(int count) {
    // Counts 10 and 8 both reload the list; every other count is ignored.
    if (count == 10) {
      loadDevices();
    } else if (count == 8) {
      loadDevices();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 15 returns the new name chosen in the rename bottom sheet
    if (requestCode == 15) {
      if (data != null) {
        // getStringExtra returns null when the extra is missing, and the request is still built
        // with that value.
        String result = data.getStringExtra("DEVICE_NAME");
        DeviceRequest request = new DeviceRequest(result);
        // The request carries the application's token. The call runs asynchronously through
        // enqueue, and a null call is skipped without any message.
        Call call = ServiceFactory.getInstance().apiService
            .updateDevice(MahindraApplication.getInstance().getToken(), request, configID);
        if (call != null) {
          call.enqueue(new SmartHomeModeCallback(this, 1));
        }
      }
    }
  }
}
