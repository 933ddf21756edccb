/*
 * Hosts interactive gift playback for a voice room. init builds a seat manager, a full-screen
 * manager around the MP4 play view, and a delegate that receives every later call. Gift messages,
 * server snapshots, user removals and seat changes are only forwarded to that delegate, so they do
 * nothing before init succeeds or after release. Seat-list changes are filtered by a string
 * snapshot of seat uids. Each time the full-screen queue advances, the delegate persists playback
 * state.
 */
package cn.calravio.chatroom.interactgift

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.interactgift.provider.SeatUiProvider
import cn.calravio.common.base.BaseActivity
import cn.calravio.gift.view.CommonMp4PlayView

/**
 * 语音房互动礼物宿主：负责头麦礼物与全屏礼物播放的初始化、转发与释放。
 */
class RoomInteractGiftHost(
    private val activity: BaseActivity<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val roomIdProvider: () -> String?,
    private val animContainerProvider: () -> FrameLayout?,
    private val commonMp4PlayViewProvider: () -> CommonMp4PlayView?,
    private val seatUiProvider: SeatUiProvider,
    private val getMaiWeiList: () -> List<MikeMultipleEntity>?
) {

    private var seatMagicGiftManager: SeatMagicGiftManager? = null
    private var fullScreenMagicGiftManager: FullScreenMagicGiftManager? = null
    private var commonMp4PlayView: CommonMp4PlayView? = null
    private var voiceMikeMagicGiftDelegate: VoiceMikeMagicGiftDelegate? = null
    /**
     * Seat snapshot from the last init or seat-list change; empty before init and after release.
     */
    private var lastSeatSnapshot: String = ""

    /**
     * Encodes each seat as index:uid| in list order, so seats with uids a and null give 0:a|1:|,
     * and a null or empty list gives an empty string.
     */
    private fun buildSeatSnapshot(): String {
        val list = getMaiWeiList().orEmpty()
        buildString {
            list.forEachIndexed { index, item ->
                append(index)
                append(':')
                append(item.content?.uid.orEmpty())
                append('|')
            }
        }.let {
            return it
        }
    }

    private fun reorderHuDongGiftBySendAt(data: HuDongGift): HuDongGift {
        val records = data.record.orEmpty()
        val gifts = data.gift.orEmpty()
        // Nothing to reorder when either list is empty, so the same instance is returned.
        if (records.isEmpty() || gifts.isEmpty()) return data

        // Records without sendAt sort last, and sortedBy is stable, so ties keep their server
        // order.
        val orderedRecords = records.sortedBy { it.sendAt ?: Long.MAX_VALUE }
        // Maps each giftId to where it first appears among the sorted records. For example, sorted
        // giftIds B, A, B give B→0 and A→1.
        val orderMap = orderedRecords
            .mapNotNull { it.giftId }
            .distinct()
            .withIndex()
            .associate { it.value to it.index }

        // Gifts with no matching record sort after all others and keep their relative order.
        val orderedGifts = gifts.sortedBy { orderMap[it.giftId] ?: Int.MAX_VALUE }

        return data.copy(record = orderedRecords, gift = orderedGifts)
    }

    fun init() {
        // Returns at once while a delegate exists, so repeated init calls build nothing new.
        if (voiceMikeMagicGiftDelegate != null) return
        // If the container or the play view is missing, init creates nothing and can be retried
        // later.
        val container = animContainerProvider() ?: return
        val playView = commonMp4PlayViewProvider() ?: return
        commonMp4PlayView = playView

        playView.bindHost(activity)
        commonMp4PlayView?.bindLifecycle(lifecycleOwner)

        seatMagicGiftManager = SeatMagicGiftManager(seatUiProvider)
        val player = CommonMp4FullScreenMagicGiftPlayer(playView)
        fullScreenMagicGiftManager = FullScreenMagicGiftManager(player)

        // roomId is read only once, here; null becomes an empty string.
        voiceMikeMagicGiftDelegate = VoiceMikeMagicGiftDelegate(
            roomId = roomIdProvider() ?: "",
            context = context,
            getMaiWeiList = { getMaiWeiList().orEmpty() },
            animContainer = container,
            seatMagicGiftManager = requireNotNull(seatMagicGiftManager),
            fullScreenMagicGiftManager = requireNotNull(fullScreenMagicGiftManager),
            seatUiProvider = seatUiProvider
        )
        // Set after the delegate exists, so the callback has a target.
        fullScreenMagicGiftManager?.onQueueAdvanced = {
            voiceMikeMagicGiftDelegate?.persistPlaybackState()
        }
        voiceMikeMagicGiftDelegate?.restoreFromGlobalStateIfNeed()
        // Baseline for onMicListChanged, so an unchanged seat list right after init is skipped.
        lastSeatSnapshot = buildSeatSnapshot()
    }

    fun onSeatViewAvailable(seatIndex: Int) {
        // Skips the snapshot check, so the delegate is notified even when the seat uids are
        // unchanged.
        voiceMikeMagicGiftDelegate?.onSeatChanged()
    }

    fun onMicListChanged() {
        // 麦位快照未变化时跳过，变化时通知代理重新挂载头麦礼物
        val current = buildSeatSnapshot()
        if (current == lastSeatSnapshot) return
        lastSeatSnapshot = current
        voiceMikeMagicGiftDelegate?.onSeatChanged()
    }

    fun onPlayMagicGift(message: GiftsMessageV2) {
        voiceMikeMagicGiftDelegate?.onPlayMagicGift(message)
    }

    /**
     * 直接使用服务端的互动礼物快照一次性铺层展示。
     *
     * @param data 互动礼物快照（包含 record/gift）
     */
    fun onReceiveHuDongGiftSnapshot(data: HuDongGift?) {
        // A null snapshot is ignored.
        val d = data ?: return
        // record 按 sendAt 排序，gift 按其在排序后 record 中首次出现的顺序排列
        val ordered = reorderHuDongGiftBySendAt(d)
        voiceMikeMagicGiftDelegate?.syncHuDongGiftSnapshot(ordered)
    }

    /**
     * 清理该用户所有头麦礼物动画。
     */
    fun onRemoveUserGift(uid: String) {
        // Blank uids are ignored.
        if (uid.isBlank()) return
        voiceMikeMagicGiftDelegate?.removeUserGift(uid)
    }

    fun clearAll() {
        // Stops all playback but keeps the managers and the delegate, so later messages play
        // without another init.
        voiceMikeMagicGiftDelegate?.cancelPendingSeatPlayback()
        seatMagicGiftManager?.clear()
        fullScreenMagicGiftManager?.stopAll()
        commonMp4PlayView?.stop()
    }

    fun clearViewOnly() {
        // Uses the managers' view-only variants and does not cancel the delegate's pending seat
        // playback.
        seatMagicGiftManager?.clearViewOnly()
        fullScreenMagicGiftManager?.stopAndClearViewOnly()
        commonMp4PlayView?.stop()
    }

    fun release() {
        // 每个释放步骤单独 try/catch，防止整条链断裂
        try {
            voiceMikeMagicGiftDelegate?.cancelPendingSeatPlayback()
            voiceMikeMagicGiftDelegate = null
        } catch (e: Exception) {
            GiftLog.printStackTrace(e)
        }

        try {
            seatMagicGiftManager?.clear()
        } catch (e: Exception) {
            GiftLog.printStackTrace(e)
        }

        try {
            fullScreenMagicGiftManager?.release()
        } catch (e: Exception) {
            GiftLog.printStackTrace(e)
        }

        try {
            commonMp4PlayView?.stop()
        } catch (e: Exception) {
            GiftLog.printStackTrace(e)
        }

        // Cleared after every step has run, so each step above still reaches its object; init can
        // then build everything again.
        seatMagicGiftManager = null
        fullScreenMagicGiftManager = null
        commonMp4PlayView = null
        lastSeatSnapshot = ""
    }
}
