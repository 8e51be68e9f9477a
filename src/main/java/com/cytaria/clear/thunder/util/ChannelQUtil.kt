package com.cytaria.clear.thunder.util

import android.content.Context
import android.content.pm.PackageManager

/** The install channel: the manifest meta-data "CHANNEL", else "official". */
object ChannelQUtil {
    fun getChannel(context: Context): String {
        return try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString() ?: "official"
        } catch (e: Exception) {
            "official"
        }
    }
}
