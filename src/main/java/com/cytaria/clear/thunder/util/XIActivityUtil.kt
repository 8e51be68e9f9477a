/*
 * Holds one shared list of open activities; adding skips duplicates, and closing one or all
 * removes them and finishes those not already finishing.
 */
package com.cytaria.clear.thunder.util

import android.app.Activity

/** Keeps the open activities so that they can all be closed at once. */
class XIActivityUtil {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    fun popAllActivity() {
        // Loops over a copy, so the list can change while activities finish.
        for (activity in activities.toList()) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }

    companion object {
        @JvmField
        val INSTANCE = XIActivityUtil()
    }
}
