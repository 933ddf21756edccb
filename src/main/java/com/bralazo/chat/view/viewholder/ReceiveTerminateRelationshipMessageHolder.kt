/*
 * Renders a received request to end a relationship: a description line, apply or result state, the
 * sender's avatar and an optional time header. layoutViews acts only on terminate-relationship
 * messages and restyles the card in one of two modes, chosen by isChatActivity. The action string
 * decides whether refuse and accept buttons show or a status label does. Button taps go to the
 * item-click listener with an operation name, the message's qinYouId and its message ID. Tapping
 * the avatar opens the sender's user page unless the sender is customer service.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveTerminateRelationshipBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage

import java.util.Date

/**
 * 断绝关系消息布局 ViewHolder
 */
class ReceiveTerminateRelationshipMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Every view update in layoutViews goes through ?. on this binding.
     */
    var mBinding = DataBindingUtil.bind<ModuleChatItemReceiveTerminateRelationshipBinding>(itemView)

    /**
     * True gives the skinned chat styling with the avatar shown; false switches to the alternate
     * background and fixed colours and hides the avatar. Set it before binding, since it is read
     * on each layoutViews call.
     */
    var isChatActivity: Boolean = true

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.apply {
            val fromUid = msg.sender
            // Other message types fail this cast and nothing is bound, leaving the views as a
            // previous bind left them.
            val data = msg as? IMKitC2CTerminateRelationshipMessage
            if (data != null) {
                // On phones the card gets a fixed 260 by 120 size passed through hwOffset; on
                // tablets the layout's own size is kept.
                if (!AppInfoUtils.isTablet()) {
                    val params = clContentLayout.layoutParams as LinearLayout.LayoutParams
                    params.width = 260.hwOffset()
                    params.height = 120.hwOffset()
                    clContentLayout.layoutParams = params
                }
                // A null category prints as empty brackets.
                tvChatRelasionshipDesc.text = "我们【${data.category?.name ?: ""}】关系断开吧"
                // Both branches set the background and text colours, so a recycled view switching
                // mode is fully restyled; only this branch sets the line colour from skin
                // resources.
                if (isChatActivity) {
                    imgAvatar.visibility = View.VISIBLE
                    val isError = fromUser?.isBan?:false

                    if (isError){
                        GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                    }else {
                        GlideUtils.loadAvatar(imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
                    }
                    tvTime.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
                    vChatRelasionshipLine.setBackgroundColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))
                    clContentLayout.background =
                        getDrawableResource(R.drawable.module_chat_item_bg_relastionship)
                    tvChatRelasionshipDesc.setTextColor(getColorResource(R.color.color_666666_skin_ffff))

                } else {
                    clContentLayout.background =
                        getDrawableResource(R.drawable.module_chat_item_bg_relastionship1)
                    tvTime.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
                    imgAvatar.visibility = View.GONE
                    tvChatRelasionshipDesc.setTextColor(getColorResource(R.color.white))
                    vChatRelasionshipLine.setBackgroundColor(
                        getColorResource(R.color.white_alpha_10)
                    )
                }

                val action = data.action
                // The comparison is written with the literal first, so a null action is simply not
                // "apply".
                val isApply = "apply" == action
                // In apply state the two buttons replace the divider line and status label; in
                // every other state the reverse holds.
                ivRefuse.visibility = if (isApply) View.VISIBLE else View.GONE
                ivAccept.visibility = if (isApply) View.VISIBLE else View.GONE
                vChatRelasionshipLine.visibility = if (isApply) View.GONE else View.VISIBLE
                tvChatRelasionshipStatus.visibility = if (isApply) View.GONE else View.VISIBLE

                // An action outside these four strings, null included, shows the status label
                // without setting its text or colour, so it keeps whatever a previous bind left.
                when (action) {
                    "apply" -> {
                        // Only apply messages get click handling here; the operation name tells
                        // the listener whether to refuse or agree.
                        ivRefuse.clickWithTrigger {
                            onItemClickListener?.onItemRelastionClick(
                                "refuseTerminate",
                                data.qinYouId,
                                msg.messageId
                            )
                        }
                        ivAccept.clickWithTrigger {
                            onItemClickListener?.onItemRelastionClick(
                                "agreeTerminate",
                                data.qinYouId,
                                msg.messageId
                            )
                        }
                    }
                    "agreed" -> {
                        // The accepted colour is the same in both modes, unlike the refused and
                        // forced states below.
                        tvChatRelasionshipStatus.text = "已接受"
                        tvChatRelasionshipStatus.setTextColor(
                            AppResourcesUtil.getColor(R.color.color_ffff6db3)
                        )
                    }
                    "refused" -> {
                        tvChatRelasionshipStatus.text = "已拒绝"
                        if (isChatActivity) {
                            tvChatRelasionshipStatus.setTextColor(
                                getColorResource(R.color.color_BBBBBB_skin_66ff)
                            )
                        } else {
                            tvChatRelasionshipStatus.setTextColor(
                                AppResourcesUtil.getColor(R.color.color_666666)
                            )
                        }
                    }
                    "force" -> {
                        tvChatRelasionshipStatus.text = "已断开"
                        if (isChatActivity) {
                            tvChatRelasionshipStatus.setTextColor(
                                getColorResource(R.color.color_BBBBBB_skin_66ff)
                            )
                        } else {
                            tvChatRelasionshipStatus.setTextColor(
                                AppResourcesUtil.getColor(R.color.color_666666)
                            )
                        }
                    }
                }

                // With no adapter the time view keeps its earlier visibility.
                val messageAdapter = adapter
                if (messageAdapter != null) {
                    val preItem = messageAdapter.getItem(position - 1)
                    if (preItem != null) {
                        // The time shows only for a gap of at least 300000 ms (5 minutes) from the
                        // previous message, e.g. 6 minutes shows it and 4 minutes hides it.
                        if (Math.abs(msg.sendTs - preItem.sendTs) >= 5 * 60 * 1000L) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    } else {
                        tvTime.visibility = View.GONE
                    }
                }

                // 点击头像
                imgAvatar.setOnClickListener {
                    // A null user is checked with an empty uid; customer-service avatars do
                    // nothing on tap.
                    val uid = fromUser?.uid ?: ""
                    if (ConversationUtils.isCustomerService(uid)) return@setOnClickListener

                    // The page source sent here is always the fixed string "enterRoomInvited".
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", fromUser?.uid)
                        .withString("params_page_source", "enterRoomInvited")
                        .navigation()
                }
            }
        }

    }
}
