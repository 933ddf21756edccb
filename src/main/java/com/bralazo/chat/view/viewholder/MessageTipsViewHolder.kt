/*
 * Binds system tip rows. The time shows only for friend-acceptance tips, and the text comes from a
 * "text" field in JSON content, falling back to the raw content.
 */
package com.bralazo.chat.view.viewholder

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.TimeUtils
import com.bralazo.chat.databinding.ModuleChatItemMessageTipsBinding
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date

/**
 * 系统消息
 */
class MessageTipsViewHolder(view: View) : MessageBaseHolder(view) {
    var mBinding: ModuleChatItemMessageTipsBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?
    ) {
        mBinding?.run {
            // Both checks are needed: an id starting with friend_accept_ but with sendTs 0 hides
            // the time. The label itself shows getUpdateTime, not sendTs.
            val isFriendVerificationTip = msg.messageId.startsWith("friend_accept_")
                    && msg.sendTs > 0
            tvTime.visibility = if (isFriendVerificationTip) View.VISIBLE else View.GONE
            if (isFriendVerificationTip) {
                tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
            }
            try {
                // optString gives an empty string for a missing key, so the next branch shows the
                // raw content.
                val text = msg.content.toSafeJsonObject().optString("text")
                if (!TextUtils.isEmpty(text)) {
                    tvContent.text = text
                } else {
                    tvContent.text = msg.content
                }
            } catch (e: Exception) {
                e.printStackTrace()
                tvContent.text = msg.content
            }
        }
    }
}
