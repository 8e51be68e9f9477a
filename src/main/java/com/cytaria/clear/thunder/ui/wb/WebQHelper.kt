/*
 * Opens WebQActivity with the link stored under the given key in MMKV and the given title. When no
 * link is stored it shows a toast and opens nothing.
 */
package com.cytaria.clear.thunder.ui.wb

import android.app.Activity
import android.content.Intent
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.ToastUtils

/**
 * Opens an agreement page whose link was stored under key (see SplashActivityZs.getAgreementList).
 */
object WebQHelper {

    fun showWeb(activity: Activity, key: String, title: String) {
        val url = MmkvQUtil.getString(key)
        // Both a missing key and an empty string stop here, before any activity is started.
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("链接获取失败，请稍后再试")
            return
        }
        val intent = Intent(activity, WebQActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        activity.startActivity(intent)
    }
}
