/*
 * Turns an integer message item type into a newly inflated row view wrapped in the matching
 * MessageBaseHolder subclass. Each call inflates a fresh view and builds a fresh holder; nothing
 * is cached or shared between calls. Several type codes share one holder class, and some share one
 * layout, so only the when table ties a code to its look. The optional fromUser is read by just
 * one branch, and any code not listed falls back to a system-tips row.
 */
package com.bralazo.chat.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.UserInfo

import com.bralazo.chat.R
import com.bralazo.chat.view.roomChart.RoomReceiveAudioMessageHolder
import com.bralazo.chat.view.roomChart.RoomReceiveGiftMessageHolder
import com.bralazo.chat.view.roomChart.RoomReceiveImageMessageHolder
import com.bralazo.chat.view.roomChart.RoomReceiveTextViewMessageHolder
import com.bralazo.chat.view.roomChart.RoomSendAudioMessageHolder
import com.bralazo.chat.view.roomChart.RoomSendGiftMessageHolder
import com.bralazo.chat.view.roomChart.RoomSendImageMessageHolder
import com.bralazo.chat.view.roomChart.RoomSendTextViewMessageHolder
import com.bralazo.chat.view.roomChart.RoomShareViewMessageHolder
import com.bralazo.chat.view.viewholder.EmptyViewMessageHolder
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.bralazo.chat.view.viewholder.MessageClickTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageInvitationTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageTerminateTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageTipsViewHolder
import com.bralazo.chat.view.viewholder.MsgViolationTipsMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveEnterRoomInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveOrderInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRechargeInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationResfusedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationShipInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationShipInvitedSuccessMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveTerminateRelationshipMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationRefusedMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationShipInvitedMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationShipInvitedSuccessMessageHolder
import com.bralazo.chat.view.viewholder.SendTerminateRelatioshipMessageHolder
import com.bralazo.chat.view.viewholder.UnknowMessageViewMessageHolder

/**
 * Declared as an object with no fields, so it keeps no state and every call depends only on its
 * arguments.
 */
object RoomMessageViewHolderFactory {
    /**
     * A caller must pass one of the listed codes to get a specific holder; any other value,
     * including a new code, gets the fallback row rather than an exception. fromUser defaults to
     * null and only type 157 reads it.
     */
    fun getViewHolder(parent:ViewGroup,itemType:Int,fromUser: UserInfo? = null): MessageBaseHolder {
        // The inflater comes from the application context, not from parent.context, so the rows
        // are inflated with the application's theme rather than the theme of the screen that hosts
        // parent.
        val inflater = LayoutInflater.from(BaseApplication.applicationContext)
        return when(itemType){
            -1->{
                // Passing parent with attachToRoot false gives the view parent's layout params
                // without adding it to parent; the list adds the view itself later.
                val view = inflater.inflate(R.layout.module_chat_item_msg_unknow, parent, false)
                // -1 gets its own holder here, apart from the else fallback, so unknown-type rows
                // look different from unlisted codes.
                UnknowMessageViewMessageHolder(view)
            }
            305->{
                val view = inflater.inflate(R.layout.module_chat_item_msg_violation_tips, parent, false)
                MsgViolationTipsMessageHolder(view)
            }
            910->{
                val view = inflater.inflate(R.layout.module_chat_item_receivce_gift, parent, false)
                RoomReceiveGiftMessageHolder(view)
            }
            1512->{
                // 1512 uses the same center-tips layout as 1610, 150 and 151, but wraps it in
                // MessageClickTipsViewHolder instead of MessageInvitationTipsViewHolder, so only
                // the holder class tells these rows apart.
                val view = inflater.inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageClickTipsViewHolder(view)
            }
            1513->{//好友邀请
                val view = inflater.inflate(R.layout.module_chat_item_receive_relationship, parent, false)
                ReceiveRelationShipInvitedMessageHolder(view).apply {
                    // Every relationship, recharge, order and room-share holder built here has
                    // isChatActivity set to false. The room, gift and tips holders are not given
                    // this flag and keep whatever their class sets.
                    isChatActivity = false
                }
            }
            1514->{//好友邀请成功
                val view = inflater.inflate(R.layout.module_chat_item_receive_relationship_success, parent, false)
                ReceiveRelationShipInvitedSuccessMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            1515->{//好友邀请拒绝
                // This row reuses the plain receive-text layout instead of a dedicated layout, so
                // the holder has to draw its content into that text row.
                val view = inflater.inflate(R.layout.module_chat_item_receive_text, parent, false)
                ReceiveRelationResfusedMessageHolder(view).apply {
                    isChatActivity = false
                    // Only this holder gets a source value; the matching sent-side holder for 155
                    // is built without one.
                    this.source = "chat";
                }
            }
            1516->{//好友邀请解除
                val view = inflater.inflate(R.layout.module_chat_item_receive_terminate_relationship, parent, false)
                ReceiveTerminateRelationshipMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            1610->{
                val view = inflater.inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }
            // Branch order in this when does not matter because every constant is distinct, so
            // 1500 works even though it comes after 1610.
            1500->{
                val view = inflater.inflate(R.layout.module_chat_item_receive_recharge_invitation, parent, false)
                ReceiveRechargeInvitationMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            3070->{
                val view = inflater.inflate(R.layout.module_chat_item_receive_order_invitation, parent, false)
                ReceiveOrderInvitationMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            // Sent-side codes 101 to 104 map to text, image, text and audio holders. Both 101 and
            // 103 resolve to RoomSendTextViewMessageHolder with the same layout.
            101->{
                val view = inflater.inflate(R.layout.module_room_chat_item_send_text, parent, false)
                RoomSendTextViewMessageHolder(view)
            }
            102->{
                val view = inflater.inflate(R.layout.module_chat_room_item_send_image_message, parent, false)
                RoomSendImageMessageHolder(view)
            }
            103->{
                val view = inflater.inflate(R.layout.module_room_chat_item_send_text, parent, false)
                RoomSendTextViewMessageHolder(view)
            }
            104->{
                val view = inflater.inflate(R.layout.module_chat_item_send_audio, parent, false)
                RoomSendAudioMessageHolder(view)
            }
            110->{//发送礼物
                val view = inflater.inflate(R.layout.module_chat_item_send_gift, parent, false)
                RoomSendGiftMessageHolder(view)
            }
            111->{//发送分享 模型
                val view = inflater.inflate(R.layout.module_room_chat_item_share, parent, false)
                RoomShareViewMessageHolder(view)
            }
            // 112 builds exactly the same layout and holder as 111, so the two codes look the same
            // in the list.
            112->{//发送分享 模型
                val view = inflater.inflate(R.layout.module_room_chat_item_share, parent, false)
                RoomShareViewMessageHolder(view)
            }
            150->{
                val view = inflater.inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }
            // 151 builds the same layout and holder as 150 and 1610.
            151->{
                val view = inflater.inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }
            152->{
                val view = inflater.inflate(R.layout.module_chat_item_message_tips, parent, false)
                MessageTipsViewHolder(view)
            }
            153->{
                val view = inflater.inflate(R.layout.module_chat_item_send_relationship, parent, false)
                SendRelationShipInvitedMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            154->{
                val view = inflater.inflate(R.layout.module_chat_item_send_relationship_success, parent, false)
                SendRelationShipInvitedSuccessMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            155->{
                // Like 1515 on the receive side, the refused holder reuses the plain send-text
                // layout.
                val view = inflater.inflate(R.layout.module_chat_item_send_text, parent, false)
                SendRelationRefusedMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            156->{
                val view = inflater.inflate(R.layout.module_chat_item_send_terminate_relationship, parent, false)
                SendTerminateRelatioshipMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            157->{
                val view = inflater.inflate(R.layout.module_chat_item_terminate_message_tips, parent, false)
                MessageTerminateTipsViewHolder(view).apply {
                    isChatActivity = false
                    // otherName is null whenever the caller omits fromUser or the user has no
                    // name, so the holder must handle a missing name.
                    otherName = fromUser?.name
                }
            }
            // Receive-side codes 901 to 904 mirror 101 to 104: text, image, text and audio. 901
            // and 903 share one holder and one layout.
            901->{
                val view = inflater.inflate(R.layout.module_room_chat_item_receive_text, parent, false)
                RoomReceiveTextViewMessageHolder(view)
            }
            902->{
                val view = inflater.inflate(R.layout.module_chat_room_item_recevice_image, parent, false)
                RoomReceiveImageMessageHolder(view)
            }
            903->{
                val view = inflater.inflate(R.layout.module_room_chat_item_receive_text, parent, false)
                RoomReceiveTextViewMessageHolder(view)
            }
            904->{
                val view = inflater.inflate(R.layout.module_chat_item_receive_audio, parent, false)
                RoomReceiveAudioMessageHolder(view)
            }
            1511->{//好友分享房间
                val view = inflater.inflate(R.layout.module_chat_item_receive_share_room, parent, false)
                ReceiveEnterRoomInvitedMessageHolder(view).apply {
                    isChatActivity = false
                }
            }
            else->{

                // Every unlisted code, for example 0 or 999, ends up here with the system-tips
                // layout and an EmptyViewMessageHolder.
                val view = inflater.inflate(R.layout.module_chat_item_system_tips, parent, false)
                EmptyViewMessageHolder(view)
            }
        }

    }
}
