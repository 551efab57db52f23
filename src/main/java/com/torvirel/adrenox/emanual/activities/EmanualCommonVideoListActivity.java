/*
 * Shows a loader, asks VideoViewModel to fetch the videos with this activity as the
 * VideoDataCallback, and fills a vertical RecyclerView once onVideosLoaded delivers them. The
 * delivered list is sorted, kept in videos and wrapped in a new MultiViewAdapter that reports taps
 * back through onItemSelected. A tapped entry whose URL contains "youtube" opens
 * EmanualCustomVideoPlayer with that URL, and any other URL gets an alert. Fetch failures arrive
 * in onError, which hides the loader and picks a message from the error text.
 */
package com.torvirel.adrenox.emanual.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.provider.ModeComparator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.emanual.interfaces.IndexCallback;
import com.torvirel.adrenox.emanual.model.VideoModel;
import com.torvirel.adrenox.emanual.viewmodels.VideoViewModel;
import com.torvirel.adrenox.emanual.interfaces.VideoDataCallback;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.internal.platform.SharedHelpers;

public class EmanualCommonVideoListActivity extends BaseActivity implements ProgressHost, IndexCallback, VideoDataCallback, ActionListener {

    /**
     * Zero is the threshold for an empty result, and adding one to it gives 1, the value of
     * LinearLayoutManager.VERTICAL.
     */
    public static final int NO_VALUE = 0;

    public MultiViewAdapter adapter;
    public RecyclerView recyclerView;
    public VideoViewModel viewModel;

    /**
     * onItemSelected looks up VideoModel entries here by adapter position, so this must be the
     * same list, in the same order, that the adapter shows.
     */
    public ArrayList videos = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emanual_common_video_list);
        viewModel = (VideoViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(VideoViewModel.class);
        // The loader is shown before the fetch because onVideosLoaded and onError are the places
        // that hide it again.
        showLoader();
        viewModel.fetchVideos(this);

        TitleBarView titleBarView = findViewById(R.id.title_Bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.help_e_manual_text), false);

        recyclerView = findViewById(R.id.card__recycler_view);
        // NO_VALUE + 1 = 1, which is LinearLayoutManager.VERTICAL, so the list scrolls vertically
        // and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, NO_VALUE + 1, false);
        recyclerView.setLayoutManager(layoutManager);
        ViewHelpers.setDefaultItemAnimator(recyclerView);
        // adapter has not been assigned yet at this point; onVideosLoaded builds it and sets it on
        // the list once data arrives.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        ViewHelpers.setDefaultItemAnimator(recyclerView);
    }

    @Override
    public void onItemSelected(int position) {
        // position must be a valid index into videos; only URLs containing "youtube" go to the
        // player, which reads them from the "videoId" extra.
        if (((VideoModel)videos.get(position)).getUrl().contains("youtube")) {
            Intent playerIntent = new Intent(EmanualCommonVideoListActivity.this, EmanualCustomVideoPlayer.class);
            playerIntent.putExtra("videoId", ((VideoModel)videos.get(position)).getUrl());
            startActivity(playerIntent);
        }else if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(EmanualCommonVideoListActivity.this
                    , "", getString(R.string.invalid_url), "", false,
                    true, "Ok", true);
        }
    }

    @Override
    public void onAction2() {
        finish();
    }

    @Override
    public void hideProgress() {
        finish();
    }

    @Override
    public void onError(String error) {
        if (!isFinishing()) {
            hideLoader();
            if ("no_data_available".equalsIgnoreCase(error)) {
                android.support.v4.media.session.ScreenHelpers.showMessage(EmanualCommonVideoListActivity.this, getString(R.string.cv_err_no_data_available) + "," + getString(R.string.err_try_again), true, 6);
            } else {
                // Any other error text is split by SharedHelpers.errorMessages; exactly two parts
                // are passed to the alert, and any other count shows an empty message instead.
                ArrayList<String> errorMessages = SharedHelpers.errorMessages(error);
                if (errorMessages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(EmanualCommonVideoListActivity.this
                            , "", errorMessages.get(0), errorMessages.get(1), false,
                            true, getResources().getString(R.string.ok), true);
                }else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(EmanualCommonVideoListActivity.this, "", true, 1);
                }

            }
        }
    }

    @Override
    public void onVideosLoaded(List videos) {
        if (!isFinishing()) {
            hideLoader();
        }
        // A null or empty result leaves the current list and adapter untouched; a non-empty one
        // must be an ArrayList, or the cast below throws ClassCastException.
        if (videos != null && videos.size() > NO_VALUE) {
            hideLoader();
            this.videos = (ArrayList) videos;
            if (this.videos.size() >  NO_VALUE) {
                // Sorting happens before the adapter is built, so the positions onItemSelected
                // receives match the sorted order in videos.
                Collections.sort(this.videos, new ModeComparator(9));
            }
            // Each successful load creates a fresh adapter with this activity as its item listener
            // and swaps it into the list.
            adapter = new MultiViewAdapter(EmanualCommonVideoListActivity.this, this.videos, this, 2);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
