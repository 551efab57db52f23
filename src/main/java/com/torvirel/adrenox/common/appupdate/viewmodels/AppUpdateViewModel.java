package com.torvirel.adrenox.common.appupdate.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;

/** Gives a screen the shared repository, which keeps the version call in flight. */
public final class AppUpdateViewModel extends ViewModel {
    public final AppUpdateRepository repository = AppUpdateRepository.getInstance();
}
