/*
 * Handles the result of sending a gift. It first refreshes both diamond balances, then branches on
 * the fragment's tabType. Tab 1 posts a roll event for the current gift id. Tab 0 acts only for a
 * "free" category gift: it restarts the free-gift timer, clears the shared free flag, posts a
 * brush event and resets the send button.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.event.FreeGiftTimerEvent
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.common.utils.JobUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import unnamed.setTextToDinABold

internal class GiftBrushEntityHandler : Function1<GiftBrusEntity?, Unit> {
    private val binding: ModuleChartroomDialogGift3Binding
    private val fragment: CheckstandGiftDialogFragment

    constructor(
        binding: ModuleChartroomDialogGift3Binding,
        fragment: CheckstandGiftDialogFragment
    ) {
        this.binding = binding
        this.fragment = fragment
    }

    override fun invoke(data: GiftBrusEntity?) {
        // A missing record or a missing diamonds value shows as "0".
        binding.seventhText.setTextToDinABold(data?.diamonds ?: "0")
        fragment.showGuizuDiamonds(data?.bindingDiamonds ?: 0L)
        val tabType = fragment.tabType
        // Example: a tabType of 2 returns right after the balances are updated.
        if (tabType != 0) {
            if (tabType != 1) {
                return
            }
            EventBus.getDefault().post(GiftBrushRollEvent(fragment.giftId))
            return
        }
        // A null giftBean also fails this check, so nothing past the balances runs.
        if ("free" != fragment.giftBean?.category) {
            return
        }
        // A sent free gift restarts the free-gift timer from now
        val freeMap = mutableMapOf<String, Any>("startTime" to TimeUtils.getNowMills())
        EventBus.getDefault().post(FreeGiftTimerEvent(freeMap))
        // JobUtils.hasFree is shared static state, and it is cleared before the brush event is
        // posted.
        JobUtils.hasFree = false
        EventBus.getDefault().post(GiftBrushEvent(fragment.giftId))
        fragment.refBtnUnselect()
    }
}
