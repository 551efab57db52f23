package com.torvirel.adrenox.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.databinding.ActivitySearchPlacesBinding;
import com.torvirel.adrenox.journeyplanner.adapter.LocationSelectListener;
import com.torvirel.adrenox.journeyplanner.adapter.PlacesSearchAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

/**
 * The address search of the home and office shortcuts (SearchPlaceAndPoiActivity, request 101):
 * the typed query goes to the place suggestions near the last known location, and the picked
 * place comes back with the "AddressType" extra it was opened with, its coordinates ("latitude",
 * "longitude"), its name ("place") and its address ("state").
 */
public class SearchPlacesActivity extends BaseActivity implements LocationSelectListener,
        OnResponseCallback<AutoSuggestAtlasResponse> {
    /** Queries shorter than this are not sent. */
    public static final int MIN_QUERY_LENGTH = 2;

    public ActivitySearchPlacesBinding binding;
    public String addressType;
    private String pendingQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchPlacesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addressType = getIntent().getStringExtra("AddressType");
        binding.titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_search_place), false);
        binding.placesList.setLayoutManager(new LinearLayoutManager(this));
        ((View) binding.searchBar.k).setOnClickListener(new ClickHandler(this, 12));
        ((EditText) binding.searchBar.j).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    public final void search(String query) {
        if (query.length() < MIN_QUERY_LENGTH) {
            pendingQuery = null;
            binding.placesList.setAdapter(new PlacesSearchAdapter(new ArrayList(), this));
            return;
        }
        EvtetroAutoSuggest.Builder builder = EvtetroAutoSuggest.builder().query(query).hyperLocal(Boolean.TRUE);
        if (MahindraApplication.getInstance().lastLocation != null) {
            builder.setLocation(MahindraApplication.getInstance().lastLocation.getLatitude(),
                    MahindraApplication.getInstance().lastLocation.getLongitude());
        }
        pendingQuery = query;
        EvtetroAutosuggestManager.newInstance(builder.build()).call(new OnResponseCallback<AutoSuggestAtlasResponse>() {
            @Override
            public void onSuccess(AutoSuggestAtlasResponse response) {
                if (query.equals(pendingQuery)) {
                    SearchPlacesActivity.this.onSuccess(response);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (query.equals(pendingQuery)) {
                    SearchPlacesActivity.this.onError(code, message);
                }
            }
        });
    }

    @Override
    public void onSuccess(AutoSuggestAtlasResponse response) {
        if (isFinishing() || response == null || response.getSuggestedLocations() == null) {
            return;
        }
        binding.placesList.setAdapter(new PlacesSearchAdapter(response.getSuggestedLocations(), this));
    }

    @Override
    public void onError(int code, String message) {
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.request_failed), true, 6);
        }
    }

    @Override
    public void onLocationSelected(double lat, double lon, String name, String address) {
        Intent result = new Intent();
        result.putExtra("AddressType", addressType);
        result.putExtra("latitude", lat);
        result.putExtra("longitude", lon);
        result.putExtra("place", name);
        result.putExtra("state", address);
        setResult(RESULT_OK, result);
        finish();
    }
}
