package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.m4u.rest.ApiLiveDataHolder;

public final class InvoiceViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - To access the live data repository.
     * ------------------------------------------------------------------------------------</i>
     */

    // live data repository
    public final ApiLiveDataHolder repository;

    /**
     * Takes the caller's holder rather than making one, so its fields are shared with every other
     * user of that instance.
     */
    public InvoiceViewModel(ApiLiveDataHolder repository)
    {
        this.repository = repository;
    }
}
