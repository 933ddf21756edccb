/*
 * Keeps the latest non-negative heat per trimmed room id in a concurrent map, ignoring blank ids
 * and null or negative values.
 */
package cn.calravio.chatroom.controller

import java.util.concurrent.ConcurrentHashMap

object RoomHeatUpdates {

    private val rawHeatByRoom = ConcurrentHashMap<String, Long>()

    fun getRawHeat(roomId: String?): String? {
        val rid = roomId.orEmpty().trim()
        if (rid.isEmpty()) return null
        return rawHeatByRoom[rid]?.toString()
    }

    fun update(roomId: String?, heat: Long?) {
        val rid = roomId.orEmpty().trim()
        if (rid.isEmpty() || heat == null || heat < 0L) return
        rawHeatByRoom[rid] = heat
    }

    fun updateFromEnter(roomId: String?, rawHeat: String?) {
        // Commas are stripped, so "1,234" becomes 1234. Unparsable text gives null, which update
        // ignores.
        val parsed = rawHeat
            ?.replace(",", "")
            ?.toLongOrNull()
        update(roomId, parsed)
    }
}
