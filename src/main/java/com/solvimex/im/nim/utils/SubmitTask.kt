/*
 * Runs the wrapped action only when BoundedRoomReceiver.submitCurrent, given receiver, expected
 * and isCurrent, returns true. invoke delegates to that check.
 */
package com.solvimex.im.nim.utils

internal class SubmitTask(
    private val action: () -> Unit,
    private val receiver: BoundedRoomReceiver,
    private val expected: Long,
    private val isCurrent: () -> Boolean
) : () -> Unit {
    override fun invoke() = invokeIfCurrent()

    fun invokeIfCurrent() {
        if (BoundedRoomReceiver.submitCurrent(receiver, expected, isCurrent)) action()
    }
}
