package com.torvirel.cv.m4u.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ResultsViewModel extends ViewModel
{
    /**
     * <i><b>PRIMARY USE</b> - Holds its own live data objects.
     * ------------------------------------------------------------------------------------</i>
     */

    public final MutableLiveData<java.time.LocalDate> minDate = new MutableLiveData<>();
    // the bookable date range and the first shown day of the booking calendar
    public final MutableLiveData<java.time.LocalDate> maxDate = new MutableLiveData<>();
    public final MutableLiveData<java.time.LocalDate> selectedDate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fromAction = new MutableLiveData<>();
}
