/*
 * Suspends 300 ms, then sets clicked to false; if the coroutine is cancelled during the delay, the
 * flag is not reset.
 */
package com.galnoto.guoguo.activity

import kotlinx.coroutines.delay

suspend fun resetClickedAfterDelay(activity: MainActivity) {
    delay(300L)
    activity.clicked = false
}
