/*
 * Binds a sent text row saying that this user refused an invitation. It shows the current user's
 * avatar when isChatActivity is true, text built from the message's fromUser name and category,
 * and the time label under the five-minute gap rule.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.databinding.ModuleChatItemSendTextBinding
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * This user refused a relationship invitation; shown as a sent text row.
 */
class SendRelationRefusedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    var isChatActivity: Boolean = true
    var mBinding: ModuleChatItemSendTextBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            // Other message types return before any view is set.
            if (msg !is IMKitC2CRelationshipMessage) return
            val userInfo = UserUtils.getUserInfo()
            if (isChatActivity) {
                imgAvatar.visibility = View.VISIBLE
                GlideUtils.loadAvatar(imgAvatar, userInfo.avatar, userInfo.isDynamicAvatar)
            } else {
                imgAvatar.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the status icon's space, so the bubble keeps its
            // position.
            imgMsgStatus.visibility = View.INVISIBLE
            tvMsgContent.text =
                "你拒绝了【${AppStringUtils.truncateName(msg.fromUser?.name, 7)}】的【${msg.category?.name ?: ""}】邀请"
            val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
            // The first row always shows its time; later rows show it only when at least 300000 ms
            // separate them from the previous item.
            if (position == 0 || (lastMsg != null && abs(msg.sendTs - lastMsg.sendTs) >= 5 * 60 * 1000)) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
            } else {
                tvTime.visibility = View.GONE
            }
        }
    }
}
