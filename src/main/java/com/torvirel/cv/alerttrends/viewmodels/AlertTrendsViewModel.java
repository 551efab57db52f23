package com.torvirel.cv.alerttrends.viewmodels;

import androidx.lifecycle.U;

import com.torvirel.cv.alerttrends.requests.AlertTrendsApi;

public final class AlertTrendsViewModel extends U
{
    /**
     * The API object is taken from getInstance() once, when this view model is constructed.
     */
    public final AlertTrendsApi repository = AlertTrendsApi.getInstance();
}
