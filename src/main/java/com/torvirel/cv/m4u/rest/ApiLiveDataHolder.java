/*
 * Groups the LiveData channels that API results pass through. Each view model takes an instance of
 * this holder in its constructor, so view models given the same instance observe the same
 * channels.
 */
package com.torvirel.cv.m4u.rest;

import androidx.lifecycle.MutableLiveData;

public final class ApiLiveDataHolder
  {
    /**
     * <i><b>PRIMARY USE</b> - LiveData objects shared with the view models.
     * ------------------------------------------------------------------------------------</i>
     */
    public final MutableLiveData loginResult = new MutableLiveData();
    /**
     * The fields are raw MutableLiveData, so any value type can be posted and observers must cast
     * what they receive.
     */
    public final MutableLiveData detailsResult = new MutableLiveData();
    public final MutableLiveData listResult = new MutableLiveData();
    public final MutableLiveData bookingResult = new MutableLiveData();
    public final MutableLiveData cancelResult = new MutableLiveData();
    public final MutableLiveData paymentResult = new MutableLiveData();
    public final MutableLiveData invoiceResult = new MutableLiveData();
    public final MutableLiveData trackingResult = new MutableLiveData();
    public final MutableLiveData servicesResult = new MutableLiveData();
    public final MutableLiveData feedbackResult = new MutableLiveData();
    public final MutableLiveData statusResult = new MutableLiveData();
    public final MutableLiveData historyResult = new MutableLiveData();

    /**
     * These three are final but are assigned in the constructor rather than at declaration.
     */
    public final MutableLiveData uploadResult;
    public final MutableLiveData downloadResult;
    public final MutableLiveData errorResult;

    /**
     * These non-final fields are not assigned anywhere in this class, so they hold null until
     * other code sets them.
     */
    public MutableLiveData approveServiceEstimateLD;
    public MutableLiveData getCancelReasonsLD;
    public MutableLiveData viewRORequestLD;
    public MutableLiveData cancelAppointmentLD;
    public MutableLiveData getServiceTrackListLD;

    public MutableLiveData preInvoiceLD;

    public ApiLiveDataHolder()
      {
        new MutableLiveData();
        uploadResult = new MutableLiveData();
        downloadResult = new MutableLiveData();
        errorResult = new MutableLiveData();
      }
  }
