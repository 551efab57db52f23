/*
 * Lets the user set up one alert type, chosen by the "AlertType" intent extra, for the whole fleet
 * and for single vehicles. onCreate sets the title and config views for that type and ends with
 * loadVehicles, which asks AlertViewModel for the config and enqueues a vehicle list request.
 * onAlertSaved receives a per-vehicle toggle and onRangeChanged a threshold edit. Both store the
 * vehicle, row and flag in fields before calling DndViewModel, and the overridden callbacks read
 * those fields back. isVehicleMode and pendingAlertUpdate record which path started a request, and
 * delayed CVOwnerAlertConfigTask runnables are cancelled in onDestroy.
 */
package com.torvirel.cv.alerts.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration

import com.torvirel.adrenox.alerts.fragment.ConfigureSpeedAndIdleTimeFragment
import com.torvirel.adrenox.alerts.interfaces.AlertListener
import com.torvirel.adrenox.alerts.interfaces.AlertSaveCallback
import com.torvirel.adrenox.alerts.interfaces.RangeCallback
import com.torvirel.adrenox.alerts.request.AlertSettingsRequest
import com.torvirel.adrenox.alerts.viewmodel.DndViewModel
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.views.ProgressDialogCallback
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.findmycar.viewmodel.FindMyCarViewModel
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.callbacks.AlertConfigCallback
import com.torvirel.cv.alerts.callbacks.VehicleAlertCallback
import com.torvirel.cv.alerts.model.AlertStatusModel
import com.torvirel.cv.alerts.responses.VinObject
import com.torvirel.cv.common.viewmodels.AlertViewModel

import java.util.TreeMap
import retrofit2.Call

/**
 * One instance serves as the callback for view models, network dispatchers and the configure
 * dialog, so the mutable fields below carry request state from the call site to whichever callback
 * answers.
 */
class CVOwnerAlertConfigActivity : BaseActivity2(), AlertSaveCallback, View.OnClickListener,
    ProgressHost, ActionListener,
    AlertConfigCallback, RangeCallback, VehicleAlertCallback, LiveTrackCallback,
    AlertListener, com.torvirel.cv.alerts.callbacks.AlertListener {

    lateinit var vehicleList: RecyclerView

    lateinit var searchEditText: EditText
    lateinit var cvViewModel: AlertViewModel
    lateinit var alertViewModel: DndViewModel
    lateinit var findMyCarViewModel: FindMyCarViewModel
    /**
     * Set once in onCreate from the "AlertType" extra, defaulting to -1. It picks the title and
     * views there and is sent as the alert type by loadVehicles and sendAlertConfig.
     */
    @JvmField
    var alertType = 0
    var alertTitle: String? = null
    lateinit var confirmationDialog: Dialog
    /**
     * Encrypted VIN of the vehicle whose alert is being changed, stored before each DndViewModel
     * request so later callbacks can reuse it.
     */
    @JvmField
    var encryptedVin: String? = null
    lateinit var loadingDialog: ProgressDialogCallback
    /**
     * Set in onCountChanged from the count (1 gives true, 2 gives false) and read by
     * onLiveTrackResult to pick the over-speed or engine-idle text.
     */
    var isOverSpeed = false

    /**
     * Set by onRangeChanged's per-vehicle path so that the next onCountChanged with 1 or 2 checks
     * live tracking instead of refetching config; it is cleared as soon as it is consumed.
     */
    var pendingAlertUpdate = false
    /**
     * Flag of the last per-vehicle request; onMessage sets the row in vinObjects to its opposite,
     * e.g. a request with 1 leaves the row at 0.
     */
    @JvmField
    var alertStatus: Int = 0
    /**
     * Row index into vinObjects for the pending request; the dialog's global path uses -1, but
     * that path never stores it here.
     */
    var position: Int = 0

    /**
     * False after onAlertSaved and true after a per-vehicle onRangeChanged; onMessage branches on
     * it.
     */
    var isVehicleMode = false

    /**
     * Kept so onDestroy can remove the runnable that onCountChanged posted; each new post replaces
     * the reference.
     */
    var refreshRunnable: CVOwnerAlertConfigTask? = null
    val handler = Handler()

    var timeoutHandler: Handler? = null
    @JvmField
    var vinObjects = arrayListOf<VinObject>()

    lateinit var enableSwitch: Switch

    lateinit var globalAlertTypeTitle: TextView
    lateinit var acConfigValue: TextView
    lateinit var acConfigUnit: TextView
    lateinit var globalAlertArrow: ImageView

    var configureType = 0
    // The alert's threshold, as the config response gives it
    @JvmField
    var configureValue = 0
    // The id of the alert config the response matched
    @JvmField
    var alertId = 0
    /**
     * Read by onClick, where 1 opens the global configure dialog, and by onRangeChanged, which
     * passes it to sendAlertConfig as the vehicles argument.
     */
    var alertMode = 0

    /**
     * Sorted by manager id, so buildGroupModels emits groups in ascending key order.
     */
    @JvmField
    val vinObjectsByManager = TreeMap<Int, ArrayList<VinObject>>()
    @JvmField
    val groupedVehicles = arrayListOf<AlertStatusModel>()

    /**
     * Shows the shared confirmation alert, then after 2000 ms runs CVOwnerAlertConfigTask with
     * argument 0 on a fresh Handler kept in timeoutHandler for onDestroy to clear.
     */
    fun showSuccessMessage() {
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(
            this,
            "",
            resources.getString(R.string.user_alert_text),
            "",
            true,
            false,
            "",
            true
        )
        timeoutHandler = Handler()
        timeoutHandler?.postDelayed(CVOwnerAlertConfigTask(this, 0), 2000)
    }


    /**
     * The isFinishing check keeps the dialog from being dismissed while the activity is being torn
     * down.
     */
    override fun hideLoading() {
        if (!isFinishing && loadingDialog?.isShowing == true) {
            loadingDialog?.dismissCircularProgress()
        }
    }

    override fun hideProgress() {
        super.onBackPressed()
    }

    override fun onReady() {
        hideLoading()
    }

    override fun onRefresh() {
        hideLoading()
        loadVehicles()
    }

    /**
     * Failure or info message from a save request. In the toggle path it sets the row's status
     * opposite to alertStatus. In the threshold path it shows the no-devices text unchanged, or
     * else joins the two parts errorMessages returns.
     */
    override fun onMessage(it: String) {
        hideLoading()
        if (!isVehicleMode) {
            vinObjects[position].alertStatus = if (alertStatus == 1) 0 else 1
            if (!isFinishing) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, it, false, 6)
            }
        } else {
            if (!isFinishing) {
                if (it.contains("No active devices mapped for the vehicle")) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, it, false, 6)
                    return
                }
                val message = okhttp3.internal.platform.SharedHelpers.errorMessages(it)
                // Any split other than exactly two parts shows an empty message with display mode
                // 1 instead of 6.
                if (message.size == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, message[0] + message[1], false, 6)
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1)
                }
            }
        }
    }

    override fun onError3(it: String) {
        if (!isFinishing) {
            hideLoading()
            showSuccessMessage()
        }
    }

    /**
     * Stores flag, row and VIN before the request starts so onMessage and the other callbacks can
     * find the affected row; isVehicleMode is reset to false to mark the toggle path.
     */
    override fun onAlertSaved(vin: String, flag: Int, type: Int, value: Int, position: Int) {

        alertStatus = flag
        this.position = position
        this.encryptedVin = vin
        if (!isFinishing) {
            getResources().getString(R.string.please_wait)
            loadingDialog.showCircularProgress(this)
        }

        this.isVehicleMode = false
        alertViewModel.fetchAlertSettings(encryptedVin, type, flag, value, this)
    }

    /**
     * A message containing "not available for CNG" gets the dedicated CNG alert with an OK button;
     * any other message disables the search field and is shown as is.
     */
    fun onCngAlertError(message: String) {
        if (!isFinishing) {
            hideLoading()
        }

        if (message.contains("not available for CNG")) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this,
                "",
                resources.getString(R.string.cv_cng_aler_error),
                "",
                false,
                true,
                resources.getString(R.string.ok),
                true
            )
        } else {
            searchEditText.isEnabled = false
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6)
        }
    }

    override fun onAction2() {
        super.onBackPressed()
    }

    /**
     * The arrow, value and unit views share this handler. With alertMode 1 it opens the configure
     * dialog with row -1 and no VIN, which onRangeChanged treats as the global path; otherwise it
     * only shows the global-alert message.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.global_alert_arrow || v.id == R.id.cv_ac_config_value
            || v.id == R.id.cv_ac_config_unit
        ) {
            if (alertMode == 1) {
                showConfigureDialog(configureType, configureValue, -1, null)
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(
                    this,
                    getString(R.string.cv_global_alert_message),
                    true,
                    6
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * On success it reuses showSuccessMessage. Otherwise it fills the delete-confirmation layout
     * with an info icon and the next-cycle text chosen by isOverSpeed, hiding both secondary lines
     * and the No button. Any exception raised while building the dialog is caught, and nothing is
     * shown.
     */
    override fun onLiveTrackResult(
        isFetched: Boolean,
        isSuccess: Boolean,
        deviceId: String?,
        it: DataModel
    ) {
        hideLoading()
        if (isSuccess) {
            showSuccessMessage()
        } else {
            try {
                if (applicationContext != null) {
                    confirmationDialog.setContentView(R.layout.delete_confirmation_dialog)
                    val iconImage = confirmationDialog.findViewById<ImageView>(R.id.delete_icon)
                    val primaryMessage =
                        confirmationDialog.findViewById<TextView>(R.id.tv_alert_primary_message)
                    val secondaryOneMessage =
                        confirmationDialog.findViewById<TextView>(R.id.tv_alert_secondary_message_one)
                    val secondaryTwoMessage =
                        confirmationDialog.findViewById<TextView>(R.id.tv_alert_secondary_message_two)
                    val buttonYes = confirmationDialog.findViewById<Button>(R.id.btn_yes)
                    val buttonNo = confirmationDialog.findViewById<Button>(R.id.btn_no)

                    iconImage.setImageResource(R.drawable.ic_info_dialog)

                    if (isOverSpeed) {
                        primaryMessage.text =
                            resources.getString(R.string.over_speed_update_next_cycle)
                    } else {
                        primaryMessage.text =
                            resources.getString(R.string.engine_idle_update_next_cycle)
                    }

                    secondaryOneMessage.visibility = View.GONE
                    secondaryTwoMessage.visibility = View.GONE
                    buttonNo.visibility = View.GONE
                    buttonYes.setText(resources.getString(R.string.closetxt))
                    if (confirmationDialog.window != null) confirmationDialog.window?.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                    // With cancel and outside-touch disabled, only the Close button, which goes
                    // back through onAction2, dismisses the dialog.
                    confirmationDialog.setCancelable(false)
                    confirmationDialog.setCanceledOnTouchOutside(false)
                    confirmationDialog.show()

                    buttonYes.setOnClickListener { onAction2() }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Arguments are passed as Serializable bundle entries under fixed keys. A row of -1 with a
     * null VIN marks the global configuration, and the dialog reports back through onRangeChanged.
     */
    fun showConfigureDialog(
        configureType: Int,
        configureValue: Int,
        position: Int,
        encryptedVin: String?
    ) {
        val alertDialogFragment = ConfigureSpeedAndIdleTimeFragment()
        val bundle = Bundle()
        bundle.putSerializable("configureType", configureType)
        bundle.putSerializable("configureValue", configureValue)
        bundle.putSerializable("position", position)
        bundle.putSerializable("encryptVin", encryptedVin)
        alertDialogFragment.arguments = bundle
        alertDialogFragment.show(supportFragmentManager, "ConfigureAlert")
    }

    /**
     * A null or empty list returns before the clear, so the previous grouping stays in place.
     * Otherwise the map is rebuilt, and a vehicle whose add throws is skipped without stopping the
     * loop.
     */
    fun groupVehiclesByManager(vehicleList: List<VinObject>?) {
        if (vehicleList != null && vehicleList.size > 0) {
            with(vinObjectsByManager) {
                if (isNotEmpty()) clear()

                for (index in vehicleList.indices) {
                    try {
                        addVehicleToGroup(vehicleList[index])
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }

    /**
     * Vehicles without a manager id are filed under the fleet id from the application instance,
     * and null entries are ignored. With manager ids 7, null and 7 and fleet id 3, the result is
     * {3: [second], 7: [first, third]}.
     */
    fun addVehicleToGroup(vin: VinObject?) {
        val grouped = vinObjectsByManager
        if (vin != null && vin.managerId != null) {
            if (!grouped.containsKey(vin.managerId)) {
                grouped[vin.managerId] = ArrayList()
            }
            grouped[vin.managerId]!!.add(vin)
        } else if (vin != null && vin.managerId == null) {

            if (!grouped.containsKey(MahindraApplication.getInstance().fleetData.id)) {
                grouped[MahindraApplication.getInstance().fleetData.id] = ArrayList()
            }
            grouped[MahindraApplication.getInstance().fleetData.id]!!.add(vin)
        }
    }

    /**
     * Builds one disabled AlertStatusModel per map entry, keeping the map's ascending key order;
     * the previous list is cleared first so repeated calls don't duplicate groups.
     */
    fun buildGroupModels(grouped: TreeMap<Int, ArrayList<VinObject>>) {
        if (groupedVehicles.size > 0) {
            groupedVehicles.clear()
        }

        for ((key, value) in grouped) {
            val model = AlertStatusModel()
            model.enabled = false
            model.items = value
            groupedVehicles.add(model)
        }
    }

    /**
     * The progress check avoids reopening the spinner that onRangeChanged has just shown. A
     * single-entry request carries alertType in two positions plus the vehicles and value
     * arguments, and it goes out with the application's JWT. If updateAlertSettings returns null,
     * nothing is enqueued.
     */
    fun sendAlertConfig(vehicles: Int, value: Int) {
        if (!isFinishing) {
            if (!loadingDialog.isShowing) {
                getResources().getString(R.string.please_wait)
                loadingDialog.showCircularProgress(this)
            }
        }

        val service = ServiceFactory.getInstance().apiService
        val list = ArrayList<AlertSettingsRequest>()
        list.add(
            AlertSettingsRequest(
                "null",
                alertType,
                alertType,
                vehicles,
                value
            )
        )
        val token = MahindraApplication.getInstance().jwtToken
        service.updateAlertSettings(token, list)
            ?.enqueue(com.google.android.material.snackbar.CallbackDispatcher(this, alertType))
    }


    /**
     * Every call first posts CVOwnerAlertConfigTask with argument 1 after 150 ms. Counts 1 and 2
     * then either finish a pending per-vehicle update through a live-tracking check or refetch
     * config, while 4, 9 and 10 always refetch. Any other count does only the post.
     */
    override fun onCountChanged(it: Int) {
        val refreshRunnable = CVOwnerAlertConfigTask(this, 1)
        this.refreshRunnable = refreshRunnable
        handler.postDelayed(refreshRunnable, 150)
        when (it) {
            1, 2 -> {
                if (pendingAlertUpdate) {
                    pendingAlertUpdate = false
                    isOverSpeed = it == 1
                    findMyCarViewModel.checkLiveTracking(encryptedVin, this)
                } else {
                    cvViewModel.fetchConfig(it, this)
                    // Disabling change animations on refetch avoids the item flash when rows are
                    // rebound with new status.
                    val itemAnimator = vehicleList.itemAnimator
                    if (itemAnimator is SimpleItemAnimator) {
                        itemAnimator.setSupportsChangeAnimations(false)
                    }
                }
            }
            4, 9, 10 -> {
                cvViewModel.fetchConfig(it, this)
                val itemAnimator = vehicleList.itemAnimator
                if (itemAnimator is SimpleItemAnimator) {
                    itemAnimator.setSupportsChangeAnimations(false)
                }
            }

        }
    }

    override fun onDismissed() {

    }

    /**
     * Shows the spinner, then starts two independent requests: config for alertType through
     * AlertViewModel, and the vehicle list through ApiCallbackDispatcher with code 23. onRefresh
     * calls it again after hiding the spinner.
     */
    fun loadVehicles() {
        if (!isFinishing) {
            getResources().getString(R.string.please_wait)
            loadingDialog.showCircularProgress(this)
        }

        cvViewModel.fetchConfig(alertType, this)

        (ServiceFactory.getInstance().apiService
            .getVehicleList(MahindraApplication.getInstance().jwtToken) as Call<Any>)
            .enqueue(ApiCallbackDispatcher(this, 23))
    }

    /**
     * Alert types without a numeric threshold hide the global title, value, unit and arrow so
     * onClick can't be reached for them.
     */
    fun hideConfigViews() {
        globalAlertTypeTitle.visibility = View.GONE
        acConfigUnit.visibility = View.GONE
        acConfigValue.visibility = View.GONE
        globalAlertArrow.visibility = View.GONE
    }

    /**
     * Row -1 means the global dialog, which goes through sendAlertConfig. Any other row is a
     * single vehicle whose alert is saved enabled (flag 1) with the new value, after which VIN,
     * row and the pending flag are stored for onCountChanged. For example, row 3 with value 60
     * leaves position 3, alertStatus 1 and pendingAlertUpdate true.
     */
    override fun onRangeChanged(type: Int, value: Int, row: Int, vin: String?) {
        if (!isFinishing) {
            getResources().getString(R.string.please_wait)
            loadingDialog.showCircularProgress(this)
        }

        if (row == -1) {
            sendAlertConfig(alertMode, value)
        } else {
            this.isVehicleMode = true
            encryptedVin = vin
            alertViewModel.fetchAlertSettings(encryptedVin, type, 1, value, this)
            alertStatus = 1
            position = row
            pendingAlertUpdate = true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cv_owner_alert_config_activity)
        // -1 matches none of the branches below, leaving alertTitle null and all config views
        // visible.
        alertType = intent.getIntExtra("AlertType", -1)

        // The loading dialog and view models are assigned before loadVehicles at the end, which
        // uses all of them.
        loadingDialog = ProgressDialogCallback.getInstance()
        alertViewModel =
            androidx.lifecycle.ViewModelProvider(this).get(DndViewModel::class.java)
        cvViewModel =
            androidx.lifecycle.ViewModelProvider(this).get(AlertViewModel::class.java)
        findMyCarViewModel =
            androidx.lifecycle.ViewModelProvider(this).get(FindMyCarViewModel::class.java)

        globalAlertTypeTitle = findViewById(R.id.cv_global_alert_type_title)
        globalAlertArrow = findViewById(R.id.global_alert_arrow)
        enableSwitch = findViewById(R.id.cv_alert_enable_switch)
        acConfigValue = findViewById(R.id.cv_ac_config_value)
        acConfigUnit = findViewById(R.id.cv_ac_config_unit)
        globalAlertArrow.setOnClickListener(this@CVOwnerAlertConfigActivity)
        acConfigValue.setOnClickListener(this@CVOwnerAlertConfigActivity)
        acConfigUnit.setOnClickListener(this@CVOwnerAlertConfigActivity)

        // Only types 1 and 2 set a unit and keep the threshold views. Type 14 keeps them without
        // setting a unit. Type 1668 also shows the enable-alerts sub message, and the other listed
        // types hide the config views.
        when (alertType) {
            1 -> {
                alertTitle = getString(R.string.cv_overspeed_alert)
                globalAlertTypeTitle.text = getString(R.string.cv_global_overspeed)
                acConfigUnit.text = getString(R.string.over_speed_unit)
            }
            2 -> {
                alertTitle = getString(R.string.cv_engine_idle)
                globalAlertTypeTitle.text = getString(R.string.cv_global_engine_idle)
                acConfigUnit.text = getString(R.string.min)
            }
            4 -> {
                alertTitle = getString(R.string.cv_low_fuel)
                hideConfigViews()
            }
            9 -> {
                alertTitle = getString(R.string.cv_vehicle_start)
                hideConfigViews()
            }
            10 -> {
                alertTitle = getString(R.string.cv_vehicle_stop)
                hideConfigViews()
            }
            1668 -> {
                alertTitle = getString(R.string.cv_low_fastag_balance)
                hideConfigViews()
                findViewById<View>(R.id.enable_alerts_sub_message).visibility = View.VISIBLE
            }
            14 -> {
                alertTitle = getString(R.string.cv_geofence)
            }

            105 -> {
                alertTitle = getString(R.string.cv_sudden_braking)
                hideConfigViews()
            }
            106 -> {
                alertTitle = getString(R.string.cv_aggressive_acceleration)
                hideConfigViews()
            }
            107 -> {
                alertTitle = getString(R.string.cv_harsh_cornering)
                hideConfigViews()
            }
            109 -> {
                alertTitle = getString(R.string.cv_ac_Status)
                hideConfigViews()
            }
        }
        val srTitleBar =
            findViewById<TitleBarView>(R.id.cv_owner_alerts_and_configuration_title_bar)
        srTitleBar.setHeader(
            R.drawable.ic_arrow_18,
            alertTitle,
            false
        )

        confirmationDialog = Dialog(this)

        searchEditText = findViewById(R.id.et_ac_search)
        vehicleList = findViewById(R.id.cv_vehicle_list)
        com.google.android.gms.internal.vision.ViewHelpers.setLinearLayout(vehicleList, 1)
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(vehicleList)
        vehicleList.setHasFixedSize(true)

        // Draws the custom separator drawable between vertical list rows.
        val itemDecorator = DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(getDrawable(R.drawable.recycle_view_item_separator))
        vehicleList.addItemDecoration(itemDecorator)

        // Search input and the enable switch are wired to the CheckoutDialogHolder and
        // CheckedChangeDispatcher classes with arguments 14 and 8, which are passed as they stand.
        searchEditText.addTextChangedListener(
            com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 14)
        )

        enableSwitch.setOnCheckedChangeListener(
            com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 8)
        )
        loadVehicles()
    }

    /**
     * Removes the runnable from onCountChanged and everything queued on the current
     * timeoutHandler, so no delayed task runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(refreshRunnable)
        timeoutHandler?.removeCallbacksAndMessages(null)
    }
}
