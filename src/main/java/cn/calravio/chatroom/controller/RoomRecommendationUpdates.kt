/*
 * Keeps a process-wide table of recommendation deadlines per room, measured in elapsedRealtime
 * milliseconds, and fans out each change to registered listeners. updateRecommendation writes the
 * deadline under a lock, then calls the listeners on the main thread. updateFromEnter and
 * updateFromPropMessage turn incoming entry data and prop messages into such updates, and
 * getRemainingSeconds reads a deadline back as whole seconds.
 */
package cn.calravio.chatroom.controller

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import cn.calravio.chatroom.entity.RoomPropUseMessage
import cn.calravio.chatroom.entity.RoomRecommendInfo
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic
import kotlin.math.max

object RoomRecommendationUpdates {
    interface Listener {
        fun onRecommendationUpdated(roomId: String, remainingSeconds: Long)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write set lets a listener remove itself during dispatch without disturbing the
     * loop, and adding the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * Guarded by synchronized(deadlines). Entries are overwritten rather than removed, and a value
     * of 0 means the room has no active recommendation.
     */
    private val deadlines = HashMap<String, Long>()

    fun getRemainingSeconds(roomId: String): Long {
        if (roomId.isBlank()) return 0L
        val deadline = synchronized(deadlines) { deadlines[roomId] ?: 0L }
        // Rounds up and clamps at zero: 2500 ms left returns 3, and a passed or missing deadline
        // returns 0.
        return ((deadline - SystemClock.elapsedRealtime())
            .coerceAtLeast(0L) + 999L) / 1000L
    }

    @JvmStatic
    fun updateRecommendation(roomId: String, remainingSeconds: Long) {
        if (roomId.isBlank()) return
        // A negative value is treated as 0, which clears the deadline and tells listeners to hide
        // the countdown.
        val safeSeconds = max(0L, remainingSeconds)
        synchronized(deadlines) {
            deadlines[roomId] =
                if (safeSeconds > 0L) SystemClock.elapsedRealtime() + safeSeconds * 1000L else 0L
        }
        val dispatch = Runnable {
            for (listener in listeners) {
                listener.onRecommendationUpdated(roomId, safeSeconds)
            }
        }
        // On the main thread the listeners have all run before this method returns; from any other
        // thread they run later, after the posted Runnable executes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run()
        } else {
            mainHandler.post(dispatch)
        }
    }

    fun updateFromEnter(roomId: String, recommend: RoomRecommendInfo?) {
        updateRecommendation(roomId, recommend?.remainingSeconds() ?: 0L)
    }

    fun updateFromPropMessage(roomId: String, message: RoomPropUseMessage): Long {
        // A non-blank payload room id, after trimming, takes precedence over the caller's room id.
        val targetRoomId = message.payloadRoomId()?.trim()?.takeIf { it.isNotBlank() }
            ?: roomId
        // Messages that are not recommendation cards change nothing and return the target room's
        // current remaining seconds.
        if (!message.isRecommendationCard()) return getRemainingSeconds(targetRoomId)
        val remainingSeconds = message.remainingSeconds()
        updateRecommendation(targetRoomId, remainingSeconds)
        return remainingSeconds
    }

    internal fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    internal fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
