package com.cytaria.clear.thunder.api

import okhttp3.Request

object RequestqHeaderHelper {
    /** The request's builder with each non-null entry of headMap added as a header. */
    fun getCommonHeaders(request: Request, headMap: Map<String, Any?>): Request.Builder {
        val builder = request.newBuilder()
        for ((key, value) in headMap) {
            if (value != null) builder.addHeader(key, value.toString())
        }
        return builder
    }
}
