/*
 * Carries a single NimOnEventObserver.ConnState value as an event payload.
 */
package com.solvimex.im.nim.entity

import com.solvimex.im.nimlib.NimOnEventObserver

data class IMConnnetStatusEvent(
    val status: NimOnEventObserver.ConnState
)
