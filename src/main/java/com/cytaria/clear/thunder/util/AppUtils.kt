/*
 * Reads this app's installed version name through the application context.
 */
package com.cytaria.clear.thunder.util

import com.cytaria.clear.thunder.app.MyqApplication

object AppUtils {
    /** The installed version name, "" if unknown. */
    fun getAppVersionName(): String {
        val context = MyqApplication.CONTEXT
        // Queries the package manager for this app's own package. A null versionName becomes "".
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
