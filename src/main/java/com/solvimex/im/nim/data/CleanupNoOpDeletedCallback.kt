/*
 * A deletion callback that accepts the deletion records and ignores them.
 */
package com.solvimex.im.nim.data

internal class CleanupNoOpDeletedCallback : (List<ChatRetentionDeletion>) -> Unit {
    override fun invoke(records: List<ChatRetentionDeletion>) {
        // 空实现，忽略删除记录。
    }
}
