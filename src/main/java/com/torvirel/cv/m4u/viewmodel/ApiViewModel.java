package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.m4u.rest.ApiLiveDataHolder;

public final class ApiViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - Live Data repository ViewModel
     * ------------------------------------------------------------------------------------</i>
     */

    // live data repository
    public final ApiLiveDataHolder repository;

    /**
     * The holder comes from the caller, so view models given the same holder share all of its
     * fields.
     */
    public ApiViewModel(ApiLiveDataHolder repository)
    {
        this.repository = repository;
    }
}
