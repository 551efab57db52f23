package com.torvirel.adrenox.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.journeyplanner.views.PoiCategoryRecyclerView;

/**
 * The views of the place and POI search screen (activity_search_place_and_poi), which
 * SearchPlaceAndPoiActivity looks up and hands in.
 */
public final class ActivitySearchPlaceAndPoiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ButtonGroupBinding searchBar;
    public final ButtonGroupBinding homeOffice;
    public final ImageButton scrollLeft;
    public final ImageButton scrollRight;
    public final PoiCategoryRecyclerView poiCategories;
    public final RecyclerView placesList;
    public final RecyclerView searchList;
    public final ConstraintLayout savedItems;
    public final ConstraintLayout searchResultsParent;
    public final TitleBarView titleBar;
    public final TextView noResultsText;
    public final TextView searchViaMapText;
    public final TextView savedPlacesText;
    public final TextView cvDriverText;

    public ActivitySearchPlaceAndPoiBinding(ConstraintLayout rootView, ButtonGroupBinding searchBar,
            ButtonGroupBinding homeOffice, ImageButton scrollLeft, ImageButton scrollRight,
            PoiCategoryRecyclerView poiCategories, RecyclerView placesList, RecyclerView searchList,
            ConstraintLayout savedItems, ConstraintLayout searchResultsParent, TitleBarView titleBar,
            TextView noResultsText, TextView searchViaMapText, TextView savedPlacesText, TextView cvDriverText) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.homeOffice = homeOffice;
        this.scrollLeft = scrollLeft;
        this.scrollRight = scrollRight;
        this.poiCategories = poiCategories;
        this.placesList = placesList;
        this.searchList = searchList;
        this.savedItems = savedItems;
        this.searchResultsParent = searchResultsParent;
        this.titleBar = titleBar;
        this.noResultsText = noResultsText;
        this.searchViaMapText = searchViaMapText;
        this.savedPlacesText = savedPlacesText;
        this.cvDriverText = cvDriverText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
