package com.torvirel.adrenox.common.network;

/**
 * The main API client under the name some screens use: the same ServiceFactory instance.
 */
public final class ApiHolder {
    private ApiHolder() {
    }

    public static ServiceFactory getInstance() {
        return ServiceFactory.getInstance();
    }
}
