/*
 * Holds a server reply's status code, message and optional payload.
 */
package com.cytaria.clear.thunder.api

data class ApiqResult<T>(
    val code: Int,
    val message: String,
    val data: T?
) {
    fun apiData(): T? {
        // Any non-200 code, even other 2xx, becomes ApiqException.
        if (code != 200) {
            throw ApiqException(
                code,
                message
            )
        }
        return data
    }
}
