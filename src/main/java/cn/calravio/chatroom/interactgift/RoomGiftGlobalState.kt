/*
 * Holds one process-wide store of seat magic gifts and full-screen MP4 gift states, and every
 * public method locks on the object. A seat item with a seat index sits in seatGiftMap under its
 * giftMsgId. An item without one waits in pendingSeatGiftMap under its target uid. Both add
 * methods purge expired entries, merge the new items, then purge again. The private Locked helpers
 * expect the caller to hold the lock already. MP4 state is one current item plus a first-in,
 * first-out queue, and a giftMsgId appears at most once across the two.
 */
package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.chatroom.interactgift.data.UserFullScreenGiftState
import java.util.ArrayDeque

object RoomGiftGlobalState {

    /**
     * clearIfRoomMatch compares against this, and clearAll resets it to null.
     */
    var currentRoomId: String? = null

    /** giftMsgId -> item */
    val seatGiftMap = linkedMapOf<String, SeatMagicGiftItem>()

    /**
     * 待入座缓存
     * targetUid -> list
     * 支持每个用户多个待入座项
     */
    val pendingSeatGiftMap = linkedMapOf<String, MutableList<SeatMagicGiftItem>>()

    var currentMp4: UserFullScreenGiftState? = null

    val mp4Queue = ArrayDeque<UserFullScreenGiftState>()

    @Synchronized
    fun clearExpired() {
        clearExpiredLocked(now())
    }

    @Synchronized
    fun clearAll() {
        seatGiftMap.clear()
        pendingSeatGiftMap.clear()
        currentMp4 = null
        mp4Queue.clear()
        currentRoomId = null
    }

    @Synchronized
    fun clearIfRoomMatch(roomId: String?) {
        // A null or blank id never clears the store, even when currentRoomId is null too.
        if (roomId.isNullOrBlank()) return
        if (roomId == currentRoomId) {
            clearAll()
        }
    }

    /**
     * 删除该用户的所有座位礼物、待入座项及 MP4
     */
    @Synchronized
    fun removeByTargetUid(uid: String) {
        seatGiftMap.entries.removeAll { it.value.targetUid == uid }

        pendingSeatGiftMap.remove(uid)

        if (currentMp4?.targetUid == uid) {
            currentMp4 = null
        }

        mp4Queue.removeAll { it.targetUid == uid }
    }

    @Synchronized
    fun addOrUpdateMp4(items: List<UserFullScreenGiftState>) {
        val now = now()
        clearExpiredLocked(now)

        // The set starts with the queued ids only, so it also catches repeats within the same
        // batch.
        val existIds = HashSet<String>(mp4Queue.size + 4)
        mp4Queue.forEach { existIds += it.giftMsgId }

        items.forEach { item ->
            if (isMp4Expired(item, now)) return@forEach
            if (currentMp4?.giftMsgId == item.giftMsgId) return@forEach
            // add returns false for an id that is already known, so the first occurrence wins. For
            // example, a batch [A, A] on an empty queue enqueues one A. Queued items are never
            // replaced.
            if (!existIds.add(item.giftMsgId)) return@forEach
            mp4Queue.addLast(item)
        }

        clearExpiredLocked(now)
    }

    @Synchronized
    fun addOrUpdateSeat(items: List<SeatMagicGiftItem>) {
        val now = now()
        clearExpiredLocked(now)

        items.forEach { item ->
            if (item.expireAtMs <= now) return@forEach

            // 同用户 + giftType 去重
            removeSeatLogicalDuplicatesLocked(item)

            // A non-negative index seats the item and drops its pending copy. A negative index
            // moves the item to pending and removes any seated entry with the same id. The stored
            // copy always has -1, so an index of -3 is kept as -1.
            if (item.seatIndex >= 0) {
                seatGiftMap[item.giftMsgId] = item
                removePendingByGiftMsgIdLocked(item.targetUid, item.giftMsgId)
            } else {
                val list = pendingSeatGiftMap.getOrPut(item.targetUid) { mutableListOf() }
                list.removeAll {
                    // Unlike the duplicate helper, this also drops an earlier pending entry with
                    // the same giftMsgId, so the new copy replaces it.
                    seatLogicalKey(it) == seatLogicalKey(item) || it.giftMsgId == item.giftMsgId
                }
                list.add(item.copy(seatIndex = -1))
                seatGiftMap.remove(item.giftMsgId)
            }
        }

        clearExpiredLocked(now)
    }

    private fun clearExpiredLocked(now: Long) {
        seatGiftMap.entries.removeAll { it.value.expireAtMs <= now }

        pendingSeatGiftMap.entries.forEach { entry ->
            entry.value.removeAll { it.expireAtMs <= now }
        }
        // Lists emptied by the purge above are dropped, so a uid key never maps to an empty list.
        pendingSeatGiftMap.entries.removeAll { it.value.isEmpty() }

        currentMp4 = currentMp4?.takeIf { !isMp4Expired(it, now) }

        mp4Queue.removeAll { isMp4Expired(it, now) }
    }

    private fun isMp4Expired(item: UserFullScreenGiftState, now: Long): Boolean {
        if (item.assetUrl.isBlank() || item.expireAtMs <= now) {
            return true
        }
        // This rule applies only to items that have not started and are not persistent, and a null
        // retentionExpireAtMs never triggers it. For example, with expireAtMs 10000, retention
        // 5000 and now 6000, an unstarted item is expired, while a started one lasts until 10000.
        if (!item.hasStarted && !item.persistQueuedPlayback && item.retentionExpireAtMs?.let { it <= now } == true) {
            return true
        }
        return false
    }

    private fun now(): Long = System.currentTimeMillis()

    private fun removePendingByGiftMsgIdLocked(uid: String, giftMsgId: String) {
        val list = pendingSeatGiftMap[uid] ?: return

        list.removeAll { it.giftMsgId == giftMsgId }
        if (list.isEmpty()) {
            pendingSeatGiftMap.remove(uid)
        }
    }

    private fun removeSeatLogicalDuplicatesLocked(newItem: SeatMagicGiftItem) {
        val key = seatLogicalKey(newItem)

        // Any seated entry for the same uid and gift type but a different id is dropped, whatever
        // its seat.
        seatGiftMap.entries.removeAll {
            it.value.giftMsgId != newItem.giftMsgId &&
                seatLogicalKey(it.value) == key
        }

        pendingSeatGiftMap[newItem.targetUid]?.let { list ->
            list.removeAll {
                it.giftMsgId != newItem.giftMsgId &&
                    seatLogicalKey(it) == key
            }

            if (list.isEmpty()) {
                pendingSeatGiftMap.remove(newItem.targetUid)
            }
        }
    }

    /**
     * The key joins the target uid and the gift type key with an underscore.
     */
    private fun seatLogicalKey(item: SeatMagicGiftItem): String =
        "${item.targetUid}_${item.giftTypeKey}"
}
