/*
 * Wraps an operation's outcome as success, failure with a message, or loading, each optionally
 * carrying data.
 */
package com.callanix.sandtimer.data.util

sealed class Resource<out T>(val data: T?, val message: String?){
    class Success<out T>(data: T): Resource<T>(data, null)
    class Error<out T>(message: String, data: T? = null): Resource<T>(data,message)
    class Loading<out T>(data: T? = null): Resource<T>(data,null)
}
