/*
 * Drives the fleet owner's home screen. onCreate builds the side-menu labels and explore tiles,
 * asks for location and notification permissions, routes any notification or action extras to
 * another screen, and wires the drawer, pager and click targets. onResume and onRefresh then
 * request fleet, driver, language and expense data, and the results return through the listener
 * callbacks this activity implements. handleFleetData and onItemsLoaded2 publish the fleet to the
 * application singleton, set its singleOwner flag and rebuild the pager. Later clicks and explore
 * tiles read that shared fleetData, mostly its first vehicle, so they depend on a fleet response
 * having arrived. Side-menu and tile actions are picked by comparing the tapped label with string
 * resources.
 */
package com.torvirel.cv.common.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.icu.text.DecimalFormat
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtetro.sdk.services.api.Place
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.splitinstall.UserRoleHelpers
import com.google.gson.internal.bind.x
import com.torvirel.adrenox.alerts.activity.AdLocationListener
import com.torvirel.adrenox.alerts.activity.AlertDialogActivity
import com.torvirel.adrenox.alerts.activity.AlertsAndNotificationActivity
import com.torvirel.adrenox.alerts.activity.AudioAdActivity
import com.torvirel.adrenox.alerts.activity.ManufactureUpdateDialogActivity
import com.torvirel.adrenox.alerts.activity.MilestoneAchievementNotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.NotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.PersonalizationNotificationDialogActivity
import com.torvirel.adrenox.alerts.activity.SOSEcallPushToCarAlertDialogActivity
import com.torvirel.adrenox.alerts.activity.VideoAdActivity
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.calendar.CalendarActivity
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.activities.CommonSettingsActivity
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository
import com.torvirel.adrenox.common.interfaces.DataListener
import com.torvirel.adrenox.common.interfaces.IndexListener
import com.torvirel.adrenox.common.interfaces.ZoomChangeListener
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback
import com.torvirel.adrenox.common.models.DataModel
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.network.ServiceFactory
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.adrenox.common.utils.DialogDismissListener
import com.torvirel.adrenox.common.views.MenuAdapter
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel
import com.torvirel.adrenox.findmycar.activities.FindMyCarActivity
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper
import com.torvirel.adrenox.help.activity.HelpActivity
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity
import com.torvirel.adrenox.journeyplanner.activities.ViewJourneyPlanActivity
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity
import com.torvirel.adrenox.myaccount.activity.MyAccountActivity
import com.torvirel.adrenox.poi.activities.PoiListActivity
import com.torvirel.adrenox.remote.activities.RemoteActivity
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceActivity
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity
import com.torvirel.cv.alertreport.activities.AlertReportActivity
import com.torvirel.cv.alerts.activities.CVAlertsAndConfigurationActivity
import com.torvirel.cv.alerts.activities.CVTollAlertDetailsActivity
import com.torvirel.cv.alerts.adapters.ClickActionListener
import com.torvirel.cv.alerttrends.activities.AlertsLogActivity
import com.torvirel.cv.common.activities.CommonUtils.startActivityOf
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
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripSummaryListActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.ConsignmentManagementActivity
import com.torvirel.cv.drivermanagement.activity.DriverManagementActivity
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity
import com.torvirel.cv.expensemanagement.listeners.ExpenseSelectionListener
import com.torvirel.cv.expensemanagement.models.ExpenseSummaryDataModel
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementDetailsActivity
import com.torvirel.cv.fleetannouncement.activity.CVFleetAnnouncementHomeActivity
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetManagerListActivity
import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel
import com.torvirel.cv.fleetutilization.activity.FleetUtilizationActivity
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity
import com.torvirel.cv.languagesetting.model.LanguageMapper
import com.torvirel.cv.languagesetting.model.LanguagePreferences
import com.torvirel.cv.leaderboard.activities.CVLeaderBoardActivity
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity
import com.torvirel.cv.m4u.activity.CVWyhHomeActivity
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity
import com.torvirel.cv.pinvalidation.activities.PinProtectionActivity
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity
import com.torvirel.cv.sos.activity.CVSOSActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity
import com.torvirel.cv.tolldiary.activities.CVTollRechargeHistoryActivity
import com.torvirel.cv.tolldiary.activities.CVTollVehicleListActivity
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener
import com.torvirel.cv.tolldiary.model.SaveConfigResponse
import com.torvirel.cv.tolldiary.model.TollPlazaResponse
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.vehiclechecklist.activities.VCDriverChecklistActivity
import com.torvirel.cv.vehiclechecklist.activities.VCOwnerChecklistHistory
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

/**
 * Home screen for the fleet owner; every clickable view on the screen reports here, and onClick
 * picks the action by view id.
 *
 * The activity passes itself as the callback for several async requests, which is why it
 * implements this many listener interfaces.
 */
class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ZoomChangeListener, BottomNavigationView.OnNavigationItemSelectedListener, ListCallback,
    DataListener, LiveTrackCallback,
    ManagementCallback, IndexListener,
    PlaceCallback, CvListMarker, ListResultCallback,
    ExpenseSelectionListener, SaveConfigResponseListener, SaveConfigListener {



    /**
     * Simple class name, exposed through JvmField so Java callers read it as a plain static-style
     * field instead of a getter.
     */
    @JvmField
    val TAG: String = CVOwnerHomeScreenActivity::class.java.simpleName
    /**
     * Extra keys shared with the profile screens: onClick sends the current name and email under
     * these keys, and onActivityResult reads the edited values back under the same keys for
     * request codes 11 and 55.
     */
    private val displayNameKey = "display_name"
    private val emailExtraKey = "email_id"
    /**
     * Request codes passed to requestPermissionsWithRationale. onPermissionGranted reacts only to
     * the location code, 44, so a granted notification request triggers nothing further here.
     */
    private val locationPermissionRequestCode = 44
    private val notificationRequestCode = 45
    /**
     * Every listener registered by requestLocationUpdates is kept here so that onDestroy can
     * unregister it. Each call of that method appends one listener per enabled provider, so
     * repeated calls accumulate entries until onDestroy clears the list.
     */
    private val locationListeners = arrayListOf<AdLocationListener>()

    /**
     * Used by routeLaunchIntent to request service-station data for the VIN sent with an app-kill
     * notification; the activity passes itself as the result listener.
     */
    private val appUpdateRepository: AppUpdateRepository = AppUpdateRepository.getInstance()

    /**
     * Null until onCreate inflates the layout. The rest of the class reads it through null-checked
     * calls, so a view touched before inflation is skipped without error.
     */
    var binding: ActivityCvOwnerHomeBinding? = null
    /**
     * Set through storeUser from the launch intent or from a result with request code 123;
     * onActivityResult edits its display name and email in place.
     */
    var user: User? = null
    /**
     * Tile list for the explore grid, in display order. A tile's label text is the only thing
     * navigateToFeature matches on, so each label must equal the string resource it is compared
     * with there.
     */
    private val exploreItems = arrayListOf<ExploreModel>()
    /**
     * Achievement models from onItemsLoaded, handed to every HomeDeviceFleetAdapter built here.
     * onItemsLoaded2 also requires it to be non-empty before hiding the loading text.
     */
    private val adapterItems = arrayListOf<Any>()
    private var imageView: ImageView? = null
    private var driverNameView: TextView? = null

    private var commonViewModel: DriverViewModel? = null
    private var documentWalletViewModel: DocumentWalletViewModel? = null


    private var expenseViewModel: ExpenseViewModel? = null

    private var requestAccessViewModel: LogoutViewModel? = null

    /**
     * Device position taken from the last known location of the enabled providers, 0.0 until one
     * is found; onClick passes both values to the SOS screen.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private var drawerLayout: DrawerLayout? = null
    /**
     * Set only by the serviceCenterAppKill launch branch. onDataLoaded reads it to open the dealer
     * POI list instead of the fuel station list.
     */
    private var findMyCarMode: Boolean = false
    /**
     * Guards against stacking renew dialogs: showSubscriptionRenewDialog returns early while it is
     * true and sets it to true before building a dialog.
     */
    var isRenewDialogShowing: Boolean = false

    private val density = 0.35f

    /**
     * One ImageView per fleet page, rebuilt by onItemsLoaded2 to the adapter's item count each
     * time fleet data arrives.
     */
    var dotIndicators: Array<ImageView?> = emptyArray()

    /**
     * Rounds to at most two decimals with no grouping: 1234.567 becomes "1234.57" and 12.0 becomes
     * "12". Used only for the monthly expense total in onItemChosen.
     */
    private val decimalFormat = DecimalFormat("#.##")

    /**
     * Starts at INITIAL_VALUE, 0. onItemsLoaded2 first resets it to 0 and then stores the
     * adapter's item count in it, which also sizes the dot array.
     */
    var selectedIndex = INITIAL_VALUE



    /**
     * Replaced as a whole rather than updated: onCreate installs a one-page placeholder adapter
     * and onItemsLoaded2 builds a new adapter from the loaded fleet list.
     */
    private var adapter: HomeDeviceFleetAdapter? = null

    private val listItems = arrayListOf<String>()
    /**
     * A second name for the same list object as listItems. onCreate fills it through this name
     * while onZoomChanged reads listItems, so both see the same labels at the same positions.
     */
    private val MENU_STRING_LIST = listItems
    /**
     * Row that holds the page dots; onItemsLoaded2 removes all its children and adds one dot per
     * adapter item.
     */
    private var container: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    private var tollDiaryViewModel: TollDiaryViewModel? = null


    /**
     * Toll account state written by onSaveConfigResponse and onSaveConfigResult and forwarded as
     * extras to the recharge history screen.
     */
    private var isAccountLinked: Boolean = false
    private var bankId: String? = null
    private var bankName: String? = null
    private var isBalanceSupported: Boolean = false
    private var balance: String? = null
     /**
      * Fleet mix code given to HomeDeviceFleetAdapter: 0 when every vehicle has model UPP, 1 when
      * none has, 2 for a mix. onCreate computes it from the user's vehicles, and onItemsLoaded2
      * computes it again from the first fleet entry.
      */
     private var  spanCount: Int =2

    // Share of the screen width left uncovered by the side menu
    private val navigationMarginRatio = 0.2f

    /**
     * Marked for API 23 because it calls Activity.checkSelfPermission directly. Order matters: the
     * user is stored before the role checks, the layout switch and routeLaunchIntent read it, and
     * imageView is looked up before loadProfileImage dereferences it.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCvOwnerHomeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The userObj extra is optional. Without it user stays null, and the account type check
        // further down falls to the fleet branch with the placeholder pager.
        intent.getParcelableExtra<User>("userObj")?.let { storeUser(it) }

        //Menu Items
        MENU_STRING_LIST.add(getString(R.string.cv_my_account))
        // The order of additions is the order of indexes later passed to onZoomChanged. Fleet
        // managers get no vehicle service entry, so every later label sits one position earlier
        // for them; matching by text keeps the actions correct either way.
        if(!UserRoleHelpers.isFleetManager())
            MENU_STRING_LIST.add(getString(R.string.cv_vehicle_service))
        MENU_STRING_LIST.add(getString(R.string.cv_leader_board))
        MENU_STRING_LIST.add(getString(R.string.cv_fleet_announcement))
        MENU_STRING_LIST.add(getString(R.string.cv_lead_generation))
        MENU_STRING_LIST.add(getString(R.string.cv_alert_configuration))
        MENU_STRING_LIST.add(getString(R.string.cv_saved_places))
        MENU_STRING_LIST.add(getString(R.string.cv_settings))
        MENU_STRING_LIST.add(getString(R.string.cv_help))
        MENU_STRING_LIST.add(getString(R.string.cv_rate_us))
        // The version label has no branch in onZoomChanged; tapping it only closes the drawer.
        MENU_STRING_LIST.add(getString(R.string.cv_version))

        //Explore Items
        exploreItems.add(ExploreModel(R.drawable.ic_explore_expenses, resources.getString(R.string.cv_expenses)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_consignment, resources.getString(R.string.cv_consignments)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_trips, resources.getString(R.string.cv_trips)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_drivers, resources.getString(R.string.cv_drivers)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_utilize, resources.getString(R.string.cv_utilization)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_documents, resources.getString(R.string.cv_myfleet_document)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_reports, resources.getString(R.string.cv_report)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_alerts, resources.getString(R.string.cv_alerttrends_alert)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_fastag, resources.getString(R.string.cv_fastag)))
        exploreItems.add(ExploreModel(R.drawable.ic_explore_remote, resources.getString(R.string.remote_text)))
        // Owners get an eleventh tile for managers. handleFleetData removes it again when the
        // fleet has exactly one vehicle and rebuilds the grid.
        if(UserRoleHelpers.isOwner())
            exploreItems.add(ExploreModel(R.drawable.ic_explore_managers, resources.getString(R.string.cv_managers)))

        // All five view models come from a provider scoped to this activity, so they outlive
        // configuration changes of the screen and are fetched again from the same store
        // afterwards.
        commonViewModel = androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel::class.java) as DriverViewModel
        documentWalletViewModel = androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel::class.java) as DocumentWalletViewModel
        expenseViewModel = androidx.lifecycle.ViewModelProvider(this).get(ExpenseViewModel::class.java) as ExpenseViewModel
        requestAccessViewModel = androidx.lifecycle.ViewModelProvider(this).get(LogoutViewModel::class.java) as LogoutViewModel
        tollDiaryViewModel = androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel::class.java) as TollDiaryViewModel

        if(user?.displayname != null){
            driverNameView?.text = user?.displayname
        }

        // Both fine and coarse must be granted to start location updates here. Otherwise both are
        // requested with a rationale, and onPermissionGranted starts the updates once the location
        // request code returns.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            requestLocationUpdates(this@CVOwnerHomeScreenActivity)
        }else {
            requestPermissionsWithRationale(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), R.string.location_permission, locationPermissionRequestCode)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionsWithRationale(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    R.string.notification_permission,
                    notificationRequestCode)
            }
        }

        // Opens the screen asked for by the launch extras, if any, on top of this one; see
        // routeLaunchIntent for the branch order.
        routeLaunchIntent()
        // A missing ACTIVEPACKAGE preference throws PreferenceNotFoundException, which is
        // swallowed here and leaves the side menu without an adapter.
        try {
            val activePackage = EncryptedPreferences.getString(this, "ACTIVEPACKAGE")
            binding?.cvHomeMenuRecyclerview?.adapter = MenuAdapter(this, MENU_STRING_LIST, this, activePackage)
        } catch (e: PreferenceNotFoundException) {
        }
        binding?.cvHomeNavigationbar?.setOnNavigationItemSelectedListener(this)
        binding?.cvPulltorefresh?.setOnRefreshListener(this)
        // The toggle ties the toolbar's navigation button to the drawer, and syncState sets its
        // icon to match the drawer's current state. The two zero arguments are the open and close
        // content description resources.
        drawerLayout = findViewById(R.id.cv_home_drawer_layout)
        val toolbar = findViewById<Toolbar>(R.id.cv_home_toolbar)
        setSupportActionBar(toolbar)
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, 0, 0
        )
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
        resources.getString(R.string.please_wait)
        progressDialog.show(this)
        MahindraApplication.getInstance().isBeforeLogin = true

        // Unlike the check above, either permission is enough here. The last known location is
        // delivered to ApiCallback, which receives this activity and the id 13.
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        //Get Location
        if (ContextCompat.checkSelfPermission(this@CVOwnerHomeScreenActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@CVOwnerHomeScreenActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            )  == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(this, ApiCallback(this, 13))
        }

        // Three columns: owners see 11 tiles in four rows of 3, 3, 3 and 2, other roles 10 tiles
        // in four rows of 3, 3, 3 and 1.
        val gridLayoutManager= GridLayoutManager(this, 3)
        binding?.cvExploreView?.layoutManager = gridLayoutManager
        // Tile clicks call launchExploreFeature with the tile's label, which navigateToFeature
        // then matches against string resources.
        binding?.cvExploreView?.adapter = MultiViewTypeAdapter(this::launchExploreFeature, exploreItems)

        val sidemenu = binding?.cvHomeNavigationMenu
        // Each menu item gets the divider-line drawable as its background. The menu's first child
        // is its scrolling view; its scrollbar is enabled and stays visible 5000 ms before fading.
        sidemenu?.itemBackground = android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.nav_view_line)
        val menuChild = binding?.cvHomeNavigationMenu?.getChildAt(0)
        menuChild?.isVerticalScrollBarEnabled = true
        menuChild?.setScrollBarDefaultDelayBeforeFade(5000)
        binding?.cvIvNotificationIcon?.setOnClickListener(this)

        // Drawer width is the screen width minus a 20 percent margin, all in pixels: a 1080 px
        // screen gives a 216 px margin and an 864 px drawer, so part of the home screen stays
        // visible beside it.
        val displayMetrics = resources.displayMetrics
        val dpWidth: Float = navigationMarginRatio * displayMetrics.widthPixels.toFloat()
        val dpWidth1: Float = (resources.displayMetrics.widthPixels - dpWidth)
        val params: ViewGroup.LayoutParams? = binding?.cvHomeNavigationMenu?.layoutParams
        params?.width = dpWidth1.toInt()
        binding?.cvHomeNavigationMenu?.layoutParams = params
        // The driver name view lives inside the navigation menu, so it is found through the menu
        // view rather than the activity layout; taps on it open profile editing.
        driverNameView = binding?.cvHomeNavigationMenu?.findViewById<View>(R.id.tvDriverName) as TextView?
        driverNameView?.setOnClickListener(this)
        imageView = findViewById<View>(R.id.iv_userimage) as ImageView?
        imageView?.setOnClickListener(this)
        binding?.cvHomeVehicleExpenseLayout?.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.cvHomeMenuRecyclerview?.layoutManager = layoutManager
        binding?.homeNavi?.setOnClickListener(this)
        binding?.homeSos?.setOnClickListener(this)
        binding?.homeTrip?.setOnClickListener(this)
        binding?.cvVehicleLiveFindCarBtn?.setOnClickListener(this)
        binding?.cvIvSearchIcon?.setOnClickListener(this)
        binding?.cvVehicleChecklist?.setOnClickListener(this)
        binding?.homeVehicleDetailsLayout?.setOnClickListener(this)
        binding?.cvVehicleVarientType?.setOnClickListener(this)
        binding?.cvVehicleVarientName?.setOnClickListener(this)
        binding?.cvVehicleImg?.setOnClickListener(this)
        binding?.cvVehicleRegNo?.setOnClickListener(this)
        // Must follow the imageView lookup above, since loadProfileImage dereferences imageView
        // with !! whenever a stored image exists.
        loadProfileImage()
        // The bottom section with its extra controls is shown to owners only and hidden for every
        // other role.
        if (UserRoleHelpers.isOwner())
            binding?.clBottomSection?.visibility = View.VISIBLE
        else
            binding?.clBottomSection?.visibility = View.GONE
        // Horizontal pager of fleet pages with a row of dots under it; the scroll listener
        // receives the layout manager and this activity so it can follow the visible page.
        recyclerView = findViewById(R.id.view_pager)
        container = findViewById(R.id.layoutDots)

        var layoutManager1 = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView?.layoutManager = layoutManager1
        recyclerView?.addOnScrollListener(
            DotIndicatorScrollListener(
                layoutManager1,
                this,
            )
        )

        // Single-vehicle accounts outside the fleet manager role get the vehicle details block and
        // no pager, dots, expense block or vehicle search. Every other case gets the pager with a
        // placeholder page and the search icon.
        if(user?.accountType.equals("SINGLE_VEHICLE") && !UserRoleHelpers.isFleetManager()){
            binding?.viewPager?.visibility = View.GONE
            binding?.layoutDots?.visibility = View.GONE
            binding?.cvHomeVehicleExpenseLayout?.visibility = View.GONE
            binding?.homeVehicleDetailsLayout?.visibility = View.VISIBLE
            binding?.cvIvSearchIcon?.visibility = View.GONE
        }else{
            // Splits the user's vehicles into UPP and non-UPP lists, used only to choose spanCount
            // below.
            val iceVehList: ArrayList<Vehicle>? =
                user?.vehicleList?.filter { userVehicle: Vehicle? ->
                    userVehicle?.model == "UPP"
                }?.let { ArrayList(it) }
            val evList: ArrayList<Vehicle>? =
                user?.vehicleList?.filter { userVehicle: Vehicle ->
                    userVehicle.model != "UPP"
                }?.let { ArrayList(it) }

            // Example: 3 vehicles with one UPP give sizes 3, 1 and 2, so neither equality holds
            // and spanCount becomes 2. A null vehicle list makes both sides null and equal, and an
            // empty list makes both 0, so either case gives 0.
            if (user?.vehicleList?.size == iceVehList?.size) {
                spanCount = 0
            } else {
                if (user?.vehicleList?.size == evList?.size) {
                    spanCount = 1
                } else {
                    spanCount = 2
                }
            }

            // A single emptyFleetData page fills the pager until onItemsLoaded2 replaces the
            // adapter with the loaded fleet.
            var data = okhttp3.internal.platform.SharedHelpers.singletonList(emptyFleetData()) as List<Any>
            adapter = HomeDeviceFleetAdapter(
                this,
                data,
                adapterItems, this@CVOwnerHomeScreenActivity, spanCount
            )
            recyclerView?.adapter = adapter
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.layoutDots?.visibility = View.VISIBLE
            binding?.cvHomeVehicleExpenseLayout?.visibility = View.VISIBLE
            binding?.homeVehicleDetailsLayout?.visibility = View.GONE
            binding?.cvIvSearchIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the application's initialized flag and unregisters every location listener before
     * teardown, so no listener created for this activity keeps receiving updates; the list is then
     * emptied.
     */
    override fun onDestroy() {
        MahindraApplication.getInstance().initialized = false
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        for (listener in locationListeners) {
            locationManager.removeUpdates(listener)
        }
        locationListeners.clear()
        super.onDestroy()
    }

    /**
     * initialized is set true in onStart, onResume and onPause, and false only in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        MahindraApplication.getInstance().initialized = true
    }

    /**
     * Each return to the screen shows the loader and requests driver data, language, fleet list
     * and the current month's expense summary again; results come back through callbacks such as
     * onItemsLoaded2, onDriverLoaded and onItemChosen.
     */
    override fun onResume() {
        super.onResume()
        showLoader()
        MahindraApplication.getInstance().setRole("owner")
        MahindraApplication.getInstance().initialized = true
        UserRoleHelpers.markAppRunning()
        val fleetParamRequest = FleetParamRequest("0")
        commonViewModel?.fetchData(this)
        // Sends the language found by mapping the stored app language code.
        commonViewModel?.updateLanguage(
            LanguageMapper.getLanguageByCode(
                LanguagePreferences.fetchAppLanguage(
                    applicationContext
                )
            )
        )
        commonViewModel?.fetchFleet(fleetParamRequest, this)


        // The month key is formatted yyyy-MM, a four-digit year and two-digit month, and onRefresh
        // builds the same key.
        expenseViewModel?.fetchExpenseSummaryByTime(
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM")),
            this
        )
    }

    /**
     * Clears the locale-changed flag on each start, after marking the application initialized.
     */
    public override fun onStart() {
        super.onStart()
        MahindraApplication.getInstance().initialized = true
        LanguagePreferences.setAppLocaleChanges(applicationContext, false)
    }

    override fun onResponseFailure(errorMsg: String?) {

    }

    override fun onFailure(errorMsg: String?) {

    }

    /**
     * Stops the pull-to-refresh spinner and dismisses the circular progress before reporting.
     * errorMessages splits the text; when it yields exactly two parts they are shown joined with
     * no separator, otherwise the original text is shown. Null or empty text goes straight to
     * showMessage.
     */
    override fun showError4(errorMsg: String?) {
        if (binding != null && binding!!.cvPulltorefresh != null && binding!!.cvPulltorefresh!!.isRefreshing()) binding!!.cvPulltorefresh!!
            .setRefreshing(false)

        if (!isFinishing) loader.dismissCircularProgress()
        if (errorMsg != null && errorMsg.length != 0) {
            val errorMsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg)
            if (errorMsgs.size == 2) android.support.v4.media.session.ScreenHelpers.showMessage(
                this, errorMsgs[0].toString() + errorMsgs[1].toString(),
                true, 6
            )
            else android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
        } else android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
    }

    /**
     * Hides the loader unless finishing, then shows the message as given, even when it is null.
     */
    override fun onQueryChanged(errorMsg: String?) {
        if (!isFinishing) hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
    }

    /**
     * Same message handling as showError4, but leaves the refresh spinner and the loader
     * untouched.
     */
    override fun onError3(errorMsg: String?) {
        if (errorMsg != null && errorMsg.length != 0) {
            val errorMsgs = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsg)
            if (errorMsgs.size == 2) android.support.v4.media.session.ScreenHelpers.showMessage(
                this, errorMsgs[0].toString() + errorMsgs[1].toString(),
                true, 6
            )
            else android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
        } else android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMsg, true, 6)
    }

    /**
     * Stores the user and hands it to the VIN whitelisting helper even when it is null. The
     * application-wide name, mobile number and email are copied only for a non-null user, so a
     * null user leaves the earlier values in place.
     */
    fun storeUser(user: User?) {
        this.user = user
        CommonHelper.storeVinForWhitelisting(user, this)
        if (this.user != null) {
            MahindraApplication.getInstance().userEmail = this.user!!.displayname
            MahindraApplication.getInstance().displayName = this.user!!.displayname
            MahindraApplication.getInstance().deviceToken = this.user!!.mobilenumber
            MahindraApplication.getInstance().email = this.user!!.email
        }
    }

    /**
     * Replaces the contents of adapterItems with the loaded achievements; a null list keeps the
     * previous items. No adapter is notified from here.
     */
    override fun onItemsLoaded(models: MutableList<MyAchievementListModel>?) {
        if (models != null) {
            if (adapterItems.size > 0) adapterItems.clear()
            adapterItems.addAll(models as Collection<Any>)
        }
    }

    /**
     * Picks which renew dialog to show. With one vehicle and no active subscription, the dialog
     * offering logout appears and the method stops. Otherwise the first vehicle whose isK0Flag
     * equals the single-owner flag gets the closable dialog; in a fleet of three that is the first
     * with isK0Flag false. Null entries throw, and that exception, like any other, is swallowed.
     */
    fun handleVehicleList(list: List<MyFleetVehicle?>?) {
        try {
            if (list != null && list.size > 0) {
                if (list.size > 1) MahindraApplication.getInstance().singleOwner = false
                else MahindraApplication.getInstance().singleOwner = true

                // A single owner without an active subscription is asked to renew
                if (MahindraApplication.getInstance().singleOwner && !list[0]!!
                        .subscriptionStatus
                ) {
                    showSubscriptionRenewDialog(false, list[0]!!)

                    return
                }
                val filteredList =
                    list.stream()
                        .filter { filterListItem: MyFleetVehicle? -> filterListItem!!.isK0Flag == MahindraApplication.getInstance().singleOwner }
                        .collect(
                            Collectors.toList()
                        )
                if (filteredList != null && filteredList.size > 0) {
                    val vehicle = filteredList[0]!!
                    showSubscriptionRenewDialog(true, vehicle)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Registers a listener on every enabled provider, asking for updates every 1000 ms with no
     * minimum distance, and reads each provider's last known location; a later provider with a fix
     * overwrites an earlier one. The permission check sits inside the loop, so with neither
     * permission granted the request is repeated once per provider and no listener is added.
     */
    fun requestLocationUpdates(con: Context) {
        val locationManager =
            con.getSystemService(LOCATION_SERVICE) as LocationManager
        val providers = locationManager.getProviders(true)
        for (provider in providers) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this.requestPermissionsWithRationale(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), R.string.location_permission, this.locationPermissionRequestCode
                )
            } else {
                // The listener is recorded before registration so onDestroy can remove it; it
                // receives this activity and the id 9.
                val listener = AdLocationListener(this, 9)
                locationListeners.add(listener)
                locationManager.requestLocationUpdates(
                    provider,
                    1000,
                    0f,
                    listener
                )
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
        }
    }

    /**
     * Opens the screen that matches the notification or action extras this activity was started with.
     */
    fun routeLaunchIntent() {
        // Branches are tested in order and the first match wins: notification taps first, then
        // audio, video and action-button extras, then the app-kill and reminder flags. Inside the
        // notification block the uniqueNotificationId values 352, 952 and 1668 select dedicated
        // screens, and unmatched notifications fall through to AlertDialogActivity. With no extras
        // at all, nothing is started.
        if (intent.extras != null && intent.getBooleanExtra("fromNotification", false)) {
            val alertType: String? = intent.getStringExtra("alert Type")
            val alertName: String? = intent.getStringExtra("alert_name")
            val alertVin: String? = intent.getStringExtra("alertEncryptedVin")
            val modelNumber: Boolean = intent.getBooleanExtra("modelNumber", false)
            // Defaults to -1 when absent, which matches none of the id branches below.
            val uniqueNotificationId: Int = intent.getIntExtra("uniqueNotificationId", -1)
            if (uniqueNotificationId == 352) {

                val alertDialogScreenIntent = Intent(this, CVSubscriptionHistoryActivity::class.java)
                alertDialogScreenIntent.putExtra("alert Type", alertType)
                alertDialogScreenIntent.putExtra("vehicle_id", alertVin)
                alertDialogScreenIntent.putExtra("reg_number", intent.getStringExtra("reg_number"))
                alertDialogScreenIntent.putExtra("EXPIRY_DATE", intent.getStringExtra("EXPIRY_DATE"))
                alertDialogScreenIntent.putExtra("PAGE", 1)
                alertDialogScreenIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(alertDialogScreenIntent)

            } else if (intent.getBooleanExtra("Refuel", false)) {
                val fuelEventInfo = Intent(this, FuelInfoEditActivity::class.java)
                fuelEventInfo.putExtra("alert Type", alertType)
                fuelEventInfo.putExtra("alert_name", alertName)
                fuelEventInfo.putExtra("uniqueNotificationId", uniqueNotificationId)
                fuelEventInfo.putExtra("Refuel", intent.getBooleanExtra("Refuel", false))
                fuelEventInfo.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(fuelEventInfo)

            } else if (intent.extras != null && (intent.getBooleanExtra("Roadside Assistance", false) || intent.getBooleanExtra("pushToCarReceived", false))) {
                val rsa_id: String? = intent.getStringExtra("sharedLocationId")
                val alertDialogScreenIntent = Intent(this, SOSEcallPushToCarAlertDialogActivity::class.java)
                alertDialogScreenIntent.putExtra("alert Type", alertType)
                alertDialogScreenIntent.putExtra("alert_name", alertName)
                alertDialogScreenIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                alertDialogScreenIntent.putExtra("sharedLocationId", rsa_id)
                startActivity(alertDialogScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("remindLaterAppKill", false)) {
                val remindLaterScreenIntent = Intent(this, AlertDialogActivity::class.java)
                remindLaterScreenIntent.putExtra("remindLaterAppKill", true)
                remindLaterScreenIntent.putExtra("alert Type", alertType)
                remindLaterScreenIntent.putExtra("alert_name", alertName)
                remindLaterScreenIntent.putExtra("modelNumber", false)
                remindLaterScreenIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                remindLaterScreenIntent.putExtra("alertEncryptedVin", alertVin)
                remindLaterScreenIntent.putExtra("content", intent.getStringExtra("content"))
                startActivity(remindLaterScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("OtaNotification", false)) {

                // Alert type 111, compared ignoring case, opens a link taken from the content:
                // everything after the word Track, trimmed, so "Track  abc" gives "abc". If Track
                // is absent, indexOf returns -1 and only the first four characters are dropped.
                if (alertType.equals("111", true)) {
                    if (!TextUtils.isEmpty(intent.getStringExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                    ) {
                        val url: String? = intent.getStringExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")
                        val new_url = url?.substring(url.indexOf("Track") + 5)?.trim { it <= ' ' }
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(new_url))
                        startActivity(i)
                    }
                } else {
                    // Any other OTA alert opens the notification dialog with image, user name and,
                    // when sent, the upgrade content.
                    val notiImage: String? = intent.getStringExtra("OtaBitmapImage")
                    val username: String? = intent.getStringExtra("USER_NAME")
                    val otaOrOwnerAssistIntent = Intent(this, NotificationDialogActivity::class.java)
                    otaOrOwnerAssistIntent.putExtra("alert Type", alertType)
                    otaOrOwnerAssistIntent.putExtra("alert_name", alertName)
                    otaOrOwnerAssistIntent.putExtra("OtaBitmapImage", notiImage)
                    otaOrOwnerAssistIntent.putExtra("USER_NAME", username)
                    if (intent.hasExtra("SOFTWARE_UPGRADE_NOTIFICATION_CONTENT")) {
                        otaOrOwnerAssistIntent.putExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT", intent.getStringExtra(
                            "SOFTWARE_UPGRADE_NOTIFICATION_CONTENT"))
                    }
                    startActivity(otaOrOwnerAssistIntent)
                }
            } else if (intent.extras != null && intent.getBooleanExtra("MuNotification", false)) {
                val notiImage: String? = intent.getStringExtra("MuBitmapImage")
                val notiSubType: String? = intent.getStringExtra("MuSubEventType")
                val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
                val knowMoreURL: String? = intent.getStringExtra("MuKnowMoreUrl")
                val manufUpdNotifIntent = Intent(this, ManufactureUpdateDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("alert_name", alertName)
                manufUpdNotifIntent.putExtra("MuBitmapImage", notiImage)
                manufUpdNotifIntent.putExtra("MuSubEventType", notiSubType)
                manufUpdNotifIntent.putExtra("MuAudioVideoUrl", videoURL)
                manufUpdNotifIntent.putExtra("MuKnowMoreUrl", knowMoreURL)
                startActivity(manufUpdNotifIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("GbcNotification", false)) {
                val notiImage: String? = intent.getStringExtra("MuBitmapImage")
                val notiSubType: String? = intent.getStringExtra("MuSubEventType")
                val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
                val knowMoreURL: String? = intent.getStringExtra("MuKnowMoreUrl")
                val manufUpdNotifIntent = Intent(this, GeoFenceBasedDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("alert_name", alertName)
                manufUpdNotifIntent.putExtra("MuBitmapImage", notiImage)
                manufUpdNotifIntent.putExtra("MuSubEventType", notiSubType)
                manufUpdNotifIntent.putExtra("MuAudioVideoUrl", videoURL)
                manufUpdNotifIntent.putExtra("MuKnowMoreUrl", knowMoreURL)
                startActivity(manufUpdNotifIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("MileStoneAchievement", false)) {
                val manufUpdNotifIntent =
                    Intent(this, MilestoneAchievementNotificationDialogActivity::class.java)
                manufUpdNotifIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                startActivity(manufUpdNotifIntent)
            } else if (uniqueNotificationId == 952 &&
                intent.hasExtra("checklistId")) {
                val intentFromHomeScreen =
                    Intent(this, VCDriverChecklistActivity::class.java)
                intentFromHomeScreen.putExtra(
                    "checklistId",
                    intent.getDoubleExtra("checklistId", 1.0)
                )
                if (intent.hasExtra("recordId")) {
                    intentFromHomeScreen.putExtra(
                        "recordId", intent.getStringExtra("recordId")
                    )
                }
                if (intent.hasExtra("vehicle_id")) {
                    intentFromHomeScreen.putExtra(
                        "vehicle_id", intent.getStringExtra("vehicle_id")
                    )
                }
                intentFromHomeScreen.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentFromHomeScreen)
            }else if (uniqueNotificationId == 1668 && intent.hasExtra("balance")){
                // This local intent shadows the activity's intent, which is why the source extras
                // below are read through this.intent.
                val intent = Intent(this, CVTollAlertDetailsActivity::class.java)
                intent.putExtra("uniqueNotificationId", uniqueNotificationId)
                intent.putExtra("alert Type", alertType)

                if (this.intent.hasExtra("balance")){
                    intent.putExtra("balance", this.intent.getStringExtra("balance"))
                }
                intent.flags=(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            else {
                // Fallback for all other notifications: optional extras are copied only when
                // present, and AlertDetailFromHistoryScreen is always passed as false from here.
                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("modelNumber", modelNumber)
                alertDialogIntent.putExtra("uniqueNotificationId", uniqueNotificationId)
                alertDialogIntent.putExtra("alertEncryptedVin", alertVin)
                if (intent.hasExtra("content")) {
                    alertDialogIntent.putExtra("content", intent.getStringExtra(
                        "content"))
                }
                if (intent.hasExtra("checklistContent")) {
                    alertDialogIntent.putExtra("checklistContent", intent.getStringExtra(
                        "checklistContent"))
                }
                if (intent.hasExtra("EXPIRY_DATE")) {
                    alertDialogIntent.putExtra("EXPIRY_DATE", intent.getStringExtra(
                        "EXPIRY_DATE"))
                }
                if (intent.hasExtra("ODOMETER_VALUE")) {
                    alertDialogIntent.putExtra("ODOMETER_VALUE", intent.getStringExtra("ODOMETER_VALUE"))
                }
                if (intent.hasExtra("vehicle_id")) {
                    alertDialogIntent.putExtra("vehicle_id", intent.getStringExtra("vehicle_id"))
                }
                alertDialogIntent.putExtra("AlertDetailFromHistoryScreen", false)
                startActivity(alertDialogIntent)
            }
        } else if (intent.extras != null && intent.getBooleanExtra("Listen to Audio",
                false)) {
            // Audio and video ad launches are recognised even without the fromNotification flag,
            // since they sit outside that block.
            val alertName: String? = intent.getStringExtra("alert_name")
            val notiImage: String? = intent.getStringExtra("MuBitmapImage")
            val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
            val audioIntent = Intent(this, AudioAdActivity::class.java)
            audioIntent.putExtra("alert_name", alertName)
            audioIntent.putExtra("MuBitmapImage", notiImage)
            audioIntent.putExtra("MuAudioVideoUrl", videoURL)
            audioIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(audioIntent)
        } else if (intent.extras != null && intent.getBooleanExtra("Watch Video",
                false)) {
            val alertName: String? = intent.getStringExtra("alert_name")
            val videoURL: String? = intent.getStringExtra("MuAudioVideoUrl")
            val videoAdIntent = Intent(this, VideoAdActivity::class.java)
            videoAdIntent.putExtra("alert_name", alertName)
            videoAdIntent.putExtra("MuAudioVideoUrl", videoURL)
            videoAdIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(videoAdIntent)
        } else if (intent.extras != null && intent.getBooleanExtra("fromActionButton",
                false)) {

            // The action-button launch only reports that the vehicle location was not found, and
            // only while the activity is not finishing.
            if(!isFinishing){
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.vehicle_location_not_found), "", false,
                    true, getString(R.string.ok), true)
            }

        } else {

            val bundle = intent.extras
            // Both station flags request service-station data for the alert VIN. Only
            // serviceCenterAppKill sets findMyCarMode, which makes onDataLoaded open the dealer
            // list rather than fuel stations.
            if (bundle != null && intent.getBooleanExtra("fuelStationAppKill", false)) {

                appUpdateRepository.fetchServiceStationData(intent.getStringExtra("alertEncryptedVin"),
                    this)
            } else if (intent.extras != null && intent.getBooleanExtra("serviceCenterAppKill",
                    false)) {
                findMyCarMode = true
                appUpdateRepository.fetchServiceStationData(intent.getStringExtra("alertEncryptedVin"),
                    this)
            } else if (intent.extras != null && intent.getBooleanExtra("doneAppKill",
                    false)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.alert_dialog_upload_latest_document1), "", true,
                    false, "", true)
            } else if (intent.extras != null && intent.getBooleanExtra("liveTrackingAppKill",
                    false)) {
                x.d().a(intent.getStringExtra("alertEncryptedVin"), this)
            } else if (intent.extras != null && intent.getBooleanExtra("lampStatusAppKill",
                    false)) {
                // The lamp-status screen gets the stored VIN and, under the model key, the
                // application's userMobile value. A missing vin preference skips both extras, but
                // the screen still opens with activityID 2 and the lamp-off flag.
                val lampStatusScreenIntent = Intent(this, RemoteActivity::class.java)
                try {
                    lampStatusScreenIntent.putExtra("vin", EncryptedPreferences.getString(
                        MahindraApplication.appContext, "vin"))
                    lampStatusScreenIntent.putExtra("model",
                        MahindraApplication.getInstance().userMobile)
                } catch (e: PreferenceNotFoundException) {
                    e.printStackTrace()
                }
                lampStatusScreenIntent.putExtra("activityID", 2)
                lampStatusScreenIntent.putExtra("forLampOffCommand", true)
                startActivity(lampStatusScreenIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("GroupNotification",
                    false)) {
                CommonUtils.startActivityOf(this,CVOwnerAlertsAndNotificationActivity::class.java)
            } else if (intent.extras != null && intent.getBooleanExtra("pickupReminderAppKill",
                    false)) {
                CommonUtils.startActivityOf(this,CalendarActivity::class.java)
            } else if (intent.extras != null && intent.getBooleanExtra("gotoJourneyPlanner", false)) {
                // The journey planner create screen gets the event id and the event location as
                // sent.
                val eventId: String? = intent.getStringExtra("addToCarEventId")
                val journeyPlannerCreateIntent =Intent(this, JourneyPlannerCreateActivity::class.java)
                journeyPlannerCreateIntent.putExtra("addToCarEventId",  eventId)
                journeyPlannerCreateIntent.putExtra("eventLocation",intent.getStringExtra("eventLocation"))
                startActivity(journeyPlannerCreateIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("CalenderEvent",
                    false)) {
                CommonUtils.startActivityOf(this, CalendarActivity::class.java)

            } else if(intent.extras != null && intent.getBooleanExtra("addToCar",false)) {

                val eventId: String? = intent.getStringExtra("addToCarEventId")
                val calenderScreenIntent = Intent(this, CalendarActivity::class.java)
                calenderScreenIntent.putExtra("addToCarEventId", eventId)
                calenderScreenIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(calenderScreenIntent)
            } else if (intent.extras != null && intent.getBooleanExtra("NOTIFICATIONPERSONALIZATION", false)) {
                val alertType: String? = intent.getStringExtra("alert Type")
                val alertName: String? = intent.getStringExtra("alert_name")
                val body: String? = intent.getStringExtra("body")
                val notificationPersonalizationScreenIntent = Intent(this, PersonalizationNotificationDialogActivity::class.java)
                notificationPersonalizationScreenIntent.putExtra("alert Type", alertType)
                notificationPersonalizationScreenIntent.putExtra("alert_name", alertName)
                notificationPersonalizationScreenIntent.putExtra("body", body)
                startActivity(notificationPersonalizationScreenIntent)
            } else if(intent.extras != null &&  intent.getBooleanExtra("JourneyReminder",false)
                || intent.getBooleanExtra("JourneyReassessment",false)) {
                val journeyPlanId: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerListIntent =Intent(this, JourneyPlannedListActivity::class.java)
                journeyPlannerListIntent.putExtra("JourneyID",  journeyPlanId)
                journeyPlannerListIntent.putExtra("isJourenyReassess", intent.getBooleanExtra("isJourenyReassess", false))
                journeyPlannerListIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(journeyPlannerListIntent)
            }else if(intent.extras != null &&  intent.getBooleanExtra("viewRouteAppKilledState",false)) {
                val journeyPlanId2: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerViewIntent2 =Intent(this, ViewJourneyPlanActivity::class.java)
                journeyPlannerViewIntent2.putExtra("JourneyID",  journeyPlanId2)
                journeyPlannerViewIntent2.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(journeyPlannerViewIntent2)
            }else if(intent.extras != null && intent.getBooleanExtra("startNowAppKilledState",false)) {
                val journeyPlanId2: String? = intent.getStringExtra("JourneyID")
                val journeyPlannerViewIntent2 =Intent(this, ViewJourneyPlanActivity::class.java)
                journeyPlannerViewIntent2.putExtra("JourneyID",  journeyPlanId2)
                journeyPlannerViewIntent2.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                journeyPlannerViewIntent2.putExtra("startGoogleNav", true)
                startActivity(journeyPlannerViewIntent2)
            }else if (intent.extras != null && intent.getBooleanExtra("APP_KILL_DND_ACTIVATION_ALERT_ACTION",
                    false)) {
                // DND activation and crash alerts both forward title, name, body and id to
                // AlertDialogActivity, each read again from the launch intent.
                val alertType =
                    intent.getStringExtra("alert Type")
                val alertName =
                    intent.getStringExtra("alert_name")
                val body =
                    intent.getStringExtra("body")
                val uniqueNotificationId: Int =
                    intent.getIntExtra("uniqueNotificationId", -1)


                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("body", body)
                alertDialogIntent.putExtra(
                    "uniqueNotificationId",
                    uniqueNotificationId
                )
                startActivity(alertDialogIntent)
            }else if (intent.extras != null && intent.getBooleanExtra("RemoteCommandStatusKill", false)) {
                val alertType: String? = intent.getStringExtra("alert Type")
                val intnt = Intent(this, AlertsAndNotificationActivity::class.java)
                // A missing vin or encryptedVin preference stops copying at that point, and the
                // alerts screen still opens with the extras already set.
                try {
                    intnt.putExtra(
                        "vin", EncryptedPreferences
                            .getString(MahindraApplication.appContext, "vin")
                    )
                    intnt.putExtra("model", MahindraApplication.getInstance().userMobile)
                    intnt.putExtra(
                        "encryptedVin", EncryptedPreferences
                            .getString(
                                MahindraApplication.appContext,
                                "encryptedVin"
                            )
                    )
                    intnt.putExtra("alert Type", alertType)
                } catch (e: PreferenceNotFoundException) {
                    e.printStackTrace()
                }
                startActivity(intnt)
            } else if (intent.extras != null && intent.getBooleanExtra("NEWPOLLACTION", false)) {
                val pollIntent = Intent(this, CVFleetAnnouncementDetailsActivity::class.java)
                pollIntent.putExtra("poll_id",  intent.getStringExtra("poll_id"))
                startActivity(pollIntent)

            } else if (intent.extras != null && intent.getBooleanExtra("CRASH_ALERT_ACTION",false)) {
                val alertType = intent.getStringExtra("alert Type")
                val alertName = intent.getStringExtra("alert_name")
                val body = intent.getStringExtra("body")
                val uniqueNotificationId: Int = intent.getIntExtra("uniqueNotificationId", -1)
                val alertDialogIntent = Intent(this, AlertDialogActivity::class.java)
                alertDialogIntent.putExtra("alert Type", alertType)
                alertDialogIntent.putExtra("alert_name", alertName)
                alertDialogIntent.putExtra("body", body)
                alertDialogIntent.putExtra(   "uniqueNotificationId",    uniqueNotificationId)
                startActivity(alertDialogIntent)
            }else if (intent.extras != null && intent.getBooleanExtra("AC_REMOTE_ALERT_ACTION",false)){
                // The alerts and notification screen gets anr_page 2 as given.
                val intentFromHomeScreen = Intent(this, CVOwnerAlertsAndNotificationActivity::class.java)
                intentFromHomeScreen.putExtra("anr_page",  2)
                intentFromHomeScreen.flags= (Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentFromHomeScreen)

            }
        }
    }

    /**
     * Skipped entirely once finishing, so neither the loader nor the message is touched then.
     */
    override fun showError(message: String?) {
        if (!isFinishing) {
            hideLoader()
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6)
        }
    }

    /**
     * Shared by onStatus, onDataLoaded and its own callers; shows an OK-only alert and does
     * nothing once the activity is finishing.
     */
    fun showVehicleLocationNotFound() {
        if (!isFinishing) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                this, "", resources.getString(R.string.vehicle_location_not_found),
                "", false, true, resources.getString(R.string.ok), true
            )
        }
    }

    /**
     * Does nothing for multi-vehicle fleets; singleOwner is written by handleFleetData and
     * handleVehicleList.
     */
    fun openMyFleetDetails() {
        val isFlag = MahindraApplication.getInstance().singleOwner
        if (isFlag) {
            val intent = Intent(this, MyFleetDetailsActivity::class.java)
            intent.putExtra("pageName", "myfleet")
            startActivity(intent)
        }
    }

    /**
     * Clears cached images and stops the calendar event service before the logout request. The
     * loader stays up while the request, sent with the JWT, the FCM token and this activity as
     * listener, is in flight; without a view model no request is sent.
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


    /**
     * Pull-to-refresh reloads fleet and expense data but not driver data or language, and calls
     * fetchMyFleet rather than the fetchFleet used by onResume. The spinner is stopped by
     * handleFleetData, onItemsLoaded2 or showError4.
     */
    override fun onRefresh() {
        val fleetParamRequest = FleetParamRequest("0")
        if (commonViewModel != null) commonViewModel!!.fetchMyFleet(fleetParamRequest, this)

        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
        val formattedDate = currentDateTime.format(formatter)
        expenseViewModel?.fetchExpenseSummaryByTime(formattedDate, this@CVOwnerHomeScreenActivity)
    }

    /**
     * The same reset the documents tile performs before opening the wallet: clear images, rerun
     * the document query, then post null to uploadResult.
     */
    fun clearDocumentWallet() {
        CvUtils.clearImageFolder()
        documentWalletViewModel?.executeDocumentQuery()
        documentWalletViewModel?.uploadResult?.postValue(null)
    }

    /**
     * Only the logout id acts here; other indexes are ignored.
     */
    override fun onIndexSelected(index: Int) {
        if (index == R.id.nav_logout) {
            logout()
        }
    }

    /**
     * The profile image is held base64-encoded in the application's userName field and decoded to
     * bytes for Glide. Memory caching is skipped so each call loads from the current bytes; with
     * no stored text the default profile drawable is shown.
     */
    fun loadProfileImage() {
        if (!TextUtils.isEmpty(MahindraApplication.getInstance().userName)) {
            val imageBytes = Base64.decode(MahindraApplication.getInstance().userName, Base64.DEFAULT)
            com.bumptech.glide.Glide.with(this)
                .load(imageBytes)
                .skipMemoryCache(true)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .into(imageView!!)
        } else {
            imageView?.setImageResource(R.drawable.ic_profile_default)
        }
    }

    /**
     * Central update from a fleet response: stops refresh and loader, publishes the data app-wide,
     * sets singleOwner true only for exactly one vehicle, toggles the single and multi-vehicle
     * layouts, runs the renew check and, for owners without a driver id, requests the driver list.
     * Any exception is swallowed, so a failure part way leaves the screen partly updated.
     */
    public fun handleFleetData(data: MyFleetData?) {
        if (data == null) {
            return
        }
        try {
            val swipeRefreshLayout = binding?.cvPulltorefresh
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.setRefreshing(false)
            }
            if (!isFinishing) {
                loader!!.hide()
            }
            MahindraApplication.getInstance().fleetData = data
            if (data.vehicleList == null || data.vehicleList.size != 1) {
                MahindraApplication.getInstance().singleOwner = false
            } else {
                MahindraApplication.getInstance().singleOwner = true
                // Removal relies on ExploreModel equality with a freshly built managers tile; the
                // grid adapter is rebuilt so the change shows.
                exploreItems.remove(ExploreModel(R.drawable.ic_explore_managers, resources.getString(R.string.cv_managers)))
                binding?.cvExploreView?.adapter =
                    MultiViewTypeAdapter(this::launchExploreFeature, exploreItems)
            }


            if (!TextUtils.isEmpty(data.lastUpdatedTime)) {
                CommonHelper.formatIstDateTime(data.lastUpdatedTime)
            }

            //Hide show the controls
            if (data.vehicleList != null && data.vehicleList.size == 1 && !UserRoleHelpers.isFleetManager()) {
                updateVehicleDetails(data.vehicleList)
                binding?.multiVehicleHeader?.visibility = View.GONE
                binding?.multiVehicleSummary?.visibility = View.GONE
                binding?.multiVehicleDetails?.visibility = View.GONE
                binding?.singleVehicleLayout?.visibility = View.VISIBLE
                binding?.multiVehicleIcon?.visibility = View.GONE
                MahindraApplication.getInstance().selectedVehicle = data.vehicleList[0] as MyFleetVehicle?
            } else {
                binding?.multiVehicleHeader?.visibility = View.VISIBLE
                binding?.multiVehicleSummary?.visibility = View.VISIBLE
                binding?.multiVehicleDetails?.visibility = View.VISIBLE
                binding?.singleVehicleLayout?.visibility = View.GONE
                binding?.multiVehicleIcon?.visibility = View.VISIBLE
            }

            handleVehicleList(data.vehicleList)

            // A null or zero driver id makes owners fetch the driver list; the response goes to a
            // ResponseCallbackDispatcher built with this activity and the id 4.
            if (data.driverId == null || data.driverId.toInt() == 0) {
                if (UserRoleHelpers.isOwner()) {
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


    /**
     * Fills the single-vehicle card from the first entry only, so the list must be non-empty, and
     * a first entry that is not a MyFleetVehicle throws on the cast.
     */
    fun updateVehicleDetails(vehicles: List<*>?) {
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

        binding?.tvOdometer?.text = vehicle?.odometer.toString()

        // A missing today distance shows three dashes.
        binding?.tvTodayDistance?.text = vehicle?.todayDistance ?: "---"

        // The address lookup receives this activity, which implements PlaceCallback, so the result
        // lands in onPlaceFound or onPlaceNotFound.
        if (vehicle?.latitude != null && vehicle.longitude != null) {
            val latitude = vehicle.latitude.toDouble()
            val longitude = vehicle.longitude.toDouble()
            CommonHelper.reverseGeocode(latitude, longitude, this@CVOwnerHomeScreenActivity)
        }

        val lastUpdatedTime = vehicle?.lastUpdatedTime
        if (!TextUtils.isEmpty(lastUpdatedTime)) {
            binding?.tvLastUpdated?.text = " " + CommonHelper.formatIstDateTime(lastUpdatedTime)
        }

        // Ignition on: live label, live indicator and a dot drawable on the left. Ignition off:
        // find-vehicle label, no indicator and a location icon on the right.
        if (vehicle?.ign == true) {
            binding?.tvTrackVehicle?.text = resources.getString(R.string.cv_myfleet_track_live)
            binding?.liveIndicator?.visibility = View.VISIBLE
            binding?.tvTrackVehicle?.setCompoundDrawablesWithIntrinsicBounds(
                android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.live_btn_bg_circle),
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
                android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.ic_location),
                null
            )
        }
    }


    /**
     * Handles the toll account lookup. A response with a bank id and non-empty bank name counts as
     * linked. If that bank supports balance, submitTollEntry is sent and the loader stays up for
     * onSaveConfigResult; otherwise the loader is hidden. It then opens recharge history for a
     * linked account or the account link screen, using the first fleet vehicle, so fleetData needs
     * at least one vehicle.
     */
    override fun onSaveConfigResponse(response: SaveConfigResponse?) {
        if(!isFinishing) {
            if (response != null && response.dataModel != null && response.dataModel.bankId != null && !TextUtils.isEmpty(response.dataModel.bankName)) {
                isAccountLinked = true
                bankId = response.dataModel.bankId
                bankName = response.dataModel.bankName
                isBalanceSupported = response.dataModel.isBalanceSupported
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


            if (isAccountLinked) {
                if ((MahindraApplication.getInstance().fleetData.vehicleList != null) && ((MahindraApplication.getInstance().fleetData.vehicleList.get(
                        0
                    ) as MyFleetVehicle).variant != null)
                ) {
                    MahindraApplication.getInstance().vehicleVariant =
                        (MahindraApplication.getInstance().fleetData.vehicleList.get(0) as MyFleetVehicle).variant
                }

                // balance carries whatever onSaveConfigResult last stored, and stays null if it
                // has not run.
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


    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected; no
     * navigation happens from here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onIndexChanged(index: Int) {
    }

    /**
     * A null address shows a hyphen, the same text as onPlaceNotFound.
     */
    override fun onPlaceFound(place: Place) {
        CommonHelper.buildFullAddress(place)?.let {
            binding?.locationText?.setText(it)
        } ?: let {
            binding?.locationText?.setText(getString(R.string.hyphen_text))
        }
    }

    /**
     * Any status reported through this callback is shown as vehicle location not found, whatever
     * its text.
     */
    override fun onStatus(status: String) {
        showVehicleLocationNotFound()
    }

    /**
     * Only hides the loader; the error text is not shown.
     */
    override fun onError(error: String) {
        if (!isFinishing) {
            hideLoader()
        }
    }

    /**
     * Items are matched by a case-insensitive comparison with string resources, so listItems must
     * hold the same localized text. An index outside listItems throws here. Every branch,
     * including an unmatched label, ends with drawerLayout?.closeDrawers().
     */
    override fun onZoomChanged(index: Int) {

        if (listItems[index].equals(getString(R.string.cv_alert_configuration), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVAlertsAndConfigurationActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_my_account), ignoreCase = true)) {
            val intent = Intent(this, MyAccountActivity::class.java)
            // Request code 11 brings the profile image, name and email back through
            // onActivityResult.
            startActivityForResult(intent, 11)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_lead_generation), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, LeadGenerationActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_fleet_managers), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVFleetManagerListActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_saved_places), ignoreCase = true)) {
            // Clears the three route and place pending flags and records the launch in preferences
            // before opening the saved places screen.
            MahindraApplication.getInstance().isRoutePending = false
            MahindraApplication.getInstance().isPlacePending = false
            MahindraApplication.getInstance().isRouteAndPlaceOpen = false
            EncryptedPreferences.markRouteAndPlaceLaunched(MahindraApplication.appContext)
            val intent = Intent(this, RouteAndPlaceActivity::class.java)
            startActivity(intent)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_settings), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CommonSettingsActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_help), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, HelpActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_rate_us), ignoreCase = true)) {
            // Opens the store page for this package; if the view intent cannot be started, the
            // exception is caught and a message shown instead.
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                startActivity(i)
            } catch (e: Exception) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "Couldn't launch the Google Playstore app", false, 6)
            }
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_leader_board), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVLeaderBoardActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_fleet_announcement), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVFleetAnnouncementHomeActivity::class.java)
            drawerLayout?.closeDrawers()
        } else if (listItems[index].equals(getString(R.string.cv_vehicle_service), ignoreCase = true)) {
            CommonUtils.startActivityOf(this, CVWyhHomeActivity::class.java)
            drawerLayout?.closeDrawers()
        } else {
            drawerLayout?.closeDrawers()
        }
    }

    override fun onPlaceNotFound() {
        binding?.locationText?.setText(getString(R.string.hyphen_text))
    }

    /**
     * Only the first MyFleetData entry drives the header and the UPP grouping. The caller's list
     * is changed in place: when UserRoleHelpers.isOwner() holds and it has at most four entries, an emptyFleetData()
     * entry is appended, so 3 entries become 4 before the adapter sees them.
     */
    override fun onItemsLoaded2(items: MutableList<MyFleetData>?) {
        try {
            // The drawer name is set from the stored user each time fleet data arrives.
            if (user?.displayname != null) {
                driverNameView?.setText(user?.displayname)
            }

            items?.takeIf { it.isNotEmpty() }?.let {
                handleFleetData(it[0])
            }
            if (items != null && items.size > 0) {
                binding?.cvPulltorefresh?.takeIf { it.isRefreshing }?.setRefreshing(false)
                selectedIndex = 0

                if (UserRoleHelpers.isOwner() && items.size <= 4) {
                    items.add(items.size, emptyFleetData())
                }
                val length = items.size


                // The loading text is hidden only when achievement items have arrived as well as
                // fleet data.
                if (length > 0 && adapterItems.size > 0) {
                    findViewById<View>(R.id.cv_loading_text).visibility = View.GONE
                }

                // Same spanCount rule as in onCreate, applied to the first fleet entry: all UPP
                // gives 0, none gives 1, mixed gives 2. A null vehicle list leaves both filters
                // null, so spanCount becomes 2.
                val itemList: List<MyFleetVehicle>? = items[0].vehicleList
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
                // itemCount gives both the dot count and the array size, and selectedIndex
                // keeps that count rather than a position.
                selectedIndex = adapter?.itemCount!!
                dotIndicators = arrayOfNulls(selectedIndex)
                container?.removeAllViews()

                for (i in 0 until selectedIndex) {
                    dotIndicators[i] = ImageView(this)
                    dotIndicators[i]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_active_dot))
                    val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The 8 px side margins are raw pixels, not converted from dp.
                    params.setMargins(8, 0, 8, 0)
                    container?.addView(dotIndicators[i], params)
                }

                // Set the first dot as active
                dotIndicators[0]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots))

            }

        } catch (e: Exception) {
        }
    }

    /**
     * Skipped entirely once finishing; otherwise the loader is hidden even when request is null.
     */
    override fun onDriverLoaded(request: DriverIdRequest?) {
        if (!isFinishing) {
            hideLoader()
            request?.let {
                // The driverId is stored app-wide, under both names it is read by, only when a
                // request arrives before the activity starts finishing.
                MahindraApplication.getInstance().lastRequestCode = it.driverId
                MahindraApplication.getInstance().userId = it.driverId.toString()
            }
        }
    }

    /**
     * Keeps the last FASTag balance, so a response without one leaves the earlier value; also
     * hides the loader left up by onSaveConfigResponse.
     */
    override fun onSaveConfigResult(response: TollPlazaResponse?) {
        if (!isFinishing) {
            hideLoader()
            if (response?.data?.fastag != null && response.data.fastag.balance != null) {
                balance = response.data.fastag.balance
            }
        }
    }

    /**
     * Live tracking opens only when the request succeeded over SMS and the message lacks the
     * localized sms text; every other outcome opens FindMyCarActivity. A null model opens nothing,
     * and launch exceptions are ignored.
     */
    override fun onLiveTrackResult(success: Boolean, isSms: Boolean, message: String?, model: DataModel?) {
        if (success && isSms && message != null && !message.contains(getString(R.string.sms))) {
            try {
                if (model != null) {
                    val intent = Intent(this, LiveTrackingActivity::class.java)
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

    /**
     * Shows the month's expense total. The amount goes through decimalFormat, back to a Double,
     * then CvUtils.formatAmount: 1234.567 becomes "1234.57", then 1234.57. The label puts the
     * current month's full English name in bold before the earnings text. Any failure is swallowed
     * and leaves the old text.
     */
    override fun onItemChosen(summary: ExpenseSummaryDataModel) {
        if (!isFinishing) {
            hideLoader()
            try {
                binding?.totalAmountText?.setText(
                        String.format(
                                getString(R.string.cv_rupees),
                                CvUtils.formatAmount(decimalFormat.format(summary.totalAmount).toString().toDouble())
                        )
                )
                val now = LocalDateTime.now()
                val s = "<b>" + now.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "</b> " + getString(
                        R.string.cv_total_earnings
                )
                binding?.totalEarningsText?.setText(HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY))
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Only the location code starts updates; other granted codes are ignored.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == locationPermissionRequestCode) {
            requestLocationUpdates(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with code 101 re-requests location when either permission is still missing.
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
        // Results from MyAccountActivity (11) and EditUserProfileActivity (55) are handled
        // identically: reload the picture, then take the new name and email when sent. The name is
        // also written to the application's userEmail field, as storeUser does.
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
        // Code 123 replaces the stored user; the cast to User throws if userObj is missing or of
        // another type.
        if (requestCode == 123 && data != null && resultCode == Activity.RESULT_OK) {
            val user = data.getParcelableExtra<Parcelable>("userObj")
            storeUser(user as User)
        }
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does the activity handle back.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (drawerLayout?.isDrawerOpen(Gravity.START) == true) {
            drawerLayout?.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Picks the action by view id; ids without a branch do nothing.
     */
    override fun onClick(v: View?) {
        when {
            (v?.id == R.id.cv_iv_notification_icon) -> {
                // Clears the unread flag before opening the alerts screen.
                MahindraApplication.getInstance().hasUnreadNotifications = false
                CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVOwnerAlertsAndNotificationActivity::class.java)
            }
            (v?.id == R.id.iv_userimage || v?.id == R.id.tvDriverName) -> {
                val intent = Intent(this@CVOwnerHomeScreenActivity, EditUserProfileActivity::class.java)
                intent.putExtra(displayNameKey, user?.displayname)
                intent.putExtra("cno", user?.mobilenumber)
                intent.putExtra(emailExtraKey, user?.email)
                intent.putExtra("page", "home")
                // Request code 55 brings edits back through onActivityResult.
                startActivityForResult(intent, 55)
            }
            (v?.id == R.id.home_navi) -> {
                try {
                    // The VIN falls back to an empty string when the first vehicle has none. Any
                    // exception, such as fleetData not yet loaded, is swallowed and nothing opens.
                    var vin = ""
                    if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData
                            .vehicleList.size > 0 && !TextUtils.isEmpty((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle)
                            .vin) ) {
                        vin = (MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).vin
                    }
                    val intent = Intent(this, TurnByTurnNavigationActivity::class.java)
                    intent.putExtra("encryptVin", vin)
                    intent.putExtra("vin", MahindraApplication.getInstance().selectedVin)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
            (v?.id == R.id.home_sos) -> {
                try {
                    var vin = ""
                    if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData
                            .vehicleList.size > 0 && !TextUtils.isEmpty((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle)
                            .vin) ) {
                        vin = (MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).vin
                    }
                    val intent = Intent(this@CVOwnerHomeScreenActivity, CVSOSActivity::class.java)
                    // Device coordinates stay 0.0 while no location has been found.
                    intent.putExtra("latitude", latitude)
                    intent.putExtra("longitude", longitude)
                    intent.putExtra("vin",
                        vin
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
            (v?.id == R.id.home_trip) -> CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVTripSummaryListActivity::class.java)
            (v?.id == R.id.cv_vehicle_live_find_car_btn) -> {
                // Needs loaded fleet data with at least one vehicle; the loader is shown before
                // the call that takes the first vehicle's encrypted VIN and this activity.
                if(MahindraApplication.getInstance().fleetData!=null && MahindraApplication.getInstance().fleetData
                        .vehicleList!=null && MahindraApplication.getInstance().fleetData.vehicleList.size > 0){
                    showLoader()
                    x.d().a((MahindraApplication.getInstance().fleetData.vehicleList[0] as MyFleetVehicle).encrptVin,this)
                }
            }
            (v?.id == R.id.cv_iv_search_icon) -> CommonUtils.startActivityOf(this@CVOwnerHomeScreenActivity, CVHomeVehicleListActivity::class.java)
            (v?.id == R.id.cv_vehicle_checklist) -> {
              // ownerId is the fleet data id as an Int, so fleetData must already be loaded.
              startActivity(Intent( this,  VCOwnerChecklistHistory::class.java).putExtra("ownerId",
                  MahindraApplication.getInstance().fleetData.id.toInt()))
            }
            (v?.id == R.id.home_vehicle_details_layout)->{
                // Clicks on the vehicle details layout are ignored
            }
            (v?.id == R.id.cv_home_vehicle_expense_layout)->{
                CommonUtils.startActivityOf(this,ExpenseManagementHomescreenActivity::class.java)
            }
            (v?.id == R.id.cv_vehicle_varient_type)->{
                // Deletes every row of the fueldiary table, then opens fleet details. use closes
                // the database after the block, and an SQLiteException skips the deletion but
                // still opens details.
                val dbConnect: SQLiteOpenHelper = ConnectDatabaseHelper.getInstance(this)
                try {
                    dbConnect.writableDatabase.use { db ->
                        db.delete("fueldiary", null, null)
                        DatabaseUtils.queryNumEntries(db, "fueldiary")
                    }
                } catch (e: SQLiteException) {
                    e.message
                }
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_img) ->{
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_varient_name) ->{
                openMyFleetDetails()
            }
            (v?.id == R.id.cv_vehicle_reg_no) ->{
                openMyFleetDetails()
            }
        }
    }

    /**
     * Explore tile and shortcut clicks hand over the tile label.
     */
    fun launchExploreFeature(activityName: String) {
        navigateToFeature(activityName)
    }

    /**
     * Delegates to the companion, so the label matching lives in one place for tile and shortcut
     * clicks.
     */
    fun navigateToFeature(activityName: String) {
        navigateToFeature(this, activityName)
    }


    /**
     * Requires non-zero coordinates and a user with at least one vehicle; otherwise shows location
     * not found. findMyCarMode picks the dealer list, anything else the fuel station list.
     */
    override fun onDataLoaded(model: DataModel?) {
        if (model?.latitude != null && model.longitude != null && model.latitude!!.toDouble() != 0.0 && model.longitude!!.toDouble() != 0.0 && user != null && user!!.vehicleList != null && user!!.vehicleList.size > 0) {
            if (findMyCarMode) {
                val intent = Intent(this, PoiListActivity::class.java)
                intent.putExtra("lat", model.latitude!!.toDouble())
                intent.putExtra("lng", model.longitude!!.toDouble())
                intent.putExtra("PITSTOPS", 1)
                intent.putExtra("type", 0)
                intent.putExtra("vin", model.encryptVin)
                intent.putExtra("encryptVin", model.encryptVehId)
                intent.putExtra("POI_NAME", "Mahindra Dealers")
                intent.putExtra("SHOW_MAP_VIEW", true)
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                intent.putExtra("IS_FIND_MY_CAR", true)
                intent.putExtra("IS_ALERT", true)
                intent.putExtra("CAR_LOCATION_CLICKED", true)
                intent.putExtra("activity", "findMyCar")
                startActivity(intent)
            } else {

                val intent = Intent(this, PoiListActivity::class.java)
                intent.putExtra("lat", model.latitude!!.toDouble())
                intent.putExtra("lng", model.longitude!!.toDouble())
                intent.putExtra("city", 0)
                intent.putExtra("higway", 0)
                intent.putExtra("PITSTOPS", 0)
                // Models P150 and P151 get type 11 and the gas station label; all others get type
                // 3 and the fuel station label.
                if ((model.model == "P150") || (model.model == "P151")) {
                    intent.putExtra("type", 11)
                    intent.putExtra("POI_NAME", this.resources.getString(R.string.cv_gas_stations_txt))
                } else {
                    intent.putExtra("POI_NAME", this.resources.getString(R.string.cv_fuel_station_txt))
                    intent.putExtra("type", 3)
                }

                intent.putExtra("vin", model.encryptVin)
                intent.putExtra("encryptVin", model.encryptVehId)
                intent.putExtra("SHOW_MAP_VIEW", true)
                intent.putExtra("IS_FOR_JOURNEY_PLAN", true)
                intent.putExtra("IS_FIND_MY_CAR", true)
                intent.putExtra("IS_ALERT", true)
                intent.putExtra("CAR_LOCATION_CLICKED", true)
                intent.putExtra("activity", "findMyCar")
                startActivity(intent)
            }
        } else {
            showVehicleLocationNotFound()
        }
    }

    /**
     * function to handle subscription renew button and alert
     */
    @SuppressLint("SetTextI18n")
    private fun showSubscriptionRenewDialog(
        alrtRenew: Boolean,
        vehicle: MyFleetVehicle
    ) {
        // Expiry is turned into a Date and printed as dd MMM yyyy in English: two-digit day, short
        // month name, four-digit year. renewalDate comes from CvUtils.getExpiryDate on that text.
        var expiryDate = vehicle.subscriptionExpirydate
        val outputPattern = "dd MMM yyyy"
        val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
        val expDate = outputFormat.format(Date(expiryDate))
        val renewalDate: String = if (!TextUtils.isEmpty(expDate))
            CvUtils.getExpiryDate(expDate) else getString(R.string.hyphen_text)
        val odometer = vehicle.odometer
        val variant: String = vehicle.variant
        val vin = vehicle.encrptVin
        val regNumber: String = vehicle.registrationNumber
        try {
            // Every value above is computed before this guard, so a second call still formats the
            // dates but builds no dialog.
            if (isRenewDialogShowing) return
            isRenewDialogShowing = true
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.cv_subscription_renew_alert_dialog)
            val window = dialog.window
            // Not cancelable, so the user must leave through close, renew or logout.
            dialog.setCancelable(false)


            val layout: ConstraintLayout = dialog.findViewById(R.id.layout_button)
            val renewImg = layout.findViewById<ImageView>(R.id.button_image)
            renewImg.setImageResource(R.drawable.ic_cv_alert_renew_icon)
            val renewTxt = layout.findViewById<TextView>(R.id.button_text)
            renewTxt.setText(R.string.cv_renew_txt)

            val close: ImageView = dialog.findViewById(R.id.iv_close)
            val model: TextView = dialog.findViewById(R.id.tv_model_name)
            val kms: TextView = dialog.findViewById(R.id.tv_odometer)
            val expired: TextView = dialog.findViewById(R.id.tv_expired_label)
            val alertMessage: TextView = dialog.findViewById(R.id.tv_subscription)
            val renewDate: TextView = dialog.findViewById(R.id.tv_expiry_message)
            val expiry: TextView = dialog.findViewById(R.id.tv_expiry_date)
            if (odometer != null) {
                kms.text = String.format(getString(R.string.cv_vehicle_kms), odometer.toString())
            }
            model.text = "$variant-$regNumber"
            expiry.text = expDate
            val logout: Button = dialog.findViewById(R.id.btn_logout)
            alertMessage.text = getString(R.string.cv_subscription_expired)
            expired.setText(R.string.cv_expired_on)
            renewDate.visibility = View.VISIBLE
            var renewText =
                resources.getString(R.string.cv_expired_on_alert_text)

            val spanned = String.format(renewText,
                "<b> <font color='#E62C36'>$renewalDate.</font></b><br/>")

            renewDate.text = HtmlCompat.fromHtml(spanned, HtmlCompat.FROM_HTML_MODE_LEGACY)

            close.setOnClickListener(DialogDismissListener(dialog, 10))

            // alrtRenew true shows close and hides logout; false shows logout only, the case used
            // for a lone vehicle whose subscription has lapsed.
            if (alrtRenew) {
                logout.visibility = View.GONE
                close.visibility = View.VISIBLE
            } else {
                close.visibility = View.GONE
                logout.visibility = View.VISIBLE
            }
            // A renew tap gets the VIN, this activity, the dialog, the registration number and the
            // formatted expiry text.
            layout.setOnClickListener(
                SubscriptionClickListener(
                    vin,
                    this@CVOwnerHomeScreenActivity,
                    dialog,
                    regNumber,
                    expDate
                )
            )
            logout.setOnClickListener(
                ClickActionListener(
                  2,
                    dialog, this@CVOwnerHomeScreenActivity
                )
            )

            // Centers the dialog, clears the blur-behind flag, makes its background transparent
            // and stretches it over the whole screen.
            val wlp = window?.attributes
            if (wlp != null) {
                wlp.gravity = Gravity.CENTER
            }
            if (wlp != null) {
                wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            }
            if (window != null) {
                window.attributes = wlp
            }
            val window1 = dialog.window
            if (window1 != null) {
                window1.setBackgroundDrawableResource(android.R.color.transparent)
            }
            val window2 = dialog.window
            if (window2 != null) {
                window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            // Shown only while the activity is not finishing.
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    companion object {

        private val INITIAL_VALUE = 0

        /**
         * Placeholder page made of zero, false, null and empty values, used as the pager's first
         * page and appended to owner fleets of four or fewer.
         */
        private fun emptyFleetData(): MyFleetData {

            return MyFleetData(
                0, "",
                null, "", "",
                false, null, null, "", "", "", false,
                 null, null, "", null, null,false, null,0, 0,
                0,0,0, 0)
        }


        /**
         * Matches the label by exact equality with string resources, unlike onZoomChanged which
         * ignores case; an unknown label does nothing. Report, alerts and documents check vehicle
         * count through null-checked calls inside try blocks, while utilization, fastag and remote
         * read fleetData directly.
         */
        private fun navigateToFeature(activity: CVOwnerHomeScreenActivity, activityName: String) {

            if (activityName == activity.resources.getString(R.string.cv_expenses)) {
                startActivityOf(activity, ExpenseManagementHomescreenActivity::class.java)

            } else if (activityName == activity.resources.getString(R.string.cv_consignments)) {
                startActivityOf(activity, ConsignmentManagementActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_trips)) {
                startActivityOf(activity, CVTripSummaryListActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_report)) {
                try {
                    // A missing fleet or vehicle list counts as zero vehicles, which leads to the
                    // no-vehicle message.
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0  > 0) {
                        val intent = Intent(
                            activity,
                            AlertReportActivity::class.java
                        )
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_alerttrends_alert)) {
                try {
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0 > 0) {
                        val intent = Intent(
                            activity,
                            AlertsLogActivity::class.java
                        )
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_utilization)) {
                if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData.vehicleList.size > 0) {
                    startActivityOf(activity, FleetUtilizationActivity::class.java)
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(
                        activity,
                        activity.resources.getString(R.string.no_vehicle_found),
                        true,
                        6
                    )
                }
            } else if (activityName == activity.resources.getString(R.string.cv_managers)) {
                startActivityOf(activity, CVFleetManagerListActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_drivers)) {
                // Resets the two driver change flags before opening driver management.
                MahindraApplication.getInstance().driverDetailsChanged = false
                MahindraApplication.getInstance().driverListChanged = false
                startActivityOf(activity, DriverManagementActivity::class.java)
            } else if (activityName == activity.resources.getString(R.string.cv_myfleet_document)) {
                try {
                    if (MahindraApplication.getInstance().fleetData?.vehicleList?.size?:0 > 0) {
                        // Clears cached images, marks the document flow started, reruns the
                        // document query and clears any upload result, then opens
                        // PinProtectionActivity with activityID 10000.
                        CvUtils.clearImageFolder()
                        MahindraApplication.getInstance().documentFlowStarted = true;
                        if(activity.documentWalletViewModel != null){
                            activity.documentWalletViewModel?.executeDocumentQuery()
                        }
                        if (activity.documentWalletViewModel != null) {
                            activity.documentWalletViewModel?.uploadResult?.postValue(null)
                        }
                        var intent: Intent
                        intent = Intent(
                            activity,
                            PinProtectionActivity::class.java
                        )
                        intent.putExtra("activityID", 10000)
                        activity.startActivity(intent)
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(
                            activity,
                            activity.resources.getString(R.string.no_vehicle_found),
                            true, 6
                        )
                    }
                } catch (e: Exception) {
                }
            } else if (activityName == activity.resources.getString(R.string.cv_fastag)) {
                // A single-owner fleet fetches toll details for the first vehicle's id with the
                // loader up; larger fleets first pick a vehicle in CVTollVehicleListActivity.
                val isSingleOwner = MahindraApplication.getInstance().singleOwner
                if (isSingleOwner) {
                    if (activity.isFinishing) return
                    activity.showLoader()
                    if (activity.tollDiaryViewModel != null) TollDiaryViewModel.fetchTollDetail(
                        activity,
                        MahindraApplication.getInstance().fleetData.vehicleList[0].id.toString()
                    )
                } else {
                    startActivityOf(activity, CVTollVehicleListActivity::class.java)
                }
            } else if (activityName == activity.resources.getString(R.string.remote_text)) {
                if (MahindraApplication.getInstance().fleetData.vehicleList != null && MahindraApplication.getInstance().fleetData.vehicleList.size > 0) {
                    // Remote needs a known last location in the application; until then it shows a
                    // fetching-location message.
                    if (MahindraApplication.getInstance().lastLocation != null) {
                        startActivityOf(activity, CVRemoteAcActivity::class.java)
                    } else {
                        android.support.v4.media.session.ScreenHelpers.showMessage(
                            activity,
                            activity.resources.getString(R.string.fetching_location),
                            true,
                            6
                        )
                    }
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(
                        activity,
                        activity.resources.getString(R.string.no_vehicle_found),
                        true, 6
                    )
                }
            }
        }
    }
}
