/*
 * Binds a sent relationship-invitation chat row: a card showing the invitation category, the
 * recipient and the gift sent with it, plus a status line that follows the message's action.
 * layoutViews does all the work for one IMKitMessage and ignores any message that is not an
 * IMKitC2CRelationshipMessage. The isChatActivity flag, which the caller sets before binding,
 * picks between two styles: a skinned look with the sender avatar, or a fixed-colour look with the
 * avatar hidden. The adapter from the base holder supplies the previous item, and its send time
 * decides whether the timestamp row shows.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemSendRelationshipBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

class SendRelationShipInvitedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    /**
     * Read on every bind, so a change only takes effect at the next layoutViews call.
     */
    var isChatActivity: Boolean = true
    var mBinding: ModuleChatItemSendRelationshipBinding? = null

    init {
        // layoutViews runs its body only when this binding is non-null.
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.run {
            msg.sender
            if (msg is IMKitC2CRelationshipMessage) {
                if(!AppInfoUtils.isTablet()) {
                    // On phones the card gets a fixed size scaled by hwOffset, while tablets keep
                    // the size from the layout. The cast assumes the card's parent is a
                    // LinearLayout.
                    val params = contentLayout.layoutParams as LinearLayout.LayoutParams
                    params.width = hwOffset(260)
                    params.height = hwOffset(230)
                    contentLayout.layoutParams = params
                }
                // A null category gives an empty name in the title and description.
                val category = msg.category?.name ?: ""
                titleText.text = "${category}邀请"
                val toUser = msg.toUser
                val gift = msg.gift
                descText.text = "送给【${AppStringUtils.truncateName(toUser?.name, 7)}】${gift?.name}\n向对方发出【$category】邀请"
                GlideUtils.loadImage(gift?.coverUrl, imgChatRelastionshipGift)
                if (isChatActivity) {
                    imgAvatar.visibility = View.VISIBLE
                    // The ban check reads the fromUser argument, while the avatar itself comes
                    // from msg.fromUser.
                    if (fromUser?.isBan == true){
                        GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                    }else{
                        GlideUtils.loadAvatar(imgAvatar, msg.fromUser?.avatar, msg.fromUser?.isDynamicAvatar)
                    }
                    timeText.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
                    lineView.setBackgroundColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))
                    contentLayout.background = getDrawableResource(R.drawable.module_chat_item_bg_relastionship)
                    descText.setTextColor(getColorResource(R.color.color_666666_skin_ffff))
                } else {
                    descText.setTextColor(getColorResource(R.color.white))
                    contentLayout.background = getDrawableResource(R.drawable.module_chat_item_bg_relastionship1)
                    timeText.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
                    imgAvatar.visibility = View.GONE
                    lineView.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                }

                // Only these three actions set the status. Any other value leaves statusText's
                // text and colour as the last bind set them.
                when(msg.action){
                    "invite" ->{
                        statusText.text = "待对方接受"
                        statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_ffff6db3))
                    }

                    "accepted" ->{
                        statusText.text = "对方已接受"
                        statusText.setTextColor(AppResourcesUtil.getColor(R.color.color_ffff6db3))
                    }
                    "refused" ->{
                        statusText.text = "对方已拒绝"
                        if (isChatActivity) {
                            statusText.setTextColor(getColorResource(R.color.color_BBBBBB_skin_4DFFFFF))
                        }else{
                            statusText.setTextColor(getColorResource(R.color.color_666666))
                        }
                    }
                }

                adapter?.run {
                    // At position 0 this asks for index -1. The time row shows only when a
                    // previous item exists and the gap reaches five minutes. For example, a sendTs
                    // of 1,000,000 after one of 800,000 gives 200,000, which is below 300,000, so
                    // the time is hidden. abs makes the order of the two times irrelevant.
                    val preMsg = getItem(position - 1)
                    if (preMsg == null) {
                        timeText.visibility = View.GONE
                    } else {
                        // show the time when more than five minutes passed since the previous message
                        if (abs(msg.sendTs - preMsg.sendTs) < 300000L) {
                            timeText.visibility = View.GONE
                        } else {
                            timeText.visibility = View.VISIBLE
                            timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        }
                    }
                }
                imgAvatar.setOnClickListener {
                    // Customer-service senders are not clickable. A null uid is checked as an
                    // empty string, while the route still receives the nullable uid.
                    if (ConversationUtils.isCustomerService(msg.fromUser?.uid?:"")) return@setOnClickListener
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                            .withString("params_uid", msg.fromUser?.uid)
                            .withString("params_page_source", "enterRoomInvited")
                            .navigation()
                }
            }
        }
    }

}
