/*
 * Gives screens the AlertTrendsApi from getInstance, read once when this ViewModel is built.
 */
package com.torvirel.cv.alerttrends.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.alerttrends.requests.AlertTrendsApi;

public final class AlertTrendsViewModel extends ViewModel
{
    public final AlertTrendsApi repository = AlertTrendsApi.getInstance();
}
