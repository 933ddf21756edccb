/*
 * Maps a numeric message item type to a newly inflated chat row holder. Each branch inflates one
 * layout into the given parent without attaching it and wraps the view in a MessageBaseHolder
 * subtype. Some branches also preset fields on the holder before returning it: source from the
 * sources argument, isChatActivity as true, or otherName from fromUser. No state is kept between
 * calls, so every call builds a new view and holder. Codes with no branch fall through to an
 * empty-view holder instead of throwing.
 */
package com.bralazo.chat.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.UserInfo
import com.bralazo.chat.R
import com.bralazo.chat.view.viewholder.EmptyViewMessageHolder
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.bralazo.chat.view.viewholder.MessageClickTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageInvitationTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageTerminateTipsViewHolder
import com.bralazo.chat.view.viewholder.MessageTipsViewHolder
import com.bralazo.chat.view.viewholder.MsgViolationTipsMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveAudioMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveEnterRoomInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveGiftMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveImageMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveOrderInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRechargeInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationResfusedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationShipInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationShipInvitedSuccessMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveServiceTextViewMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveShareMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveTerminateRelationshipMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveTextViewMessageHolder
import com.bralazo.chat.view.viewholder.SendAudioMessageHolder
import com.bralazo.chat.view.viewholder.SendGiftMessageHolder
import com.bralazo.chat.view.viewholder.SendImageMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationRefusedMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationShipInvitedMessageHolder
import com.bralazo.chat.view.viewholder.SendRelationShipInvitedSuccessMessageHolder
import com.bralazo.chat.view.viewholder.SendShareMessageHolder
import com.bralazo.chat.view.viewholder.SendTerminateRelatioshipMessageHolder
import com.bralazo.chat.view.viewholder.SendTextViewMessageHolder
import com.bralazo.chat.view.viewholder.UnknowMessageViewMessageHolder

/**
 * A Kotlin object with no fields; the only outside value read on each call is
 * BaseApplication.applicationContext, so repeated calls cannot affect one another.
 */
object MessageViewHolderFactory {
    /**
     * sources and fromUser default to null so callers with only parent and itemType can still call
     * it. sources reaches only the holders for codes 910, 901, 903, 102, 902 and 1515, and
     * fromUser is read only for code 157, so passing them with other codes has no effect.
     */
    fun getViewHolder(
        parent: ViewGroup,
        itemType: Int,
        sources: String? = null,
        fromUser: UserInfo? = null
    ): MessageBaseHolder {
        // itemType is matched against distinct constants, so branch order does not change the
        // result; for example 902 skips every earlier constant and yields a
        // ReceiveImageMessageHolder, while 999 matches nothing and reaches the else branch.
        return when (itemType) {
            -1 -> {
                // Every branch inflates through the application context rather than
                // parent.context, so theme attributes in these layouts resolve against the
                // application theme. attachToRoot is false, so the root comes back unattached and
                // parent is used only to build its layout params.
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_unknow, parent, false)
                // -1 is matched explicitly and gets its own unknown-message layout, unlike other
                // unlisted codes such as -2 or 0, which go to the else branch.
                UnknowMessageViewMessageHolder(view)
            }

            904 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_audio, parent, false)
                ReceiveAudioMessageHolder(view)
            }

            // Code 101 further down builds exactly the same layout and holder as 103, so the two
            // codes render identically; editing only one of the two branches makes them diverge.
            103 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_text, parent, false)
                SendTextViewMessageHolder(view)
            }

            104 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_audio, parent, false)
                SendAudioMessageHolder(view)
            }

            110 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_gift, parent, false)
                SendGiftMessageHolder(view)
            }

            910 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receivce_gift, parent, false)
                // apply runs on the new holder before it is returned, so source is already set
                // when the caller receives it; a null sources argument leaves source null.
                ReceiveGiftMessageHolder(view).apply {
                    this.source = sources
                }
            }

            3070 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_order_invitation, parent, false)
                ReceiveOrderInvitationMessageHolder(view)
            }

            1500 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_recharge_invitation, parent, false)
                // Every branch that touches isChatActivity sets it to true and none passes false,
                // so for these codes the value never depends on the arguments.
                ReceiveRechargeInvitationMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            // Codes 112 and 1511 inflate the same share-room receive layout but wrap it in
            // different holder classes, so that layout has to serve the view lookups of both
            // holders.
            112 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_share_room, parent, false)
                ReceiveShareMessageHolder(view)
            }

            111 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_share_room, parent, false)
                SendShareMessageHolder(view)
            }

            // 901 and 903 produce the same holder, the same layout and the same source value, so
            // the two codes cannot be told apart once the holder is created.
            901 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_text, parent, false)
                ReceiveTextViewMessageHolder(view).apply {
                    this.source = sources
                }
            }

            903 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_text, parent, false)
                ReceiveTextViewMessageHolder(view).apply {
                    this.source = sources
                }
            }

            996 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_service_hello_text, parent, false)
                ReceiveServiceTextViewMessageHolder(view)
            }

            102 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_image_message, parent, false)
                SendImageMessageHolder(view).apply {
                    this.source = sources
                }
            }

            902 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_recevice_image, parent, false)
                ReceiveImageMessageHolder(view).apply {
                    this.source = sources
                }
            }

            // 1512 shares module_chat_item_msg_center_tips with 150, 151 and 1610 but wraps it in
            // MessageClickTipsViewHolder instead of MessageInvitationTipsViewHolder.
            1512 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageClickTipsViewHolder(view)
            }

            101 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_text, parent, false)
                SendTextViewMessageHolder(view)
            }

            1511 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_share_room, parent, false)
                ReceiveEnterRoomInvitedMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            // 1515 reuses the plain receive-text layout with its own relation holder and also
            // receives source, so that holder has to work with the views the text layout defines.
            1515 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_text, parent, false)
                ReceiveRelationResfusedMessageHolder(view).apply {
                    this.source = sources
                }
            }

            153 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_relationship, parent, false)
                SendRelationShipInvitedMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            // 155 reuses the send-text layout that 101 and 103 use, paired with a different holder
            // class.
            155 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_text, parent, false)
                SendRelationRefusedMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            154 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_relationship_success, parent, false)
                SendRelationShipInvitedSuccessMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            156 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_send_terminate_relationship, parent, false)
                SendTerminateRelatioshipMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            157 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_terminate_message_tips, parent, false)
                MessageTerminateTipsViewHolder(view).apply {
                    isChatActivity = true
                    // The safe call yields null whenever fromUser is null or has a null name, so
                    // no exception is raised in either case and the holder simply gets no name.
                    otherName = fromUser?.name
                }
            }

            1513 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_relationship, parent, false)
                ReceiveRelationShipInvitedMessageHolder(view).apply {
                    isChatActivity = true
                }
            }

            1516 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_terminate_relationship, parent, false)
                ReceiveTerminateRelationshipMessageHolder(view).apply {
                    isChatActivity = true
                }
            }
            1514 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_receive_relationship_success, parent, false)
                ReceiveRelationShipInvitedSuccessMessageHolder(view).apply {
                    isChatActivity = true
                }
            }
            // 152 is the only code that uses module_chat_item_message_tips.
            152 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_message_tips, parent, false)
                MessageTipsViewHolder(view)
            }

            151 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }

            // 150, 151 and 1610 all yield the same holder on the same layout; giving one of them a
            // different look requires splitting it into its own holder or layout here.
            150 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }

            1610 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_center_tips, parent, false)
                MessageInvitationTipsViewHolder(view)
            }

            305 -> {
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_msg_violation_tips, parent, false)
                MsgViolationTipsMessageHolder(view)
            }

            else -> {
                // Catches every code not listed above, including 0 and negatives other than -1,
                // and returns a holder on the system-tips layout so that an unrecognized type
                // still produces a row.
                val view: View = LayoutInflater.from(BaseApplication.applicationContext)
                    .inflate(R.layout.module_chat_item_system_tips, parent, false)
                EmptyViewMessageHolder(view)
            }
        }
    }
}
