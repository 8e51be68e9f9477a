/*
 * Gives the device maker's name as the system build reports it.
 */
package com.cytaria.clear.thunder.util

import android.os.Build

object DeviceUtils {
    fun getManufacturer(): String = Build.MANUFACTURER
}
