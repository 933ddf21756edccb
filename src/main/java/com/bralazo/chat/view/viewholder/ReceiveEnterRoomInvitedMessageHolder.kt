/*
 * Binds a received room-invitation message to its chat item: it fills the room name, ID and
 * rounded image from the message's room JSON, parsing the content into that JSON first when it is
 * empty. isChatActivity picks between skinned colours with the sender avatar shown and fixed
 * translucent-white colours with the avatar hidden. Tapping join marks the message's anchor JSON
 * with clickTips once, saves it through updateToDb, and then reports the room ID and whether
 * anything was saved to onItemClickListener.joinRoom. The time label follows a five-minute gap
 * with the adapter's previous item. Tapping the avatar opens the sender's user page unless the
 * sender is customer service.
 */
package com.bralazo.chat.view.viewholder

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.TimeUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonObject
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemReceiveShareRoomBinding
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.message.IMKitEnteerRoomInvitedMessage
import com.solvimex.im.nim.message.IMKitMessage

import com.solvimex.im.nim.message.utils.IMMessageType
import java.util.Date

import kotlin.math.abs

import org.json.JSONObject

class ReceiveEnterRoomInvitedMessageHolder(itemView: View) : MessageBaseHolder(itemView) {
    /**
     * Every binding step below runs inside mBinding?.apply, so if bind yields null the item stays
     * unfilled.
     */
    var mBinding: ModuleChatItemReceiveShareRoomBinding? = DataBindingUtil.bind(itemView)

    /**
     * Defaults to true; the caller can set it false for the non-chat styling in the else branch
     * below.
     */
    var isChatActivity = true

    override fun layoutViews(
        msg: IMKitMessage,
        position: Int,
        fromUser: UserInfo?,
    ) {
        mBinding?.apply {
            msg.sender

            if (msg is IMKitEnteerRoomInvitedMessage) {
                try {
                    // Content is parsed only when room is null or empty; a parse error is printed
                    // and leaves room unchanged, so the reads below may give null.
                    if(msg.room.isNullOrEmpty()) {
                        msg.room = JSON.parseObject(msg.content)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
                val avatar = msg.room?.getString("avatar")
                val nickNMe = msg.room?.getString("name")
                val roomId = msg.room?.getString("roomId")
                tvRoomName.text = AppStringUtils.truncateName(nickNMe,8)
                // Java formatting prints a null roomId as "ID:null"; roomId "123" gives "ID:123".
                tvRoomID.text = String.format("ID:%s",roomId)
                GlideUtils.loadRoundImage(avatar,10,imgRoom)
                // On non-tablets the card gets a fixed 260 by 100 size scaled by hwOffset; tablets
                // keep the layout's own size. The cast needs the card's parent to be a
                // LinearLayout.
                if(!AppInfoUtils.isTablet()){
                    val layoutParams = clContentLayout.layoutParams
                    val layParams = layoutParams as LinearLayout.LayoutParams
                    layParams.width = 260.hwOffset()
                    layParams.height = 100.hwOffset()
                    clContentLayout.layoutParams = layParams
                }

                if(isChatActivity) {
                    imgAvatar.visibility = View.VISIBLE
                    if (fromUser?.isBan == true) {
                        GlideUtils.loadImage(R.mipmap.img_error_holder_circle, imgAvatar)
                    } else {
                        GlideUtils.loadAvatar(imgAvatar, fromUser?.avatar, fromUser?.isDynamicAvatar)
                    }

                    tvTime.setTextColor(R.color.color_80747e8b_skin_4DFFFF.getColorResource())
                    viewLine.setBackgroundColor(R.color.color_F0F0F0_skin_1CFFFFFF.getColorResource())
                    clContentLayout.background = R.drawable.module_chat_chat_bg_skill.getDrawableResource()

                    tvRoomName.setTextColor(R.color.color_333333_fffffff_skin.getColorResource())
                    tvRoomID.setTextColor(R.color.color_999999_skin_66FFFFFF.getColorResource())
                }else{
                    // These colours are fixed values and do not follow the skin resources used in
                    // the branch above.
                    tvTime.setTextColor(AppResourcesUtil.getColor(R.color.color_BBBBBB))
                    imgAvatar.visibility = View.GONE
                    viewLine.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                    clContentLayout.background =
                        ShapeDrawableUtil.getShapeDrawable(Color.parseColor("#1CFFFFFF"), SizeUtils.sp2px(10F))
                    tvRoomName.setTextColor(Color.parseColor("#99FFFFFF"))
                    tvRoomID.setTextColor(Color.parseColor("#80FFFFFF"))
                }

                llJoin.setOnClickListener {
                    //点击立即加入后，增加字段 clickTips : true ,写到本地数据里
                    var updateDb = false
                    // Only ENTER_ROOM_INVITED messages are marked, and only when clickTips is
                    // newly added. A second tap finds the key already present, so it saves nothing
                    // and passes false.
                    if (msg.type == IMMessageType.ENTER_ROOM_INVITED) {
                        if (msg.anchor == null) {
                            val jsonObject = JsonObject().apply {
                                addProperty("clickTips", true)
                            }
                            msg.anchor = jsonObject.toString()
                            updateDb = true
                        }else{
                            // An anchor that toSafeJsonObject cannot turn into an object stays as
                            // it is, and nothing is saved.
                            var anchorJson :JSONObject ?= null
                            msg.anchor?.let {
                                anchorJson = it.toSafeJsonObject()
                            }
                            if(anchorJson != null && !anchorJson.has("clickTips")){
                                anchorJson?.put("clickTips",true)
                                msg.anchor = anchorJson.toString()
                                updateDb = true
                            }
                        }
                        if(updateDb){
                            msg.updateToDb(true)
                        }
                    }


                    // Runs on every tap, whatever the message type, and even when roomId is null.
                    onItemClickListener?.joinRoom(roomId,updateDb)
                }

                //显示时间
                adapter?.apply {
                    // The first item always shows the time. Otherwise the time is shown only when
                    // the previous item exists and is at least 5 * 60
                    // * 1000 = 300000 ms (five minutes) away, in either direction.
                    val lastMsg = if (position > 0) adapter?.getItem(position - 1) else null
                    lastMsg?.let {
                        // Example: sendTs values of 10:04:59 and 10:00:00 differ by 299000 ms,
                        // which is under 300000, so the label is hidden.
                        if (abs(msg.sendTs - it.sendTs) >= 5 * 60 * 1000) {
                            tvTime.visibility = View.VISIBLE
                            tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                        } else {
                            tvTime.visibility = View.GONE
                        }
                    } ?: run {
                        // No previous item was found: the label is shown only at position 0.
                        tvTime.visibility = if (position == 0) View.VISIBLE else View.GONE
                        tvTime.text = TimeUtils.getTimeFormatText(Date(msg.sendTs))
                    }

                }

                imgAvatar.setOnClickListener {
                    val uid = fromUser?.uid ?: ""
                    // Taps on customer-service senders do nothing.
                    if (ConversationUtils.isCustomerService(uid)) {
                        return@setOnClickListener
                    }

                    // Opens the user page with the sender's uid and this holder's fixed source
                    // tag.
                    ARouter.getInstance().build("/usercenter/userpage_activity")
                        .withString("params_uid", fromUser?.uid) //跳转到对方页面，传对方id
                        .withString("params_page_source", "enterRoomInvited") //你想自定义传页面来源就传，也可以不传，但是别传null
                        .navigation()
                }

            }

        }
    }

}
