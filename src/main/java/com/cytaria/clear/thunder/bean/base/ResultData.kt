package com.cytaria.clear.thunder.bean.base

/** The outcome of a remote call. */
sealed class ResultData<out T> {
    class Success<out T>(val data: T?) : ResultData<T>()
    class Error(val exception: Exception) : ResultData<Nothing>()
}
