/*
 * Reports the -10002 failure code to onResult.
 */
package com.solvimex.im.nim.core

internal class SyncMessageFailureHandler(
    private val onResult: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onResult(-10002)
    }
}
