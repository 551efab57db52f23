/*
 * Reads the category name and video count from the intent, takes the matching video list out of
 * the grouped shared data, and shows it through a MultiViewAdapter. Taps come back through
 * onItemSelected, which opens the player for URLs containing "youtube" and shows a message
 * otherwise. The count shown in the header comes from the "videocount" extra and is not computed
 * from the list.
 */
package com.torvirel.adrenox.emanual.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.emanual.interfaces.IndexCallback;
import com.torvirel.adrenox.emanual.model.VideoModel;
import com.torvirel.adrenox.emanual.requests.LocationResult;
import com.torvirel.adrenox.emanual.viewmodels.VideoViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the videos of one category named by the "category" extra. The data comes from
 * LocationResult.instance.locations, not from a new fetch.
 */
public class EmanualVideoListActivity extends BaseActivity implements ProgressHost, IndexCallback, ActionListener {
    /**
     * onItemSelected indexes this by adapter position, so it must be the list handed to
     * videoAdapter.
     */
    public ArrayList videos = new ArrayList();
    public Map<String, ArrayList<VideoModel>> videosByCategory = new HashMap<>();
    public String categoryName;
    /**
     * Stays 0 when the intent carries no "videocount" extra.
     */
    public int videoCount;

    public MultiViewAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emanual_video_list);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("category")) {
                categoryName = intent.getExtras().getString("category");
            }
            if (intent.hasExtra("videocount")) {
                videoCount = intent.getExtras().getInt("videocount");
            }
        }

        VideoViewModel viewModel = (VideoViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(VideoViewModel.class);
        // Lazily create the shared video data holder
        if (LocationResult.instance == null) {
            LocationResult request = new LocationResult();
            LocationResult.instance = request;
        }
        // The grouped result is looked up by categoryName, so that extra has to match a category
        // key for the wanted list to be found.
        videos = (ArrayList) viewModel.groupByCategory(LocationResult.instance.locations).get(categoryName);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.alert_dialog_background_color));

        TitleBarView titleBarView = findViewById(R.id.title_Bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.help_e_manual_text), false);

        TextView textViewTitleName = findViewById(R.id.text_view_category_title);
        TextView textViewCount = findViewById(R.id.text_view_video_list_count);

        textViewTitleName.setText(categoryName);
        // A count of 4 shows as "4 " followed by the videos string resource.
        textViewCount.setText(videoCount + " " + getString(R.string.videos));

        RecyclerView rvVideoList = findViewById(R.id.card__recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVideoList.setLayoutManager(layoutManager);
        rvVideoList.setItemAnimator(new DefaultItemAnimator());
        // videoAdapter is still unassigned here; the adapter built below is the one that stays on
        // the list.
        rvVideoList.setAdapter(videoAdapter);
        rvVideoList.setHasFixedSize(true);
        rvVideoList.addItemDecoration(new DividerItemDecoration(EmanualVideoListActivity.this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        rvVideoList.setItemAnimator(new DefaultItemAnimator());
        // This activity is passed as the IndexCallback, so taps reach onItemSelected below.
        videoAdapter = new MultiViewAdapter(EmanualVideoListActivity.this, videos, this, 2);
        rvVideoList.setAdapter(videoAdapter);
    }

    @Override
    public void onItemSelected(int position) {
        // position must be a valid index into videos, and only URLs containing "youtube" are sent
        // to the player under the "videoId" extra.
        if (((VideoModel)videos.get(position)).getUrl().contains("youtube")) {
            Intent playerIntent = new Intent(EmanualVideoListActivity.this, EmanualCustomVideoPlayer.class);
            playerIntent.putExtra("videoId", ((VideoModel)videos.get(position)).getUrl());
            startActivity(playerIntent);
        } else if (!isFinishing()) {
            // Non-"youtube" URLs get a plain message here, and only while the activity is not
            // finishing.
            android.support.v4.media.session.ScreenHelpers.showMessage(EmanualVideoListActivity.this, getString(R.string.invalid_url), false, 6);
        }
    }
}
