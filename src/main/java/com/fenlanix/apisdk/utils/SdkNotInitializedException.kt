package com.fenlanix.apisdk.utils

/**
 * Thrown when the SDK is used before ApiSdk.initialize has set its configuration.
 */
class SdkNotInitializedException(message: String) : IllegalStateException(message)
