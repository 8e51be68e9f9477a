package com.cytaria.clear.thunder.api

// 网络相关的常量



const val NEW_URL = 2

const val IS_DEBUG = false

/**
 * NEW_URL (2) is the only host type this function maps; the system property thunder.api.host
 * points it at another server.
 */
fun getHost(mHost: Int): String {
    lateinit var host: String
    when (mHost) {
        NEW_URL -> host = System.getProperty("thunder.api.host", "https://app-api.example/")
    }
    // Any other type leaves host unset and throws on access
    return host
}
