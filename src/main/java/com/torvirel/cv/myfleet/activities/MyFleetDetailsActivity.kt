package com.torvirel.cv.myfleet.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleOwnedData
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.views.Retryable
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.callbacks.FleetDetailsCallback
import com.torvirel.cv.common.callbacks.StatusCallback
import com.torvirel.cv.common.requests.FleetDriverCallback
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.requests.models.VehicleAvailabilityRequest
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.m4u.activity.CVWyhHomeActivity
import com.torvirel.cv.m4u.models.ServiceTrackingModel
import com.torvirel.cv.m4u.rest.ApiLiveDataHolder
import com.torvirel.cv.m4u.utils.ViewModelFactory
import com.torvirel.cv.m4u.viewmodel.ChassisStatusLambda
import com.torvirel.cv.m4u.viewmodel.TrackingViewModel
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Details of one fleet vehicle: name, registration, last update, the assigned driver and manager,
 * the availability switch and the service booking tile. The vehicle comes from the application
 * (selectedFleetVehicle from the fleet list, selectedVehicle from the vehicle search and the home
 * screen); the intent only says which screen opened it ("pageName").
 */
class MyFleetDetailsActivity : BaseActivity(), FleetDetailsCallback, Retryable, View.OnClickListener,
    StatusCallback {

    lateinit var vehicle: MyFleetVehicle
    @JvmField
    var selectedVehicle: MyFleetVehicle? = null

    lateinit var vehicleNameText: TextView
    lateinit var driverNameText: TextView
    lateinit var driverImageView: ImageView
    lateinit var managerNameText: TextView
    lateinit var availabilitySwitch: SwitchCompat
    lateinit var serviceBookingTitle: TextView
    lateinit var serviceBookingDescription: TextView
    private lateinit var warrantyText: TextView

    @JvmField
    var driverContactNo: String? = null
    @JvmField
    var driverId: Int? = null

    @JvmField
    var serviceTrackingModel: ServiceTrackingModel? = null
    @JvmField
    var serviceBookingFlag: Boolean = true
    @JvmField
    var wyhNumber: String? = null
    @JvmField
    var vinSuffix: String? = null

    /**
     * Opens the vehicle info screen from the title bar; a changed display name comes back in
     * "displayname".
     */
    @JvmField
    val vehicleInfoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(this, 17))

    private var pageName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_fleet_details)
        pageName = intent.getStringExtra("pageName")
        val app = MahindraApplication.getInstance()
        val fromFleetList = "myfleet".equals(pageName, ignoreCase = true) && app.selectedFleetVehicle != null
        val shown = (if (fromFleetList) app.selectedFleetVehicle else app.selectedVehicle) as MyFleetVehicle?
        if (shown == null) {
            finish()
            return
        }
        vehicle = shown
        selectedVehicle = shown
        wyhNumber = shown.wyhNumber
        // The service backend is asked about the vehicle by its plain chassis number.
        vinSuffix = shown.vinPlainText

        val titleBar = findViewById<TitleBarView>(R.id.title_bar_fleet_details)
        titleBar.setFleetInfoTitle(getString(R.string.cv_vehicle_details))

        vehicleNameText = findViewById(R.id.tv_fleet_vehicle_name)
        driverNameText = findViewById(R.id.tv_fleet_driver_name)
        driverImageView = findViewById(R.id.iv_fleet_driver_image)
        managerNameText = findViewById(R.id.tv_fleet_manager_name)
        availabilitySwitch = findViewById(R.id.sw_fleet_availability)
        serviceBookingTitle = findViewById(R.id.tv_service_booking_title)
        serviceBookingDescription = findViewById(R.id.tv_service_booking_description)
        warrantyText = findViewById(R.id.tv_fleet_warranty)

        vehicleNameText.text = if (!TextUtils.isEmpty(shown.vehicleDisplayName)) shown.vehicleDisplayName else shown.vehicleName
        findViewById<TextView>(R.id.tv_fleet_registration_number).text = shown.registrationNumber
        findViewById<TextView>(R.id.tv_fleet_variant).text = shown.variant
        if (!TextUtils.isEmpty(shown.lastUpdatedTime)) {
            findViewById<TextView>(R.id.tv_fleet_last_updated).text = CommonHelper.formatIstDateTime(shown.lastUpdatedTime)
        }
        availabilitySwitch.isChecked = "NOT_AVAILABLE".equals(shown.consignmentStatus, ignoreCase = true)
        availabilitySwitch.setOnClickListener(this)
        findViewById<View>(R.id.iv_fleet_call_driver).setOnClickListener(this)
        findViewById<View>(R.id.layout_fleet_driver).setOnClickListener(this)
        findViewById<View>(R.id.layout_service_booking).setOnClickListener(this)

        val trackingViewModel = androidx.lifecycle.ViewModelProvider(this, ViewModelFactory(TrackingViewModel(ApiLiveDataHolder())))
            .get(TrackingViewModel::class.java) as TrackingViewModel
        trackingViewModel.repository.statusResult.observe(this, MyFleetDetailsObserver(this, 0))
        trackingViewModel.repository.feedbackResult.observe(this, MyFleetDetailsObserver(this, 1))

        showLoader()
        val token = app.getAuthToken()
        (ServiceFactory.getInstance().apiService.getVehicleDriverInfoNew(token, shown.id) as Call<Any>)
            .enqueue(FleetDriverCallback(this, 0))
        (ServiceFactory.getInstance().apiService.getVehicleDriverInfo(token, shown.id) as Call<Any>)
            .enqueue(FleetDriverCallback(this, 1))
        if (!TextUtils.isEmpty(wyhNumber) && !TextUtils.isEmpty(vinSuffix)) {
            trackingViewModel.viewModelScope.launch {
                ChassisStatusLambda(trackingViewModel, wyhNumber!!, vinSuffix!!, true).invoke(this)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sw_fleet_availability -> showAvailabilityDialog()
            R.id.iv_fleet_call_driver -> if (!TextUtils.isEmpty(driverContactNo)) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$driverContactNo")))
            }
            R.id.layout_fleet_driver -> if (driverId != null) {
                startActivity(
                    Intent(this, FleetDriverProfileActivity::class.java)
                        .putExtra("driverID", driverId!!)
                        .putExtra("pageName", "fleet")
                )
            }
            R.id.layout_service_booking -> startActivity(Intent(this, CVWyhHomeActivity::class.java))
        }
    }

    /**
     * The switch is only changed for good once the user confirms; cancelling puts it back.
     */
    private fun showAvailabilityDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.cv_availability_dialog)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tv_availability_message)!!.setText(
            if (availabilitySwitch.isChecked) R.string.cv_mark_vehicle_unavailable else R.string.cv_mark_vehicle_available
        )
        dialog.findViewById<Button>(R.id.btn_availability_yes)!!.setOnClickListener(DialogClickListener(this, dialog, 0))
        dialog.findViewById<Button>(R.id.btn_availability_no)!!.setOnClickListener(DialogClickListener(this, dialog, 1))
        if (!isFinishing) dialog.show()
    }

    /**
     * Sends the switch state: checked means the vehicle is not available for trips. The reply
     * comes back to onAction or showMessage.
     */
    fun updateAvailability(confirmed: Boolean) {
        if (!confirmed) return
        showLoader()
        ServiceFactory.getInstance().apiService
            .updateVehicleAvailability(
                MahindraApplication.getInstance().getAuthToken(),
                VehicleAvailabilityRequest(vehicle.id.toString(), availabilitySwitch.isChecked)
            )
            .enqueue(ResponseCallbackDispatcher(this, 2))
    }

    override fun onAction() {
        hideProgressDialog()
        vehicle.consignmentStatus = if (availabilitySwitch.isChecked) "NOT_AVAILABLE" else "AVAILABLE"
        setResult(RESULT_OK)
    }

    override fun showMessage(message: String?) {
        hideProgressDialog()
        availabilitySwitch.isChecked = "NOT_AVAILABLE".equals(vehicle.consignmentStatus, ignoreCase = true)
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6)
    }

    fun showWarrantyDetails(data: VehicleOwnedData?) {
        if (data == null) return
        warrantyText.visibility = View.VISIBLE
        warrantyText.text = getString(R.string.cv_warranty_chassis, data.ownedPrimaryVehicleChassisNum)
    }

    override fun hideProgressDialog() {
        if (!isFinishing) hideLoader()
    }

    fun dismissProgress() {
        hideProgressDialog()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
