/*
 * Indexes the latest list by packet ID, then checks the current list and the latest list against
 * that index in turn.
 */
package cn.calravio.chatroom.dialog.redbag

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive

/**
 * 口令包列表刷新时保持当前列表的顺序，只用最新数据替换对应项；
 * 最新列表中已不存在的项被移除，新出现的项按最新列表顺序追加到末尾。
 *
 * 当前列表或最新列表为空时直接采用最新列表。
 */
fun mergePasswordPacketsKeepingOrder(
    current: List<PasswordRedPacketActive>,
    latest: List<PasswordRedPacketActive>
): List<PasswordRedPacketActive> {
    if (current.isEmpty() || latest.isEmpty()) return latest
    val latestById = LinkedHashMap<String, PasswordRedPacketActive>(latest.size).apply {
        latest.forEach { active ->
            val id = active.packet?.packetId
            if (!id.isNullOrBlank()) put(id, active)
        }
    }
    val keptOrder = current.mapNotNull { active ->
        val id = active.packet?.packetId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        // Removing an ID both fetches the fresh item and marks the ID as taken, so only new IDs
        // are left for the append pass; current items with blank or vanished IDs are dropped.
        latestById.remove(id)
    }
    val appended = latest.filter { active ->
        val id = active.packet?.packetId?.takeIf { it.isNotBlank() } ?: return@filter false
        // For example, current [A, B] and latest [C, B] give [B, C]; an ID repeated in latest is
        // appended once.
        latestById.remove(id) != null
    }
    return keptOrder + appended
}
