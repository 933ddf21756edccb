/*
 * Binds a centered tip row for sent invitations. First it picks the bubble background from the
 * live-room state. Then it fills the text by message type: a fixed notice for recharge and
 * enter-room invitations, parsed or raw content for order tips, and raw content for any other
 * type. Only the two order types compare timestamps with the previous adapter row to decide
 * whether to show a time label; every other type leaves the label hidden.
 */
package com.bralazo.chat.view.viewholder

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.R
import com.bralazo.chat.data.OrderInvitationSentTip
import com.bralazo.chat.databinding.ModuleChatItemMsgCenterTipsBinding
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.IMMessageType
import java.util.Date

/**
 * 邀请发起的提示
 */
class MessageInvitationTipsViewHolder(view: View) : MessageBaseHolder(view) {
    /**
     * Nullable binding; when it is null, layoutViews does nothing because its whole body runs
     * inside mBinding?.run.
     */
    var mBinding: ModuleChatItemMsgCenterTipsBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        mBinding?.run {
            try {
                val liveId = LiveRoomHolder.getInstance().currentId
                // An empty live id or a floating room selects the first drawable; only a current,
                // non-floating room gets the second variant.
                if (TextUtils.isEmpty(liveId) || LiveRoomHolder.getInstance().isFloating) {
                    tvMsgContent.background = getDrawableResource(R.drawable.module_chat_violation_tips)
                } else {
                    tvMsgContent.background = getDrawableResource(R.drawable.module_chat_violation_tips2)
                }
                // 默认不显示时间
                tvTime.visibility = View.GONE

                // 充值邀请发起是 150，进房邀请发起是 151
                if (msg.type == IMMessageType.RECHARGE_INVITATION) {
                    tvMsgContent.text = "充值邀请已经发送，等待对方进行充值…"
                } else if (msg.type == IMMessageType.ENTER_ROOM_INVITED) {
                    tvMsgContent.text = "进房邀请已经发送，等待对方进入房间…"
                } else if (msg.type == IMMessageType.ORDER_INVITATION || msg.type == IMMessageType.ORDER_INVITATION_SENT_TIP) {

                    // Despite its name, this holds the single previous message at position - 1;
                    // when the adapter or that item is null, the time stays hidden.
                    val list = adapter?.getItem(position - 1)
                    if (list != null) {
                        // 与上一条消息间隔 5 分钟及以上时显示时间
                        if (Math.abs(msg.sendTs - list.sendTs) >= 300000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    } else {
                        tvTime.visibility = View.GONE
                    }

                    // A sent-tip whose parse yields null, or whose content is null, falls back to
                    // the raw message content.
                    tvMsgContent.text =
                        if (msg.type == IMMessageType.ORDER_INVITATION) "订单邀请已经发送，等待对方下单"
                        else OrderInvitationSentTip.fromContent(msg.content)?.content ?: msg.content

                } else {
                    tvMsgContent.text = msg.content
                }

            } catch (e: Exception) {
                // A failure is only printed; views keep whatever was assigned before the
                // exception.
                e.printStackTrace()
            }
        }
    }
}
