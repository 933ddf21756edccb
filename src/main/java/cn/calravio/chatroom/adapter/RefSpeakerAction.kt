/*
 * Hides the host group in a mic slot's bottom view, then updates its header. For V2 order actions
 * it shows the item's order numbers and step.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.view.VoiceMikeBottomView
import cn.calravio.chatroom.view.VoiceMikeHeaderView
import cn.calravio.common.extension.setInvisible

/**
 * 隐藏主持组，V2 派单时刷新麦位顶栏的派单编号，并更新麦位号显示。
 */
internal class RefSpeakerAction(
    private val mikeBottomView: VoiceMikeBottomView,
    private val adapter: BaseMultipleItemQuickAdapter,
    private val item: MikeMultipleEntity?,
    private val voiceMikeHead: VoiceMikeHeaderView,
    private val displayMicNumber: Int?,
) : () -> Unit {
    override fun invoke() {
        setInvisible(mikeBottomView.binding.zhuChiGroup)
        if (adapter.isV2OrderAction(item)) {
            val orders = item?.content?.orderNums
            val step = item?.content?.step
            voiceMikeHead.setOrderNumbers(orders, step)
        }
        // The mic number is shown only for a set number on a non-V2 item. Example: 3 on a non-V2
        // item passes (3, true), and null passes (-1, false).
        voiceMikeHead.setDistrcbutionMikeNum(
            displayMicNumber ?: -1,
            !(displayMicNumber == null) && !adapter.isV2OrderAction(item),
        )
    }
}
