/*
 * Binds the message shown once a relationship has been made. It shows a fixed success background
 * and a line naming the relationship category, plus a link to the relationship task web page for
 * that qinYouId. isChatActivity, which must be set before layoutViews, decides whether the avatar
 * is shown and which time colour is used. The avatar image and its user-page link both come from
 * the message's toUser. A time header appears only when a previous adapter item exists and is at
 * least five minutes away.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveRelationshipSuccessBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Date
import kotlin.math.absoluteValue

class ReceiveRelationShipInvitedSuccessMessageHolder(itemView: View) : MessageBaseHolder(itemView) {

    // 是否是聊天页
    var isChatActivity:Boolean = true

    var mBinding: ModuleChatItemReceiveRelationshipSuccessBinding? = DataBindingUtil.bind(itemView)

    override fun layoutViews(msg: IMKitMessage, position: Int, fromUser: UserInfo?) {

        mBinding?.let {

            val fromUid = msg.sender

            // This return leaves the whole layoutViews for non-relationship messages, so their
            // views are left unchanged.
            if(msg !is IMKitC2CRelationshipMessage){return}

            // Phones get a fixed hwOffset(230) by hwOffset(102) content size; tablets keep the
            // size from the layout.
            if (!AppInfoUtils.isTablet()){
                var layoutParams = it.contentLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = hwOffset(230)
                layoutParams.height = hwOffset(102)
                it.contentLayout.layoutParams = layoutParams
            }

            it.contentLayout.background = getDrawableResource(R.drawable.ic_chat_relationship_success_bg)

            if(isChatActivity){
                it.avatarImage.visibility = View.VISIBLE
                // The ban check reads fromUser, but the avatar that is loaded comes from
                // msg.toUser.
                if (fromUser?.isBan == true){
                    GlideUtils.loadImage(R.mipmap.img_error_holder_circle, it.avatarImage)
                }else{
                    GlideUtils.loadAvatar(it.avatarImage, msg.toUser?.avatar, msg.toUser?.isDynamicAvatar)
                }
                it.timeText.setTextColor(getColorResource(R.color.color_80747e8b_skin_4DFFFF))
            }else{
                it.timeText.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
                it.avatarImage.visibility = View.GONE
            }

            // An empty category name still builds the sentence, with an empty name between the
            // brackets.
            it.successText.text = "很高兴我们成为【${msg.category?.name ?: ""}】\n让我们一起来提升亲友等级吧！"

            // 时间显示
            adapter?.let { messageAdapter ->
                messageAdapter.getItem(position-1)?.let { preItem ->
                    if (msg.sendTs.minus(preItem.sendTs).absoluteValue >= 5 * 60L * 1000) {
                        // Uses the same threshold as the invitation holder: an absolute gap of
                        // 300000 ms or more shows the time. Here a missing previous item hides the
                        // time, and a null adapter leaves visibility unchanged.
                        it.timeText.visibility = View.VISIBLE
                        it.timeText.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    } else {
                        it.timeText.visibility = View.GONE
                    }
                } ?: run {
                    it.timeText.visibility = View.GONE
                }
            }


            // The task page URL is H5_RELATIONSHIP_TASK_URL with qinYouId added directly to its
            // end.
            it.viewLevelText.clickWithTrigger{
                PageJumpUtils.openWebPage(H5UrlConfig.H5_RELATIONSHIP_TASK_URL + msg.qinYouId,"")
            }

            it.avatarImage.setOnClickListener(View.OnClickListener {
                // A null toUser uid is checked as an empty string. Customer-service uids do not
                // navigate.
                if (ConversationUtils.isCustomerService(msg.toUser?.uid ?: "")) return@OnClickListener
                ARouter.getInstance().build("/usercenter/userpage_activity")
                    .withString("params_uid", msg.toUser?.uid)
                    .withString("params_page_source", "enterRoomInvited")
                    .navigation()
            })
        }
    }
}
