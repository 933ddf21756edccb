package com.galnoto.guoguo.viewmodel

/**
 * Holds no state, so one instance can be shared freely.
 */
internal class RandomAlertDispatchRoomNoop {

    // Intentionally does nothing.
    suspend operator fun invoke() {
    }
}
