package com.welvatec.epicwallpapers.common

import okhttp3.ResponseBody

/**
 * Not sealed: the screens' `when` statements name only the results they handle (none handles
 * Empty, which nothing produces, or a null result), and unmatched results fall through.
 */
abstract class ResponsesResult<out T> {
    object Loading : ResponsesResult<Nothing>()
    data class Success<out T>(val value: T) : ResponsesResult<T>()
    /**
     * When isNetworkError is true, no HTTP response exists, so errorCode and errorBody are null.
     */
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?
    ) : ResponsesResult<Nothing>()
    object Empty : ResponsesResult<Nothing>()
}
