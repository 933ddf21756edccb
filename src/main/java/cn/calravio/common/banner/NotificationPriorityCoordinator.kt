/*
 * Tracks an active-order flag and a busy-runway flag, and tells listeners that friend popups are
 * blocked while either is set. Setting the order flag also forwards it to RunwayCenter under a
 * fixed source key. Registering a listener and setting the order flag must happen on the main
 * thread.
 */
package cn.calravio.common.banner

import android.os.Handler
import android.os.Looper

object NotificationPriorityCoordinator {
    private const val ORDER_SOURCE = "real_order"

    private val main = Handler(Looper.getMainLooper())
    private val listeners = linkedSetOf<(Boolean) -> Unit>()
    private var dispatchPosted = false
    private var orderActive = false
    private var runwayBusy = false

    val friendPopupBlocked: Boolean
        get() = orderActive || runwayBusy

    fun addListener(listener: (Boolean) -> Unit) {
        check(Looper.myLooper() == Looper.getMainLooper())
        listeners += listener
        // A new listener gets the current state at once.
        listener(friendPopupBlocked)
    }

    fun setOrderActive(active: Boolean) {
        check(Looper.myLooper() == Looper.getMainLooper())
        if (orderActive == active) return
        orderActive = active
        RunwayCenter.setBlocked(ORDER_SOURCE, active)
        dispatchChanged()
    }

    internal fun setRunwayBusy(busy: Boolean) {
        if (runwayBusy == busy) return
        runwayBusy = busy
        dispatchChanged()
    }

    // Blocking is reported at once; the settled state is posted to the main thread once.
    private fun dispatchChanged() {
        if (friendPopupBlocked) {
            for (listener in listeners.toList()) listener(true)
        }
        // Several changes before the posted block runs share one post, which reads the state only
        // when it runs.
        if (dispatchPosted) return
        dispatchPosted = true
        main.post {
            dispatchPosted = false
            val blocked = friendPopupBlocked
            // Iterating over a copy lets a listener register another listener without disturbing
            // this loop.
            for (listener in listeners.toList()) listener(blocked)
        }
    }
}
