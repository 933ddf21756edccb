/*
 * Fills a received text message row: shows the sender's avatar, or a placeholder when the sender
 * is banned, and takes the text from the message's JSON content. A long press hands the shown text
 * to the adapter's item listener. A time header appears only when the previous adapter item is far
 * enough apart in time. Tapping the avatar opens the sender's user page through ARouter and passes
 * `source` along.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.bralazo.chat.R
import com.bralazo.chat.data.MessgeContentBean
import com.bralazo.chat.databinding.ModuleChatItemReceiveTextBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

/**
 * 接收文本消息
 */
class ReceiveTextViewMessageHolder(itemView: View) :
    MessageBaseHolder(itemView) {
    /** 来源页面信息，跳转用户主页时传递 */
    var source: String? = null
    /**
     * Null when the item view is not a data-binding layout; layoutViews then returns at once and
     * binds nothing.
     */
    var mBinding: ModuleChatItemReceiveTextBinding? = DataBindingUtil.bind(itemView)
    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        val binding: ModuleChatItemReceiveTextBinding = mBinding ?: return
        val sender = msg.sender
        if (fromUser?.isBan == true) {
            GlideUtils.loadImage(R.mipmap.img_error_holder_circle, binding.imgAvatar)
        } else {
            GlideUtils.loadAvatar(binding.imgAvatar, fromUser?.avatar,fromUser?.isDynamicAvatar)
        }
        try {
            val jsonObject = Gson().fromJson(
                msg.content ?: "",
                MessgeContentBean::class.java
            )
            // If the JSON parses but has no text field, the raw content string is shown instead; a
            // parse failure clears the text.
            binding.tvMsgContent.text = jsonObject.text ?: msg.content
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvMsgContent.text = ""
        }
        // The listener reads the text at press time, so it gets whatever layoutViews last set;
        // returning true consumes the long press.
        binding.tvMsgContent.setOnLongClickListener {
            adapter?.getOnItemClickListener()
                ?.onItemLongClick(it, binding.tvMsgContent.text.toString())
            true
        }
        adapter?.let { messageAdapter ->
            messageAdapter.getItem(position - 1)?.let {
                // Timestamps are in milliseconds, so 300000 is five minutes, compared in either
                // direction. For example, sendTs values 600000 apart show the header, while values
                // 299999 apart hide it.
                if (abs(msg.sendTs - it.sendTs) >= 300000) {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime.text = TimeUtils.getTimeFormatText(
                        Date(
                            msg.sendTs
                        )
                    )
                } else {
                    binding.tvTime.visibility = View.GONE
                }
            } ?: run {
                // Taken when getItem returns null for the previous position; the header is hidden.
                // If adapter is null, visibility stays as it was.
                binding.tvTime.visibility = View.GONE
            }
        }
        binding.imgAvatar.setOnClickListener {
            // A null uid becomes an empty string just for this check; the route still receives the
            // nullable uid.
            val categoryId = fromUser?.uid ?: ""
            if (ConversationUtils.isCustomerService(categoryId)) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_uid", fromUser?.uid)
                    .withString("params_page_source", source).navigation()
        }
    }


}
