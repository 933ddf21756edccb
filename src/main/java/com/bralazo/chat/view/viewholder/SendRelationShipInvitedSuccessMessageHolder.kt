/*
 * Binds the sent-side chat row announcing that a relationship invitation succeeded. For an
 * IMKitC2CRelationshipMessage, layoutViews sizes the card and fills it with the category name. It
 * shows or hides the avatar of msg.toUser according to isChatActivity, and uses the previous
 * adapter item to decide whether to show the send time. Two click handlers are attached on each
 * bind: one opens a relationship task web page built from the message's qinYouId, and the other
 * opens the user page of msg.toUser.
 */
package com.bralazo.chat.view.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemSendRelationshipSuccessBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.abs

class SendRelationShipInvitedSuccessMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    /**
     * Set by the caller before binding. True shows the avatar and the skinned time colour, while
     * false hides the avatar and uses a fixed grey.
     */
    var isChatActivity: Boolean = true

    var mBinding: ModuleChatItemSendRelationshipSuccessBinding? = null

    init {
        mBinding = DataBindingUtil.bind(itemView)
    }

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {
        mBinding?.run {
            msg.sender
            if (msg is IMKitC2CRelationshipMessage) {
                if(!AppInfoUtils.isTablet()) {
                    // Phones get a fixed 230 by 102 card scaled through hwOffset, while tablets
                    // keep the layout's size. The cast requires a LinearLayout parent.
                    val params = contentLayout.layoutParams as LinearLayout.LayoutParams
                    params.width = hwOffset(230)
                    params.height = hwOffset(102)
                    contentLayout.layoutParams = params
                }
                contentLayout.background = getDrawableResource(R.drawable.ic_chat_relationship_success_bg)
                if(isChatActivity){
                    imgAvatar.visibility = View.VISIBLE
                    // This row is used only when msg.toUser is the current user, whose avatar
                    // is shown, so the ban check reads the current user's profile.
                    if (UserUtils.getUserInfo().isBan == true){
                        GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                    }else{
                        GlideUtils.loadAvatar(imgAvatar, msg.toUser?.avatar, msg.toUser?.isDynamicAvatar)
                    }
                    timeText.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
                }else{
                    imgAvatar.visibility = View.GONE
                    timeText.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
                }

                // A null category shows as empty brackets.
                successText.text = "很高兴我们成为【${msg.category?.name ?: ""}】\n让我们一起来提升亲友等级吧！"

                adapter?.run {
                    // The time appears only when a previous item exists and lies at least 300,000
                    // ms away in either direction. For example, times of 600,000 and 1,000,000
                    // differ by 400,000, so the time is shown.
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
                viewLevelText.clickWithTrigger {
                    // The task page URL is the H5 base followed directly by qinYouId, with no
                    // separator added here.
                    val url = H5UrlConfig.H5_RELATIONSHIP_TASK_URL + msg.qinYouId
                    PageJumpUtils.openWebPage(url,"")
                }
                // Listeners are replaced on each bind, so a recycled row opens the current
                // message's toUser. Customer-service accounts are skipped.
                imgAvatar.setOnClickListener {
                    if (ConversationUtils.isCustomerService(msg.toUser?.uid?:"")) return@setOnClickListener
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                            .withString("params_uid", msg.toUser?.uid)
                            .withString("params_page_source", "enterRoomInvited")
                            .navigation()
                }
            }
        }
    }

}
