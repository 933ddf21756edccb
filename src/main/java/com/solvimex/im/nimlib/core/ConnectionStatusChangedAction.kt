/*
 * Wraps one connection state as a no-argument function that passes it to the configured event
 * observer when invoked.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimOnEventObserver

internal class ConnectionStatusChangedAction(private val connectionStatus: NimOnEventObserver.ConnState) : () -> Unit {
    override fun invoke() {
        NimConfig.eventObserver().onEventConnectionStateChange(connectionStatus)
    }
}
