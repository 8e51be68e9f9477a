package com.cytaria.clear.thunder.api

import app.theme.core.store.app.RequestHelper
import okhttp3.OkHttpClient

class RetrofitqClient(hostType: Int) : BaseqRetrofitClient() {

    /**
     * Built once per client, on first use, for this hostType.
     */
    val service by lazy {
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
}
