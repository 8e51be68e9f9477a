package com.cytaria.clear.thunder.util

import android.content.Context
import android.content.pm.PackageManager

/** The install channel: the manifest meta-data "CHANNEL", else "official". */
object ChannelQUtil {
    fun getChannel(context: Context): String {
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: "official"
    }
}
