/*
 * Sends each request with common headers built from headMap, then reads the response body into a
 * string, tries to parse it as a JSON object, and returns a copy of the response carrying that
 * string as its body.
 */
package com.cytaria.clear.thunder.api

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

class HttpqCommonInterceptor(val headMap: Map<String, Any?>) : Interceptor {
    companion object {
        const val TAG = "okhttp"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(
            RequestqHeaderHelper.getCommonHeaders(
                chain.request(),
                headMap).build()
        )
        // With no response body, the returned response gets this empty string as its body.
        var content = ""
        val body = response.body
        if (body != null) {
            content = body.string()
            // 尝试按JSON解析返回内容，失败时只打印异常
            try {
                JSONObject(content)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // 读取过的body需要重新放回响应中
        return response.newBuilder()
            .body(content.toResponseBody(null))
            .build()
    }
}
