/*
 * Turns interactive gift messages into seat animations and full-screen mp4 playback, and copies
 * the state of both managers into RoomGiftGlobalState so that a later instance for the same room
 * can restore it. onPlayMagicGift sends mp4 items to FullScreenMagicGiftManager, handles blind-box
 * messages per recipient at once, and queues every other recipient as a SeatPlaybackRequest that
 * playNextSeatGift runs one at a time on the main looper. Each run takes a fresh ordinal, and
 * delayed callbacks compare it with seatPlaybackOrdinal, which is how cancelPendingSeatPlayback
 * voids work already in flight. Every change ends in syncToGlobalState, which rewrites the global
 * snapshot.
 */
package cn.calravio.chatroom.interactgift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.widget.FrameLayout

import cn.calravio.chatroom.entity.GiftAnimationPlayPolicy
import cn.calravio.chatroom.entity.GiftUserInfo
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.interactgift.data.SeatMagicGiftItem
import cn.calravio.chatroom.interactgift.policy.InteractGiftRoomPolicy
import cn.calravio.chatroom.interactgift.policy.InteractGiftRoomPolicyFactory
import cn.calravio.chatroom.interactgift.provider.AuctionRecyclerSeatUiProvider
import cn.calravio.chatroom.interactgift.provider.SeatUiProvider
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper

import kotlin.collections.ArrayDeque

/**
 * getMaiWeiList is read again on each use, and a member's position in that list is treated as its
 * seat index throughout.
 */
class VoiceMikeMagicGiftDelegate(
    private val roomId: String,
    private val context: Context,
    private val getMaiWeiList: () -> List<MikeMultipleEntity>,
    private val animContainer: FrameLayout,
    private val seatMagicGiftManager: SeatMagicGiftManager,
    private val fullScreenMagicGiftManager: FullScreenMagicGiftManager,
    private val seatUiProvider: SeatUiProvider,
) {

    /**
     * Created once per instance; every seat, track and mp4 decision below asks this policy.
     */
    private val roomPolicy: InteractGiftRoomPolicy = InteractGiftRoomPolicyFactory.create()
    /**
     * Holds seat requests not yet started; repeats of the running request are put back at the
     * front.
     */
    private val seatPlaybackQueue = ArrayDeque<SeatPlaybackRequest>()
    private val seatPlaybackHandler = Handler(Looper.getMainLooper())
    /**
     * True from the start of a seat run until finishSeatRequest accepts it, so playNextSeatGift
     * never starts two runs at once.
     */
    private var seatPlaybackRunning = false
    /**
     * Bumped at the start of each run and on cancel; a callback that holds an older value does
     * nothing.
     */
    private var seatPlaybackOrdinal = 0L

    /**
     * Maps each seated uid to its list position, skipping null or blank uids; for [A, empty, B]
     * the result is {A=0, B=2}, and a uid listed twice keeps its last index.
     */
    private fun buildUidSeatMap(): Map<String, Int> {
        val list = getMaiWeiList() ?: emptyList()
        val map = linkedMapOf<String, Int>()
        list.forEachIndexed { index, item ->
            val uid = item.content?.uid ?: return@forEachIndexed
            if (uid.isNotBlank()) {
                map[uid] = index
            }
        }
        return map
    }

    /**
     * Wall-clock deadline durationMs from now, with the addition clamped so it cannot pass
     * Long.MAX_VALUE.
     */
    private fun expiryAfter(durationMs: Long): Long {
        val now = System.currentTimeMillis()
        return now + durationMs.coerceAtMost(Long.MAX_VALUE - now)
    }

    /**
     * Handler.postDelayed adds the delay to uptimeMillis, so the delay is clamped to keep that sum
     * in range; with 10000 ms and extra 5000 the result is 15000.
     */
    private fun safeHandlerDelay(durationMs: Long, extraMs: Long = 0L): Long =
        durationMs.coerceAtMost(Long.MAX_VALUE - SystemClock.uptimeMillis() - extraMs) + extraMs

    /**
     * Ends a seat run and starts the next one; an old ordinal or an idle state means the run was
     * cancelled or already finished, so nothing happens.
     */
    private fun finishSeatRequest(ordinal: Long, request: SeatPlaybackRequest) {
        if (ordinal != seatPlaybackOrdinal || !seatPlaybackRunning) return
        // Repeats play back to back for the same recipient: remainingSessions 3 is queued again as
        // 2 at the front, and at 1 the request is dropped.
        if (request.remainingSessions > 1) {
            seatPlaybackQueue.addFirst(request.copy(remainingSessions = request.remainingSessions - 1))
        }
        seatPlaybackRunning = false
        playNextSeatGift()
    }

    /**
     * Falls back to JobUtils and then LiveRoomHolder only when the constructor roomId is empty; if
     * all are empty, the empty roomId is returned and callers treat it as no room.
     */
    private fun safeRoomId(): String {
        if (TextUtils.isEmpty(roomId)) {
            if (!TextUtils.isEmpty(JobUtils.getRoomId())) {
                return JobUtils.getRoomId()
            }
            if (!TextUtils.isEmpty(LiveRoomHolder.getInstance().roomId)) {
                return LiveRoomHolder.getInstance().roomId
            }
        }
        return roomId
    }

    /**
     * Persisted flag; when it is true, new mp4 items are not added and snapshot syncs keep only
     * the current mp4.
     */
    private fun isHidGift(): Boolean {
        return MmkvHelper.getBool(Constants.PARAMS_ROOM_GIFT_EFFECT, false)
    }

    /**
     * Blind-box messages skip the queue and repeat count: each recipient is handled straight away,
     * with no ordinal check and no fallback timer.
     */
    private fun playBlindBoxSeatGift(
        message: GiftsMessageV2,
        tos: List<GiftUserInfo>,
        durationSeconds: Long,
    ) {
        val gift = message.gift ?: return
        val sendAt = message.sendAt ?: System.currentTimeMillis()
        // A null remaining time drops the whole message; the deadline stored below is this
        // helper's expireAtMs, not a duration.
        val remainTime = GiftRemainTimeHelper.calcRemain(sendAt, durationSeconds) ?: return
        val durationMs = remainTime.expireAtMs
        val baseAnim = context as? BaseActivity<*> ?: return
        val uidSeatMap = buildUidSeatMap()
        val maiWeiList = getMaiWeiList()

        for (to in tos) {
            val uid = to.uid ?: continue
            if (uid.isBlank()) continue
            val seatIndex = uidSeatMap[uid]
            val shouldTrack = seatIndex != null && roomPolicy.shouldPlayTrackGift(uid, seatIndex, uidSeatMap)
            // The id joins giftId, sender, target and sendAt with no ordinal, so the same message
            // for the same recipient gives the same id.
            val storeItem = SeatMagicGiftItem(
                giftMsgId = gift.giftId + "_" + (message.from?.uid ?: "") + "_" + uid + "_" + sendAt,
                targetUid = uid,
                seatIndex = seatIndex ?: -1,
                giftTypeKey = gift.giftId ?: "",
                assetUrl = gift.mikeAnimationUrl ?: "",
                expireAtMs = durationMs,
                durationMs = durationSeconds * 1000L
            )
            // Without tracking, the item is stored at once, and the policy lambda decides whether
            // it shows on a seat or waits.
            if (!shouldTrack) {
                seatMagicGiftManager.addOrStore(storeItem, uidSeatMap) { item, seatMap ->
                    roomPolicy.shouldPlaySeatGift(item.targetUid, seatMap)
                }
                syncToGlobalState()
                continue
            }
            // onComplete may be called more than once, for example across retries, and this flag
            // makes only the first call store the item.
            var trackPlaybackFinished = false
            // On completion the seat map is rebuilt, because seats may have changed while the
            // animation ran and the final uid may differ from the one sent.
            InteractGiftAnimationUtils.playUnifiedGiftsAnimV2WithRetry(
                baseActivity = baseAnim,
                message = message.copy(tos = mutableListOf(to)),
                normalPositionProvider = { seatUiProvider.lowGiftPositionMap },
                playTrackPositionProvider = if (seatUiProvider is AuctionRecyclerSeatUiProvider) {
                    { seatUiProvider.lowGiftPositionMapByUid }
                } else null,
                maiWeiList = maiWeiList,
                animContainer = animContainer,
                onComplete = { finalUid, _, _ ->
                    if (trackPlaybackFinished) return@playUnifiedGiftsAnimV2WithRetry
                    trackPlaybackFinished = true
                    val resolvedUid = finalUid?.takeIf { it.isNotBlank() } ?: uid
                    val currentSeatMap = buildUidSeatMap()
                    val currentIndex = currentSeatMap[resolvedUid] ?: -1
                    seatMagicGiftManager.addOrStore(
                        storeItem.copy(targetUid = resolvedUid, seatIndex = currentIndex),
                        currentSeatMap
                    ) { item, seatMap ->
                        roomPolicy.shouldPlaySeatGift(item.targetUid, seatMap)
                    }
                    syncToGlobalState()
                }
            )
        }
    }

    /**
     * Pops requests until one has a gift, a recipient uid and a positive duration; invalid ones
     * are thrown away for good.
     */
    private fun playNextSeatGift() {
        if (seatPlaybackRunning || seatPlaybackQueue.isEmpty()) return
        val request = run {
            var resolved: SeatPlaybackRequest? = null
            while (seatPlaybackQueue.isNotEmpty()) {
                val candidate = seatPlaybackQueue.removeFirst()
                val candidateMessage = candidate.message
                val candidateGift = candidateMessage.gift ?: continue
                if (candidate.recipient.uid.isNullOrBlank()) continue
                if ((candidateGift.duration ?: 0L) <= 0L) continue
                resolved = candidate
                break
            }
            // An empty queue with no valid request returns from playNextSeatGift itself, not only
            // from run.
            resolved ?: return
        }
        val message = request.message
        val gift = message.gift ?: return
        val uid = request.recipient.uid ?: return
        // onPlayMagicGift caps the seconds at Long.MAX_VALUE / 1000, so this product stays in
        // range.
        val durationMs = (gift.duration ?: 0L) * 1000L
        // A context that is not a BaseActivity returns here with running still false, after the
        // request has left the queue.
        val baseAnim = context as? BaseActivity<*> ?: return
        seatPlaybackRunning = true
        val ordinal = ++seatPlaybackOrdinal
        val uidSeatMap = buildUidSeatMap()
        val seatIndex = uidSeatMap[uid]
        val shouldTrack = seatIndex != null && roomPolicy.shouldPlayTrackGift(uid, seatIndex, uidSeatMap)
        // The ordinal in the id keeps each repeat of one message a separate item; the expiry is
        // counted from now, not from sendAt.
        val seatAnimItem = SeatMagicGiftItem(
            giftMsgId = gift.giftId + "_" + (message.from?.uid ?: "") + "_" + uid + "_" + (message.sendAt ?: System.currentTimeMillis()) + "_" + ordinal,
            targetUid = uid,
            seatIndex = seatIndex ?: -1,
            giftTypeKey = gift.giftId ?: "",
            assetUrl = gift.mikeAnimationUrl ?: "",
            expireAtMs = expiryAfter(durationMs),
            durationMs = durationMs
        )
        // Equal to shouldTrack, because shouldTrack already needs a seat index.
        val shouldStoreWithBackup = seatIndex != null && shouldTrack
        if (shouldStoreWithBackup) {
            var trackPlaybackFinished = false
            // After the track animation, the item is stored at the recipient's current seat with a
            // fresh expiry, and the next request waits one full duration after that.
            InteractGiftAnimationUtils.playUnifiedGiftsAnimV2WithRetry(
                baseActivity = baseAnim,
                message = message.copy(tos = mutableListOf(request.recipient)),
                normalPositionProvider = { seatUiProvider.lowGiftPositionMap },
                playTrackPositionProvider = if (seatUiProvider is AuctionRecyclerSeatUiProvider) {
                    { seatUiProvider.lowGiftPositionMapByUid }
                } else null,
                maiWeiList = getMaiWeiList(),
                animContainer = animContainer,
                playSessionId = ordinal,
                onComplete = { finalUid, _, _ ->
                    if (ordinal != seatPlaybackOrdinal) return@playUnifiedGiftsAnimV2WithRetry
                    if (trackPlaybackFinished) return@playUnifiedGiftsAnimV2WithRetry
                    trackPlaybackFinished = true
                    val resolvedUid = finalUid?.takeIf { it.isNotBlank() } ?: uid
                    val currentSeatMap = buildUidSeatMap()
                    val currentSeatIndex = currentSeatMap[resolvedUid] ?: -1
                    seatMagicGiftManager.addOrStore(
                        seatAnimItem.copy(
                            targetUid = resolvedUid,
                            seatIndex = currentSeatIndex,
                            expireAtMs = expiryAfter(durationMs)
                        ),
                        currentSeatMap
                    ) { item, seatMap ->
                        roomPolicy.shouldPlaySeatGift(item.targetUid, seatMap)
                    }
                    syncToGlobalState()
                    scheduleNextSeatGift(ordinal, durationMs, request)
                }
            )
            // Fallback: move on if the track animation never reports completion
            seatPlaybackHandler.postDelayed({
                // A cancel or a later run makes this timer stale.
                if (ordinal != seatPlaybackOrdinal) return@postDelayed
                // A 10 s gift with no completion moves on at 15 s; if completion came,
                // scheduleNextSeatGift already owns the advance.
                if (!trackPlaybackFinished) {
                    finishSeatRequest(ordinal, request)
                }
            }, safeHandlerDelay(durationMs, 5000L))
            return
        }
        seatMagicGiftManager.addOrStore(seatAnimItem, uidSeatMap) { item, seatMap ->
            roomPolicy.shouldPlaySeatGift(item.targetUid, seatMap)
        }
        syncToGlobalState()
        scheduleNextSeatGift(ordinal, durationMs, request)
    }

    /**
     * The seat item holds the queue for its whole duration, so the next recipient starts only once
     * the current one ends or is cancelled.
     */
    private fun scheduleNextSeatGift(ordinal: Long, durationMs: Long, request: SeatPlaybackRequest) {
        seatPlaybackHandler.postDelayed({
            finishSeatRequest(ordinal, request)
        }, safeHandlerDelay(durationMs))
    }

    /**
     * Does nothing without a room id; otherwise the global seat, pending and mp4 entries are fully
     * replaced by the managers' current exports.
     */
    private fun syncToGlobalState() {
        if (safeRoomId().isBlank()) return
        RoomGiftGlobalState.currentRoomId = safeRoomId()
        val seatState = seatMagicGiftManager.exportState()
        // Items are keyed by giftMsgId, so items with the same id collapse to the last one.
        RoomGiftGlobalState.seatGiftMap.clear()
        seatState.seatItems.forEach { item ->
            RoomGiftGlobalState.seatGiftMap[item.giftMsgId] = item
        }
        // Pending items are grouped per target uid; restoreFromGlobalStateIfNeed flattens them
        // back.
        RoomGiftGlobalState.pendingSeatGiftMap.clear()
        seatState.pendingItems
            .groupBy { it.targetUid }
            .forEach { (uid, items) ->
                RoomGiftGlobalState.pendingSeatGiftMap[uid] = items.toMutableList()
            }
        val mp4State = fullScreenMagicGiftManager.exportState()
        RoomGiftGlobalState.currentMp4 = mp4State.current
        RoomGiftGlobalState.mp4Queue.clear()
        RoomGiftGlobalState.mp4Queue.addAll(mp4State.queue)
    }

    /**
     * The handler is private to this class, so removing all its callbacks drops only seat timers;
     * bumping the ordinal also voids any pending onComplete from track animations.
     */
    fun cancelPendingSeatPlayback() {
        seatPlaybackQueue.clear()
        seatPlaybackHandler.removeCallbacksAndMessages(null)
        seatPlaybackRunning = false
        seatPlaybackOrdinal++
    }

    /**
     * With clearGlobal false, state is saved before views are cleared so that
     * restoreFromGlobalStateIfNeed can rebuild it; with true, stored state and managers are
     * cleared.
     */
    fun leaveRoom(clearGlobal: Boolean = false) {
        cancelPendingSeatPlayback()
        if (clearGlobal) {
            RoomGiftGlobalState.clearIfRoomMatch(safeRoomId())
            seatMagicGiftManager.clear()
            fullScreenMagicGiftManager.stopAll()
        } else {
            syncToGlobalState()
            seatMagicGiftManager.clearViewOnly()
            fullScreenMagicGiftManager.stopAndClearViewOnly()
        }
    }

    /**
     * Only the "interact" category is handled, and the mp4 part runs on its own, before any seat
     * checks.
     */
    fun onPlayMagicGift(message: GiftsMessageV2) {
        val gift = message.gift ?: return
        if (gift.category != "interact") return

        // Mapping happens only when the policy allows mp4, and a null mapping counts as nothing to
        // play.
        val mp4Items = if (roomPolicy.shouldPlayMp4Gift()) {
            FullScreenMagicGiftMapper.map(message) ?: emptyList()
        } else {
            emptyList()
        }

        if (mp4Items.isNotEmpty() && isHidGift().not()) {
            fullScreenMagicGiftManager.addOrUpdateAll(mp4Items)
            syncToGlobalState()
        }

        val giftUrl = gift.mikeAnimationUrl
        if (giftUrl.isNullOrBlank()) return
        // Seat playback also needs a seat animation url and at least one recipient.
        val recipients = GiftAnimationPlayPolicy.recipientsForPlayback(message)
        if (recipients.isEmpty()) return
        val durationSeconds = gift.duration ?: 0L
        // The upper bound keeps duration times 1000 within Long range in playNextSeatGift.
        if (durationSeconds <= 0 || durationSeconds > Long.MAX_VALUE / 1000L) return

        // A message with a chest goes to the blind-box path and skips the queue.
        if (message.chest != null) {
            playBlindBoxSeatGift(message, recipients, durationSeconds)
            return
        }

        val repeatCount = GiftAnimationPlayPolicy.repeatsPerRecipient(message)
        if (repeatCount <= 0) return

        // With recipients A and B and a repeat count of 3, A plays three times and then B plays
        // three times.
        for (to in recipients) {
            seatPlaybackQueue.addLast(SeatPlaybackRequest(message, to, repeatCount))
        }
        // Does nothing if a run is already active; the new requests wait their turn.
        playNextSeatGift()
    }

    /**
     * Lets the seat manager move or hold items for the new seating, then saves the result.
     */
    fun onSeatChanged() {
        val seatMap = buildUidSeatMap()
        seatMagicGiftManager.onSeatChanged(seatMap) { item, currentMap ->
            roomPolicy.shouldPlaySeatGift(item.targetUid, currentMap)
        }
        syncToGlobalState()
    }

    fun persistPlaybackState() {
        syncToGlobalState()
    }

    /**
     * Clears the uid from both managers, then saves.
     */
    fun removeUserGift(uid: String) {
        seatMagicGiftManager.removeByTargetUid(uid)
        fullScreenMagicGiftManager.removeByTargetUid(uid)
        syncToGlobalState()
    }

    /**
     * Restores only when the stored room matches a non-blank current room; expired entries are
     * dropped first, so only live items come back.
     */
    fun restoreFromGlobalStateIfNeed() {
        val storedRoomId = RoomGiftGlobalState.currentRoomId
        val targetRoomId = safeRoomId()
        if (targetRoomId.isBlank()) return
        if (storedRoomId.isNullOrBlank() || storedRoomId != targetRoomId) return
        RoomGiftGlobalState.clearExpired()

        val uidSeatMap = buildUidSeatMap()
        seatMagicGiftManager.restoreState(
            seatItems = RoomGiftGlobalState.seatGiftMap.values.toList(),
            pendingItems = RoomGiftGlobalState.pendingSeatGiftMap.values.flatten(),
            uidSeatMap = uidSeatMap
        ) { item, currentMap ->
            roomPolicy.shouldPlaySeatGift(item.targetUid, currentMap)
        }
        fullScreenMagicGiftManager.restoreState(
            current = RoomGiftGlobalState.currentMp4,
            queue = RoomGiftGlobalState.mp4Queue.toList()
        )
        // Rewrites the global state from the restored managers so that it matches what was loaded.
        syncToGlobalState()
    }

    /**
     * Applies a full server snapshot of interactive gifts; it stops unless both record and gift
     * lists have entries.
     */
    fun syncHuDongGiftSnapshot(data: HuDongGift?) {
        val recordList = data?.record ?: emptyList()
        val giftList = data?.gift ?: emptyList()
        if (recordList.isEmpty() || giftList.isEmpty()) return

        // Gifts named in record come first, in order of first mention, then the rest in their
        // original order; records [g2, g1, g2] with gifts [g1, g2, g3] give [g2, g1, g3].
        val deduplicatedGiftIds = recordList.mapNotNull { it.giftId }.distinct()
        val giftMap = giftList.associateBy { it.giftId }
        val orderedGift = deduplicatedGiftIds.mapNotNull { giftMap[it] }.toMutableList()
        giftList.filterNot { deduplicatedGiftIds.contains(it.giftId) }.forEach { orderedGift.add(it) }
        val normalizedData = data?.copy(
            record = recordList,
            gift = orderedGift
        )
        val snapshot = HuDongGiftSnapshotMapper.map(normalizedData)
        // An invalid snapshot leaves the managers unchanged.
        if (!snapshot.valid) return

        val uidSeatMap = buildUidSeatMap()
        seatMagicGiftManager.syncSnapshot(
            items = snapshot.seatItems,
            uidSeatMap = uidSeatMap
        ) { item, currentMap ->
            roomPolicy.shouldPlaySeatGift(item.targetUid, currentMap)
        }

        // With mp4 disabled by policy, the queue is synced to empty; with the hide flag on, the
        // queue is cleared but the current mp4 is kept.
        if (roomPolicy.shouldPlayMp4Gift()) {
            if (isHidGift()) {
                fullScreenMagicGiftManager.clearQueueKeepCurrent()
            } else {
                fullScreenMagicGiftManager.syncQueue(snapshot.mp4Items)
            }
        } else {
            fullScreenMagicGiftManager.syncQueue(emptyList())
        }

        syncToGlobalState()
    }

    /**
     * One queued seat playback for one recipient; remainingSessions counts this run and the
     * repeats still to come.
     */
    data class SeatPlaybackRequest(
        val message: GiftsMessageV2,
        val recipient: GiftUserInfo,
        val remainingSessions: Int,
    )
}
