/*
 * Lists the video categories together with how many videos each holds, after VideoViewModel
 * fetches the videos with this activity as the VideoDataCallback. onVideosLoaded groups the videos
 * in the view model, builds one VideoCategory for each category name that has videos, and hands
 * that list to a new CategoryAdapter with this activity as its CategoryListener. The search field
 * gets a CheckoutDialogHolder text watcher, and onDestroy clears searchRunnable from handler3.
 * Failures arrive in onError, which hides the loader and shows a message chosen from the error
 * text.
 */
package com.torvirel.adrenox.emanual.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder;
import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.adrenox.emanual.adapters.CategoryAdapter;
import com.torvirel.adrenox.emanual.interfaces.CategoryListener;
import com.torvirel.adrenox.emanual.interfaces.VideoDataCallback;
import com.torvirel.adrenox.emanual.model.VideoCategory;
import com.torvirel.adrenox.emanual.model.VideoModel;
import com.torvirel.adrenox.emanual.viewmodels.VideoViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.platform.SharedHelpers;

public class EmanualVideoCategoryActivity extends BaseActivity implements ProgressHost, CategoryListener, VideoDataCallback, ActionListener {
    public EditText editTextSearchCategory;
    public Map<String, ArrayList<VideoModel>> videosByCategory = new HashMap<>();
    public VideoViewModel viewModel;
    public RecyclerView rvcategories;
    public CategoryAdapter categoryAdapter;

    /**
     * Holds pending searchRunnable posts; onDestroy removes them and sets this back to null.
     */
    public Handler handler3;

    public Runnable searchRunnable;

    public TextView textViewNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emanual_video_category);
        viewModel = (VideoViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(VideoViewModel.class);

        // The loader stays up until onVideosLoaded or onError hides it.
        showLoader();
        viewModel.fetchVideos(this);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.alert_dialog_background_color));

        textViewNoData = findViewById(R.id.tv_no_data);

        TitleBarView titleBarView = findViewById(R.id.title_Bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.help_e_manual_text), false);

        ArrayList<VideoCategory> videoCategories = new ArrayList<>();

        rvcategories = findViewById(R.id.card__recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvcategories.setLayoutManager(layoutManager);

        ViewHelpers.setDefaultItemAnimator(rvcategories);
        rvcategories.setHasFixedSize(true);
        rvcategories.addItemDecoration(new DividerItemDecoration(EmanualVideoCategoryActivity.this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        rvcategories.setItemAnimator(new DefaultItemAnimator());

        this.editTextSearchCategory = findViewById(R.id.edit_search_category);
        // A Handler built without a Looper argument binds to the calling thread's looper, which is
        // the main thread in onCreate.
        handler3 = new Handler();
        this.editTextSearchCategory.addTextChangedListener(new CheckoutDialogHolder(this, 6));
    }

    @Override
    public void onAction2() {
        finish();
    }

    @Override
    public void onVideosLoaded(List videos) {
        if (!isFinishing()){
            hideLoader();
        }
        // A null or empty result builds no adapter, so the list stays as it was.
        if (videos != null && videos.size() > 0) {
            hideLoader();
            // The return value of groupByCategory is not used here; the loop below reads
            // categoryNames and videosByCategory from the view model afterwards.
            viewModel.groupByCategory(videos);
            // Build one category entry, with its video count, per known category name
            viewModel.videos = new ArrayList<>();
            for (String categoryName : (ArrayList<String>) viewModel.categoryNames) {
                HashMap videoMap = viewModel.videosByCategory;
                // Names with no entry in the map are skipped: names [A, B] with a map holding only
                // A mapped to [v1, v2] yield one entry, (A, 2).
                if (videoMap != null && videoMap.containsKey(categoryName)) {
                    VideoCategory videoCategory = new VideoCategory(categoryName,
                            ((ArrayList) videoMap.get(categoryName)).size());
                    viewModel.videos.add(videoCategory);
                }
            }
            // viewModel.videos is replaced with a new list on each load and now holds
            // VideoCategory entries, not videos.
            ArrayList categories = viewModel.videos;
            CategoryAdapter adapter = new CategoryAdapter();
            adapter.categoryFilter = new AdapterFilter(adapter, 2);
            adapter.context = this;
            // allCategories and categories start out as the same list object, and the
            // AdapterFilter set just above is attached to this adapter.
            adapter.allCategories = categories;
            adapter.categoryListener = this;
            adapter.categories = categories;
            categoryAdapter = adapter;
            rvcategories.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String error) {
        if (!isFinishing()) {
            hideLoader();
            if ("no_data_available".equalsIgnoreCase(error)) {
                android.support.v4.media.session.ScreenHelpers.showMessage(EmanualVideoCategoryActivity.this
                        , getString(R.string.cv_err_no_data_available) + "," + getString(R.string.err_try_again),
                        true, 6);
            } else {
                ArrayList<String> errorMessages = SharedHelpers.errorMessages(error);
                // Unlike the common video list, the two parts are joined into a single message
                // with nothing between them.
                if (errorMessages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(EmanualVideoCategoryActivity.this
                            , errorMessages.get(0) + errorMessages.get(1), true, 6);
                } else {
                    // Any other number of parts shows an empty message.
                    android.support.v4.media.session.ScreenHelpers.showMessage(EmanualVideoCategoryActivity.this, "", true, 1);
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler3 != null) {
            // Removing searchRunnable before dropping the handler keeps a queued search from
            // running after the activity is destroyed.
            handler3.removeCallbacks(searchRunnable);
            handler3 = null;
        }
    }
}
