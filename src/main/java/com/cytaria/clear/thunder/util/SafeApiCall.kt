package com.cytaria.clear.thunder.util

import com.cytaria.clear.thunder.bean.base.ResultData

/** Runs a remote call; an exception it throws comes back as ResultData.Error. */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        ResultData.Error(e)
    }
}
