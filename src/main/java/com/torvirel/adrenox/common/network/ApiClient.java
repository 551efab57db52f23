package com.torvirel.adrenox.common.network;

import com.torvirel.adrenox.common.interfaces.ApiService;

/**
 * The main API client under the name the fleet screens use: the same ServiceFactory instances.
 */
public final class ApiClient {
    public static final ApiService locationService = ServiceFactory.locationService;

    private ApiClient() {
    }

    public static ServiceFactory getInstance() {
        return ServiceFactory.getInstance();
    }

    public static ServiceFactory getLenientInstance() {
        return ServiceFactory.getLenientInstance();
    }
}
