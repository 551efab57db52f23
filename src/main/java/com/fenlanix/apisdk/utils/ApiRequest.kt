package com.fenlanix.apisdk.utils

/**
 * Marker of every request that RequestDispatcher.makeRequest routes to an endpoint.
 */
interface ApiRequest
