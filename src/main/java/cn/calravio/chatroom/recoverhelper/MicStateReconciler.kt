/*
 * Throttles and serializes mic-state reconcile requests, running the supplied suspend callback on
 * the application scope. Each request goes through requestReconcileMicState, which drops it if the
 * root view is detached, if under a second has passed since the last accepted request, or if a
 * reconcile is still running. A reconnect resets the poll counter and starts a request. The two
 * schedule methods re-request after two seconds, at most five times per chain.
 */
package cn.calravio.chatroom.recoverhelper

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MicStateReconciler(
    private val lifecycleOwner: LifecycleOwner,
    private val applicationScope: CoroutineScope,
    private val rootViewProvider: () -> View?,
    private val onReconcile: suspend (String) -> Unit,
    private val logFunc: (String, String) -> Unit = { _, _ -> }
) {

    // Starts at 0, so the first request always passes the interval check.
    @Volatile
    private var lastReconcileTime = 0L

    // Both schedule methods share this counter, so regular polls and error retries draw on one
    // budget of five.
    @Volatile
    private var networkReconcileCount = 0

    companion object {
        private const val RECONCILE_MIN_INTERVAL = 1000L
        private const val NETWORK_RECONCILE_INTERVAL = 2000L
        private const val NETWORK_RECONCILE_MAX_COUNT = 5
    }

    // Cleared in finally, so a callback that throws still lets later requests through.
    @Volatile
    private var reconcileRunning = false

    fun observeNetwork() {
        // Disconnect events are ignored. A reconnect while the root view is attached starts a
        // fresh chain with the count reset to 0.
        NetworkStateManager.networkState.observe(lifecycleOwner) { connected ->
            val root = rootViewProvider()
            if (!connected || root == null || !root.isAttachedToWindow) return@observe

            networkReconcileCount = 0
            requestReconcileMicState("network")
        }
    }

    fun requestReconcileMicState(source: String) {
        val root = rootViewProvider()
        if (root == null || !root.isAttachedToWindow) {
            logFunc("MicStateReconciler", "requestReconcileMicState ignore: root not attached, source=$source")
            return
        }

        // Example: if the last request was accepted at 10000 ms, a request at 10600 gives a diff
        // of 600 and is dropped, while one at 11000 gives 1000 and passes.
        val now = System.currentTimeMillis()
        if (now - lastReconcileTime < RECONCILE_MIN_INTERVAL) {
            logFunc("MicStateReconciler", "requestReconcileMicState ignore: too frequent, source=$source, diff=${now - lastReconcileTime}")
            return
        }

        // This check comes after the interval check, and a drop here leaves lastReconcileTime
        // unchanged.
        if (reconcileRunning) {
            logFunc("MicStateReconciler", "requestReconcileMicState ignore: running, source=$source")
            return
        }

        reconcileRunning = true
        lastReconcileTime = now
        applicationScope.launch {
            try {
                onReconcile(source)
            } finally {
                reconcileRunning = false
            }
        }
    }

    fun resetNetworkCount() {
        networkReconcileCount = 0
    }

    // Only network-triggered reconciles are polled again, up to NETWORK_RECONCILE_MAX_COUNT times.
    fun scheduleNextNetworkReconcile(source: String) {
        if (source != "network") return

        // At the limit the counter goes back to 0 and nothing is scheduled, so the sixth call in a
        // chain stops it.
        if (networkReconcileCount >= NETWORK_RECONCILE_MAX_COUNT) {
            logFunc("MicStateReconciler", "reach max poll count, stop. count=$networkReconcileCount")
            networkReconcileCount = 0
            return
        }

        networkReconcileCount++
        logFunc("MicStateReconciler", "scheduleNextNetworkReconcile, count=$networkReconcileCount, interval=${NETWORK_RECONCILE_INTERVAL}")
        // The delayed request is dropped like any other if the root view has detached or a
        // reconcile is still running.
        applicationScope.launch {
            delay(NETWORK_RECONCILE_INTERVAL)
            requestReconcileMicState("network")
        }
    }

    // Uses the same counter, limit and delay as scheduleNextNetworkReconcile.
    fun scheduleRetryAfterError(source: String) {
        if (source != "network") return

        if (networkReconcileCount >= NETWORK_RECONCILE_MAX_COUNT) {
            logFunc("MicStateReconciler", "error retry reach max poll, stop. count=$networkReconcileCount")
            networkReconcileCount = 0
            return
        }

        networkReconcileCount++
        logFunc("MicStateReconciler", "scheduleRetryAfterError, count=$networkReconcileCount, interval=${NETWORK_RECONCILE_INTERVAL}")
        applicationScope.launch {
            delay(NETWORK_RECONCILE_INTERVAL)
            requestReconcileMicState("network")
        }
    }
}
