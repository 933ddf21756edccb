/*
 * Renders a message sent by the current user as a text bubble. The avatar always comes from the
 * logged-in user rather than fromUser. The text comes from a JSON "text" field, or from the raw
 * content when that field is empty or parsing fails. A status icon appears for send state 2, and a
 * timestamp appears when this message is at least five minutes from the previous one.
 * Long-pressing the bubble hands its text to the adapter's listener.
 */
package com.bralazo.chat.view.viewholder

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.databinding.ModuleChatItemSendTextBinding
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

class SendTextViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Null when binding fails; layoutViews then renders nothing.
     */
    var mBinding: ModuleChatItemSendTextBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val userInfo = UserUtils.getUserInfo()
        mBinding?.let { binding ->
            GlideUtils.loadAvatar(
                binding.imgAvatar,
                userInfo.avatar,
                userInfo.isDynamicAvatar
            )
            try {
                // For example, content {"text":"hi"} shows hi. Plain content with no usable text
                // field shows the whole content string.
                val json = msg.content.toSafeJsonObject()
                val text = json.optString("text")
                if (!TextUtils.isEmpty(text)) {
                    binding.tvMsgContent.text = text
                } else {
                    binding.tvMsgContent.text = msg.content
                }

            } catch (e: Exception) {
                e.printStackTrace()
                binding.tvMsgContent.text = msg.content
            }
            // Send state 2 shows the status icon
            if (msg.getSendState() == 2) {
                mBinding?.imgMsgStatus?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the bubble does not shift
                // when the state changes.
                mBinding?.imgMsgStatus?.visibility = View.INVISIBLE
            }

            binding.tvMsgContent.setOnLongClickListener { view ->
                adapter?.getOnItemClickListener()?.onItemLongClick(view, binding.tvMsgContent.text.toString())
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }

            adapter?.let {
                // The first item has no predecessor. It shows its time whenever sendTs is nonzero;
                // with a zero sendTs, visibility is left as it was.
                if (position > 0) {
                    val previous = it.getItem(position - 1)
                    previous?.let { previousMsg ->
                        if (abs((msg.sendTs) - previousMsg.sendTs) >= 5 * 60 * 1000 && msg.sendTs > 0) {
                            binding.tvTime.visibility = View.VISIBLE
                            val time = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                            binding.tvTime.text = time
                        } else {
                            binding.tvTime.visibility = View.GONE
                        }
                    } ?: kotlin.run {
                        // A missing previous item hides the time.
                        binding.tvTime.visibility = View.GONE
                    }
                } else if (msg.sendTs != 0L) {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                }
            }
        }
    }

}
