/*
 * Wraps one private SharedPreferences file per name, opened through the app-wide context, with
 * typed writes and reads that fall back to the caller's default.
 */
package com.cytaria.clear.thunder.util

import android.content.Context
import android.content.SharedPreferences
import com.cytaria.clear.thunder.app.MyqApplication

/** A named SharedPreferences store of the app. */
class SPUtils private constructor(name: String) {
    private val sp: SharedPreferences =
        MyqApplication.CONTEXT.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Each put ends with apply(), which writes to disk in the background; a read right after
     * already sees the new value.
     */
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun put(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun put(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun getLong(key: String, def: Long = 0L): Long = sp.getLong(key, def)
    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)
    fun getString(key: String, def: String?): String? = sp.getString(key, def)
    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    companion object {
        // Each call builds a new wrapper; wrappers with the same name share the data of one file.
        fun getInstance(): SPUtils = SPUtils("spUtils")
        fun getInstance(name: String): SPUtils = SPUtils(name)
    }
}
