package com.torvirel.cv.common.activities

import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.j
import com.google.android.play.core.splitinstall.v
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher
import com.torvirel.cv.common.requests.models.FleetParamRequest
import com.torvirel.cv.common.responses.models.ExploreModel
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.common.viewmodels.DriverViewModel
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.model.SaveConfigResponse
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CVOwnerHomeScreenActivity : BaseActivity(),
    View.OnClickListener,
    j,
    ZoomChangeListener,
    com.google.android.material.bottomnavigation.d,
    ListCallback, DataListener, LiveTrackCallback, ManagementCallback, IndexListener, PlaceCallback, CvListMarker,
    ListResultCallback, ExpenseSelectionListener, SaveConfigResponseListener, SaveConfigListener {
    var documentWalletViewModel: DocumentWalletViewModel? = null
    var requestAccessViewModel: LogoutViewModel? = null
    var binding: ActivityCvOwnerHomeBinding? = null
    var commonViewModel: DriverViewModel? = null
    var imageView: ImageView? = null
    var user: User? = null
    val exploreItems: ArrayList<ExploreModel?> = ArrayList()
    val density: Float = 0f
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var expenseViewModel: ExpenseViewModel? = null
    var selectedIndex = -1
    var tollDiaryViewModel: TollDiaryViewModel? = null
     var isBalanceSupported = false
    var balance: String? = ""
     var bankId: String? = ""
    var bankName: String? = ""
    var isAccountLinked:Boolean = false


    /**
     * The loader is hidden and the error shown only while the activity is not finishing.
     */
    override fun showError(message: String?) {
        if (!isFinishing) {
            hideLoader()
            android.support.v4.media.session.b.G(this, message, true, 6)
        }
    }

    fun showVehicleLocationNotFound() {
        if (!isFinishing) {
            android.support.v4.media.session.b.I(
                this, "", resources.getString(R.string.vehicle_location_not_found),
                "", false, true, resources.getString(R.string.ok), true
            )
        }
    }

    fun openMyFleetDetails() {
        val isFlag = MahindraApplication.getInstance().singleOwner
        if (isFlag) {
            val intent = Intent(this, MyFleetDetailsActivity::class.java)
            intent.putExtra("pageName", "myfleet")
            startActivity(intent)
        }
    }

    /**
     * Local image cleanup and stopping the calendar service happen before the network logout. If
     * the view model is null, the loader is shown but no request is sent.
     */
    fun logout() {
        CvUtils.clearImageFolder()
        val servicePassengerDetails = Intent(baseContext, CalenderEventService::class.java)
        this@CVOwnerHomeScreenActivity.stopService(servicePassengerDetails)
        if (!isFinishing) {
            showLoader()
        }
        if (requestAccessViewModel != null) {
            requestAccessViewModel!!.logOut(
                MahindraApplication.getInstance().getJwtToken(),
                LogoutRequest(MahindraApplication.getFcmToken()), this, false
            )
        }
    }


    override fun refreshData() {
        val fleetParamRequest = FleetParamRequest("0")
        if (commonViewModel != null) commonViewModel!!.fetchMyFleet(fleetParamRequest, this)

        // The pattern gives a four-digit year, a hyphen and a two-digit month, taken from the
        // device's local clock.
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
        val formattedDate = currentDateTime.format(formatter)
        expenseViewModel?.fetchExpenseSummaryByTime(formattedDate, this@CVOwnerHomeScreenActivity)
    }

    /**
     * Image files, stored documents and the pending upload result are all cleared together.
     */
    fun clearDocumentWallet() {
        CvUtils.clearImageFolder()
        documentWalletViewModel?.deleteAllDocuments()
        documentWalletViewModel?.uploadResult?.i(null)
    }

    /**
     * Only the logout entry is handled; every other index is ignored.
     */
    override fun onIndexSelected(index: Int) {
        if (index == R.id.nav_logout) {
            logout()
        }
    }

    fun loadProfileImage() {
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().userName)) {
            // The stored userName text is treated as Base64 image bytes. Base64.decode throws
            // IllegalArgumentException on text that is not valid Base64.
            val imageBytes = Base64.decode(MahindraApplication.getInstance().userName, Base64.DEFAULT)
            com.bumptech.glide.b.b(this)
                .c(this)
                .o(imageBytes)
                .t(true)
                .b()
                .e(com.bumptech.glide.load.engine.n.c)
                .F(imageView!!)
        } else {
            // The default avatar is used when no stored value exists.
            imageView?.setImageResource(R.drawable.ic_profile_default)
        }
    }

    public fun handleFleetData(data: MyFleetData?) {
        if (data == null) {
            return
        }
        try {
            val swipeRefreshLayout = binding?.swipeRefreshLayout
            if (swipeRefreshLayout != null && swipeRefreshLayout.k) {
                swipeRefreshLayout.setRefreshing(false)
            }
            if (!isFinishing) {
                loader!!.hide()
            }
            // This must be stored before onSaveConfigResponse runs, because that method reads
            // vehicle 0 from this fleet data.
            MahindraApplication.getInstance().fleetData = data
            // singleOwner becomes true only for a non-null list with exactly one vehicle. A null
            // or empty list, or two or more vehicles, sets it false. openMyFleetDetails does
            // nothing unless this flag is true.
            if (data.vehicleList == null || data.vehicleList.size != 1) {
                MahindraApplication.getInstance().singleOwner = false
            } else {
                MahindraApplication.getInstance().singleOwner = true
                // remove() matches with equals, so this drops only an entry equal to a model built
                // with the same icon and label. The adapter is rebuilt so the list shows the
                // removal.
                exploreItems.remove(ExploreModel(R.drawable.ic_explore_managers, resources.getString(R.string.cv_managers)))
                binding?.exploreList?.adapter =
                    MultiViewTypeAdapter(this::launchExploreFeature, exploreItems)
            }


            if (!TextUtils.isEmpty(data.lastUpdatedTime)) {
                CommonHelper.formatIstDateTime(data.lastUpdatedTime)
            }

            //Hide show the controls
            if (data.vehicleList.size == 1 && !v.J()) {
                updateVehicleDetails(data.vehicleList)
                binding?.multiVehicleHeader?.visibility = View.GONE
                binding?.multiVehicleSummary?.visibility = View.GONE
                binding?.multiVehicleDetails?.visibility = View.GONE
                binding?.singleVehicleLayout?.visibility = View.VISIBLE
                binding?.multiVehicleIcon?.visibility = View.GONE
                // selectedVehicle is set only on the single-vehicle path. The multi-vehicle path
                // leaves whatever value was stored before.
                MahindraApplication.getInstance().selectedVehicle = data.vehicleList[0] as MyFleetVehicle?
            } else {
                binding?.multiVehicleHeader?.visibility = View.VISIBLE
                binding?.multiVehicleSummary?.visibility = View.VISIBLE
                binding?.multiVehicleDetails?.visibility = View.VISIBLE
                binding?.singleVehicleLayout?.visibility = View.GONE
                binding?.multiVehicleIcon?.visibility = View.VISIBLE
            }

            handleVehicleList(data.vehicleList)

            // The driver list is requested only when driverId is null or zero. toInt() throws on
            // non-numeric text, and the catch below swallows that.
            if (data.driverId == null || data.driverId.toInt() == 0) {
                if (v.L()) {
                    if (commonViewModel != null) {
                        val token = MahindraApplication.getInstance().jwtToken
                        ServiceFactory.getInstance().apiService.driversList(token)
                            .enqueue(ResponseCallbackDispatcher(this, 4))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    fun updateVehicleDetails(vehicles: List<*>?) {
        // get(0) throws on an empty list. A null list leaves vehicle null, so the text fields
        // below are set to null.
        val vehicle = vehicles?.get(0) as MyFleetVehicle?

        if(vehicle?.model == "UPP"){
            binding?.ivVehicle?.setImageResource(R.drawable.vehicle_front_mini_upp)
        }else{
            binding?.ivVehicle?.setImageResource(R.drawable.vehicle_front_mini_icon)
        }

        binding?.tvRegistrationNumber?.text = vehicle?.registrationNumber
        binding?.tvVehicleName?.text = vehicle?.vehicleDisplayName
        binding?.tvFuelType?.text = vehicle?.fuelType
        binding?.tvDte?.text = vehicle?.dteValue

        // Calling toString on a null odometer yields the text "null", not an empty string.
        binding?.tvOdometer?.text = vehicle?.odometer.toString()

        // "---" is shown when today's distance is null.
        binding?.tvTodayDistance?.text = vehicle?.todayDistance ?: "---"

        // The map location is shown only when both coordinates are present.
        if (vehicle?.latitude != null && vehicle.longitude != null) {
            val latitude = vehicle.latitude.toDouble()
            val longitude = vehicle.longitude.toDouble()
            CommonHelper.showVehicleLocation(latitude, longitude, this@CVOwnerHomeScreenActivity)
        }

        val lastUpdatedTime = vehicle?.lastUpdatedTime
        if (!TextUtils.isEmpty(lastUpdatedTime)) {
            // The leading space separates the time from the label before it. The field is left
            // unchanged when the time is null or empty.
            binding?.tvLastUpdated?.text = " " + CommonHelper.formatIstDateTime(lastUpdatedTime)
        }

        // When ign is true, the live-tracking label gets its drawable on the left. Otherwise the
        // find-vehicle label gets the location icon on the right, because the four drawable slots
        // are left, top, right, bottom.
        if (vehicle?.ign == true) {
            binding?.tvTrackVehicle?.text = resources.getString(R.string.cv_myfleet_track_live)
            binding?.liveIndicator?.visibility = View.VISIBLE
            binding?.tvTrackVehicle?.setCompoundDrawablesWithIntrinsicBounds(
                android.support.v4.media.session.b.s(this, R.drawable.live_btn_bg_circle),
                null,
                null,
                null
            )
        } else {
            binding?.tvTrackVehicle?.text = resources.getString(R.string.cv_find_vehicle)
            binding?.liveIndicator?.visibility = View.GONE
            binding?.tvTrackVehicle?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                android.support.v4.media.session.b.s(this, R.drawable.ic_location),
                null
            )
        }
    }


    /**
     * The account counts as linked only when the response, its dataModel and bankId are all
     * non-null and bankName is non-empty. Every branch reads vehicle 0, so fleetData must hold at
     * least one vehicle.
     */
    override fun onSaveConfigResponse(response: SaveConfigResponse?) {
        if(!isFinishing) {
            if (response != null && response.dataModel != null && response.dataModel.bankId != null && !TextUtils.isEmpty(response.dataModel.bankName)) {
                isAccountLinked = true
                bankId = response.dataModel.bankId
                bankName = response.dataModel.bankName
                isBalanceSupported = response.dataModel.isBalanceSupported
                // With balance support the loader stays up while submitTollEntry runs for the
                // first vehicle's registration. Without it the loader is hidden here.
                if (isBalanceSupported) {
                    if (tollDiaryViewModel != null) {
                        TollDiaryViewModel.submitTollEntry(
                            response.dataModel.bankId,
                            (MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).registrationNumber,
                            this
                        )
                    }

                } else {
                    hideLoader()
                }
            } else {

                hideLoader()
                isAccountLinked = false
            }


            // Navigation happens on both outcomes. A linked account opens recharge history with
            // the bank details; otherwise the account-link screen opens with the vehicle
            // identifiers only.
            if (isAccountLinked) {
                if ((MahindraApplication.getInstance().fleetData.vehicleList != null) && ((MahindraApplication.getInstance().fleetData.vehicleList.get(
                        0
                    ) as MyFleetVehicle).variant != null)
                ) {
                    MahindraApplication.getInstance().vehicleVariant =
                        (MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).variant
                }

                val intent = Intent(this, CVTollRechargeHistoryActivity::class.java)
                intent.putExtra("balance", balance)
                intent.putExtra(
                    "reg_number",
                    (MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).registrationNumber
                )
                intent.putExtra("is_account_linked", isAccountLinked)
                intent.putExtra("linked_biller_id", bankId)
                intent.putExtra("linked_provider_name", bankName)
                intent.putExtra("is_balance_supported", isBalanceSupported)
                intent.putExtra(
                    "vehicle_id", (MahindraApplication.getInstance().fleetData.vehicleList.get(
                        0
                    ) as MyFleetVehicle).id.toString()
                )
                intent.putExtra(
                    "vehicleid_encrypt",
                    (MahindraApplication.getInstance().fleetData.vehicleList.get(
                        0
                    ) as MyFleetVehicle).vin
                )
                startActivity(intent)
            } else {
                if ((MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).variant != null) {
                    MahindraApplication.getInstance().vehicleVariant =
                        (MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).variant
                }
                val intent = Intent(this,CVAccountLinkActivity::class.java)
                intent.putExtra("reg_number",(MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).registrationNumber)
                intent.putExtra("vehicle_id",(MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).id.toString())
                intent.putExtra("vehicleid_encrypt",(MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).vin)
                startActivity(intent)

            }
        }
    }


    override fun I(item: MenuItem): Boolean {
        return false
    }

    override fun onIndexChanged(index: Int) {
    }

    companion object {
        val INITIAL_VALUE: Int = 0
    }

}
