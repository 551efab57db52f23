/*
 * View model that only exposes the shared ApiCallback instance.
 */
package com.torvirel.adrenox.smarthome.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;

public final class ServiceListViewModel extends ViewModel {

    public final ApiCallback serviceManager = ApiCallback.getInstance();
}
