/*
 * Exposes the database source's next message-order-index build as a callable that returns its
 * Boolean result.
 */
package com.solvimex.im.nim.data

internal class BuildMessageOrderIndexAction(
    val manager: IMDataManager,
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return manager.dbSource.buildNextMessageOrderIndex()
    }
}
