/*
 * Tracks the password red packets of one room and reduces them to a Hidden or Visible state pushed
 * through onStateChanged. Packets arrive from server lists, single results and IM events, and each
 * path stores them in one map keyed by packetId. Merging keeps joined, won with its gift, and
 * drawn from rolling back. Countdowns are stored as elapsedRealtime deadlines, so they keep
 * running across stops. A once-per-second ticker, run only while the owner is at least STARTED,
 * prunes expired packets and re-emits state. Pruned ids are remembered so late snapshots and
 * creation events cannot revive them.
 */
package cn.calravio.chatroom.dialog.redbag.coordinator

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacket
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketMine
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.vm.ChatViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * Registers itself on the owner's lifecycle in init: onStart refreshes and starts the ticker,
 * onStop halts it, and onDestroy tears everything down; onStateChanged is called on every emit,
 * including once per tick.
 */
class PasswordRedPacketCoordinator(
    private val roomId: String,
    private val viewModel: ChatViewModel,
    private val owner: LifecycleOwner,
    private val onStateChanged: (State) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Hidden is emitted when no packets remain; Visible carries every packet with live
     * remainSeconds plus the id, countdown and drawn flag of the packet chosen by priorityRuntime.
     */
    sealed class State {
        object Hidden : State()
        data class Visible(
            val packets: List<PasswordRedPacketActive>,
            val priorityPacketId: String,
            val leftSeconds: Long,
            val drawn: Boolean
        ) : State()
    }

    /**
     * The three times are elapsedRealtime millis, with 0 meaning unset: deadlineElapsed ends the
     * countdown, drawingExpiryElapsed is deadline plus 60 s of waiting for a result, and
     * drawnExpiryElapsed ends display of a drawn result.
     */
    data class RuntimePacket(
        var active: PasswordRedPacketActive,
        var deadlineElapsed: Long = 0L,
        var drawingExpiryElapsed: Long = 0L,
        var drawnExpiryElapsed: Long = 0L
    )

    private val packets = linkedMapOf<String, RuntimePacket>()
    /**
     * Ids removed by pruneExpired; onCreated and applySnapshot skip them, and only syncFromResult
     * takes an id back out.
     */
    private val expiredPacketIds = linkedSetOf<String>()
    /**
     * Newest accepted IM sendTs per packet; it is not cleared when a packet is pruned, only by
     * destroy.
     */
    private val lastImSendTs = mutableMapOf<String, Long>()
    private var tickerJob: Job? = null
    /**
     * Bumped by every mutation so a pending refresh can detect it: a refresh started at generation
     * 4 whose response arrives after onJoined moved it to 5 is discarded.
     */
    private var generation = 0L

    init {
        owner.lifecycle.addObserver(this)
    }

    fun refresh(onLoaded: ((List<PasswordRedPacketActive>) -> Unit)? = null) {
        generation += 1
        val expectedGeneration = generation
        viewModel.getActiveKouLingRedPacketList(
            roomId,
            { result ->
                if (expectedGeneration == generation) {
                    applySnapshot(result)
                }
                // onLoaded still runs for a stale or failed load, receiving whatever packets are
                // currently held.
                onLoaded?.invoke(currentPackets())
            },
            {
                onLoaded?.invoke(currentPackets())
            }
        )
    }

    /**
     * 合并接口返回的红包状态，并取消其过期标记。
     */
    fun syncFromResult(active: PasswordRedPacketActive) {
        val packetId = active.packet?.packetId?.takeIf { it.isNotBlank() } ?: return
        generation += 1
        // sendTs 0 means syncDeadline applies the reported remaining time without transport-delay
        // correction.
        upsert(active, 0L)
        expiredPacketIds.remove(packetId)
        emitState()
        startTicker()
    }

    /**
     * Returns true only when the packet was not tracked before; unparsable, blank, expired or
     * out-of-order messages return false.
     */
    fun onCreated(message: PasswordRedPacketCreatedIm): Boolean {
        val active = message.toActive(roomId) ?: return false
        val packetId = active.packet?.packetId.orEmpty()
        if (packetId.isBlank() || expiredPacketIds.contains(packetId)) return false
        if (!acceptImEvent(packetId, message.sendTs)) return false
        generation += 1
        val isNewPacket = packets[packetId] == null
        upsert(active, message.sendTs)
        emitState()
        startTicker()
        // The IM payload may be partial, so a full reload follows; it bumps generation again, so
        // this is the request whose answer can apply.
        refresh()
        return isNewPacket
    }

    fun onJoined(message: PasswordRedPacketJoinedIm) {
        val packetId = message.packetId?.takeIf { it.isNotBlank() } ?: return
        // acceptImEvent records sendTs before the lookup, so an event for an unknown packet still
        // advances its ordering mark.
        if (!acceptImEvent(packetId, message.sendTs)) return
        val runtime = packets[packetId] ?: return
        generation += 1
        val mine = runtime.active.mine ?: PasswordRedPacketMine()
        runtime.active = runtime.active.copy(mine = mine.copy(joined = true))
        // Drawn packets keep their cleared deadlines; only a pending packet gets its countdown
        // re-synced from the message.
        if (!isDrawn(runtime.active)) {
            syncDeadline(runtime, message.remainSeconds, message.sendTs)
            runtime.drawingExpiryElapsed = runtime.deadlineElapsed + DRAWING_TIMEOUT_MILLIS
        }
        emitState()
    }

    /**
     * Unlike the other IM handlers this skips acceptImEvent, so a win is applied regardless of
     * arrival order, and an untracked packet is ignored.
     */
    fun onWon(message: PasswordRedPacketWonIm) {
        val packetId = message.packetId?.takeIf { it.isNotBlank() } ?: return
        val gift = message.gift ?: return
        val runtime = packets[packetId] ?: return
        generation += 1
        val mine = runtime.active.mine ?: PasswordRedPacketMine()
        runtime.active = runtime.active.copy(mine = mine.copy(joined = true, won = true, gift = gift))
        emitState()
    }

    /**
     * 红包进入 drawn 时注册结果保留窗口；过期后由 pruneExpired 移除。
     */
    fun onDrawn(message: RoomSystemNoticeIm) {
        val packetId = message.packetId ?: message.packet?.packetId
        // Without an id the event cannot be matched, so the whole list is reloaded instead.
        if (packetId.isNullOrBlank()) {
            refresh()
            return
        }
        if (!acceptImEvent(packetId, message.sendTs)) return
        val drawnActive = message.packet?.let {
            PasswordRedPacketActive(
                status = message.status ?: "drawn",
                packet = it.copy(status = "drawn", remainSeconds = 0L),
                mine = message.mine,
                remainSeconds = message.remainSeconds
            )
        }
        // An untracked packet is created only when the message carries packet data; otherwise the
        // event is dropped.
        val runtime = packets[packetId]
            ?: drawnActive?.let { RuntimePacket(it).also { created -> packets[packetId] = created } }
            ?: return
        generation += 1
        val base = drawnActive ?: runtime.active
        val incoming = base.copy(
            status = "drawn",
            packet = (base.packet ?: PasswordRedPacket(packetId = packetId)).copy(
                packetId = packetId,
                status = "drawn",
                remainSeconds = 0L,
                drawnAt = base.packet?.drawnAt ?: message.sendTs.takeIf { it > 0L }
            )
        )
        runtime.active = mergeMonotonicState(incoming, runtime.active)
        runtime.deadlineElapsed = 0L
        runtime.drawingExpiryElapsed = 0L
        // This path always grants a full 60 s from now, whereas upsert derives the window from
        // drawnAt when one is present.
        runtime.drawnExpiryElapsed = SystemClock.elapsedRealtime() + DRAWN_DISPLAY_MILLIS
        emitState()
        startTicker()
    }

    fun priorityActive(): PasswordRedPacketActive? = priorityRuntime()?.active

    /**
     * Non-null only for a pending packet whose countdown reached zero and whose draw wait is set;
     * e.g. 15 s after the deadline it returns 45000.
     */
    fun drawingTimeoutRemainingMillis(packetId: String?): Long? {
        if (packetId == null) return null
        val runtime = packets[packetId] ?: return null
        if (isDrawn(runtime.active) || remainingSeconds(runtime) > 0L || runtime.drawingExpiryElapsed <= 0L) return null
        return (runtime.drawingExpiryElapsed - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
    }

    /**
     * 按 packetId 覆盖式合并红包摘要；不对 active/gift 做数组合并。
     */
    private fun applySnapshot(list: List<PasswordRedPacketActive>) {
        // upsert first merges into the existing map so monotonic flags survive; afterwards the map
        // holds only ids present in this list, so packets absent from the snapshot are dropped
        // without being marked expired.
        val nextIds = LinkedHashMap<String, RuntimePacket>(list.size)
        list.forEach { incoming ->
            val packetId = incoming.packet?.packetId
            if (packetId.isNullOrBlank()) return@forEach
            if (expiredPacketIds.contains(packetId)) return@forEach
            upsert(incoming, sendTs = 0L)
            packets[packetId]?.let { nextIds[packetId] = it }
        }
        packets.clear()
        packets.putAll(nextIds)
        pruneExpired()
        emitState()
        startTicker()
    }

    override fun onStart(owner: LifecycleOwner) {
        refresh()
        startTicker()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Deadlines are elapsedRealtime values, so countdowns stay correct when onStart restarts
        // the ticker.
        tickerJob?.cancel()
        tickerJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    fun destroy() {
        // Invalidates any pending refresh response so it cannot repopulate the cleared map.
        generation += 1
        tickerJob?.cancel()
        tickerJob = null
        packets.clear()
        expiredPacketIds.clear()
        lastImSendTs.clear()
        owner.lifecycle.removeObserver(this)
        onStateChanged(State.Hidden)
    }

    /**
     * Returns copies with remainSeconds overwritten at both levels by the live countdown, 0 once
     * drawn; other fields are as stored.
     */
    fun currentPackets(): List<PasswordRedPacketActive> =
        packets.values.map { runtime ->
            val left = if (isDrawn(runtime.active)) 0L else remainingSeconds(runtime)
            runtime.active.copy(
                remainSeconds = left,
                packet = runtime.active.packet?.copy(remainSeconds = left)
            )
        }

    private fun emitState() {
        if (packets.isEmpty()) {
            onStateChanged(State.Hidden)
            return
        }
        val priority = priorityRuntime()
        if (priority == null) {
            onStateChanged(State.Hidden)
            return
        }
        onStateChanged(
            State.Visible(
                packets = currentPackets(),
                priorityPacketId = priority.active.packet?.packetId.orEmpty(),
                leftSeconds = if (isDrawn(priority.active)) 0L else remainingSeconds(priority),
                drawn = isDrawn(priority.active)
            )
        )
    }

    private fun upsert(incoming: PasswordRedPacketActive, sendTs: Long) {
        val packetId = incoming.packet?.packetId?.takeIf { it.isNotBlank() } ?: return
        val previous = packets[packetId]
        val active = mergeMonotonicState(incoming, previous?.active)
        // A new entry is inserted here; an existing one is updated in place so its timers can be
        // reused below.
        val runtime = previous ?: RuntimePacket(active).also { packets[packetId] = it }
        runtime.active = active
        if (isDrawn(active)) {
            runtime.deadlineElapsed = 0L
            runtime.drawingExpiryElapsed = 0L
            val remoteRemain = active.remainSeconds ?: active.packet?.remainSeconds
            val drawnAt = active.packet?.drawnAt ?: active.packet?.drawAt
            // Example for drawnAt 20 s in the past: the window ends 40 s from now. Without
            // drawnAt, a positive remote remain is capped at 60 s; an existing window is kept so
            // repeated snapshots do not extend it; otherwise a fresh 60 s starts.
            runtime.drawnExpiryElapsed = when {
                drawnAt != null -> resolveDrawnExpiryFromTimestamp(drawnAt)
                remoteRemain != null && remoteRemain > 0L ->
                    SystemClock.elapsedRealtime() + remoteRemain.coerceIn(0L, DRAWN_DISPLAY_SECONDS) * 1000L
                runtime.drawnExpiryElapsed > 0L -> runtime.drawnExpiryElapsed
                else -> SystemClock.elapsedRealtime() + DRAWN_DISPLAY_MILLIS
            }
        } else {
            runtime.drawnExpiryElapsed = 0L
            // Example: 30 s remaining with sendTs 0 sets the deadline 30 s ahead and the draw wait
            // 90 s ahead.
            syncDeadline(runtime, resolveRemainingSeconds(active), sendTs)
            runtime.drawingExpiryElapsed = runtime.deadlineElapsed + DRAWING_TIMEOUT_MILLIS
        }
    }

    /**
     * Drawn packets come first, earliest draw time first; pending ones follow by least remaining
     * time; createAt breaks ties, and missing timestamps sort last through Long.MAX_VALUE.
     */
    private fun priorityRuntime(): RuntimePacket? =
        packets.values.minWithOrNull(
            compareBy<RuntimePacket> {
                // 已开奖的红包排在前面。
                if (isDrawn(it.active)) 0 else 1
            }
                .thenBy {
                    if (isDrawn(it.active)) {
                        normalizedTimestamp(it.active.packet?.drawnAt ?: it.active.packet?.drawAt)
                    } else {
                        remainingSeconds(it)
                    }
                }
                .thenBy { normalizedTimestamp(it.active.packet?.createAt) }
        )

    private fun pruneExpired() {
        val now = SystemClock.elapsedRealtime()
        packets.entries.removeAll { (packetId, runtime) ->
            val expiredAt = if (isDrawn(runtime.active)) {
                runtime.drawnExpiryElapsed
            } else if (remainingSeconds(runtime) <= 0L) {
                runtime.drawingExpiryElapsed
            } else {
                Long.MAX_VALUE
            }
            // The range starts at 1, so an unset 0 never expires, and Long.MAX_VALUE keeps
            // counting packets alive.
            val expired = expiredAt in 1..now
            if (expired) expiredPacketIds.add(packetId)
            expired
        }
        // A linked set iterates in insertion order, so the oldest expired ids are evicted first.
        while (expiredPacketIds.size > MAX_EXPIRED_IDS) {
            expiredPacketIds.remove(expiredPacketIds.first())
        }
    }

    private fun acceptImEvent(packetId: String, sendTs: Long): Boolean {
        val last = lastImSendTs[packetId] ?: 0L
        // Only strictly older events are rejected; equal timestamps pass, and sendTs 0 always
        // passes without being recorded.
        if (sendTs > 0L && last > 0L && sendTs < last) return false
        if (sendTs > 0L) lastImSendTs[packetId] = sendTs
        return true
    }

    private fun startTicker() {
        // No-op when nothing is tracked, a ticker is already running, or the owner is below
        // STARTED.
        if (packets.isEmpty() || tickerJob?.isActive == true) return
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        tickerJob = owner.lifecycleScope.launch {
            // The loop stops once pruning empties the map; a later upsert path calls startTicker
            // again.
            while (packets.isNotEmpty()) {
                pruneExpired()
                emitState()
                delay(1_000L)
            }
            tickerJob = null
        }
    }

    /**
     * Ceiling to whole seconds: 1500 ms left gives 2, exactly 0 gives 0, and an unset deadline of
     * 0 yields a negative value clamped to 0.
     */
    private fun remainingSeconds(runtime: RuntimePacket): Long =
        ((runtime.deadlineElapsed - SystemClock.elapsedRealtime() + 999L) / 1000L).coerceAtLeast(0L)

    /**
     * Top-level remainSeconds wins, then the packet's, then drawAt against the wall clock; with
     * none of them the countdown counts as over, leaving only the draw wait.
     */
    private fun resolveRemainingSeconds(active: PasswordRedPacketActive): Long {
        active.remainSeconds?.let { return it.coerceAtLeast(0L) }
        active.packet?.remainSeconds?.let { return it.coerceAtLeast(0L) }
        val drawAt = normalizedMillis(active.packet?.drawAt).takeIf { it > 0L }
            ?: return 0L
        return ((drawAt - System.currentTimeMillis() + 999L) / 1000L).coerceAtLeast(0L)
    }

    private fun syncDeadline(runtime: RuntimePacket, remainSeconds: Long, sendTs: Long) {
        val sendMillis = normalizedMillis(sendTs)
        // Transport delay is subtracted only when it lies within 0 to 5 minutes; e.g. 30 s
        // remaining sent 5 s ago gives 25 s, while a future or older sendTs gives no correction.
        val elapsed = (System.currentTimeMillis() - sendMillis)
            .takeIf { sendTs > 0L && it in 0..MAX_TRANSPORT_DELAY_MILLIS }
            ?: 0L
        val correctedSeconds = (remainSeconds - elapsed / 1000L).coerceAtLeast(0L)
        runtime.deadlineElapsed = SystemClock.elapsedRealtime() + correctedSeconds * 1000L
    }

    private fun mergeMonotonicState(
        incoming: PasswordRedPacketActive,
        previous: PasswordRedPacketActive?
    ): PasswordRedPacketActive {
        if (previous == null) return incoming
        // A different packet id means nothing is carried over.
        if (previous.packet?.packetId != incoming.packet?.packetId) return incoming
        val merged = incoming.copy(
            packet = mergePacket(incoming.packet, previous.packet),
            mine = mergeMine(incoming.mine, previous.mine),
            winnerNames = incoming.winnerNames ?: previous.winnerNames
        )
        // joined 一旦为 true 不回退
        val previousJoined = previous.mine?.joined == true
        val incomingJoined = incoming.mine?.joined == true
        val withJoined = if (previousJoined && !incomingJoined) {
            merged.copy(mine = (merged.mine ?: PasswordRedPacketMine()).copy(joined = true))
        } else {
            merged
        }
        // 已中奖的 won/gift 不回退
        val previousGift = previous.mine?.gift
        val mergedHasWin = withJoined.mine?.won == true && withJoined.mine?.gift != null
        val result = if (previous.mine?.won == true && previousGift != null && !mergedHasWin) {
            withJoined.copy(
                mine = (withJoined.mine ?: PasswordRedPacketMine()).copy(
                    joined = true,
                    won = true,
                    gift = previousGift
                )
            )
        } else {
            withJoined
        }
        // drawn 是终态，不允许回退。
        if (!isDrawn(previous) || isDrawn(result)) return result
        val drawnStatus = "drawn"
        return result.copy(
            status = drawnStatus,
            packet = result.packet?.copy(
                status = drawnStatus,
                remainSeconds = 0L
            )
        )
    }

    private fun mergePacket(
        incoming: PasswordRedPacket?,
        previous: PasswordRedPacket?
    ): PasswordRedPacket? {
        if (incoming == null) return previous
        if (previous == null) return incoming
        // Each field takes the incoming value when non-null, else the previous one; packetId and
        // status always come from incoming.
        return incoming.copy(
            roomId = incoming.roomId ?: previous.roomId,
            senderUid = incoming.senderUid ?: previous.senderUid,
            senderName = incoming.senderName ?: previous.senderName,
            senderAvatar = incoming.senderAvatar ?: previous.senderAvatar,
            isDynamicAvatar = incoming.isDynamicAvatar ?: previous.isDynamicAvatar,
            num = incoming.num ?: previous.num,
            drawAt = incoming.drawAt ?: previous.drawAt,
            joinMode = incoming.joinMode ?: previous.joinMode,
            chatContent = incoming.chatContent ?: previous.chatContent,
            gifts = incoming.gifts ?: previous.gifts,
            totalDiamonds = incoming.totalDiamonds ?: previous.totalDiamonds,
            participantCount = incoming.participantCount ?: previous.participantCount,
            remainSeconds = incoming.remainSeconds ?: previous.remainSeconds,
            drawnAt = incoming.drawnAt ?: previous.drawnAt,
            createAt = incoming.createAt ?: previous.createAt
        )
    }

    private fun mergeMine(
        incoming: PasswordRedPacketMine?,
        previous: PasswordRedPacketMine?
    ): PasswordRedPacketMine? {
        if (incoming == null) return previous
        if (previous == null) return incoming
        // An incoming joined of false overrides a previous true here; mergeMonotonicState restores
        // it afterwards.
        return incoming.copy(
            collected = incoming.collected ?: previous.collected,
            chatted = incoming.chatted ?: previous.chatted,
            joined = incoming.joined ?: previous.joined,
            isSender = incoming.isSender ?: previous.isSender,
            won = incoming.won ?: previous.won,
            gift = incoming.gift ?: previous.gift
        )
    }

    /** 小于阈值的时间戳按秒处理并换算为毫秒，其余按毫秒原样返回。 */
    private fun normalizedMillis(value: Long?): Long {
        val raw = value ?: return 0L
        return when {
            // A ten-digit seconds value falls below the threshold and is multiplied by 1000; a
            // thirteen-digit millis value passes unchanged, and 0 stays 0.
            raw in 1 until MILLIS_TIMESTAMP_THRESHOLD -> raw * 1_000L
            else -> raw
        }
    }

    private fun normalizedTimestamp(value: Long?): Long =
        normalizedMillis(value).takeIf { it > 0L } ?: Long.MAX_VALUE

    /** 按开奖时间计算结果保留窗口的到期时刻，最多保留 60 秒。 */
    private fun resolveDrawnExpiryFromTimestamp(drawnAt: Long?): Long {
        val drawAtMillis = normalizedMillis(drawnAt).takeIf { it > 0L }
            ?: return SystemClock.elapsedRealtime()
        val wallNow = System.currentTimeMillis()
        val wallRemainMillis = (drawAtMillis + DRAWN_DISPLAY_MILLIS - wallNow)
            .coerceIn(0L, DRAWN_DISPLAY_MILLIS)
        return SystemClock.elapsedRealtime() + wallRemainMillis
    }

    /**
     * Either the top-level status or the packet's status marks a packet drawn.
     */
    private fun isDrawn(active: PasswordRedPacketActive?): Boolean =
        active?.status == STATUS_DRAWN || active?.packet?.status == STATUS_DRAWN

    companion object {
        private const val DRAWING_TIMEOUT_MILLIS = 60_000L
        private const val DRAWN_DISPLAY_MILLIS = 60_000L
        /**
         * Seconds counterpart of DRAWN_DISPLAY_MILLIS, used to cap a remote remainSeconds in
         * upsert.
         */
        private const val DRAWN_DISPLAY_SECONDS = 60L
        private const val MAX_EXPIRED_IDS = 30
        private const val MAX_TRANSPORT_DELAY_MILLIS = 300_000L
        private const val MILLIS_TIMESTAMP_THRESHOLD = 100_000_000_000L
        private const val STATUS_DRAWN = "drawn"
    }
}
