/*
 * Posts the app's ongoing notification, which a tap turns into a launch of the splash screen. On
 * API 26 and later it first creates a low-importance channel named after the app. Each post reuses
 * the same id, so the notification is replaced rather than repeated.
 */
package com.cytaria.clear.thunder.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.splash.SplashActivityZs

/** The app's resident notification; a tap opens the app. */
object FrontqNotify {
    /**
     * The channel and the notification must use the same id, or nothing shows on API 26 and later.
     */
    const val CHANNEL_ID = "thunder_resident"
    const val NOTIFY_ID = 1001

    fun showNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // NEW_TASK lets a non-activity context start the activity.
        val intent = Intent(context, SplashActivityZs::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is required for apps that target API 31 or later. Request code 0 with the
        // same intent returns the same PendingIntent on every call.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(appName)
            .setContentText("正在守护您的手机")
            .setContentIntent(pending)
            .setOngoing(true)
            .build()
        // Because NOTIFY_ID is fixed, a second call updates the existing notification instead of
        // adding another one.
        manager.notify(NOTIFY_ID, notification)
    }
}
