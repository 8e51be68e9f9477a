package com.cytaria.clear.thunder.api

import app.net.cookie.store.RequestHelper
import okhttp3.OkHttpClient

class RetrofitqClient(hostType: Int) : BaseqRetrofitClient() {

    /**
     * Built once per client, on the first getService call, for this hostType.
     */
    private val service by lazy {
        getService(
            ApiqService::class.java,
            hostType
        )
    }

    /**
     * All clients share RequestHelper.cookieJar, so cookies carry across host types.
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        val cookieJar = RequestHelper.cookieJar
        builder.cookieJar(cookieJar)
    }

    fun getService(): ApiqService {
        return service
    }
}
