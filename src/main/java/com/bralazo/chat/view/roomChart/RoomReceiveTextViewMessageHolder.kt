/*
 * Binds a received room chat text message to its data-bound row. The sender's avatar is loaded as
 * a circle, the JSON content is parsed for its text, and a long press hands that text to the
 * adapter's item listener. The time label shows for the first row when it has a positive update
 * time. For a later row it shows only when its update time differs from the previous adapter
 * item's by at least 300000 ms.
 */
package com.bralazo.chat.view.roomChart

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.google.gson.Gson
import com.bralazo.chat.data.MessgeContentBean
import com.bralazo.chat.databinding.ModuleRoomChatItemReceiveTextBinding
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date

class RoomReceiveTextViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    var mBinding: ModuleRoomChatItemReceiveTextBinding? = null

    init {
        // The binding is made once per holder and reused for every message this recycled view
        // displays; it is null if the layout has no data binding, and then layoutViews does
        // nothing.
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            msg.sender
            GlideUtils.loadCircleImage(itemView.context, fromUser?.avatar, avatarView)

            try {
                val content = msg.content ?: ""
                // Gson returns null for an empty string, so missing content makes the text access
                // throw, and the catch shows an empty bubble.
                val messageBean = Gson().fromJson(content, MessgeContentBean::class.java)
                contentText.text = messageBean.text ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                contentText.text = ""
            }
            contentText.setOnLongClickListener {
                // Passes the text as currently shown, which is empty after a parse failure;
                // returning true consumes the press.
                adapter?.getOnItemClickListener()?.onItemLongClick(it, contentText.text.toString())
                true
            }

            // 显示时间
            adapter?.let {
                if (position > 0) {
                    val previousMsg = it.getItem(position - 1)
                    // Compares against the previous adapter item: 1,000,000 and 1,200,000 differ
                    // by 200,000 ms, under the threshold, so the label is hidden, while 1,000,000
                    // and 1,300,000 show it; a missing previous item or a non-positive time hides
                    // it.
                    if (previousMsg != null && msg.getUpdateTime() > 0)
                        // 5 minutes
                        if (Math.abs(msg.getUpdateTime() - previousMsg.getUpdateTime()) >= 300000L) {
                            mBinding?.timeText?.visibility = View.VISIBLE
                            mBinding?.timeText?.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                        } else {
                            mBinding?.timeText?.visibility = View.GONE
                        }
                    else {
                        mBinding?.timeText?.visibility = View.GONE
                    }
                } else if (msg.getUpdateTime() > 0) {
                    mBinding?.timeText?.visibility = View.VISIBLE
                    mBinding?.timeText?.text = TimeUtils.getTimeFormatText(Date(msg.getUpdateTime()))
                } else {
                    mBinding?.timeText?.visibility = View.GONE
                }
            }
        }
    }
}
