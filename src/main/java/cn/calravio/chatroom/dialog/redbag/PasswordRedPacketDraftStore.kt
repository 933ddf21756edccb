/*
 * Holds one draft per room in a process-wide in-memory map, with every access synchronized on the
 * object; get returns null for a room never saved, and save and clear ignore blank room IDs.
 */
package cn.calravio.chatroom.dialog.redbag

/**
 * 口令包编辑草稿，按房间 ID 分别保存。
 */
object PasswordRedPacketDraftStore {
    data class Draft(
        val packetCount: String = "",
        val drawMinutes: Int = 3,
        val joinMode: String = "chat",
        val chatContent: String = "",
        val giftQuantities: Map<String, Int> = emptyMap(),
        val giftMode: String = "self",
        val systemDiamondAmount: String = "",
        val selectedPlanPosition: Int = 0
    )

    private val drafts = mutableMapOf<String, Draft>()

    @Synchronized
    fun get(roomId: String): Draft? = drafts[roomId]

    @Synchronized
    fun save(roomId: String, draft: Draft) {
        if (roomId.isBlank()) return
        drafts[roomId] = draft
    }

    @Synchronized
    fun clear(roomId: String?) {
        if (roomId.isNullOrBlank()) return
        drafts.remove(roomId)
    }
}
