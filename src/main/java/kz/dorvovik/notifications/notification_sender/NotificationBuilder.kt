/*
 * Posts one high-priority notification that reopens the hosting activity's own class with the
 * given deeplink attached as an extra. The shared intent gets the deeplink and is wrapped in a
 * PendingIntent. On API 26 and above the notification channel is created before posting.
 */
package kz.dorvovik.notifications.notification_sender

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import kz.dorvovik.presentation.base.BaseActivity

class NotificationBuilder(private val activity: BaseActivity) {

    fun showNotification(title: String?, message: String?, deeplink: String?) {

        // notifyIntent is a single lazy instance reused by every call, so this overwrites the
        // previous deeplink, and FLAG_UPDATE_CURRENT makes the matching PendingIntent carry the
        // new extra.
        notifyIntent.putExtra("deeplink", deeplink)

        val builder = NotificationCompat.Builder(activity, "default").apply {
            setContentTitle(title)
            setContentText(message)
            color = ContextCompat.getColor(activity, R.color.olive_primary)
            setSmallIcon(R.drawable.ic_notification_icon)
            setAutoCancel(true)
            setChannelId(channelID)
            priority = NotificationCompat.PRIORITY_MAX
            setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is
                    // added only on that branch; request code 0 with the same intent always
                    // resolves to the same PendingIntent.
                    PendingIntent.getActivity(
                        activity,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(activity, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            )
        }
        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(activity)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //important for android version 26 and above
            val channel = NotificationChannel(channelID, nameOfNotification, NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every call is allowed.
            notificationManager.createNotificationChannel(channel)
        }

        // The id is fixed at 0, so each new notification replaces the one already shown instead of
        // stacking.
        notificationManager.notify(0, notification)
    }

    private val notifyIntent by lazy {
        // activity::class.java is the runtime subclass, so the tap returns to whichever activity
        // built this object.
        Intent(activity, activity::class.java)
    }

    private val nameOfNotification by lazy {
        "SimplyNotification"
    }

    private val channelID by lazy {
        "10001"
    }
}
