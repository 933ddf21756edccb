/*
 * Runs the optional complete callback, or does nothing when it is null.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun headlineDataComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
