/*
 * Carries the outcome state of a pre-task plus optional text content, which is empty by default.
 */
package cn.ixtelix.uki.nimlib

/**
 * 前置任务结果
 * 包含多种执行状态
 */
data class NimPreTaskResult(
        val state: TaskState,
        val content: String = ""
) {

    enum class TaskState {
        STATE_COMPLETE,
        STATE_EXIT,
        STATE_CONTINUE
    }
}
