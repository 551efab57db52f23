/*
 * Screen listing the time fences of one vehicle. onCreate reads the user id, VIN and vehicle list
 * index from the intent, wires up the views and the view model, then calls loadTimeFences. That
 * method requests the fences for the VIN, and the response is handed to ServiceCallback.
 * onFenceUpdated stores the response in dataResponse, and showTimeFences builds a fresh adapter
 * and swipe helper from it. Deletes, status toggles and errors come back through the listener
 * methods, which dismiss the loader and show an alert. Adding opens TimeFenceAddActivity for a
 * result, and an OK result triggers a reload.
 */
package com.torvirel.adrenox.timefence.activites;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.adrenox.timefence.adapter.TimeFenceAdapter;
import com.torvirel.adrenox.timefence.adapter.TimeFenceCallback;
import com.torvirel.adrenox.timefence.callbacks.TimeFenceActionListener;
import com.torvirel.adrenox.timefence.models.TimeFenceDataModel;
import com.torvirel.adrenox.timefence.models.TimeFenceListResponse;
import com.torvirel.cv.timefence.request.TimeFenceStatusRequest;
import com.torvirel.adrenox.timefence.viewmodel.TimeFenceViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TimeFenceListActivity extends BaseActivity implements TimeFenceActionListener, TimeFenceCallback, ProgressHost, TitleBarActionListener, View.OnClickListener, ActionListener {
    /**
     * Used as the vehicle list index when the vehiclelist extra is absent.
     */
    public static final int DEFAULT_VALUE = 0;
    public TimeFenceAdapter adapter = null;
    public TimeFenceViewModel viewModel;
    /**
     * Last response passed to onFenceUpdated with a non-null list. It is null until then, and
     * updateTimeFenceEnabled does nothing while it is null.
     */
    public TimeFenceListResponse dataResponse;
    public TitleBarView titleBar;
    public ConstraintLayout placeHolderLayout;
    public RecyclerView timeFenceRecycler;
    public Dialog errorDialog;
    public ProgressDialogCallback progressDialog13;
    public TextView instructionText;
    /**
     * Row that onStartTimeSet removes. It must be a valid index into adapter.items when that
     * method runs, or List.remove throws.
     */
    public int deleteIndex;
    public TextView maxTimeFenceText;
    /**
     * Kept so showTimeFences can detach the previous helper before attaching a new one. Otherwise
     * each reload would stack another swipe handler on the same RecyclerView.
     */
    private ItemTouchHelper attachedTouchHelper;

    public String userId = "", vin = "";
    public int vehicleListId;

    @Override
    public final void onCreate(Bundle savedInstances)
    {
        super.onCreate(savedInstances);
        setContentView(R.layout.ativity_add_edit_timefence);
        errorDialog = new Dialog(this);
        // requireNonNull throws if the activity is started without extras, so the next line can
        // read getExtras() without a check.
        userId = Objects.requireNonNull(getIntent().getExtras()).getString("userID");
        vin = getIntent().getExtras().getString("vin");
        vehicleListId = getIntent().getIntExtra("vehiclelist", DEFAULT_VALUE);
        progressDialog13 = ProgressDialogCallback.getInstance();
        titleBar = findViewById(R.id.title_Bar);
        placeHolderLayout = findViewById(R.id.place_holder);
        placeHolderLayout.setOnClickListener(this);
        timeFenceRecycler = findViewById(R.id.card__recycler_view);
        instructionText = findViewById(R.id.inst_text);
        // Before any data is loaded the flag is true; later calls pass true while at most one
        // fence is listed.
        titleBar.setDeleteIconTitle(getString(R.string.time_fence_title), true);
        RecyclerView.LayoutManager verticalLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        timeFenceRecycler.setLayoutManager(verticalLinearLayoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(timeFenceRecycler);
        timeFenceRecycler.setHasFixedSize(true);
        maxTimeFenceText = findViewById(R.id.tv_max_time_fence);
        // The provider is scoped to this activity, so the view model survives configuration
        // changes.
        viewModel = (TimeFenceViewModel) new androidx.lifecycle.ViewModelProvider(this).get(TimeFenceViewModel.class);
        loadTimeFences();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hides the soft keyboard on every resume, including returning from the add screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Tapping the empty-state placeholder opens the add screen without the two-fence check
            // that onRetry2 makes.
            case R.id.place_holder:
                openAddTimeFence();
                break;
        }

    }

    /**
     * Removes the row at deleteIndex from the adapter, then chooses between the list and the
     * placeholder. The choice is made from dataResponse, whose list showTimeFences handed to the
     * adapter as items. Finally it shows the deleted-successfully alert and dismisses the loader.
     */
    @Override
    public void onStartTimeSet(final String message) {
        // Drop the swiped item from the list shown by the adapter
        adapter.items.remove(deleteIndex);
        adapter.notifyItemRemoved(deleteIndex);
        if (dataResponse.getDataModel() != null && dataResponse.getDataModel().size() > 0) {
            timeFenceRecycler.setVisibility(View.VISIBLE);
            maxTimeFenceText.setVisibility(View.VISIBLE);
            placeHolderLayout.setVisibility(View.GONE);
            instructionText.setVisibility(View.GONE);
        } else {
            timeFenceRecycler.setVisibility(View.GONE);
            maxTimeFenceText.setVisibility(View.GONE);
            placeHolderLayout.setVisibility(View.VISIBLE);
            instructionText.setVisibility(View.VISIBLE);
        }
        // The flag is true when the list is null or holds at most one fence.
        titleBar.setDeleteIconTitle(getString(R.string.time_fence_title), dataResponse.getDataModel() == null || dataResponse.getDataModel().size() <= 1);
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",this.getString(R.string.deleted_successfully),"", true,false,"",true);

            // The loader is dismissed only when it exists and is showing.
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();

            }
        }
    }

    @Override
    public void onEndTimeSet(final String message) {
        // The error message is shown only if the loader was showing; otherwise the message is
        // dropped silently.
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
                showErrorMessage(message);
            }
        }
    }

    @Override
    public void onNameChanged(final String message) {
        // Same rule as onEndTimeSet: without a showing loader, no error is displayed.
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
                showErrorMessage(message);
            }
        }
    }

    @Override
    public void onDaysCleared() {
        // The updated-successfully alert also depends on the loader showing. If it is not showing,
        // the user sees no confirmation.
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "",this.getString(R.string.updated_successfully),"", true,false,"",true);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity returning RESULT_OK reloads the list;
        // other result codes leave it as is.
        if (resultCode == RESULT_OK) {
            loadTimeFences();
        }

    }

    public final void loadTimeFences() {
        if (!isFinishing()) {
            getResources().getString(R.string.please_wait);
            this.progressDialog13.showCircularProgress(this);
        }
        // String.valueOf turns a null vin into "null", giving the path timefencing/timeFence/null.
        String selectedVin = String.valueOf(vin);
        // A new MutableLiveData is created for each call and handed only to ServiceCallback, which
        // receives code 4 and this activity.
        MutableLiveData result = new MutableLiveData();
        // Fetch the time fences configured for this vehicle
        ServiceFactory.getInstance().apiService.getTimeFences(MahindraApplication.getInstance().getAccessToken(), "timefencing/timeFence/".concat(selectedVin))
                .enqueue((retrofit2.Callback) new ServiceCallback(4, this, result));
    }

    public final void openAddTimeFence() {
        Intent intent = new Intent(this, TimeFenceAddActivity.class);
        intent.putExtra("vehiclelist", vehicleListId);
        intent.putExtra("userID", userId);
        intent.putExtra("vin", vin);
        // Request code 108; onActivityResult reacts only to the result code.
        startActivityForResult(intent, 108);
    }

    /**
     * A new adapter is built on every call. The VIN and vehicle index go in as selectedKey and
     * selectedPosition, and this activity is the item listener. Its items are the same list object
     * as data.getDataModel().
     */
    public final void showTimeFences(final TimeFenceListResponse data) {
        String selectedVin = vin;
        int selectedVehicle = vehicleListId;
        List<TimeFenceDataModel> dataModel = data.getDataModel();
        TimeFenceAdapter timeFenceAdapter = new TimeFenceAdapter();
        timeFenceAdapter.selectedPosition = selectedVehicle;
        timeFenceAdapter.selectedKey = selectedVin;
        timeFenceAdapter.context = this;
        timeFenceAdapter.items = dataModel;
        timeFenceAdapter.listener = this;
        adapter = timeFenceAdapter;
        if (data.getDataModel() != null) {
            data.getDataModel().size();
        }
        timeFenceRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The flag is true while fewer than two fences are listed: 1 fence gives true, 2 give
        // false.
        titleBar.setDeleteIconTitle(getString(R.string.time_fence_title), adapter == null || adapter.items.size() < 2);
        // Items can be swiped in either direction; the callback reports to this activity.
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(this, this,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        // Detaches the helper from the previous load before the new one is attached.
        if (attachedTouchHelper != null) {
            attachedTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeDeleteCallback);
        itemTouchhelper.attachToRecyclerView(timeFenceRecycler);
        attachedTouchHelper = itemTouchhelper;

    }

    @Override
    public void onFenceUpdated(TimeFenceListResponse data) {
        // The loader is dismissed before the data is checked, so it closes even when the list is
        // null.
        if (!isFinishing()) {
            if (loader != null && loader.showing) {
                loader.dismissCircularProgress();
            }
        }
        // A null list leaves dataResponse and the screen unchanged. An empty list is still stored
        // and shown, so later size checks see zero fences and the placeholder appears.
        if (data.getDataModel() != null) {
            if (data.getDataModel().size() > 0) {
                this.dataResponse = data;
                showTimeFences(data);
                timeFenceRecycler.setVisibility(View.VISIBLE);
                maxTimeFenceText.setVisibility(View.VISIBLE);
                placeHolderLayout.setVisibility(View.GONE);
                instructionText.setVisibility(View.GONE);
            } else {
                this.dataResponse = data;
                showTimeFences(data);
                timeFenceRecycler.setVisibility(View.GONE);
                maxTimeFenceText.setVisibility(View.GONE);
                placeHolderLayout.setVisibility(View.VISIBLE);
                instructionText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sets the flag on the local model before sending the request, so the model shows the new
     * state even while the call is pending. Does nothing until a list is loaded, and position must
     * be within that list.
     */
    public final void updateTimeFenceEnabled(int position, boolean enabled) {
        if (dataResponse != null && dataResponse.getDataModel() != null) {
            TimeFenceDataModel timeFence = dataResponse.getDataModel().get(position);
            if (!isFinishing()) {
                getResources().getString(R.string.please_wait);
                this.progressDialog13.showCircularProgress(this);
            }
            timeFence.setEnabled(enabled);
            TimeFenceStatusRequest input = new TimeFenceStatusRequest();
            // The service takes the state as an int: true is sent as 1, false as 0.
            input.setEnabled(enabled ? 1 : 0);
            input.setId(timeFence.getId());
            // The response goes to ServiceCallback with code 7 and the request object.
            ServiceFactory.getInstance().apiService.updateTimeFenceStatus(MahindraApplication.getInstance().getAccessToken(), input)
                    .enqueue((retrofit2.Callback) new ServiceCallback(7, this, input));
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void hideProgress() {
        // Hiding progress here ends the whole screen.
        finish();

    }

    /**
     * Shows an error only when the activity is not finishing and errorDialog is not already
     * showing. Any exception while building the message is swallowed.
     */
    public final void showErrorMessage(String message) {
        if (!isFinishing()) {
            if (errorDialog != null && !errorDialog.isShowing()) {
                try {

                    if (message != null) {

                        // When errorMessages returns exactly two parts, they are concatenated and
                        // shown with style 6. Any other count, or a null message, shows an empty
                        // message with style 1.
                        ArrayList<String> errors = okhttp3.internal.platform.SharedHelpers.errorMessages(message);

                        if (errors.size() == 2) {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) errors.get(0) + (String) errors.get(1),true,6);
                        } else {
                            android.support.v4.media.session.ScreenHelpers.showMessage(this, "",true,1);
                        }
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(this, "",true,1);
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }


    @Override
    public void onRetry2() {
        // Caps the list at two fences: with 2 or more items the max message is shown instead. If
        // no adapter exists yet, the add screen opens directly.
        if(adapter!=null && adapter.items.size()>=2){
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.max_time_fence),true,6);
            }
        }
        else{
            openAddTimeFence();
        }
    }
}
