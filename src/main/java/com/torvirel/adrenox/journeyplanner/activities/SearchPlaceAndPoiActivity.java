/*
 * Lets the user pick a place for a route point and returns it to the calling screen as a
 * PlaceObject extra whose result code follows the requested search type. Places can come from
 * typed search text, a map picker, POI category chips or the saved-places list. The view model
 * loads that list and reports it through onResponseLoaded, which moves Home and Office entries to
 * the top. Saved places can also be renamed, shared or opened through a bottom-sheet menu, and
 * most server callbacks dismiss the loader before reloading the list or showing a message.
 * onCreate builds the binding, reads the intent extras and creates the view model and handler, and
 * every later callback relies on those.
 */
package com.torvirel.adrenox.journeyplanner.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScrollStateListener;

import com.torvirel.adrenox.databinding.ButtonGroupBinding;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.activities.SearchPlacesActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.scrollhandler.ScrollClickListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ActivitySearchPlaceAndPoiBinding;
import com.torvirel.adrenox.databinding.SplitLayoutBinding;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.journeyplanner.adapter.LocationSelectListener;
import com.torvirel.adrenox.journeyplanner.adapter.PlanActionMarker;
import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.journeyplanner.interfaces.DateListCallback;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.journeyplanner.models.PoiCategory;
import com.torvirel.adrenox.journeyplanner.views.PoiCategoryRecyclerView;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceWelcomeActivity;
import com.torvirel.adrenox.routeandplace.callbacks.RouteBaseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteRequestCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteResponseCallback;
import com.torvirel.adrenox.routeandplace.callbacks.RouteStatusCallback;
import com.torvirel.adrenox.routeandplace.callbacks.ShareResultCallback;
import com.torvirel.adrenox.routeandplace.fragment.RoutesAndPlaceMenuBottomSheet;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.request.RenamePlaceRequest;
import com.torvirel.adrenox.routeandplace.request.RoutePointRequest;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;
import com.torvirel.adrenox.routeandplace.response.ValidationResponse;
import com.torvirel.adrenox.routeandplace.viewmodel.RouteAndPlaceViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVSearchViaMapActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Implements the many callback interfaces so that the view model, adapters, bottom sheet and text
 * field all report back to this single activity object.
 */
public class SearchPlaceAndPoiActivity extends BaseActivity  implements RouteResponseCallback, TripListCallback, ProgressHost, View.OnClickListener, PlanActionMarker, ActionListener, RouteBaseCallback, RouteStatusCallback, DateListCallback, RouteRequestCallback, TextWatcher, LocationSelectListener, ShareResultCallback {

    /**
     * Built by hand in onCreate and null before it, so every callback that touches views depends
     * on onCreate having finished.
     */
    public ActivitySearchPlaceAndPoiBinding binding = null;

    /**
     * Default for the way_point_search_type extra; returnPlaceResult sets no result for this value
     * and only finishes.
     */
    public static final int DEFAULT_SEARCH_TYPE = 0;
    /**
     * Read from the launching intent; 1, 2 and 3 are passed straight through as the result code in
     * returnPlaceResult.
     */
    public int wayPointSearchType = DEFAULT_SEARCH_TYPE;
    /**
     * When true, onCreate shows the search-via-map text and hides the saved-places text.
     */
    public boolean showMapView;
    /**
     * Recreated on every load in onResponseLoaded, and null until the first load completes.
     */
    public RoutePlanAdapter placesAdapter;
    /**
     * Created in onCreate on the main thread, so the delayed search tasks from onTextChanged run
     * there too.
     */
    public Handler handler6;
    public RouteAndPlaceViewModel viewModel;
    /**
     * Raw list of DateList entries from the last load. It is reordered in place by
     * reorderFavorites, and onPositionChanged indexes it with the clicked position.
     */
    public List places;
    /**
     * Set when the bottom-sheet menu opens, recording which saved place the menu acts on.
     */
    public int selectedPlaceIndex;
    /**
     * From the FROM_TBT extra; it changes how saved-place picks are handled in onDateListChanged
     * and onDateSelected.
     */
    public boolean fromTbt;
    public String vin;
    public String encryptVin;

    public double tripLat;
    public double tripLng;

    public String startLocAddress;
    public double sourceLat;
    public double sourceLng;
    public boolean isCarLocSource;
    public String sourceName;
    public String searchText;
    /**
     * Start at the source coordinates and are overwritten when onDateSelected returns a saved
     * place outside the fromTbt path.
     */
    public double lastLat = 0.,lastLng = 0.;
    public boolean isCvDriver;

    /**
     * Assigned at the end of onCreate; reorderFavorites toggles their visibility, so a load must
     * not reach it before they are set.
     */
    public View homeOfficeLayout,homeLayout,officeLayout;
    public int pendingCount = 0;
    /**
     * Kept so the next load can detach the old helper before attaching a new one to the same list.
     */
    private ItemTouchHelper placesTouchHelper;

    /**
     * Inflates and binds the layout, reads all intent extras into fields, wires the POI category
     * scrolling and the saved-places list, then starts the first saved-places load with the loader
     * showing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout views by hand; any missing view aborts with its resource name
        View view = getLayoutInflater().inflate(R.layout.activity_search_place_and_poi, null, false);
        // The search bar view is wrapped in its own binding; its first child is used as the
        // EditText for typed search.
        View searchBarView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.commonSearchBar, view);
        if (searchBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.commonSearchBar)));
        }
        ButtonGroupBinding searchBar = ButtonGroupBinding.bind(searchBarView);
        // This view and the guideline, icon and text views checked below are only tested for
        // presence and not kept; the layout must still contain them or onCreate throws.
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.constraintLayout8, view) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.constraintLayout8)));
        }
        // Home and office sub-layouts are searched inside this container, and their parts inside
        // each sub-layout, so ids repeated in both, such as view16 and guideline125, resolve
        // separately.
        View homeOfficeView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.home_office_layoutt, view);
        if (homeOfficeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.home_office_layoutt)));
        }

        View homeView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.layout_home, homeOfficeView);
        if (homeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeOfficeView.getResources().getResourceName(R.id.layout_home)));
        }
        ConstraintLayout homeCard = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cl_home, homeView);
        if (homeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.cl_home)));
        }
        ConstraintLayout homeMenuIcon = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.clMenuhomeIcon, homeView);
        if (homeMenuIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.clMenuhomeIcon)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline125, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.guideline125)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline126, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.guideline126)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline127, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.guideline127)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_poi_menu, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.iv_poi_menu)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivSavedPlaceSign, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.ivSavedPlaceSign)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvhomeAddress, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.tvhomeAddress)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvhomeName, homeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.tvhomeName)));
        }
        View homeDivider = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view16, homeView);
        if (homeDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeView.getResources().getResourceName(R.id.view16)));
        }
        // The home binding takes the card first and the menu icon second, while the office binding
        // at the next step takes the menu icon first. Keep this order in mind when reading which
        // field onStart wires.
        SplitLayoutBinding homeBinding = new SplitLayoutBinding(homeCard, homeMenuIcon, homeDivider);

        View officeView = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.layout_office, homeOfficeView);
        if (officeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(homeOfficeView.getResources().getResourceName(R.id.layout_office)));
        }
        ConstraintLayout officeMenuIcon = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.clMenuOfficeIcon, officeView);
        if (officeMenuIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.clMenuOfficeIcon)));
        }
        ConstraintLayout officeCard = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.cl_office, officeView);
        if (officeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.cl_office)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline125, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.guideline125)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline126, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.guideline126)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guideline127, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.guideline127)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_poi_menu, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.iv_poi_menu)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ivofficesign, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.ivofficesign)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvofficeAddress, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.tvofficeAddress)));
        }
        if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvofficeName, officeView) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.tvofficeName)));
        }
        View officeDivider = android.support.v4.media.session.ScreenHelpers.findChildView(R.id.view16, officeView);
        if (officeDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(officeView.getResources().getResourceName(R.id.view16)));
        }
        SplitLayoutBinding officeBinding = new SplitLayoutBinding(officeMenuIcon, officeCard, officeDivider);
        // Groups the home and office bindings into binding.homeOffice, whose first and second
        // fields onStart reads back.
        ButtonGroupBinding homeOffice = new ButtonGroupBinding(homeBinding, officeBinding, 21, false);

        ImageButton scrollLeftButton = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ibScrollLeft, view);
        if (scrollLeftButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ibScrollLeft)));
        }
        ImageButton scrollRightButton = (ImageButton) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.ibScrollRight, view);
        if (scrollRightButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ibScrollRight)));
        }
        PoiCategoryRecyclerView poiCategoriesList = (PoiCategoryRecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.poiCategoriesList, view);
        if (poiCategoriesList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.poiCategoriesList)));
        }
        RecyclerView savedPlacesList = (RecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.recyclerViewSavedPlaces, view);
        if (savedPlacesList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerViewSavedPlaces)));
        }
        RecyclerView searchList = (RecyclerView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.recylerview_search_list, view);
        if (searchList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recylerview_search_list)));
        }
        ConstraintLayout savedItems = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.saved_items, view);
        if (savedItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.saved_items)));
        }
        ConstraintLayout searchResultsParent = (ConstraintLayout) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.search_results_parent, view);
        if (searchResultsParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.search_results_parent)));
        }
        TitleBarView titleBar = (TitleBarView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.title_bar_search, view);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_bar_search)));
        }
        TextView noSavedPlaces = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvNoSavedPlaces, view);
        if (noSavedPlaces == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvNoSavedPlaces)));
        }
        TextView searchViaMap = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tvSearchViaMap, view);
        if (searchViaMap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSearchViaMap)));
        }
        TextView savedPlacesText = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.txt_saved_places, view);
        if (savedPlacesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt_saved_places)));
        }
        TextView savedRoutesText = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.txt_saved_routes, view);
        if (savedRoutesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt_saved_routes)));
        }
        // The inflated root must be a ConstraintLayout, or this cast fails.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new ActivitySearchPlaceAndPoiBinding(rootLayout, searchBar, homeOffice, scrollLeftButton, scrollRightButton,
                poiCategoriesList, savedPlacesList, searchList, savedItems, searchResultsParent,
                titleBar, noSavedPlaces, searchViaMap, savedPlacesText, savedRoutesText);
        // The hand-built root becomes the content view, which is why the later findViewById calls
        // find the same home and office views.
        setContentView(rootLayout);

        //Getting search type value from Intent
        wayPointSearchType = getIntent().getIntExtra("way_point_search_type",DEFAULT_SEARCH_TYPE);
        showMapView = getIntent().getBooleanExtra("SHOW_MAP_VIEW",false);
        fromTbt =getIntent().getBooleanExtra("FROM_TBT",false);
        // Both vehicle ids are only stored here and forwarded to MapShowActivity or the
        // saved-routes screen.
        encryptVin = getIntent().getStringExtra("encryptVin");
        vin = getIntent().getStringExtra("vin");
        startLocAddress = getIntent().getStringExtra("Start_Loc_Address");

        sourceName = getIntent().getStringExtra("source_name");
        isCvDriver = getIntent().getBooleanExtra("cvdriver", false);

        // Missing coordinates default to 0, and the same values seed lastLat and lastLng.
        sourceLat = getIntent().getDoubleExtra("source_lat",0);
        sourceLng = getIntent().getDoubleExtra("source_lng",0);
        lastLat = sourceLat;
        lastLng = sourceLng;
        // Defaults to true when the caller does not send the flag; it is only forwarded to
        // MapShowActivity.
        isCarLocSource = getIntent().getBooleanExtra("isCarLocSourceOrCurrentLocSource",true);

        binding.titleBar.setHeader(R.drawable.ic_arrow_18,getString(R.string.search_location),false);
        PoiCategoryRecyclerView poiCategories = binding.poiCategories;
        // One ScrollClickListener serves both the list's scroll events, through the decor wrapper,
        // and clicks on both arrow buttons. Its target, activity and dialog fields must be set
        // before any event arrives.
        ScrollClickListener scrollListener = new ScrollClickListener();
        ScrollStateListener decor = new ScrollStateListener(scrollListener,1);
        scrollListener.target = poiCategories;
        scrollListener.activity = binding.scrollLeft;
        scrollListener.dialog = binding.scrollRight;
        poiCategories.addOnScrollListener(decor);
        binding.scrollLeft.setOnClickListener(scrollListener);
        binding.scrollRight.setOnClickListener(scrollListener);

        // Only scrolls when the category list already has child views; its adapter is attached
        // later, in onStart.
        if (poiCategories.getChildCount() > 0) {
            poiCategories.scrollToPosition(0);
        }
        // The saved places are shown in a vertical list with a default item animator and fixed
        // size.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.placesList.setLayoutManager(linearLayoutManager);

        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(binding.placesList);
        binding.placesList.setHasFixedSize(true);

        // The view model comes from ViewModelProvider scoped to this activity, so it outlives
        // configuration changes. The loader is shown before the load so that onResponseLoaded or
        // an error callback can dismiss it.
        viewModel = new androidx.lifecycle.ViewModelProvider(SearchPlaceAndPoiActivity.this).get(RouteAndPlaceViewModel.class);
        showLoader();
        viewModel.loadVehicleList(this);

        if(showMapView){
            binding.searchViaMapText.setVisibility(View.VISIBLE);
            binding.savedPlacesText.setVisibility(View.GONE);
        }
        // Used by onTextChanged to post delayed search tasks.
        handler6 = new Handler();

        ((EditText) binding.searchBar.first).addTextChangedListener(this);
        ((EditText) binding.searchBar.first).clearFocus();
        // The CV driver text appears only when the cvdriver extra is true.
        if(isCvDriver){
            binding.cvDriverText.setVisibility(View.VISIBLE);
        }
        else{
            binding.cvDriverText.setVisibility(View.GONE);
        }

        // Looked up after setContentView; these are the same views checked during manual binding,
        // kept for reorderFavorites.
        homeOfficeLayout = findViewById(R.id.home_office_layoutt);
        homeLayout = findViewById(R.id.layout_home);
        officeLayout = findViewById(R.id.layout_office);

    }

    /**
     * Consumes the shared reloadPlaces flag: it is cleared before reloading, so each time the flag
     * is set it causes one reload on the next resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if(MahindraApplication.getInstance().reloadPlaces)
        {
            MahindraApplication.getInstance().reloadPlaces = false;
            showLoader();
            viewModel.loadVehicleList(this);
        }
    }

    /**
     * Runs on every start, so the POI category list and its adapter are rebuilt each time the
     * activity returns to the foreground. It also re-registers every click listener.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Fixed category names with numeric ids; the ids skip 5 and are passed unchanged to the
        // adapter items.
        List<PoiCategory> categories = new ArrayList<>();
        categories.add(new PoiCategory("hospital",0));
        categories.add(new PoiCategory("pharmacy",1));
        categories.add(new PoiCategory("fuel",2));
        categories.add(new PoiCategory("atm",3));
        categories.add(new PoiCategory("restaurant",4));
        categories.add(new PoiCategory("restroom",6));
        categories.add(new PoiCategory("hotel",7));
        categories.add(new PoiCategory("parking",8));
        categories.add(new PoiCategory("gas Station",9));

        // The activity serves as both host and extra for the adapter, so category taps come back
        // to this object.
        MultiViewAdapter adapter = new MultiViewAdapter(4);
        adapter.host = this;
        adapter.items = categories;
        adapter.extra = this;
        binding.poiCategories.setAdapter(adapter);
        // The left arrow is hidden on each start and the scroll listener takes it from there.
        binding.scrollLeft.setVisibility(View.INVISIBLE);

        ((EditText) binding.searchBar.first).setOnClickListener(new ClickHandler(SearchPlaceAndPoiActivity.this,20));
        // Each of the four home/office sub-views routes clicks to onClick, which only acts on the
        // card ids and ignores the menu icons.
        binding.cvDriverText.setOnClickListener(this);
        ((SplitLayoutBinding) binding.homeOffice.first).firstLayout.setOnClickListener(this);
        ((SplitLayoutBinding) binding.homeOffice.second).secondLayout.setOnClickListener(this);
        ((SplitLayoutBinding) binding.homeOffice.second).firstLayout.setOnClickListener(this);
        binding.savedPlacesText.setOnClickListener(this);
        ((SplitLayoutBinding) binding.homeOffice.first).secondLayout.setOnClickListener(this);
    }

    /**
     * Every text change switches to the results panel and posts a DispatchRunnable carrying the
     * current text, which runs 300 ms later. Each keystroke posts its own task, and none is
     * removed here.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.searchResultsParent.setVisibility(View.VISIBLE);
        binding.savedItems.setVisibility(View.GONE);
        handler6.postDelayed(new DispatchRunnable(2, SearchPlaceAndPoiActivity.this, s), 300);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        
    }

    /**
     * A location picked from search results closes the keyboard and ends the activity through
     * returnPlaceResult.
     */
    @Override
    public final void onLocationSelected(double latitude, double longitude, String name, String address) {
        hideKeyboard();

        returnPlaceResult(new PlaceObject(name, latitude, longitude, address));
    }

    @Override
    public final void onAction2(){
    }

    /**
     * Builds a share message from the user's email, a language value and the shared text, then
     * sends it through the channel picked by resultCode.
     */
    @Override
    public final void onResultCode(int resultCode,String text, String shareType) {
        // Prepopulate shared location message for WhatsApp and other platforms
        String email = "";
        // language stays empty unless shareType equals the live string; email falls back to empty
        // when unset. Exceptions in this block are swallowed and leave these defaults.
        String language = "";
        try {
            email = MahindraApplication.getInstance().userEmail;
            if(TextUtils.isEmpty(email)){
                email = "";
            }
            if(shareType.equals(getResources().getString(R.string.live))){
                language = MahindraApplication.getInstance().userLanguage;
            }
        }catch (Exception e){e.getMessage();}
        String link = text;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        PackageManager pManager = getPackageManager();
        // Checks whether any app handles a plain-text send; when none does, nothing is shared for
        // any code.
        List<ResolveInfo> apps = pManager.queryIntentActivities(sharingIntent, 0);

        String msgText;
        String subject;
        // A share type of route (case-insensitive) uses the route templates; any other type uses
        // the location templates. Both are formatted with email, language and then the link.
        if(shareType.equalsIgnoreCase("route")){
            msgText = String.format(getResources().getString(R.string.share_route_msg_text), email, language, link);
            subject = String.format(getResources().getString(R.string.share_route_subject_text), email, language);
        }else{
            msgText = String.format(getResources().getString(R.string.share_location_msg_text), email, language, link);
            subject = String.format(getResources().getString(R.string.share_location_subject_text), email, language);
        }

        if (apps != null && !apps.isEmpty()) {
            Intent share = new Intent();
            share.setType("text/plain");
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, msgText);
            // Codes 1, 2 and 4 send the same text to one fixed app package each; if that app is
            // missing, a toast explains and the method returns.
            if (resultCode == 1) {
                try {
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(this, this.getString(R.string.cv_err_whatsapp_not_installed), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            if (resultCode == 2) {
                try {
                    share.setPackage("com.google.android.gm");
                    // Only code 2 adds a subject line.
                    share.putExtra(Intent.EXTRA_SUBJECT, subject);
                    startActivity(share);
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(this, this.getString(R.string.cv_err_gmail_not_installed), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Code 3 replaces the send intent with a view intent on an sms: URI, passing the
            // message in sms_body. Codes outside 1 to 4 do nothing.
            if (resultCode == 3) { //SMS
                try {
                    share = new Intent(Intent.ACTION_VIEW);
                    String sms = "sms:";
                    share.setData(Uri.parse(sms));
                    sms = msgText;
                    share.putExtra("sms_body", sms);
                    share.putExtra("exit_on_sent", true);
                    startActivity(share);
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(this, this.getString(R.string.cv_err_sms_not_installed), Toast.LENGTH_LONG).show();
                }
            }

            if (resultCode == 4) { //FACEBOOK
                try {
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                } catch (ActivityNotFoundException notFound) {
                    Toast.makeText(this, this.getString(R.string.cv_err_facebook_not_installed), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
    }

    /**
     * For fromTbt, opens MapShowActivity for the saved place, forwarding the source details
     * unchanged. reloadPlaces is cleared first so that onResume does not reload on return unless
     * the flag is set again.
     */
    @Override
    public final void onDateListChanged(DateList dateListItem) {
        String placeName = dateListItem.getLocationName();
        String address = dateListItem.getPointsName();
        String lat;
        String lng;
        try{
            if(fromTbt){
                MahindraApplication.getInstance().reloadPlaces = false;
                Intent startLocIntent=new Intent(this, MapShowActivity.class);
                startLocIntent.putExtra("coordinates",dateListItem.getCoordinates());
                startLocIntent.putExtra("locName",dateListItem.getLocationName());
                startLocIntent.putExtra("pointName",dateListItem.getPointsName());
                startLocIntent.putExtra("tripId",dateListItem.getFavLocId());
                startLocIntent.putExtra("pageName","searchPage");
                startLocIntent.putExtra("Start_Loc_Address",startLocAddress);
                startLocIntent.putExtra("source_name",sourceName);
                startLocIntent.putExtra("source_lat",sourceLat);
                startLocIntent.putExtra("source_lng",sourceLng);
                startLocIntent.putExtra("isCarLocSourceOrCurrentLocSource",isCarLocSource);
                startLocIntent.putExtra("encryptVin",encryptVin);
                startLocIntent.putExtra("vin",vin);
                startActivity(startLocIntent);
            }else{
                // Coordinates are a "lat,lng" string, for example "18.52,73.85", which gives 18.52
                // and 73.85. A string without a comma or with a bad number throws, the exception
                // is swallowed and the screen stays open.
                String[] coordinates = dateListItem.getCoordinates().split(",");
                lat = coordinates[0];
                lng = coordinates[1];
                returnPlaceResult(new PlaceObject(placeName, Double.parseDouble(lat), Double.parseDouble(lng), address));
            }
        }catch (Exception e){}
    }

    /**
     * Returns the tapped saved place. For fromTbt it always uses result code 3, whatever
     * wayPointSearchType is, and does nothing if the coordinates are empty.
     */
    @Override
    public final void onDateSelected(DateList dateListItem) {
        String placeName = dateListItem.getLocationName();
        String address = dateListItem.getPointsName();
        String lat;
        String lng;
        try {
            if (fromTbt) {
                if (!android.text.TextUtils.isEmpty(dateListItem.getCoordinates())) {
                    String[] coordinates = dateListItem.getCoordinates().split(",");
                    lat = coordinates[0];
                    lng = coordinates[1];
                    PlaceObject placeObject = new PlaceObject(placeName, Double.parseDouble(lat), Double.parseDouble(lng), address);
                    Intent startLocIntent = new Intent();
                    startLocIntent.putExtra("placeObject", placeObject);
                    setResult(3, startLocIntent);
                    finish();
                }
            } else {
                // Same "lat,lng" split as in onDateListChanged. finish inside returnPlaceResult
                // does not stop this method, so lastLat and lastLng are still updated afterwards.
                String[] coordinates = dateListItem.getCoordinates().split(",");
                lat = coordinates[0];
                lng = coordinates[1];
                returnPlaceResult(new PlaceObject(placeName, Double.parseDouble(lat), Double.parseDouble(lng), address));
                lastLat = Double.parseDouble(lat);
                lastLng = Double.parseDouble(lng);
            }
        }catch (Exception e){}
    }

    /**
     * Opens the saved-place menu for the item at position. The bottom sheet's static
     * sharedListener and its actionListener both point here, so its rename, share and delete
     * results return to this activity. places must be loaded and each entry Parcelable.
     */
    @Override
    public final void onPositionChanged(int position) {
        selectedPlaceIndex = position;
        RoutesAndPlaceMenuBottomSheet.sharedListener = SearchPlaceAndPoiActivity.this;
        RoutesAndPlaceMenuBottomSheet fragment = new RoutesAndPlaceMenuBottomSheet();
        fragment.actionListener = this;
        Bundle bundle = new Bundle();
        bundle.putParcelable("Place", (Parcelable) places.get(position));
        bundle.putString("page", "tbt");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "RoutePlace");
    }

    @Override
    public final void onDatesLoaded(DateList routeAndPlaceDataBO) {
    }

    @Override
    public final void onDateListLoaded(DateList routeAndPlaceDataBO) {
        //no implementation required
    }


    /**
     * A successful route call reloads the saved places so the list reflects the change.
     */
    @Override
    public final void onSuccess3(RouteDatumResponse message) {
        viewModel.loadVehicleList(this);
    }

    /**
     * The loader is only dismissed when it exists and is showing, so repeated failures do not
     * dismiss it twice.
     */
    @Override
    public final void onFailure2(String message) {
        if(loader!=null && loader.isShowing) {
            loader.dismissCircularProgress();
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    /**
     * The literal "Set Address" is treated as a marker that no address exists and shows an alert
     * instead of renaming. Any other name sends a rename request keyed by the place's favLocId.
     */
    @Override
    public final void onDateListResult(String newName, DateList dateListBo) {
        if (newName.equals("Set Address")) {
            if (!(SearchPlaceAndPoiActivity.this).isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(SearchPlaceAndPoiActivity.this, "Alert", "Address is not been set", "", false, true, getString(R.string.ok), true);
            }
        } else {
            getString(R.string.please_wait);
            loader.showCircularProgress(SearchPlaceAndPoiActivity.this);
            RenamePlaceRequest renamePlaceRequest = new RenamePlaceRequest(dateListBo.getFavLocId(), newName, "");
            viewModel.renamePlace(renamePlaceRequest, this);
        }
    }

    /**
     * The success dialog appears only when the first response message's type matches the success
     * string, ignoring case. Any other response only hides the loader.
     */
    @Override
    public final void onShareResult(SelfDataResponse response){
        hideLoader();
        if (response.getResponseMessage() != null && response.getResponseMessage().get(0) != null && ((ResponseMessage) response.getResponseMessage().get(0)).getType().equalsIgnoreCase(getString(R.string.success))) {
            com.google.android.play.core.splitinstall.UserRoleHelpers.showSuccessDialog(SearchPlaceAndPoiActivity.this,getString(R.string.common_alert_done_msg));
        }
    }

    /**
     * Reloads the list after a completed action and shows the saved alert only while the activity
     * is not finishing.
     */
    @Override
    public final void onComplete() {
        if(loader!=null && loader.isShowing) {
            loader.dismissCircularProgress();
        }
        viewModel.loadVehicleList(SearchPlaceAndPoiActivity.this);

        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(SearchPlaceAndPoiActivity.this, "", this.getString(R.string.event_save_done), "", true, false, getString(R.string.ok), true);
        }
    }

    @Override
    public final void onRetry() {
        if(loader!=null && loader.isShowing) {
            loader.dismissCircularProgress();
        }
        viewModel.loadVehicleList(this);
    }

    /**
     * Redraws the rows from the current data before showing the warning, so the list again shows
     * what the data holds.
     */
    @Override
    public final void onWarning(String message) {
        if(loader!=null && loader.isShowing) {
            loader.dismissCircularProgress();
        }
        if (placesAdapter != null) {
            placesAdapter.notifyDataSetChanged();
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    /**
     * errorMessages splits the error; when it yields exactly two parts they are shown joined,
     * otherwise the raw text is shown.
     */
    @Override
    public final void onResponseError(String errorMessage) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList<String> msg = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (msg.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, msg.get(0) + msg.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        }
    }

    /**
     * placesAdapter must already exist here, so this path expects a load to have completed. Unlike
     * onResponseError, a result without two parts shows an empty message with a different type
     * value.
     */
    @Override
    public final void onError(String errorMessage) {
        if(loader!=null && loader.isShowing) {
            loader.dismissCircularProgress();
        }
        placesAdapter.notifyDataSetChanged();
        if (!isFinishing()) {
            ArrayList<String> msg = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (msg.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, msg.get(0) + msg.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Marks places as loaded in the shared application state. A usable response (non-null, length
     * above zero, non-null data) shows the list; otherwise an empty list is used. In both cases a
     * fresh adapter and swipe helper are installed.
     */
    @Override
    public final void onResponseLoaded(ValidationResponse validationResponse) {
        hideLoader();
        MahindraApplication.getInstance().placesLoaded = true;
        // getLength is checked before getData is null-checked, so the response must carry a data
        // model.
        if(validationResponse!=null && validationResponse.getDataModel().getLength() > 0 && validationResponse.getDataModel().getData()!=null) {
            binding.placesList.setVisibility(View.VISIBLE);
            binding.noResultsText.setVisibility(View.GONE);
            places = validationResponse.getDataModel().getData();
            placesAdapter = new RoutePlanAdapter(places, this, 0);
            reorderFavorites(places);
        } else {
            places = new ArrayList();
            reorderFavorites(places);
            placesAdapter = new RoutePlanAdapter(places, this, 0);
        }

        binding.placesList.setAdapter(placesAdapter);
        placesAdapter.notifyDataSetChanged();
        SwipeDeleteCallback swipeDeleteCallback = new SwipeDeleteCallback(this, getApplicationContext());
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(swipeDeleteCallback);
        // The previous helper is detached first so that only the newest helper handles swipes on
        // the list.
        if (placesTouchHelper != null) {
            placesTouchHelper.attachToRecyclerView(null);
        }
        placesTouchHelper = mItemTouchHelper;
        mItemTouchHelper.attachToRecyclerView(binding.placesList);
    }

    /**
     * Moves a Home entry to index 0 and an Office entry to index 1, matched by location name
     * ignoring case, and hides whichever of the Home/Office cards has a saved entry. When a name
     * appears more than once, the last match wins.
     */
    public final void reorderFavorites(List places) {
        AtomicInteger homeIndex = new AtomicInteger();
        AtomicInteger officeIndex = new AtomicInteger(1);
        AtomicBoolean removeHome = new AtomicBoolean(false);
        AtomicBoolean removeOffice = new AtomicBoolean(false);
        for (int i = 0; i < places.size(); i++) {
            if ("Home".equalsIgnoreCase(((DateList) places.get(i)).getLocationName())){
                homeIndex.set(i);
                removeHome.set(true);
            }
            if ("Office".equalsIgnoreCase(((DateList) places.get(i)).getLocationName())){
                officeIndex.set(i);
                removeOffice.set(true);
            }
        }
        // Example: [Office, A, Home] gives home 2 and office 0. Swapping 2 and 0 yields [Home, A,
        // Office], which moves Office to index 2, so officeIndex follows it there. The next swap
        // of 2 and 1 gives [Home, Office, A].
        if (removeHome.get()){
            if (!places.isEmpty()){
                Collections.swap(places,homeIndex.get(), 0);
                if (removeOffice.get() && officeIndex.get() == 0) {
                    officeIndex.set(homeIndex.get());
                }
            }
            homeLayout.setVisibility(View.GONE);
        }else
            homeLayout.setVisibility(View.VISIBLE);

        if (removeOffice.get()){
            // The swap needs at least two entries; a single Office entry stays at index 0.
            if (!places.isEmpty() && places.size() > 1){
                Collections.swap(places, officeIndex.get(), 1);
            }
            officeLayout.setVisibility(View.GONE);
        }else
            officeLayout.setVisibility(View.VISIBLE);

        // The container holding both cards is hidden after every reorder, whatever the individual
        // card visibility.
        homeOfficeLayout.setVisibility(View.GONE);
    }

    /**
     * When errorMessages yields two parts they are shown joined; a null or empty message is passed
     * to showMessage unchanged.
     */
    @Override
    public final void onMessage(String responseMessage) {

        hideLoader();

        if (responseMessage != null && !responseMessage.isEmpty()) {
            ArrayList<String> msg = okhttp3.internal.platform.SharedHelpers.errorMessages(responseMessage);

            if (msg.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, msg.get(0) + msg.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, responseMessage, true, 6);
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, responseMessage, true, 6);
        }
    }

    /**
     * Opens the address search with request code 101. Only Home or Office (case-insensitive) send
     * an AddressType extra, normalised to that spelling; any other type sends none.
     */
    public final void openAddressSearch(String addressType) {
        Intent addressSearchPlace = new Intent(this, SearchPlacesActivity.class);
        if("Home".equalsIgnoreCase(addressType)) {
            addressSearchPlace.putExtra("AddressType","Home");
        } else if("Office".equalsIgnoreCase(addressType)) {
            addressSearchPlace.putExtra("AddressType","Office");
        }
        startActivityForResult(addressSearchPlace, 101);
    }

    /**
     * Codes 99 and 100 return a map-picked place straight to the caller. Code 101 turns a
     * Home/Office address into a route-point request instead of finishing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 || requestCode == 100) {           //Get the Points from the search view map
            if (resultCode != RESULT_CANCELED) {
                // With no data the place is still returned, named "Not Available" at 0.0, 0.0.
                String placeName = "Not Available";
                String placeAddress = "";
                double placeLat = 0.0, placeLng = 0.0;

                if (data != null) {
                    placeName = data.getStringExtra("place");
                    placeLat = data.getDoubleExtra("latitude", 0);
                    placeLng = data.getDoubleExtra("longitude", 0);
                    placeAddress = data.getStringExtra("state");
                }
                returnPlaceResult(new PlaceObject(placeName, placeLat, placeLng, placeAddress));
            }
        } else if (resultCode != RESULT_CANCELED && requestCode == 101){
            String addressType = "Not Available";
            String placeAddress = "";
            String latLong = "";
            double placeLat = 0.0, placeLng = 0.0;

            if (data != null){
                addressType = data.getStringExtra("AddressType");
                placeLat = data.getDoubleExtra("latitude", 0);
                placeLng = data.getDoubleExtra("longitude", 0);
                placeAddress = data.getStringExtra("state");
                // The coordinates are joined as text, for example 18.5 and 73.8 give "18.5,73.8".
                // With no data this stays empty and the type stays "Not Available".
                latLong = placeLat +","+placeLng;
            }

            RoutePointRequest routePointRequest = new RoutePointRequest(addressType,latLong,placeAddress);
            viewModel.fetchRouteDetails(routePointRequest,this);

        }
    }

    /**
     * Back works in two stages: while the results panel is visible it closes the panel and shows
     * the saved items again, and only a second press leaves the activity.
     */
    @Override
    public final void onBackPressed() {
        if (binding.searchResultsParent.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            binding.searchResultsParent.setVisibility(View.GONE);
            hideKeyboard();
            binding.savedItems.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the place in an intent under placeObject and uses the search type as the result code.
     * Any type other than 1, 2 or 3 finishes without setting a result, so the caller gets the
     * default cancelled result.
     */
    public final void returnPlaceResult(PlaceObject placeObject) {
        if (wayPointSearchType == 1) {
            Intent startLocIntent = new Intent();
            startLocIntent.putExtra("placeObject", placeObject);
            setResult(1, startLocIntent);
        } else if (wayPointSearchType == 2){
            Intent destLocIntent = new Intent();
            destLocIntent.putExtra("placeObject", placeObject);
            setResult(2, destLocIntent);
        } else if (wayPointSearchType == 3) {
            Intent startLocIntent = new Intent();
            startLocIntent.putExtra("placeObject", placeObject);
            setResult(3, startLocIntent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSearchViaMap) {
            Intent intent = new Intent(this, CVSearchViaMapActivity.class);
            startActivityForResult(intent, 100);
        }
        else if (view.getId() == R.id.cl_home) {
            openAddressSearch("Home");
        } else if (view.getId() == R.id.cl_office) {
            openAddressSearch("Office");
        }else if (view.getId() == R.id.clMenuOfficeIcon || view.getId() == R.id.clMenuhomeIcon) {

        } else if (view.getId() == R.id.txt_saved_routes) {
            // All four shared place flags are reset before opening saved routes, so a later
            // onResume here does not reload unless another screen sets reloadPlaces again.
            Intent savedRoutesIntent = new Intent(this, RouteAndPlaceWelcomeActivity.class);
            savedRoutesIntent.putExtra("vin",vin);
            MahindraApplication.getInstance().placesLoaded = false;
            MahindraApplication.getInstance().placesChanged = false;
            MahindraApplication.getInstance().routesChanged = false;
            MahindraApplication.getInstance().reloadPlaces = false;
            startActivity(savedRoutesIntent);
        }
    }

}
