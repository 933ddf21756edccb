package com.solvimex.im.nim.listener

/**
 * Receives single events of type T; see IMCustomObserver for more.
 */
interface IMObserver<T> {

    fun onEvent(event: T)
}
