package com.cytaria.clear.thunder.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    fun interface OnEvent {
        fun onEventClick()
    }

    /** Clicks on the view reach the event, but a second one within 1 s is dropped. */
    fun doubleClick(view: View, event: OnEvent) {
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= 1000) {
                last = now
                event.onEventClick()
            }
        }
    }
}
