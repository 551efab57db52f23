package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.m4u.rest.ApiLiveDataHolder;

public final class CancellationViewModel extends ViewModel
{

    /**
     * <i><b>PRIMARY USE</b> - To access the live data repository.
     * ------------------------------------------------------------------------------------</i>
     */

    // live data repository
    public final ApiLiveDataHolder repository;

    /**
     * Stores the caller's holder as is. Any view model given the same instance reads and writes
     * the same fields.
     */
    public CancellationViewModel(ApiLiveDataHolder repository)
    {
        this.repository = repository;
    }
}
