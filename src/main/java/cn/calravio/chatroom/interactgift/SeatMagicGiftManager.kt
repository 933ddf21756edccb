/*
 * Tracks timed magic-gift effects aimed at room users and draws each one on the seat its target
 * currently occupies. An item lives in activeGiftMap with a seat index taken from the caller's
 * uid-to-seat map, or in pendingGiftMap with seatIndex -1 while its target has no seat. A
 * main-looper Runnable per message id drops the item at expireAtMs. Views go through one
 * SeatMagicGiftLayer per seat, built from the container seatUiProvider returns, and a layer is
 * released once it is empty. Expiry tasks run on the main looper and edit the same maps as the
 * public methods.
 */
package cn.calravio.chatroom.interactgift

import android.os.Handler
import android.os.Looper
import cn.calravio.chatroom.interactgift.data.SeatGiftRemoveReason
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.chatroom.interactgift.provider.SeatUiProvider
import java.util.concurrent.ConcurrentHashMap

class SeatMagicGiftManager(
        private val seatUiProvider: SeatUiProvider
) {

    /**
     * Copies of both maps' values in insertion order, in the shape that restoreState takes back.
     */
    data class ExportState(
            val seatItems: List<SeatMagicGiftItem>,
            val pendingItems: List<SeatMagicGiftItem>
    )

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Keyed by giftMsgId; each item holds the seat index from the last uid map applied to it.
     */
    private val activeGiftMap = LinkedHashMap<String, SeatMagicGiftItem>()
    private val pendingGiftMap = LinkedHashMap<String, SeatMagicGiftItem>()
    /**
     * Layers are created lazily in attachGiftViewIfNeed and dropped by cleanupEmptyLayers or the
     * clear methods.
     */
    private val seatLayerMap = LinkedHashMap<Int, SeatMagicGiftLayer>()
    /**
     * Holds the posted expiry task for each id so it can be cancelled when the id is rescheduled
     * or removed.
     */
    private val removeRunnableMap = LinkedHashMap<String, Runnable>()
    /**
     * Only true is ever stored; a key's presence means a layer is showing that id, which blocks a
     * second showOrUpdate.
     */
    private val runningMsgIdMap = ConcurrentHashMap<String, Boolean>()

    private fun attachGiftViewIfNeed(item: SeatMagicGiftItem) {
        if (item.seatIndex < 0) return
        /**
         * A repeat call for an id that is already shown stops here, so onSeatChanged can call this
         * for every item without re-showing unchanged ones.
         */
        if (runningMsgIdMap[item.giftMsgId] == true) return

        /**
         * With no container for the seat, nothing is drawn, but the item stays in activeGiftMap
         * with its timer.
         */
        val seatEffectContainer = seatUiProvider.getSeatEffectContainer(item.seatIndex) ?: return
        val layer =
                seatLayerMap.getOrPut(item.seatIndex) { SeatMagicGiftLayer(seatEffectContainer) }

        /**
         * The id is marked before showOrUpdate; if the layer did not keep it, the mark is undone
         * so a later call can retry.
         */
        runningMsgIdMap[item.giftMsgId] = true
        layer.showOrUpdate(item)
        if (!layer.contains(item.giftMsgId)) runningMsgIdMap.remove(item.giftMsgId)
    }

    private fun cancelRemoveTask(giftMsgId: String) {
        removeRunnableMap.remove(giftMsgId)?.let { mainHandler.removeCallbacks(it) }
    }

    private fun cleanupEmptyLayers() {
        val iterator = seatLayerMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.isEmpty()) {
                entry.value.release()
                iterator.remove()
            }
        }
    }

    /**
     * Searches every layer rather than only item.seatIndex, so a view is found even when the
     * item's seat index is stale; the data maps are left untouched.
     */
    private fun detachGiftViewOnly(
            item: SeatMagicGiftItem,
            reason: SeatGiftRemoveReason
    ) {
        val msgId = item.giftMsgId
        var removed = false

        seatLayerMap.entries.toList().forEach { entry ->
            val layer = entry.value
            if (layer.contains(msgId)) {
                layer.remove(msgId, reason)
                removed = true
            }
        }

        // The running mark is cleared only when some layer actually held the id.
        if (removed) {
            runningMsgIdMap.remove(msgId)
        }

        cleanupEmptyLayers()
    }

    /**
     * Checks active items first, then pending ones, and returns the first match in insertion
     * order.
     */
    private fun findSameTypeGift(item: SeatMagicGiftItem): SeatMagicGiftItem? {
        return activeGiftMap.values.firstOrNull {
            it.targetUid == item.targetUid && it.giftTypeKey == item.giftTypeKey
        } ?: pendingGiftMap.values.firstOrNull {
            it.targetUid == item.targetUid && it.giftTypeKey == item.giftTypeKey
        }
    }

    /**
     * Shared removal path. With removeData false, only the view, the expiry task and the running
     * mark go away. Pending items have no view, so for them only the data and the task are
     * removed.
     */
    private fun removeInternal(
            giftMsgId: String,
            reason: SeatGiftRemoveReason,
            removeData: Boolean
    ) {
        val active = activeGiftMap[giftMsgId]
        val pending = pendingGiftMap[giftMsgId]

        if (active != null) {
            detachGiftViewOnly(active, reason)
            if (removeData) {
                activeGiftMap.remove(giftMsgId)
            }
        }

        if (removeData) {
            pendingGiftMap.remove(giftMsgId)
        }

        cancelRemoveTask(giftMsgId)
        runningMsgIdMap.remove(giftMsgId)
        cleanupEmptyLayers()
    }

    private fun scheduleRemove(
            giftMsgId: String,
            expireAtMs: Long
    ) {
        // Any earlier task for the id is replaced. Example: expireAtMs 5000 ms ahead posts a task
        // with delay 5000, while a past expireAtMs removes the item at once with EXPIRE.
        cancelRemoveTask(giftMsgId)

        val delay = expireAtMs - System.currentTimeMillis()
        if (delay <= 0L) {
            removeInternal(giftMsgId, SeatGiftRemoveReason.EXPIRE, true)
            return
        }

        val runnable = Runnable {
            removeInternal(giftMsgId, SeatGiftRemoveReason.EXPIRE, true)
        }
        removeRunnableMap[giftMsgId] = runnable
        mainHandler.postDelayed(runnable, delay)
    }

    /**
     * Expired items are removed. Otherwise the item goes to pending when its target has no seat,
     * or to active bound to its seat, where shouldShowSeatGift decides whether it is drawn.
     */
    fun addOrStore(
            item: SeatMagicGiftItem,
            uidSeatMap: Map<String, Int>,
            shouldShowSeatGift: (SeatMagicGiftItem, Map<String, Int>) -> Boolean
    ) {
        val now = System.currentTimeMillis()
        // An expired item also wipes any stored copy under the same id.
        if (item.expireAtMs <= now) {
            removeInternal(item.giftMsgId, SeatGiftRemoveReason.EXPIRE, true)
            return
        }

        // 同人同类型只保留最新
        findSameTypeGift(item)?.let { old ->
            if (old.giftMsgId != item.giftMsgId) {
                // Only an older message with a different id is replaced; re-adding the same id
                // updates that entry in place.
                removeInternal(old.giftMsgId, SeatGiftRemoveReason.REPLACED, true)
            }
        }

        val seatIndex = uidSeatMap[item.targetUid]
        if (seatIndex == null) {
            val pendingItem = item.copy(seatIndex = -1)
            pendingGiftMap[pendingItem.giftMsgId] = pendingItem
            // If this id was active, its target has lost the seat, so the view is detached.
            activeGiftMap.remove(pendingItem.giftMsgId)?.let {
                detachGiftViewOnly(it, SeatGiftRemoveReason.SEAT_CHANGED)
            }
            scheduleRemove(pendingItem.giftMsgId, pendingItem.expireAtMs)
            return
        }

        val boundItem = item.copy(seatIndex = seatIndex)
        pendingGiftMap.remove(boundItem.giftMsgId)

        val oldActive = activeGiftMap[boundItem.giftMsgId]
        // On a seat move, the old view is detached first, which clears the running mark so attach
        // below can show the item on the new seat.
        if (oldActive != null && oldActive.seatIndex != boundItem.seatIndex) {
            detachGiftViewOnly(oldActive, SeatGiftRemoveReason.SEAT_CHANGED)
        }

        activeGiftMap[boundItem.giftMsgId] = boundItem
        scheduleRemove(boundItem.giftMsgId, boundItem.expireAtMs)

        // A hidden item stays active with its timer, so a later onSeatChanged can still show it.
        if (shouldShowSeatGift(boundItem, uidSeatMap)) {
            attachGiftViewIfNeed(boundItem)
        } else {
            detachGiftViewOnly(boundItem, SeatGiftRemoveReason.SEAT_CHANGED)
        }
    }

    /**
     * Blank uids are ignored. Ids are collected first because removeInternal edits the maps being
     * read; distinct drops an id found in both maps.
     */
    fun removeByTargetUid(uid: String) {
        if (uid.isBlank()) return
        val targets = mutableListOf<String>()
        activeGiftMap.values.forEach { if (it.targetUid == uid) targets += it.giftMsgId }
        pendingGiftMap.values.forEach { if (it.targetUid == uid) targets += it.giftMsgId }
        targets.distinct().forEach {
            removeInternal(it, SeatGiftRemoveReason.USER_LEFT, true)
        }
    }

    /**
     * Rebinds every active item and then every pending item to the new seat map, expiring any that
     * are past due. Active items whose target lost a seat move to pending, and pending items whose
     * target gained a seat become active.
     */
    fun onSeatChanged(
            uidSeatMap: Map<String, Int>,
            shouldShowSeatGift: (SeatMagicGiftItem, Map<String, Int>) -> Boolean
    ) {
        val now = System.currentTimeMillis()

        // The loop edits activeGiftMap, so it walks a copy.
        val activeList = activeGiftMap.values.toList()
        for (item in activeList) {
            if (item.expireAtMs <= now) {
                removeInternal(item.giftMsgId, SeatGiftRemoveReason.EXPIRE, true)
                continue
            }

            val newSeat = uidSeatMap[item.targetUid]
            if (newSeat == null) {
                detachGiftViewOnly(item, SeatGiftRemoveReason.SEAT_CHANGED)
                activeGiftMap.remove(item.giftMsgId)
                // The existing expiry task is kept, so it still fires at expireAtMs.
                pendingGiftMap[item.giftMsgId] = item.copy(seatIndex = -1)
                continue
            }

            val updated = item.copy(seatIndex = newSeat)
            activeGiftMap[item.giftMsgId] = updated

            // Compares against the old item's seat, because the updated copy is already stored.
            if (item.seatIndex != newSeat) {
                detachGiftViewOnly(item, SeatGiftRemoveReason.SEAT_CHANGED)
            }

            if (shouldShowSeatGift(updated, uidSeatMap)) {
                attachGiftViewIfNeed(updated)
            } else {
                detachGiftViewOnly(updated, SeatGiftRemoveReason.SEAT_CHANGED)
            }
        }

        val pendingList = pendingGiftMap.values.toList()
        for (item in pendingList) {
            if (item.expireAtMs <= now) {
                removeInternal(item.giftMsgId, SeatGiftRemoveReason.EXPIRE, true)
                continue
            }

            val newSeat = uidSeatMap[item.targetUid]
            if (newSeat != null) {
                val updated = item.copy(seatIndex = newSeat)
                pendingGiftMap.remove(item.giftMsgId)
                activeGiftMap[updated.giftMsgId] = updated
                scheduleRemove(updated.giftMsgId, updated.expireAtMs)

                if (shouldShowSeatGift(updated, uidSeatMap)) {
                    attachGiftViewIfNeed(updated)
                } else {
                    detachGiftViewOnly(updated, SeatGiftRemoveReason.SEAT_CHANGED)
                }
            }
        }

        cleanupEmptyLayers()
    }

    /**
     * Drops the views and layers but keeps the data and timers; a later onSeatChanged or
     * addOrStore can attach the items again.
     */
    fun clearViewOnly() {
        activeGiftMap.values.forEach {
            detachGiftViewOnly(it, SeatGiftRemoveReason.MANUAL_CLEAR)
        }
        seatLayerMap.values.forEach { it.release() }
        seatLayerMap.clear()
    }

    /**
     * Goes through removeInternal for each id so that every expiry task is cancelled as well.
     */
    fun clear() {
        activeGiftMap.keys.toList().forEach {
            removeInternal(it, SeatGiftRemoveReason.MANUAL_CLEAR, true)
        }

        pendingGiftMap.keys.toList().forEach {
            removeInternal(it, SeatGiftRemoveReason.MANUAL_CLEAR, true)
        }

        seatLayerMap.values.forEach { it.release() }
        seatLayerMap.clear()
        runningMsgIdMap.clear()
    }

    /**
     * Items keep the seat index they had at export time; restoreState rebinds them with a fresh
     * map.
     */
    fun exportState(): ExportState {
        return ExportState(
                seatItems = activeGiftMap.values.toList(),
                pendingItems = pendingGiftMap.values.toList()
        )
    }

    fun restoreState(
            seatItems: List<SeatMagicGiftItem>,
            pendingItems: List<SeatMagicGiftItem>,
            uidSeatMap: Map<String, Int>,
            shouldShowSeatGift: (SeatMagicGiftItem, Map<String, Int>) -> Boolean
    ) {
        // Clearing first cancels old timers before the saved items are reinstated.
        clear()

        // Seat items go through addOrStore, so they get the current seat map, the expiry check and
        // same-type replacement.
        seatItems.forEach { item ->
            addOrStore(
                    item = item,
                    uidSeatMap = uidSeatMap,
                    shouldShowSeatGift = shouldShowSeatGift
            )
        }

        // Expired pending items are skipped. Seatless ones are stored directly without the
        // same-type check, while seated ones go through addOrStore.
        pendingItems.forEach { item ->
            if (item.expireAtMs > System.currentTimeMillis()) {
                val seatIndex = uidSeatMap[item.targetUid]
                if (seatIndex == null) {
                    pendingGiftMap[item.giftMsgId] = item.copy(seatIndex = -1)
                    scheduleRemove(item.giftMsgId, item.expireAtMs)
                } else {
                    addOrStore(
                            item = item.copy(seatIndex = seatIndex),
                            uidSeatMap = uidSeatMap,
                            shouldShowSeatGift = shouldShowSeatGift
                    )
                }
            }
        }
    }

    /**
     * Replaces all state with the given items. For the same target and gift type, a later item in
     * the list replaces an earlier one through addOrStore.
     */
    fun syncSnapshot(
            items: List<SeatMagicGiftItem>,
            uidSeatMap: Map<String, Int>,
            shouldShowSeatGift: (SeatMagicGiftItem, Map<String, Int>) -> Boolean
    ) {
        clear()
        items.forEach { item ->
            addOrStore(
                    item = item,
                    uidSeatMap = uidSeatMap,
                    shouldShowSeatGift = shouldShowSeatGift
            )
        }
    }
}
