/*
 * Binds a row for relationship-termination messages. For an IMKitC2CTerminateRelationshipMessage,
 * it builds the text from the action and from whether the current user is the sender or the
 * receiver, and it picks colors by isChatActivity. Any other message keeps the text view as it
 * was. Each row then shows a time label when its update time is far enough from the previous
 * row's. The caller sets otherName and isChatActivity before binding, because layoutViews reads
 * both.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemTerminateMessageTipsBinding
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date

class MessageTerminateTipsViewHolder(view: View) : MessageBaseHolder(view) {
    var mBinding: ModuleChatItemTerminateMessageTipsBinding? = DataBindingUtil.bind(itemView)

    /**
     * 是否在聊天页面
     */
    var isChatActivity: Boolean = true

    /**
     * Interpolated into the agree/force text; a null value would appear as the word null through
     * Kotlin's string template.
     */
    var otherName: String? = ""

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.run {
            try {
                var viewHolderMsgText: String? = null

                if (msg is IMKitC2CTerminateRelationshipMessage) {
                    // For agree or force, the same dissolved text is shown whoever sent the
                    // message; a missing category name leaves the brackets empty.
                    if (msg.action == "agree" || msg.action == "force") {
                        viewHolderMsgText = "你与${otherName}的【${msg.category?.name ?: ""}】关系已解除。"
                    } else if (msg.action == "refuse" && msg.from == UserUtils.getUserInfo().uid) {
                        viewHolderMsgText = "你已拒绝与对方断开【${msg.category?.name ?: ""}】关系"
                    } else if (msg.action == "refuse" && msg.to == UserUtils.getUserInfo().uid) {
                        viewHolderMsgText = "对方已拒绝与你断开【${msg.category?.name ?: ""}】关系"
                    }
                    // 未匹配到的操作保留原有文本
                    if (viewHolderMsgText != null) {
                        tvContent.text = viewHolderMsgText
                    }

                    // Inside the chat page the colors are skinned resources; elsewhere fixed
                    // resources are used.
                    if (isChatActivity) {
                        tvContent.setTextColor(getColorResource(R.color.color_999999_skin_4DFFFFFF))
                        tvContent.setBackgroundColor(getColorResource(R.color.color_ECECF0_skin_1E1C36))
                    } else {
                        tvContent.setTextColor(getColorResource(R.color.white_alpha_30))
                        tvContent.setBackgroundColor(getColorResource(R.color.color_1E1C36))
                    }
                }

                // When there is no adapter, tvTime is left in whatever state it already had. This
                // holder compares update times, not send times.
                adapter?.run {
                    val list = getItem(position - 1)
                    if (list != null) {
                        // 与上一条消息间隔 5 分钟及以上时显示时间
                        if (Math.abs(msg.getUpdateTime() - list.getUpdateTime()) >= 300000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    } else {
                        tvTime.visibility = View.GONE
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // On any exception, the raw message content replaces whatever text was built.
                tvContent.text = msg.content
            }
        }
    }
}
