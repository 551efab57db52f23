package com.torvirel.cv.common.rest

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background executor on which fleet responses are parsed before they are posted.
 */
class AppExecutors(val executorService: ExecutorService = Executors.newSingleThreadExecutor())
