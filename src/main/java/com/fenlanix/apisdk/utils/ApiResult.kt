package com.fenlanix.apisdk.utils

/**
 * What the SDK callbacks hand to the caller: the parsed body on success, or the server's message
 * and HTTP code on failure (no code for a transport failure).
 */
sealed interface ApiResult

typealias NetworkResult = ApiResult

data class SuccessResult<T>(val data: T) : ApiResult

data class ErrorResult(val message: String, val code: Int? = null) : ApiResult
