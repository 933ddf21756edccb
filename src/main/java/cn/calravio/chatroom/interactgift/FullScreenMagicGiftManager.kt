/*
 * Keeps one playing full-screen gift (current) and a waiting queue ordered by sendAt, and drives
 * CommonMp4FullScreenMagicGiftPlayer from them. Items come from IM messages through addOrUpdateAll
 * and from full snapshots through syncQueue. Three deadline maps make IM items win over snapshot
 * copies of the same gift and drop repeated IM deliveries. Every entry ends in
 * alignPlaybackToQueueHead, which prunes expired items and then keeps, restarts or switches
 * playback. playQueueHead turns the head into current, and the player's completion callback comes
 * back through onPlayComplete, which requeues any unfinished session and then fires
 * onQueueAdvanced.
 */
package cn.calravio.chatroom.interactgift

import cn.calravio.chatroom.interactgift.data.UserFullScreenGiftState
import cn.calravio.common.Constants
import cn.calravio.common.utils.MmkvHelper
import java.util.LinkedList
import kotlin.math.max

class FullScreenMagicGiftManager(
    private val player: CommonMp4FullScreenMagicGiftPlayer,
) {
    /**
     * Value returned by exportState and accepted by restoreState; queue holds a detached list, so
     * later queue changes do not show up in it.
     */
    data class FullScreenGiftManagerState(
        val current: UserFullScreenGiftState?,
        val queue: List<UserFullScreenGiftState>,
    )

    /**
     * 当前正在播放的项
     */
    private var current: UserFullScreenGiftState? = null

    /**
     * 等待播放的队列
     */
    private val queue = LinkedList<UserFullScreenGiftState>()

    /**
     * One-shot gate for stopAll: markAllowStopAll sets it, a non-forced stopAll returns early
     * unless it is set, and stopAll resets it to false.
     */
    private var allowStopAll = false

    /**
     * 各类 key 的抑制 / 去重截止时间（毫秒），过期项在写入口处清理。
     */
    private val imSnapshotSuppressUntil = LinkedHashMap<String, Long>()
    /**
     * Keyed by snapshotSendKey; while an entry is unexpired, syncQueue drops snapshot items with
     * the same send key. Writes keep the later deadline through maxOf, so a shorter deadline never
     * shortens an existing one.
     */
    private val imWholeSendSnapshotSuppressUntil = LinkedHashMap<String, Long>()
    /**
     * sourceBizKey values already accepted from IM; a later item carrying the same key is
     * discarded by addOrUpdateAll until the deadline passes.
     */
    private val seenImSourceBizUntil = LinkedHashMap<String, Long>()

    /**
     * Invoked at the end of onPlayComplete, after the next item has been aligned; release sets it
     * back to null.
     */
    var onQueueAdvanced: (() -> Unit)? = null

    // ---------- public API ----------

    /**
     * 导出当前状态：
     * 1. 本地 current item
     * 2. 本地 queue
     */
    @Synchronized
    fun exportState(): FullScreenGiftManagerState {
        // toList copies the LinkedList, so the caller cannot mutate the live queue.
        return FullScreenGiftManagerState(
            current = current,
            queue = queue.toList(),
        )
    }

    /**
     * Snapshot 恢复统一从这里进入。
     */
    @Synchronized
    fun restoreState(
        current: UserFullScreenGiftState?,
        queue: List<UserFullScreenGiftState>,
    ) {
        this.queue.clear()
        // Current is cleared without player.stop(); alignment then sees no current and calls
        // playQueueHead, which restarts the player on the restored head.
        this.current = null
        val now = System.currentTimeMillis()

        // The old current goes first, but buildStableQueue re-sorts by sendAt, so it stays at the
        // head only if its sendAt is the lowest.
        val restored = buildList {
            current?.let { add(it) }
            addAll(queue)
        }.map { item ->
            // 带 sourceStableKey 的项恢复时统一标记 suppressWholeSendSnapshot。
            if (item.sourceStableKey != null) {
                item.copy(suppressWholeSendSnapshot = true)
            } else {
                item
            }
        }.let { buildStableQueue(it, now) }

        this.queue.addAll(restored)
        // These two maps are rebuilt from the restored items alone; imSnapshotSuppressUntil keeps
        // its entries.
        imWholeSendSnapshotSuppressUntil.clear()
        seenImSourceBizUntil.clear()
        restored.forEach { item ->
            val sourceBizKey = item.sourceBizKey
            val retentionExpireAtMs = item.retentionExpireAtMs
            if (sourceBizKey != null && retentionExpireAtMs != null && retentionExpireAtMs > now) {
                seenImSourceBizUntil[sourceBizKey] = retentionExpireAtMs
            }
            if (item.suppressWholeSendSnapshot) {
                // The retention deadline is preferred, and expireAtMs is the fallback, so an item
                // without retention suppresses only until it expires.
                val until = item.retentionExpireAtMs ?: item.expireAtMs
                if (until > now) {
                    val key = snapshotSendKey(item)
                    imWholeSendSnapshotSuppressUntil[key] =
                        maxOf(imWholeSendSnapshotSuppressUntil[key] ?: 0L, until)
                }
            }
        }

        alignPlaybackToQueueHead("restore_state")
    }

    /**
     * 新消息进入这里，写入全屏礼物可播放队列。
     */
    @Synchronized
    fun addOrUpdateAll(items: List<UserFullScreenGiftState>) {
        // With gift effects hidden, the input is dropped and the queue and current are left as
        // they are.
        if (items.isEmpty() || isHidGift()) return

        val now = System.currentTimeMillis()

        val validItems = items
            .filter { it.expireAtMs > now && it.assetUrl.isNotBlank() }

        if (validItems.isEmpty()) return

        // Expired deadlines are pruned before the dedup checks so that stale keys cannot block new
        // items.
        imSnapshotSuppressUntil.entries.removeAll { it.value <= now }
        imWholeSendSnapshotSuppressUntil.entries.removeAll { it.value <= now }
        seenImSourceBizUntil.entries.removeAll { it.value <= now }

        // The map is written while filtering, so a second item with the same sourceBizKey in this
        // batch is also dropped. Without retentionExpireAtMs the stored deadline is now, and the
        // next entry prunes it.
        val incoming = validItems.filter { item ->
            val sourceBizKey = item.sourceBizKey
            if (sourceBizKey == null) {
                true
            } else if (seenImSourceBizUntil.containsKey(sourceBizKey)) {
                // 已见过的 sourceBizKey，按重复处理。
                false
            } else {
                seenImSourceBizUntil[sourceBizKey] = item.retentionExpireAtMs ?: now
                true
            }
        }
        if (incoming.isEmpty()) return

        // 记录 sourceStableKey 的抑制截止时间，并收集本批次的 sourceStableKey。
        val incomingSourceStableKeys = incoming
            .mapNotNull { item ->
                val key = item.sourceStableKey ?: return@mapNotNull null
                // Without retentionExpireAtMs, until equals now and fails the > now test, so the
                // key still joins this batch's set but no deadline is recorded.
                val until = item.retentionExpireAtMs ?: now
                if (until > now) {
                    imSnapshotSuppressUntil[key] = until
                }
                key
            }
            .toSet()
        // Only items already flagged suppressWholeSendSnapshot register send keys here.
        val incomingWholeSendKeys = incoming.filter { it.suppressWholeSendSnapshot }
            .mapNotNull { item ->
                val key = snapshotSendKey(item)
                val until = item.retentionExpireAtMs ?: item.expireAtMs
                if (until > now) {
                    imWholeSendSnapshotSuppressUntil[key] = maxOf(imWholeSendSnapshotSuppressUntil[key] ?: 0L, until)
                }
                key
            }
            .toSet()
        // An IM item replaces snapshot-origin items (those with no sourceStableKey) whose
        // stableKey equals its sourceStableKey. If current is such an item, it is stopped and
        // cleared so that alignment can start the queue head.
        if (incomingSourceStableKeys.isNotEmpty()) {
            queue.removeAll { queued ->
                queued.sourceStableKey == null && incomingSourceStableKeys.contains(queued.stableKey)
            }
            val currentItem = current
            if (currentItem?.sourceStableKey == null && currentItem != null && incomingSourceStableKeys.contains(currentItem.stableKey)) {
                player.stop()
                current = null
            }
        }
        if (incomingWholeSendKeys.isNotEmpty()) {
            // 移除与本批次整单发送 key 相同、且不带 sourceStableKey 的项。
            queue.removeAll { queued ->
                queued.sourceStableKey == null && incomingWholeSendKeys.contains(snapshotSendKey(queued))
            }
            val currentItem = current
            if (currentItem != null && currentItem.sourceStableKey == null && incomingWholeSendKeys.contains(snapshotSendKey(currentItem))) {
                player.stop()
                current = null
            }
        }

        // 按 bizKey / stableKey 去重
        val existingBizKeys = queue.map { it.bizKey }.toHashSet()
        val existingStableKeys = queue.map { it.stableKey }.toHashSet()

        for (item in incoming) {
            // isSamePlayItem matches on bizKey or stableKey, so an item already playing is not
            // queued twice.
            if (isSamePlayItem(current, item)) continue
            if (!item.bizKey.isNullOrBlank() && existingBizKeys.contains(item.bizKey)) continue
            if (existingStableKeys.contains(item.stableKey)) continue
            // The copy is appended at the tail without re-sorting. The flag makes restoreState
            // register its send key, so a restored IM item keeps blocking matching snapshot items.
            queue.offer(
                item.copy(
                    suppressWholeSendSnapshot = true
                )
            )
            // Adding the keys now makes later duplicates within this batch skip.
            existingBizKeys.add(item.bizKey)
            existingStableKeys.add(item.stableKey)
        }

        // 新数据进来后统一对齐播放。
        alignPlaybackToQueueHead("im_add")
    }

    /**
     * 单条加入仍然走统一入口。
     */
    @Synchronized
    fun addOrUpdate(item: UserFullScreenGiftState) {
        // JVM monitors are reentrant, so calling the synchronized addOrUpdateAll from here does
        // not block.
        addOrUpdateAll(listOf(item))
    }

    /**
     * 用最新 Collect snapshot 刷新“等待队列”。
     *
     * current 不由这里强切；播放对齐统一交给 alignPlaybackToQueueHead()。
     */
    @Synchronized
    fun syncQueue(
        list: List<UserFullScreenGiftState>,
        allowClearWhenEmpty: Boolean = false
    ) {
        val now = System.currentTimeMillis()

        // Hidden mode empties the waiting queue but leaves current alone; the player is hidden
        // only when nothing is current.
        if (isHidGift()) {
            queue.clear()
            if (current == null) player.hide()
            return
        }

        imSnapshotSuppressUntil.entries.removeAll { it.value <= now }
        imWholeSendSnapshotSuppressUntil.entries.removeAll { it.value <= now }
        seenImSourceBizUntil.entries.removeAll { it.value <= now }

        // These are the sourceStableKeys of IM items already queued; snapshot items with those
        // stableKeys are dropped because the IM copy stands for them.
        val protectedSourceStableKeys = queue
            .mapNotNull { it.sourceStableKey }
            .toHashSet()

        // Example: queue [A snapshot, B IM with sourceStableKey s1] and list [C stableKey s1, D]
        // give merged [D, B]. A disappears because snapshot-origin queue items survive only if the
        // new list still has them.
        val mergedList = list.filter { item ->
            !protectedSourceStableKeys.contains(item.stableKey) &&
                !imSnapshotSuppressUntil.containsKey(item.stableKey) &&
                !imWholeSendSnapshotSuppressUntil.containsKey(snapshotSendKey(item))
        } + queue.filter { it.sourceStableKey != null }
        val stableQueue = buildStableQueue(mergedList, now)

        // 空 snapshot 默认不清掉已有的 current / queue，
        // 只有 allowClearWhenEmpty=true 才允许“真的清队列”。
        if (stableQueue.isEmpty() && !allowClearWhenEmpty && (current != null || queue.isNotEmpty())) {
            return
        }

        // isSameQueue compares only keys and order, so changed fields such as expireAtMs in the
        // snapshot do not replace the queued copies.
        if (isSameQueue(queue.toList(), stableQueue)) {
            // 队列没变化时不重复 play()；
            // current 为空或播放器没在播时才对齐一次。
            val runningAligned = player.isRunning()
            if (current == null || !runningAligned) {
                alignPlaybackToQueueHead("snapshot_same_queue_realign")
            }
            return
        }

        // This also replaces the started head copy that playQueueHead wrote; alignment then keeps
        // playback if current still matches the new head by key.
        queue.clear()
        queue.addAll(stableQueue)

        // 全量 snapshot 覆盖 waiting queue 后，统一通过对齐逻辑决定是否切到新队首。
        alignPlaybackToQueueHead("snapshot_sync")
    }

    @Synchronized
    fun clearQueueKeepCurrent() {
        // Current keeps playing; on completion, onPlayComplete finds nothing to remove unless
        // nextSession requeues the item.
        queue.clear()
    }

    @Synchronized
    fun removeByTargetUid(uid: String) {
        // This is read before any removal, because the current item's copy at the head is removed
        // along with the others.
        val currentMayAffected = current?.targetUid == uid

        queue.size
        /**
         * 先把队列中等待播放的该 uid 项一次性清掉。
         */
        queue.removeAll { it.targetUid == uid }

        if (currentMayAffected) {
            /**
             * 当前播放项命中目标 uid，立刻停播并丢弃 current，然后：
             * 1. queue 还有项 -> 播新队首
             * 2. queue 空了 -> 彻底 hide
             */
            player.stop()
            current = null

            if (queue.peekFirst() != null) {
                playQueueHead("remove_current_uid:$uid")
            } else {
                /**
                 * 队列空了，直接隐藏播放器。
                 */
                player.hide()
            }
            return
        }

        /**
         * current 不受影响，但 waiting queue 可能已经有项被清掉。
         * 这里最后也统一走一次 alignPlaybackToQueueHead()。
         */
        alignPlaybackToQueueHead("remove_by_uid:$uid")
    }

    fun markAllowStopAll() {
        allowStopAll = true
    }

    @Synchronized
    fun stopAll(force: Boolean = false) {
        if (!force && !allowStopAll) return

        queue.clear()
        current = null
        imSnapshotSuppressUntil.clear()
        imWholeSendSnapshotSuppressUntil.clear()
        seenImSourceBizUntil.clear()
        player.stop()
        player.hide()
        allowStopAll = false
    }

    @Synchronized
    fun stopAndClearViewOnly() {
        // Only the player's view is detached; current, queue and the deadline maps stay untouched.
        player.detachViewOnly("stopAndClearViewOnly")
    }

    @Synchronized
    fun release() {
        queue.clear()
        current = null
        imSnapshotSuppressUntil.clear()
        imWholeSendSnapshotSuppressUntil.clear()
        seenImSourceBizUntil.clear()
        onQueueAdvanced = null
        player.release()
    }

    // ---------- internal ----------

    fun isHidGift(): Boolean {
        // When true, addOrUpdateAll ignores input, and syncQueue, alignment and playQueueHead
        // clear the waiting queue, hiding the player only if nothing is current.
        return MmkvHelper.getBool(Constants.PARAMS_ROOM_GIFT_EFFECT, false)
    }

    /**
     * 统一的队列对齐入口：
     * 1. cleanupInvalid
     * 2. current/head 对齐
     * 3. 没有 valid head 就收口
     */
    @Synchronized
    private fun alignPlaybackToQueueHead(reason: String) {
        // Cleanup runs first, so an expired current may already be gone and its nextSession placed
        // at the head before the comparison.
        cleanupInvalidItems()

        if (isHidGift()) {
            if (current == null) player.hide()
            queue.clear()
            return
        }

        // The head is compared with current by key only, so an updated copy of the same item keeps
        // playing without a restart.
        val head = queue.peekFirst()

        /**
         * 情况 1：
         * queue 已经空了，current 也不存在 -> player.hide()
         */
        if (head == null) {
            if (current == null) {
                player.hide()
            }
            return
        }

        val currentItem = current

        /**
         * 情况 2：
         * current 为空，但 queue 有 head，走 playQueueHead()。
         */
        if (currentItem == null) {
            playQueueHead("current_null/$reason")
            return
        }

        /**
         * 情况 3：
         * current 存在。
         * 1. 与 head 是同一项且播放器在播：保持不动
         * 2. 与 head 是同一项但播放器已停：重新播放队首
         * 3. 不是同一项：先 stop，再播放 head
         */
        if (isSamePlayItem(currentItem, head)) {
            if (player.isRunning()) {
                return
            }

            /**
             * 逻辑上还是当前会话，但播放器已经停了，重新从队首播放。
             */
            current = null
            playQueueHead("current_aligned_but_player_not_running/$reason")
            return
        }

        /**
         * 队首已经变了：
         * 1. 先 stop()
         * 2. 清 current
         * 3. 再走统一播放入口起下一项
         */
        player.stop()
        current = null
        playQueueHead("switch_to_head/$reason")
    }

    /**
     * 播放 queue 的头部。
     *
     * 这里是唯一把 queue head 变成 current 的地方。
     */
    @Synchronized
    private fun playQueueHead(reason: String) {
        // Cleanup repeats here because removeByTargetUid calls this method directly, without
        // alignment.
        cleanupInvalidItems()

        if (isHidGift()) {
            queue.clear()
            if (current == null) player.hide()
            return
        }

        val now = System.currentTimeMillis()
        val head = queue.peekFirst()

        if (head == null) {
            current = null
            player.hide()
            return
        }

        // Recursion drops invalid heads one at a time until a valid head or an empty queue
        // remains.
        if (head.expireAtMs <= now || head.assetUrl.isBlank()) {
            queue.pollFirst()
            playQueueHead("invalid_head_removed/$reason")
            return
        }

        val originalDurationMs = head.sessionDurationMs
        // An unstarted item with sessionDurationMs gets a fresh window from now and keeps its
        // loopCount. Any other item ends at its own expireAtMs, with loops equal to the remaining
        // milliseconds divided by 5000, at least 1. Example: 12,300 ms left gives 2 loops, and
        // 4,000 ms gives 0, which is raised to 1.
        val shouldUseRestoreSession = originalDurationMs != null && !head.hasStarted
        val sessionEndAtMs = if (shouldUseRestoreSession) {
            // coerceAtMost keeps now + duration from overflowing Long.
            now +
                requireNotNull(originalDurationMs)
                    .coerceAtMost(Long.MAX_VALUE - now)
        } else {
            head.expireAtMs
        }
        val playbackDurationMs = sessionEndAtMs - now

        // hasStarted = true makes a replay of this copy reuse its stored end instead of opening a
        // new session.
        val playingItem = head.copy(
            loopCount = if (shouldUseRestoreSession) {
                head.loopCount
            } else {
                max(1, (playbackDurationMs / 5000L).toInt())
            },
            expireAtMs = sessionEndAtMs,
            hasStarted = true
        )

        // 先把身份和会话终点落到 queue 头部，再启动播放器。
        if (queue.isNotEmpty()) {
            // The head is overwritten so that exportState and later key comparisons see the
            // started copy with its session end.
            queue[0] = playingItem
        }

        // Current is set before play so that a completion callback finds the item it belongs to.
        current = playingItem

        player.play(
            playingItem.assetUrl,
            playingItem.loopCount,
            playingItem.expireAtMs
        ) {
            // The callback captures this item's keys; onPlayComplete ignores it if current has
            // since changed.
            onPlayComplete(
                finishedGiftMsgId = playingItem.giftMsgId,
                finishedStableKey = playingItem.stableKey,
                finishedBizKey = playingItem.bizKey
            )
        }
    }

    @Synchronized
    private fun cleanupInvalidItems() {
        val now = System.currentTimeMillis()

        // An expired current is stopped, and its queued copies are removed; if it still has an
        // asset, its nextSession, when present, goes to the front.
        current?.let { item ->
            if (item.expireAtMs <= now || item.assetUrl.isBlank()) {
                player.stop()
                current = null

                queue.removeAll { isSamePlayItem(it, item) }
                if (item.assetUrl.isNotBlank()) {
                    item.nextSession()?.let { queue.addFirst(it) }
                }
            }
        }

        queue.removeAll {
            it.expireAtMs <= now || it.assetUrl.isBlank()
        }
    }

    @Synchronized
    private fun onPlayComplete(
        finishedGiftMsgId: String,
        finishedStableKey: String,
        finishedBizKey: String?,
    ) {
        // Late callbacks after stop, restore or release find current null and return.
        val currentItem = current ?: return

        /**
         * 与 current 不是同一项的回调直接忽略。
         */
        if (!isSamePlayItem(currentItem, finishedStableKey, finishedBizKey)) return

        /**
         * 播完后：
         * 1. 先按 bizKey 移除，没移除到再按 stableKey 移除
         * 2. nextSession() 还有未完成会话时放回队首
         */
        current = null

        queue.size

        // This removes by bizKey first. A blank finishedBizKey makes the predicate false for every
        // item, so the stableKey pass runs instead.
        val removedCurrent = queue.removeAll {
            !finishedBizKey.isNullOrBlank() && it.bizKey == finishedBizKey
        }
        if (!removedCurrent) {
            queue.removeAll {
                it.stableKey == finishedStableKey
            }
        }

        // An unfinished session goes back to the front, so alignment plays it next.
        currentItem.nextSession()?.let { unfinishedItem ->
            queue.addFirst(unfinishedItem)
        }

        alignPlaybackToQueueHead("play_complete")

        // The callback fires after alignment, so listeners already see the next current.
        onQueueAdvanced?.invoke()
    }

    /**
     * 构建稳定队列：
     * 1. 过滤无效项
     * 2. 用 stableKey 去重（保留 sendAt 较新的）
     * 3. 按 sendAt 排序
     */
    private fun buildStableQueue(
        source: List<UserFullScreenGiftState>,
        now: Long,
    ): List<UserFullScreenGiftState> {
        // Keyed by stableKey: an entry with equal or later sendAt replaces the earlier one, so
        // among equal sendAt the last one wins. sortedBy is stable, so ties keep first-insertion
        // order.
        val unique = LinkedHashMap<String, UserFullScreenGiftState>()

        source.forEach { raw ->
            if (raw.expireAtMs <= now) return@forEach
            if (raw.assetUrl.isBlank()) return@forEach

            val old = unique[raw.stableKey]
            if (old == null || raw.sendAt >= old.sendAt) {
                unique[raw.stableKey] = raw
            }
        }

        return LinkedList(
            unique.values.sortedBy { it.sendAt }
        )
    }

    /**
     * 判断是否是同一个播放项：
     * bizKey 非空且相同即视为同一项，否则比较 stableKey。
     */
    private fun isSamePlayItem(
        a: UserFullScreenGiftState?,
        stableKey: String?,
        bizKey: String?,
    ): Boolean {
        val item = a ?: return false
        // A non-blank bizKey match wins; otherwise the stableKeys are compared, so two items match
        // if either key matches.
        if (!bizKey.isNullOrBlank() && item.bizKey == bizKey) return true
        return item.stableKey == stableKey
    }

    private fun isSamePlayItem(
        a: UserFullScreenGiftState?,
        b: UserFullScreenGiftState?,
    ): Boolean {
        if (a == null || b == null) return false
        return isSamePlayItem(a, b.stableKey, b.bizKey)
    }

    private fun snapshotSendKey(item: UserFullScreenGiftState): String {
        // sendAt is truncated to seconds. Example: giftId 7, sender u1 and sendAt 1,234,567 give
        // "7_u1_1234_" followed by the asset hash, so sends within the same second collide.
        return item.giftId + "_" + item.senderUid + "_" + item.sendAt / 1000L + "_" + item.assetUrl.hashCode()
    }

    /**
     * 判断新旧队列是否“顺序和内容都完全一致”。
     */
    private fun isSameQueue(
        oldQueue: List<UserFullScreenGiftState>,
        newQueue: List<UserFullScreenGiftState>,
    ): Boolean {
        // Only stableKey and bizKey are compared, position by position.
        if (oldQueue.size != newQueue.size) return false
        return oldQueue.indices.all { index ->
            oldQueue[index].stableKey == newQueue[index].stableKey &&
                oldQueue[index].bizKey == newQueue[index].bizKey
        }
    }

    private fun toDebugQueue(
        list: List<UserFullScreenGiftState>,
        limit: Int = 5,
    ): String {
        // Example: seven items with limit 5 give the first five entries followed by "... total=7".
        val sample = list.take(limit).joinToString(", ") {
            "${it.giftMsgId}|stable=${it.stableKey}|biz=${it.bizKey}|sendAt=${it.sendAt}"
        }
        return if (list.size > limit) {
            "[$sample, ... total=${list.size}]"
        } else {
            "[$sample]"
        }
    }

}
