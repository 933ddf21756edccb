/*
 * Hands the displayed count to the callback and does nothing when the callback is null.
 */
package com.bralazo.chat.presenter

internal fun notifyLoadJobSuccess(success: ((Int) -> Unit)?, size: Int) {
    success?.invoke(size)
}
