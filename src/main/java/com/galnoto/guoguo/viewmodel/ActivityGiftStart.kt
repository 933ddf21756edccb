/*
 * Runs the given start callback directly and does nothing else.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun activityGiftStart(start: () -> Unit) {
    start()
}
