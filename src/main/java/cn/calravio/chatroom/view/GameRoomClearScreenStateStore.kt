/*
 * Holds, for the whole process, at most one uid and room pair whose screen is marked cleared;
 * marking another pair replaces the previous one. All three methods are synchronized on the
 * object, and null or blank ids are never stored and never match.
 */
package cn.calravio.chatroom.view

object GameRoomClearScreenStateStore {
    data class Session(val uid: String, val roomId: String)

    private var clearedSession: Session? = null

    @Synchronized
    fun isCleared(uid: String?, roomId: String?): Boolean {
        val normalizedUid = uid?.takeIf { it.isNotBlank() } ?: return false
        val normalizedRoomId = roomId?.takeIf { it.isNotBlank() } ?: return false
        return clearedSession == Session(normalizedUid, normalizedRoomId)
    }

    @Synchronized
    fun markCleared(uid: String?, roomId: String?) {
        val normalizedUid = uid?.takeIf { it.isNotBlank() } ?: return
        val normalizedRoomId = roomId?.takeIf { it.isNotBlank() } ?: return
        clearedSession = Session(normalizedUid, normalizedRoomId)
    }

    @Synchronized
    fun clear(uid: String?, roomId: String?) {
        val current = clearedSession ?: return
        // Compares the raw arguments, so only the exact stored pair removes the entry; null or
        // other ids leave it in place.
        if (current.uid == uid && current.roomId == roomId) clearedSession = null
    }
}
