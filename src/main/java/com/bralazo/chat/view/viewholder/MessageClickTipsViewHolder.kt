/*
 * Renders a click-tips message as a text bubble: the row's data binding is created once in the
 * constructor, and layoutViews picks one of two backgrounds from the live-room state held by
 * LiveRoomHolder, then shows the "text" field parsed from the message content.
 */
package com.bralazo.chat.view.viewholder

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.LiveRoomHolder
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemMsgCenterTipsBinding
import com.solvimex.im.nim.message.IMKitClickTipsMessage
import com.solvimex.im.nim.message.IMKitMessage

class MessageClickTipsViewHolder : MessageBaseHolder {

    var mBinding: ModuleChatItemMsgCenterTipsBinding? = null

    constructor(view: View) : super(view) {
        // The binding stays nullable; when it is null, layoutViews skips all work through the
        // safe-call apply.
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            try {
                // Only click-tips messages are rendered here; any other message type leaves the
                // binding untouched.
                if (msg is IMKitClickTipsMessage) {
                    // 在直播间内且直播间未缩为悬浮窗时使用另一种背景
                    var isFloatingWindows =
                        !TextUtils.isEmpty(LiveRoomHolder.getInstance().currentId)
                                && !LiveRoomHolder.getInstance().isFloating
                    // For example, an empty currentId makes the flag false and selects
                    // module_chat_violation_tips whatever isFloating holds.
                    if (isFloatingWindows) {
                        tvMsgContent.background =
                            getDrawableResource(R.drawable.module_chat_violation_tips2)
                    } else {
                        tvMsgContent.background =
                            getDrawableResource(R.drawable.module_chat_violation_tips)
                    }
                    val data = msg.content.toSafeJsonObject()
                    val text = data.optString("text")
                    tvMsgContent.text = text
                }
            } catch (e: Exception) {
                // Parsing or resource failures are only printed, so one malformed message cannot
                // break binding of the list.
                e.printStackTrace()
            }
        }

    }
}
