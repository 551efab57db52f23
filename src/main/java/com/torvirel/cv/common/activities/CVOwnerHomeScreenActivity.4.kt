package com.torvirel.cv.common.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormat
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.j
import com.google.android.play.core.splitinstall.v
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.activities.CommonSettingsActivity
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity
import com.torvirel.adrenox.help.activity.HelpActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.cv.common.callbacks.ListCallback
import com.torvirel.cv.common.callbacks.ListResultCallback
import com.torvirel.cv.common.callbacks.ManagementCallback
import com.torvirel.cv.common.responses.models.MyFleetData
import com.torvirel.cv.common.responses.models.MyFleetVehicle
import com.torvirel.cv.common.utils.CvUtils
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.leaderboard.activities.CVLeaderBoardActivity
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity
import com.torvirel.cv.m4u.activity.CVWyhHomeActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.model.TollPlazaResponse
import com.evtetro.sdk.services.api.Place
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale

class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener, j, ZoomChangeListener,
    com.google.android.material.bottomnavigation.d, ListCallback, DataListener,
    LiveTrackCallback, ManagementCallback, IndexListener,
    PlaceCallback, CvListMarker, ListResultCallback, ExpenseSelectionListener,
    SaveConfigResponseListener, SaveConfigListener {

    private val emailExtraKey: String
    private val displayNameKey: String
    private lateinit var dotIndicators: Array<ImageView?>
    private val adapterItems: ArrayList<Any?>
    private val listItems: ArrayList<String>

    private var binding: ActivityCvOwnerHomeBinding? = null
    private var drawerLayout: DrawerLayout? = null

    private var selectedIndex: Int = 0
    private var spanCount: Int = 0

    private var container: LinearLayout? = null

    private var driverNameView: TextView? = null
    private var adapter: HomeDeviceFleetAdapter? = null
    private var recyclerView: RecyclerView? = null
    private val density: Float
    private val locationPermissionRequestCode: Int


    private val amountFormat: DecimalFormat

    private var user: User? = null
    private var balance: String? = null

    /**
     * A null address from buildFullAddress shows the hyphen placeholder, the same result as
     * onPlaceNotFound.
     */
    override fun onPlaceFound(place: Place) {
        CommonHelper.buildFullAddress(place)?.let {
            binding?.locationText?.setText(it)
        } ?: let {
            binding?.locationText?.setText(getString(R.string.hyphen_text))
        }
    }

    /**
     * The status text is ignored, so any status shows the vehicle-location-not-found state.
     */
    override fun onStatus(status: String) {
        showVehicleLocationNotFound()
    }

    /**
     * The loader is hidden only while the activity is not finishing. The other result callbacks
     * use the same guard.
     */
    override fun onError(error: String) {
        if (!isFinishing) {
            hideLoader()
        }
    }

    /**
     * Items are matched by a case-insensitive comparison with string resources, so listItems must
     * hold the same localized text. An index outside listItems throws here. Every branch,
     * including an unmatched label, ends with drawerLayout?.d().
     */
    override fun onZoomChanged(index: Int) {

        if (listItems[index].equals(getString(R.string.cv_alert_configuration), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVAlertsAndConfigurationActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_my_account), ignoreCase = true)) {
            val intent = Intent(this, MyAccountActivity::class.java)
            // Code 11 is matched in onActivityResult to read back the edited display name and
            // email.
            startActivityForResult(intent, 11)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_lead_generation), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, LeadGenerationActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_fleet_managers), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVFleetManagerListActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_saved_places), ignoreCase = true)) {
            // The three app-wide flags are reset and the launch is recorded before startActivity,
            // so they are already set when RouteAndPlaceActivity is created.
            MahindraApplication.getInstance().isRoutePending = false
            MahindraApplication.getInstance().isPlacePending = false
            MahindraApplication.getInstance().isRouteAndPlaceOpen = false
            EncryptedPreferences.getInstance().markRouteAndPlaceLaunched(MahindraApplication.appContext)
            val intent = Intent(this, RouteAndPlaceActivity::class.java)
            startActivity(intent)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_settings), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CommonSettingsActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_help), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, HelpActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_rate_us), ignoreCase = true)) {
            // If no app can handle ACTION_VIEW, startActivity throws. The exception is caught
            // here, a fixed message is shown, and the drawer call still runs.
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                startActivity(i)
            } catch (e: Exception) {
                android.support.v4.media.session.b.G(this, "Couldn't launch the Google Playstore app", false, 6)
            }
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_leader_board), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVLeaderBoardActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_fleet_announcement), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVFleetAnnouncementHomeActivity::class.java)
            drawerLayout?.d()
        } else if (listItems[index].equals(getString(R.string.cv_vehicle_service), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVWyhHomeActivity::class.java)
            drawerLayout?.d()
        } else {
            drawerLayout?.d()
        }
    }

    override fun onPlaceNotFound() {
        binding?.locationText?.setText(getString(R.string.hyphen_text))
    }

    /**
     * Only the first MyFleetData entry drives the header and the UPP grouping. The caller's list
     * is changed in place: when v.L() holds and it has at most four entries, an emptyFleetData()
     * entry is appended, so 3 entries become 4 before the adapter sees them.
     */
    override fun onItemsLoaded2(items: MutableList<MyFleetData>?) {
        try {
            if (user?.displayname != null) {
                driverNameView?.setText(user?.displayname)
            }

            items?.takeIf { it.isNotEmpty() }?.let {
                handleFleetData(it[0])
            }
            if (items != null && items.size > 0) {
                // The refreshing state is cleared only for a non-empty list. A null or empty
                // result leaves the spinner as it is.
                binding?.swipeRefreshLayout?.takeIf { it.k }?.setRefreshing(false)
                selectedIndex = 0

                if (v.L() && items.size <= 4) {
                    items.add(items.size, emptyFleetData())
                }
                val length = items.size


                // length is at least 1 here because the list was checked to be non-empty. Whether
                // the loading text is hidden depends only on adapterItems.
                if (length > 0 && adapterItems.size > 0) {
                    findViewById<View>(R.id.cv_loading_text).visibility = View.GONE
                }

                val itemList: List<MyFleetVehicle>? = items[0].vehicleList
                // An empty vehicleList passes the first test (0 equals 0), so it yields spanCount
                // 0. For example, 3 UPP vehicles plus 2 others fail both tests and give 2.
                var filteredList = itemList?.filter { listItem -> listItem.model == "UPP" }
                var xevModelList = items[0].vehicleList?.filter { it.model != "UPP" }

                // 0: only UPP vehicles, 1: no UPP vehicles, 2: mixed fleet
                if (filteredList != null && items[0].vehicleList.size == filteredList.size) {
                    spanCount = 0
                } else if (xevModelList != null && items[0].vehicleList.size == xevModelList.size) {
                    spanCount = 1
                } else {

                    spanCount = 2
                }

                adapter = HomeDeviceFleetAdapter(this, items, adapterItems, this, spanCount)
                recyclerView?.adapter = adapter
                // indicatorCount() gives both the dot count and the array size, and selectedIndex
                // keeps that count rather than a position.
                selectedIndex = adapter?.indicatorCount()!!
                dotIndicators = arrayOfNulls(selectedIndex)
                container?.removeAllViews()

                for (i in 0 until selectedIndex) {
                    dotIndicators[i] = ImageView(this)
                    dotIndicators[i]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_active_dot))
                    val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so this is 8px on each side at any screen density.
                    params.setMargins(8, 0, 8, 0)
                    container?.addView(dotIndicators[i], params)
                }

                // Set the first dot as active
                dotIndicators[0]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots))

            }

        } catch (e: Exception) {
        }
    }

    override fun onDriverLoaded(request: DriverIdRequest?) {
        if (!isFinishing) {
            hideLoader()
            request?.let {
                // The driverId is stored app-wide only when a request arrives before the activity
                // starts finishing.
                MahindraApplication.getInstance().lastRequestCode = it.driverId
            }
        }
    }

    override fun onSaveConfigResult(response: TollPlazaResponse?) {
        if (!isFinishing) {
            hideLoader()
            // Balance is replaced only by a non-null value. A response without one keeps the
            // previous balance.
            if (response?.data?.fastag != null && response.data.fastag.balance != null) {
                balance = response.data.fastag.balance
            }
        }
    }

    override fun onLiveTrackResult(success: Boolean, isSms: Boolean, message: String?, model: DataModel?) {
        // Live tracking opens only when all four conditions hold and the message lacks the
        // R.string.sms text. Every other outcome opens FindMyCarActivity. A null model starts
        // nothing in either branch.
        if (success && isSms && message != null && !message.contains(getString(R.string.sms))) {
            try {
                if (model != null) {
                    val intent = Intent(this, LiveTrackingActivity::class.java)
                    // SINGLE_TOP reuses a LiveTrackingActivity already at the top of the stack
                    // instead of stacking another instance.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("vin", model.encryptVehId)
                    intent.putExtra("model", model.model)
                    intent.putExtra("data_model", model)
                    intent.putExtra("encryptedVin", model.encryptVin)
                    startActivity(intent)
                }
            } catch (ignored: Exception) {
            }
        } else {
            try {
                if (model != null) {
                    val intent = Intent(this, FindMyCarActivity::class.java)
                    intent.putExtra("vin", model.encryptVehId)
                    intent.putExtra("encryptedVin", model.encryptVin)
                    intent.putExtra("data_model", model)
                    startActivity(intent)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onItemChosen(summary: ExpenseSummaryDataModel) {
        if (!isFinishing) {
            hideLoader()
            try {
                binding?.totalAmountText?.setText(
                        String.format(
                                getString(R.string.cv_rupees),
                                CvUtils.formatAmount(amountFormat.format(summary.totalAmount).toString().toDouble())
                        )
                )
                val now = LocalDateTime.now()
                // The month name is always in English, whatever the device locale, and is bolded
                // through HTML, for example "<b>March</b> " followed by the earnings label. Flag 0
                // is the legacy HTML mode.
                val s = "<b>" + now.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "</b> " + getString(
                        R.string.cv_total_earnings
                )
                binding?.totalEarningsText?.setText(HtmlCompat.fromHtml(s, 0))
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Only the location request code starts updates. Other granted codes are ignored here.
        if (requestCode == locationPermissionRequestCode) {
            requestLocationUpdates(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 101 counts only with RESULT_OK and data. Permission is asked if either fine or
        // coarse location is missing, and updates start in onPermissionGranted.
        if (requestCode == 101 && data != null && resultCode == Activity.RESULT_OK) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionsWithRationale(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        R.string.location_permission,
                        locationPermissionRequestCode
                )
            }
        }
        val EmailExtraKey: String = emailExtraKey
        val displaynameExtraKey: String = displayNameKey
        // Request codes 11 and 55 are handled the same way and do not check resultCode. Each extra
        // is applied only when present and non-null, so a missing name or email keeps the current
        // value.
        if (requestCode == 11) {
            if (data != null && user != null) {
                loadProfileImage()
                if (data.hasExtra(displaynameExtraKey) && data.getStringExtra(displaynameExtraKey) != null) {
                    user?.displayname = data.getStringExtra(displaynameExtraKey)
                    MahindraApplication.getInstance().userEmail = user?.displayname
                    driverNameView?.setText(user?.displayname)
                }
                if (data.hasExtra(EmailExtraKey) && data.getStringExtra(EmailExtraKey) != null) {
                    user?.email = data.getStringExtra(EmailExtraKey)
                }
            }
        }
        if (requestCode == 55) {
            if (data != null && user != null) {
                loadProfileImage()
                if (data.hasExtra(displaynameExtraKey) && data.getStringExtra(displaynameExtraKey) != null) {
                    user?.displayname = data.getStringExtra(displaynameExtraKey)
                    MahindraApplication.getInstance().userEmail = user?.displayname
                    driverNameView?.setText(user?.displayname)
                }
                if (data.hasExtra(EmailExtraKey) && data.getStringExtra(EmailExtraKey) != null) {
                    user?.email = data.getStringExtra(EmailExtraKey)
                }
            }
        }
        // The caller must put a User under "userObj". A missing extra or another type fails the
        // cast.
        if (requestCode == 123 && data != null && resultCode == Activity.RESULT_OK) {
            val user = data.getParcelableExtra<Parcelable>("userObj")
            storeUser(user as User)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // 8388611 = Gravity.START
        val drawerView = drawerLayout?.f(8388611)
        if (drawerView != null && DrawerLayout.n(drawerView)) {
            drawerLayout?.d()
        } else {
            super.onBackPressed()
        }
    }
}
