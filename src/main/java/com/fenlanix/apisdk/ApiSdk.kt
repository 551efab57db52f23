/*
 * Holds the SDK setup. initialize copies the client credentials, versions, source, platform and
 * vehicle type into the shared SdkConfig, then recomputes SdkConfig.isInitialized, which is true
 * only when all seven values are non-empty. The internal getters read SdkConfig directly rather
 * than that flag. Each returns its value when it is not blank and throws
 * SdkNotInitializedException otherwise, so every value is checked on its own at the point of use.
 */
package com.fenlanix.apisdk

import com.fenlanix.apisdk.utils.SdkNotInitializedException

object ApiSdk {

    /**
     * This check uses isNotEmpty while the getters use isNotBlank, so a value made only of spaces
     * sets the flag to true yet makes its getter throw.
     */
    private fun setInitialization() {
        SdkConfig.isInitialized =
            SdkConfig.clientId.isNotEmpty() &&
            SdkConfig.clientSecret.isNotEmpty() &&
            SdkConfig.source.name.isNotEmpty() &&
            SdkConfig.sdkVersion.isNotEmpty() &&
            SdkConfig.appVersion.isNotEmpty() &&
            SdkConfig.platform.name.isNotEmpty() &&
            SdkConfig.type.name.isNotEmpty()
    }

    fun initialize(
        clientId: String,
        clientSecret: String,
        source: ChannelSource,
        sdkVersion: String,
        appVersion: String,
        platform: Platform,
        type: VehicleType
    ) {
        SdkConfig.type = type
        SdkConfig.source = source
        SdkConfig.clientId = clientId
        SdkConfig.platform = platform
        SdkConfig.sdkVersion = sdkVersion
        SdkConfig.appVersion = appVersion
        SdkConfig.clientSecret = clientSecret
        // This call must follow the assignments above because it reads the fields they just set.
        // Calling initialize again overwrites every value and re-evaluates the flag.
        setInitialization()
    }

    internal fun isInitialized() = SdkConfig.isInitialized

    internal fun getSource() = if (SdkConfig.source.name.isNotBlank()) {
        SdkConfig.source.name
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getSdkVersion() = if (SdkConfig.sdkVersion.isNotBlank()) {
        SdkConfig.sdkVersion
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getAppVersion() = if (SdkConfig.appVersion.isNotBlank()) {
        SdkConfig.appVersion
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getClientId() = if (SdkConfig.clientId.isNotBlank()) {
        SdkConfig.clientId
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getType() = if (SdkConfig.type.name.isNotBlank()) {
        SdkConfig.type.name
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getPlatform() = if (SdkConfig.platform.name.isNotBlank()) {
        SdkConfig.platform.name
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }

    internal fun getClinetSecret() = if (SdkConfig.clientSecret.isNotBlank()) {
        SdkConfig.clientSecret
    } else {
        throw SdkNotInitializedException("Library not initialized. Call initialize() first.")
    }
}
