package com.fenlanix.apisdk.utils

/**
 * Query value of the requests that carry a UpdateContactType; no caller in the app sets one, so it is sent as null.
 */
enum class UpdateContactType
