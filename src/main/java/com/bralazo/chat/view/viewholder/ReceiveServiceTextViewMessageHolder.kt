/*
 * Renders a received service greeting in the chat list: a fixed greeting text, a tip line built
 * from the sender's name, the sender's avatar and an optional time header. layoutViews does all
 * the binding on each call and reads neighbouring items through the shared adapter to decide
 * whether the time header shows. Tapping the avatar opens the sender's user page unless the sender
 * is customer service.
 */
package com.bralazo.chat.view.viewholder

import android.view.View

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveServiceHelloTextBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

/**
 * 他人默认介绍消息布局 ViewHolder
 */
class ReceiveServiceTextViewMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Every view update below goes through ?. on this binding, so a null binding leaves the item
     * unbound.
     */
    var mBinding = DataBindingUtil.bind<ModuleChatItemReceiveServiceHelloTextBinding>(itemView)
    /**
     * Set from outside; it is sent unchanged as the page-source extra when the avatar opens a user
     * page, and stays null if never set.
     */
    var source: String? = null

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            val fromUid = msg.sender
            // A banned sender shows the error placeholder; a null user counts as not banned and
            // falls through to loadAvatar with null fields.
            val isError = fromUser?.isBan?:false

            if (isError){
                GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
            }else {
                GlideUtils.loadAvatar(imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
            }
            val userMap = msg.user
            // The name comes from the message's own user map, not from fromUser, and is null if
            // the map or key is missing.
            val userName = userMap?.get("name")
            // 设置消息内容
            tvMsgContent.text = AppResourcesUtil.getString(R.string.service_hello_tips)
            val customTips = AppResourcesUtil.getString(R.string.keke_service_tips, userName)
            tvTips.text = customTips

            // 长按事件
            tvMsgContent.setOnLongClickListener {
                // 长按触发 onItemLongClick 回调
                adapter?.getOnItemClickListener()?.onItemLongClick(it, tvMsgContent.text.toString())
                // Returning true consumes the long press.
                true
            }

            // With no adapter the time view keeps whatever visibility it had from an earlier bind.
            val messageAdapter = adapter
            if (messageAdapter != null) {
                val preItem = messageAdapter.getItem(position - 1)
                if (preItem != null) {
                    // The time shows only when this message is at least 5 × 60 × 1000 = 300000 ms
                    // away from the previous one, e.g. a gap of 299999 ms hides it and 300000 ms
                    // shows it.
                    if (Math.abs(msg.sendTs - preItem.sendTs) >= 5 * 60 * 1000L) {
                        tvTime.visibility = View.VISIBLE
                        tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        tvTime.visibility = View.GONE
                    }
                } else {
                    // No previous item, such as the first message, means no time header.
                    tvTime.visibility = View.GONE
                }
            }

        }
        // 点击头像
        mBinding?.imgAvatar?.setOnClickListener {
            val uid = fromUser?.uid ?: ""
            // Customer-service avatars do nothing on tap; a null user is checked with an empty
            // uid.
            if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener

            ARouter.getInstance().build("/usercenter/userpage_activity")
                .withString("params_uid", fromUser?.uid)
                .withString("params_page_source", source)
                .navigation()
        }

    }
}
