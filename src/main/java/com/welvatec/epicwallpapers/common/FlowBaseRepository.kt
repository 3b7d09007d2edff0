/*
 * Wraps a suspending API call in a cold flow that first emits Loading, then either Success with
 * the call's result or a Failure. An HTTP error keeps its status code and error body, while any
 * other throwable becomes a Failure marked as a network error, with no code or body. Subclasses
 * call safeApiCall and collect the flow it returns.
 */
package com.welvatec.epicwallpapers.common

import android.content.ContentValues.TAG
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

abstract class FlowBaseRepository {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Flow<ResponsesResult<T>> {
        // The IO context only applies while the flow is built; the flow body, and so apiCall, runs
        // later in whatever context collects it.
        return withContext(Dispatchers.IO) {
            flow {
                emit(ResponsesResult.Loading)
                try {
                    val result = apiCall()
                    emit(ResponsesResult.Success(result))
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is HttpException -> {
                            emit(
                                ResponsesResult.Failure(
                                    false,
                                    throwable.code(),
                                    throwable.response()?.errorBody()
                                )
                            )
                        }
                        else -> {
                            Log.d(TAG, "safeApiCall: ${throwable.localizedMessage}")
                            Log.d(TAG, "safeApiCall: ${throwable.message}")
                            emit(ResponsesResult.Failure(true, null, null))
                        }
                    }
                }
            }.catch { error ->
                Log.d(TAG, "safeApiCall Flow Error: $this")
                emit(ResponsesResult.Failure(true, null, null))
            }
        }

    }
}
