package com.torvirel.adrenox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding of activity_search_places (SearchPlacesActivity): the title bar, the search bar (its
 * root, j the query field and k the clear icon, as the clear action reads it) and the result list.
 */
public final class ActivitySearchPlacesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TitleBarView titleBar;
    public final com.cashfree.pg.ui.hidden.dao.SharedHolder searchBar;
    public final RecyclerView placesList;

    private ActivitySearchPlacesBinding(LinearLayout rootView, TitleBarView titleBar,
            com.cashfree.pg.ui.hidden.dao.SharedHolder searchBar, RecyclerView placesList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.searchBar = searchBar;
        this.placesList = placesList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchPlacesBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search_places, null, false);
        View bar = root.findViewById(R.id.search_places_bar);
        EditText query = root.findViewById(R.id.et_search_places);
        ImageView clear = root.findViewById(R.id.iv_search_places_clear);
        return new ActivitySearchPlacesBinding((LinearLayout) root, root.findViewById(R.id.search_places_title_bar),
                new com.cashfree.pg.ui.hidden.dao.SharedHolder(bar, query, clear, 0), root.findViewById(R.id.rv_search_places));
    }
}
