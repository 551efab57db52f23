package com.torvirel.cv.m4u.rest;

import androidx.lifecycle.C;

public final class ApiLiveDataHolder
  {
    /**
     * <i><b>PRIMARY USE</b> - LiveData objects shared with the view models.
     * ------------------------------------------------------------------------------------</i>
     */
    public final C loginResult = new C();
    public final C detailsResult = new C();
    public final C listResult = new C();
    public final C bookingResult = new C();
    public final C cancelResult = new C();
    public final C paymentResult = new C();
    public final C invoiceResult = new C();
    public final C trackingResult = new C();
    public final C servicesResult = new C();
    public final C feedbackResult = new C();
    public final C statusResult = new C();
    public final C historyResult = new C();

    /**
     * Final, and assigned only in the constructor, each to its own new instance.
     */
    public final C uploadResult;
    public final C downloadResult;
    public final C errorResult;

    /**
     * Not final and not set here, so these stay null until assigned. Check for null before use.
     */
    public C pendingInvoice;
    public C pendingTracking;
    public C pendingCancellation;
    public C pendingBooking;
    public C pendingPayment;

    public C pendingService;

    public ApiLiveDataHolder()
      {
        new C();
        uploadResult = new C();
        downloadResult = new C();
        errorResult = new C();
      }
  }
