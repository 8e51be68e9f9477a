/*
 * Builds a Retrofit service for a host type. Each call makes a new OkHttp client and adds the
 * common-header interceptor first. The subclass's handleBuilder then adds to that builder, and
 * Gson converts the bodies.
 */
package com.cytaria.clear.thunder.api

import com.cytaria.clear.thunder.app.MyqApplication
import com.cytaria.clear.thunder.util.AppUtils
import com.cytaria.clear.thunder.util.ChannelQUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds Retrofit services for a host type; subclasses add to the OkHttp builder in handleBuilder. */
abstract class BaseqRetrofitClient {

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, hostType: Int): S {
        // The version name and channel are read again on every call. HttpqCommonInterceptor
        // receives this map.
        val headMap = mapOf(
            "versionName" to AppUtils.getAppVersionName(),
            "channel" to ChannelQUtil.getChannel(MyqApplication.CONTEXT)
        )
        // Application interceptors run in the order they are added, so the common headers are
        // applied before anything handleBuilder adds.
        val builder = OkHttpClient.Builder().addInterceptor(HttpqCommonInterceptor(headMap))
        handleBuilder(builder)
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getHost(hostType))
            .build()
            .create(serviceClass)
    }
}
