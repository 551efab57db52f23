/*
 * Loads videos over the network and groups them by category name for display. Every instance
 * reuses one static CallbackHandler, whose target is the shared LocationResult. fetchVideos passes
 * that target and the caller's callback to the request's completion handler. groupByCategory fills
 * categoryNames with the sorted distinct names and videosByCategory with each name's videos. The
 * name set and the map are fields, so entries from earlier calls stay in them.
 */
package com.torvirel.adrenox.emanual.viewmodels;

import androidx.lifecycle.ViewModel;

import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.emanual.interfaces.VideoDataCallback;
import com.torvirel.adrenox.emanual.model.VideoModel;
import com.torvirel.adrenox.emanual.requests.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class VideoViewModel extends ViewModel {
    public final CallbackHandler repository;
    public final HashSet categoryNameSet = new HashSet();
    public final HashMap videosByCategory = new HashMap();
    public ArrayList categoryNames;
    public ArrayList videos;

    public VideoViewModel() {

        // All view models share one cached CallbackHandler, and the first one created points it at
        // the shared LocationResult.
        CallbackHandler instance = CallbackHandler.cacheInstance;
        if (instance == null) {
            instance = new CallbackHandler(5);
            LocationResult requests = LocationResult.instance;
            if (requests == null) {
                requests = new LocationResult();
                LocationResult.instance = requests;
            }
            instance.target = requests;
            CallbackHandler.cacheInstance = instance;
        }

        this.repository = instance;
    }

    public final void fetchVideos(VideoDataCallback videoDataCallback) {
        LocationResult values = (LocationResult) this.repository.target;
        // The request runs asynchronously through enqueue, carrying the application's JWT; the
        // outcome goes to the SharedHolder built with the shared target and the caller's callback.
        ServiceFactory.getInstance().apiService.getVideos(
                        MahindraApplication.getInstance().getJwtToken()).enqueue(
                        new SharedHolder(25, values, videoDataCallback));
    }

    // Collects the distinct category names, then maps each one to its videos
    public final HashMap groupByCategory(List<VideoModel> videoModels) {
        try {
            for (int i = 0; i < videoModels.size(); ++i) {
                // A video with a null category throws here, and the catch then lets the method
                // return the map as it stood.
                String categoryName = videoModels.get(i).getCategory().getCategoryName();
                this.categoryNameSet.add(categoryName);
            }
            // categoryNames is replaced on each call by a sorted copy of the set, which also holds
            // names from earlier calls.
            Collections.sort(this.categoryNames = new ArrayList(this.categoryNameSet));
            // This walks the unordered set rather than the sorted list; order does not matter
            // because results go into a HashMap.
            for (Object name : this.categoryNameSet) {
                String category = (String) name;
                final ArrayList<VideoModel> categoryVideos = new ArrayList<>();
                for (int j = 0; j < videoModels.size(); j++) {
                    // Matching ignores case while the set does not, so with both "Engine" and
                    // "engine" in the set, each key gets the videos of both spellings.
                    if (videoModels.get(j).getCategory().getCategoryName().equalsIgnoreCase(category)) {
                        categoryVideos.add(videoModels.get(j));
                        // put repeats on every match with the same list, so a key appears only
                        // once a video matches, and it then points at the list as it grows.
                        videosByCategory.put(category, categoryVideos);
                    }
                }
            }
        } catch (Exception exception) {
            exception.getMessage();
        }

        return this.videosByCategory;
    }
}
