/*
 * Result of a message's preTask: a TaskState plus content, empty by default.
 */
package com.solvimex.im.nimlib

data class NimPreTaskResult(val state: TaskState, val content: String = "") {
    enum class TaskState {
        STATE_COMPLETE, STATE_EXIT, STATE_CONTINUE
    }
}
