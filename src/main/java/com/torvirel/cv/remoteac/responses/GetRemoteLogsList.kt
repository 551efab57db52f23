/*
 * Wraps a nullable list of RemoteLogList entries, which is null by default.
 */
package com.torvirel.cv.remoteac.responses

data class GetRemoteLogsList(
    var logs: List<RemoteLogList>? = null
)
