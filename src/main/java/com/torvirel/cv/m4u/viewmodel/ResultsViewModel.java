package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ResultsViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - Holds its own live data objects.
     * ------------------------------------------------------------------------------------</i>
     */

    public final MutableLiveData trackingResult = new MutableLiveData();
    /**
     * These are separate from the same-named fields in ApiLiveDataHolder, so setting one does not
     * change the other.
     */
    public final MutableLiveData bookingResult = new MutableLiveData();
    public final MutableLiveData cancelResult = new MutableLiveData();
    public final MutableLiveData paymentResult = new MutableLiveData();
}
