package com.torvirel.cv.common.activities

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.splitinstall.v
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.DialogListener
import com.torvirel.adrenox.common.interfaces.MenuItemClickListener
import com.torvirel.adrenox.common.interfaces.ProgressListener
import com.torvirel.adrenox.common.mmimap.callbacks.MapCallback
import com.torvirel.adrenox.common.models.User
import com.torvirel.adrenox.common.models.Vehicle
import com.torvirel.adrenox.common.preferences.EncryptedPreferences
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException
import com.torvirel.adrenox.databinding.ActivityCvOwnerHomeBinding
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackingCallback
import com.torvirel.adrenox.smarthome.adapters.HomeDeviceFleetAdapter
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.callbacks.DriverCallCallback
import com.torvirel.cv.common.callbacks.VehicleListCallback
import com.torvirel.cv.common.callbacks.VehicleSelectionCallback
import com.torvirel.cv.common.viewmodels.DriverViewModel
import com.torvirel.cv.common.responses.models.ExploreModel
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel
import com.torvirel.cv.expensemanagement.viewmodel.ExpenseViewModel
import com.torvirel.cv.expensemanagement.listeners.ExpenseListener
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel
import com.torvirel.cv.common.adapter.CvListMarker
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.views.MenuAdapter
import com.torvirel.cv.tolldiary.interfaces.TollDiaryListener
import com.torvirel.cv.tolldiary.interfaces.TollTransactionListener

class CVOwnerHomeScreenActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, MenuItemClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, VehicleListCallback, ProgressListener, LiveTrackingCallback,
    DriverCallCallback, DialogListener, MapCallback, CvListMarker, VehicleSelectionCallback, ExpenseListener,
    TollDiaryListener, TollTransactionListener {
    private val TAG = CVOwnerHomeScreenActivity::class.java.simpleName
    private var binding: ActivityCvOwnerHomeBinding? = null
    private lateinit var commonViewModel: DriverViewModel
    var user: User? = null
    var locationPermissionRequestCode = 999
    var notificationRequestCode = 1111
    var tvDriverName: TextView? = null
    private var ivUserImage: ImageView? = null
    private var documentWalletViewModel: DocumentWalletViewModel? = null
    private var expenseViewModel: ExpenseViewModel? = null
    // Object instance for the LogoutViewModel
    private var requestAccessViewModel: LogoutViewModel? = null
    private var tollDiaryViewModel: TollDiaryViewModel? = null
    var latitude = 0.0
    var drawerLayout: DrawerLayout? = null
    private var adapter: HomeDeviceFleetAdapter? = null;
    private var container: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private val exploreItems = ArrayList<ExploreModel>()
    // Share of the screen width left uncovered by the side menu
    private val navigationMarginRatio = 0.2f
    private val MENU_STRING_LIST = ArrayList<String>()
    private val adapterItems = ArrayList<Any>()
    private var spanCount = 0

    /**
     * Activity.checkSelfPermission, used below, exists only from API 23 (M).
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCvOwnerHomeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // When the "userObj" extra is missing, x4 is not called.
        intent.getParcelableExtra<User>("userObj")?.let { x4(it) }

        //Menu Items
        MENU_STRING_LIST.add(getString(R.string.cv_my_account))
        if(!v.J())
            MENU_STRING_LIST.add(getString(R.string.cv_vehicle_service))
        MENU_STRING_LIST.add(getString(R.string.cv_leader_board))
        MENU_STRING_LIST.add(getString(R.string.cv_fleet_announcement))
        MENU_STRING_LIST.add(getString(R.string.cv_lead_generation))
        MENU_STRING_LIST.add(getString(R.string.cv_alert_configuration))
        MENU_STRING_LIST.add(getString(R.string.cv_saved_places))
        MENU_STRING_LIST.add(getString(R.string.cv_settings))
        MENU_STRING_LIST.add(getString(R.string.cv_help))
        MENU_STRING_LIST.add(getString(R.string.cv_rate_us))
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
        if(v.L())
            exploreItems.add(ExploreModel(R.drawable.ic_explore_managers, resources.getString(R.string.cv_managers)))

        commonViewModel = com.cashfree.pg.image_caching.b(this).t(DriverViewModel::class.java) as DriverViewModel
        documentWalletViewModel = com.cashfree.pg.image_caching.b(this).t(DocumentWalletViewModel::class.java) as DocumentWalletViewModel
        expenseViewModel = com.cashfree.pg.image_caching.b(this).t(ExpenseViewModel::class.java) as ExpenseViewModel
        requestAccessViewModel = com.cashfree.pg.image_caching.b(this).t(LogoutViewModel::class.java) as LogoutViewModel
        tollDiaryViewModel = com.cashfree.pg.image_caching.b(this).t(TollDiaryViewModel::class.java) as TollDiaryViewModel

        if(user?.displayname != null){
            tvDriverName?.text = user?.displayname
        }

        // Both fine and coarse location must already be granted to skip the request; the location
        // read further down needs only one of them.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            z4(this@CVOwnerHomeScreenActivity)
        }else {
            q4(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), R.string.location_permission, locationPermissionRequestCode)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // are never asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                q4(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    R.string.notification_permission,
                    notificationRequestCode)
            }
        }

        B4()
        try {
            // If the ACTIVEPACKAGE preference is absent, the exception is swallowed and the side
            // menu gets no adapter, so it shows no items.
            val activePackage = EncryptedPreferences.getInstance().getString(this, "ACTIVEPACKAGE")
            binding?.cvHomeMenuRecyclerview?.adapter = MenuAdapter(this, MENU_STRING_LIST, this, activePackage)
        } catch (e: PreferenceNotFoundException) {
        }
        binding?.cvHomeNavigationbar?.setOnNavigationItemSelectedListener(this)
        binding?.cvPulltorefresh?.setOnRefreshListener(this)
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

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        //Get Location
        if (ContextCompat.checkSelfPermission(this@CVOwnerHomeScreenActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this@CVOwnerHomeScreenActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            )  == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(this) { location: Location? ->
                }
        }

        val gridLayoutManager= GridLayoutManager(this, 3)
        binding?.cvExploreView?.layoutManager = gridLayoutManager
        binding?.cvExploreView?.adapter = MultiViewTypeAdapter(this::launchExploreFeature, exploreItems)

        val sidemenu = binding?.cvHomeNavigationMenu
        sidemenu?.itemBackground = android.support.v4.media.session.b.s(this, R.drawable.nav_view_line)
        val menuChild = binding?.cvHomeNavigationMenu?.getChildAt(0)
        menuChild?.isVerticalScrollBarEnabled = true
        // The scrollbar stays visible for 5000 ms before fading.
        menuChild?.setScrollBarDefaultDelayBeforeFade(5000)
        binding?.cvIvNotificationIcon?.setOnClickListener(this)

        // The side menu leaves navigationMarginRatio of the screen width uncovered. For example,
        // on a 1080 px wide screen the margin is 216 px and the menu is 864 px wide. Despite the
        // names, both values are in pixels.
        val displayMetrics = resources.displayMetrics
        val dpWidth: Float = navigationMarginRatio * displayMetrics.widthPixels.toFloat()
        val dpWidth1: Float = (resources.displayMetrics.widthPixels - dpWidth)
        val params: ViewGroup.LayoutParams? = binding?.cvHomeNavigationMenu?.layoutParams
        params?.width = dpWidth1.toInt()
        binding?.cvHomeNavigationMenu?.layoutParams = params
        // The driver name view is looked up inside the navigation menu, so it must be read after
        // that view has been inflated.
        tvDriverName = binding?.cvHomeNavigationMenu?.findViewById<View>(R.id.tvDriverName) as TextView?
        tvDriverName?.setOnClickListener(this)
        ivUserImage = findViewById<View>(R.id.iv_userimage) as ImageView?
        ivUserImage?.setOnClickListener(this)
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
        G4()
        if (v.L())
            binding?.clBottomSection?.visibility = View.VISIBLE
        else
            binding?.clBottomSection?.visibility = View.GONE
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

        // On a nullable String, Kotlin's equals returns false for null, so a missing user or
        // account type takes the else branch.
        if(user?.accountType.equals("SINGLE_VEHICLE") && !v.J()){
            binding?.viewPager?.visibility = View.GONE
            binding?.layoutDots?.visibility = View.GONE
            binding?.cvHomeVehicleExpenseLayout?.visibility = View.GONE
            binding?.homeVehicleDetailsLayout?.visibility = View.VISIBLE
            binding?.cvIvSearchIcon?.visibility = View.GONE
        }else{
            // Splits the vehicles by whether the model is exactly "UPP"; the comparison is
            // case-sensitive.
            val iceVehList: ArrayList<Vehicle>? =
                user?.vehicleList?.filter { userVehicle: Vehicle? ->
                    userVehicle?.model == "UPP"
                }?.let { ArrayList(it) }
            val evList: ArrayList<Vehicle>? =
                user?.vehicleList?.filter { userVehicle: Vehicle ->
                    userVehicle.model != "UPP"
                }?.let { ArrayList(it) }

            // spanCount is 0 when every vehicle is "UPP", 1 when none is, and 2 for a mix. For
            // example, three vehicles with one "UPP" give 2. An empty list gives 0, because both
            // sizes are 0. A null user or vehicle list also gives 0, because both sizes are null
            // and null == null.
            if (user?.vehicleList?.size == iceVehList?.size) {
                spanCount = 0
            } else {
                if (user?.vehicleList?.size == evList?.size) {
                    spanCount = 1
                } else {
                    spanCount = 2
                }
            }

            // spanCount must be set above before this line, because the adapter takes it at
            // construction.
            var data = okhttp3.internal.platform.d.E(w4())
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

}
