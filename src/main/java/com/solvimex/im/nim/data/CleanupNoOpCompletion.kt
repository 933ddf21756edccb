/*
 * A completion callback that accepts the cleanup result and ignores it.
 */
package com.solvimex.im.nim.data

internal class CleanupNoOpCompletion : (Boolean, List<String>, Set<String>, Int) -> Unit {
    override fun invoke(success: Boolean, ids: List<String>, keptIds: Set<String>, count: Int) {
        // 空实现，忽略清理结果。
    }
}
