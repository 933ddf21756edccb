/*
 * Runs the given complete callback directly and does nothing else.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun activityGiftComplete(complete: () -> Unit) {
    complete()
}
