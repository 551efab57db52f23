package com.torvirel.cv.common.requests

import java.util.concurrent.Callable
import retrofit2.Response

/**
 * The parsing step of a fleet response, run on the repository's executor: kind 2 yields the
 * response body, which becomes the data of the published Resource.
 */
class ResponseTask(val response: Response<*>, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = response.body()
}
