package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.m4u.rest.ApiLiveDataHolder;

public final class TrackingViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - To access the live data repository.
     * ------------------------------------------------------------------------------------</i>
     */

    // live data repository
    public final ApiLiveDataHolder repository;

    /**
     * Keeps the caller's holder instead of making a new one, so its fields are shared with every
     * other holder of that instance.
     */
    public TrackingViewModel(ApiLiveDataHolder repository)
    {
        this.repository = repository;
    }
}
