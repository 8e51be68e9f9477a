/*
 * Reads the saved theme style and night mode from default MMKV on every access, with fallback
 * defaults when unset.
 */
package app.theme.core.store.app

import androidx.appcompat.app.AppCompatDelegate
import com.cytaria.clear.thunder.R
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

private val gson by lazy {
    Gson()
}


val theme: Int
    get() = MMKV.defaultMMKV().getInt("theme", R.style.QTheme)

val nightMode: Int
    get() = MMKV.defaultMMKV().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
