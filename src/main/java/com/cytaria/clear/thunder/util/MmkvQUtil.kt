/*
 * Writes and reads strings and booleans in the default MMKV store; reading a missing key gives
 * false or null.
 */
package com.cytaria.clear.thunder.util

import com.tencent.mmkv.MMKV

/** Flags and links kept in the default MMKV store. */
object MmkvQUtil {
    fun set(key: String, value: Any?) {
        val mmkv = MMKV.defaultMMKV()
        // A value of any other type matches no branch, so nothing is written.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            null -> mmkv.encode(key, null as String?)
        }
    }

    fun getBoolean(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key, false)

    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key, null)
}
