package com.androidmodule.configapp.data

/**
 * The state of a request to the server: Loading until it answers, then Success with the data it
 * sent, or Error with the failure's message.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Loading<T> : Resource<T>()
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String?) : Resource<T>(message = message)
}
