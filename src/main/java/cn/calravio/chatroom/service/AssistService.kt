/*
 * Runs briefly as a foreground service on creation, cancels notifications on API 26 and above, and
 * then stops itself right away. On API 26+ a low-importance channel is created first, and the
 * notification is posted on it. The binder holds the service only weakly.
 */
package cn.calravio.chatroom.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import cn.calravio.chatroom.R
import cn.calravio.common.utils.AppUtils
import java.lang.ref.WeakReference

class AssistService : Service() {

    companion object {
        private const val TAG: String = "AssistService"
    }

    private val binder: LocalBinder = LocalBinder(this@AssistService)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    private fun startForegroundMY() {
        // Channels exist only on API 26 and above, so the channel is created only there.
        val channelID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("kkvoice", "ForegroundService")
        } else {
            ""
        }

        try {
            val notification = NotificationCompat.Builder(
                this, channelID
            )
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()
            // Errors from building the notification or from startForeground are reported through
            // AppUtils instead of ending onCreate.
            startForeground(10, notification)
        } catch (e: Exception) {
            AppUtils.postCatchedException(e)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate() {
        super.onCreate()
        startForegroundMY()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app posted, which can include the one just
            // shown.
            notificationManager.cancelAll()
        }
        // Stopping here makes the service end right after creation.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class LocalBinder(service: AssistService) : Binder() {

        /**
         * Weak, so a client holding the binder does not keep a destroyed service in memory;
         * service then returns null.
         */
        private val serviceRef: WeakReference<AssistService> = WeakReference(service)

        val service: AssistService?
            get() = serviceRef.get()

    }

}
