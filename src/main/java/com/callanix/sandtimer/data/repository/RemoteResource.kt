package com.callanix.sandtimer.data.repository

import com.callanix.sandtimer.data.util.Resource
import retrofit2.Response

/**
 * Makes a remote call: a successful response with a body is Success; anything else, a failing call
 * included, is Error with its message.
 */
internal suspend fun <T> remoteResource(call: suspend () -> Response<T>): Resource<T> {
    return try {
        val response = call()
        val body = response.body()
        // A 2xx reply with a null body, such as an empty response, still becomes Error.
        if (response.isSuccessful && body != null) Resource.Success(body) else Resource.Error(response.message())
    } catch (e: Exception) {
        // A null exception message gives the text "null".
        Resource.Error(e.message.toString())
    }
}
