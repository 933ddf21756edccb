/*
 * Wraps a plain block so callers can run it as a suspend function.
 */
package com.solvimex.im.nimlib.core

internal class CallbackBlockRunner(
    private val block: () -> Unit
) {
    suspend operator fun invoke() {
        block()
    }
}
