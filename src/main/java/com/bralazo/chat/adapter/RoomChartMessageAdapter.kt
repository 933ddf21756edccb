/*
 * Shows a chat room's messages in a RecyclerView. onDataSourceChanged builds the visible list by
 * running the source through OrderInvitationMessageConsolidator.append and then
 * SayHelloImageDisplay.expand, resets playingPosition and notifies. getItemViewType turns each
 * message's string type, and whether the current user sent it, into an integer view type, which
 * onCreateViewHolder passes to RoomMessageViewHolderFactory. onBindViewHolder lays out the holder
 * with the sender's info and wires its click listeners. fromUser supplies the info shown for
 * messages the current user did not send.
 */
package com.bralazo.chat.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.OrderInvitationCardState
import com.bralazo.chat.data.OrderInvitationMessageConsolidator
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.SayHelloImageDisplay
import com.bralazo.chat.listenter.IMsgShareOnItemClickListener
import com.bralazo.chat.utils.RoomMessageViewHolderFactory
import com.bralazo.chat.view.roomChart.RoomShareViewMessageHolder
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.bralazo.chat.view.viewholder.MsgViolationTipsMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveEnterRoomInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveOrderInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRechargeInvitationMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveRelationShipInvitedMessageHolder
import com.bralazo.chat.view.viewholder.ReceiveTerminateRelationshipMessageHolder
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nimlib.utils.postCatchedException

class RoomChartMessageAdapter(val chatRoom: String?, private val userInfo: UserInfo) :
    MessageAdapter(chatRoom) {

    /**
     * This stays null until the first onDataSourceChanged, and getItem and getItemCount treat null
     * as an empty list.
     */
    private var msgList: MutableList<IMKitMessage>? = null

    private var fromUser: UserInfo? = null
    private var onItemShareClickListener: IMsgShareOnItemClickListener? = null


    /**
     * Returns null for a null or empty list or an out-of-range position, instead of throwing.
     */
    override fun getItem(position: Int): IMKitMessage? {
        msgList?.let { list ->
            if (list.isNotEmpty() && position >= 0 && list.size > position) {
                return list[position]
            }
            return null
        }
        return null
    }

    override fun getItemCount(): Int {
        return msgList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position maps to -1, the same code as message type "-1".
        val msyKitMessage = msgList?.getOrNull(position) ?: return -1
        val type = msyKitMessage.type
        // Most types split into a sent code and a received code by sender, for example "101" gives
        // 101 when the current user sent it and 901 otherwise.
        val isMe = TextUtils.equals(msyKitMessage.sender, UserUtils.getUserInfo().uid)
        when (type) {
            "-1" -> {
                return -1
            }
            "101" -> {
                return if (isMe) {
                    101
                } else {
                    901
                }
            }
            "102" -> {
                return if (isMe) {
                    104
                } else {
                    904
                }
            }
            "103" -> {
                return if (isMe) {
                    102
                } else {
                    902
                }
            }
            "104" -> {
                return if (isMe) 111 else 112
            }
            "108" -> {
                return 108
            }
            "110", "301" -> {
                return if (isMe) 110 else 910
            }
            "150" -> {
                return if (isMe) 150 else 1500
            }
            "151" -> {
                return if (isMe) 151 else 1511
            }
            "152" -> {
                return 1512
            }
            "161" -> {
                // Type "161" ignores the sender and checks the card with true. A payload whose
                // card shows gives 3070, and a missing payload or hidden card falls back to 1610.
                return OrderInvitationMessageDisplay.payload(msyKitMessage)
                    ?.takeIf { OrderInvitationCardState.forMessage(it, true).showCard }
                    ?.let { 3070 }
                    ?: 1610
            }
            "303", "304" -> {
                return if (isMe) {
                    103
                } else {
                    903
                }
            }
            "305" -> {
                return 305
            }
            "307" -> {
                // This is the same card check as "161", but it passes isMe, so the card's
                // visibility can depend on which side sent it.
                return OrderInvitationMessageDisplay.payload(msyKitMessage)
                    ?.takeIf { OrderInvitationCardState.forMessage(it, isMe).showCard }
                    ?.let { 3070 }
                    ?: 1610
            }
            "310" -> {
                return if (msyKitMessage is IMKitC2CRelationshipMessage) {
                    val jsonObject: JSONObject = JSON.parseObject(msyKitMessage.content)
                    // The message fields are filled from its JSON content before toUser and action
                    // are read below.
                    msyKitMessage.setupWithJsonObject(jsonObject)
                    val toUser = msyKitMessage.toUser
                    val toUid = toUser?.uid ?: null
                    // For accept and refuse, the side comes from the recipient rather than the
                    // sender: an accept addressed to the current user gives 154, and any other
                    // accept gives 1514. Other actions fall back to the sender check, giving 153
                    // or 1513.
                    val isMeByToUser = (toUid == UserUtils.getUserInfo().uid)
                    if (msyKitMessage.action == "accept") {
                        if (isMeByToUser) {
                            154
                        } else {
                            1514
                        }
                    } else if (msyKitMessage.action == "refuse") {
                        if (isMeByToUser) {
                            155
                        } else {
                            1515
                        }
                    } else if (isMe) 153 else 1513
                } else -1
            }
            "311" -> {
                return if (msyKitMessage is IMKitC2CTerminateRelationshipMessage) {
                    val jsonObject: JSONObject = JSON.parseObject(msyKitMessage.content)
                    msyKitMessage.setupWithJsonObject(jsonObject)
                    // Each of agree, refuse and force gives 157 whoever sent it. Other actions
                    // give 156 when sent by the current user and 1516 otherwise. A message of
                    // another class gives -1.
                    if (msyKitMessage.action == "agree" ||
                        msyKitMessage.action == "refuse" ||
                        msyKitMessage.action == "force"
                    ) {
                        157
                    } else {
                        if (!isMe) 1516 else 156
                    }
                } else -1
            }
            "666" -> {
                return 152
            }
        }
        // system messages and unknown types
        return 999
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // A position outside the current list skips binding entirely.
            if (position < 0 || position >= (msgList?.size ?: 0)) return
            // Holders that are not MessageBaseHolder are left unbound.
            val holder = holder as? MessageBaseHolder
            if (holder != null) {
                val message = msgList!![position]
                val fromMySelf = TextUtils.equals(message.sender, UserUtils.getUserInfo().uid)
                // For other people's messages this is fromUser, which is null until setFromUser is
                // called. For the current user's own messages it is the current user's info.
                val from = if (!fromMySelf) fromUser else UserUtils.getUserInfo()
                // The holder gets this adapter before layoutViews runs.
                holder.adapter = this
                holder.layoutViews(message, position, from)
                when (holder) {
                    is RoomShareViewMessageHolder -> holder.mBinding?.root?.setOnClickListener {
                        onItemShareClickListener?.onItemClick(position, message)
                    }
                }

                // These holder types each receive the adapter's general item click listener.
                when (holder) {
                    is ReceiveRechargeInvitationMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                when (holder) {
                    is ReceiveEnterRoomInvitedMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                when (holder) {
                    is ReceiveOrderInvitationMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                when (holder) {
                    is MsgViolationTipsMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                when (holder) {
                    is ReceiveRelationShipInvitedMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                when (holder) {
                    is ReceiveTerminateRelationshipMessageHolder -> holder.onItemClickListener = getOnItemClickListener()
                }
                // Each bound MessageBaseHolder also forwards taps on onItemView, using the
                // position and message captured at this bind.
                holder.onItemView.setOnClickListener { v: View? ->
                    getOnItemClickListener()?.onItemClick(position, message)
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is reported through postCatchedException and not
            // propagated.
            postCatchedException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every code from getItemViewType, including -1 and 999, goes to the factory together with
        // the adapter's userInfo.
        return RoomMessageViewHolderFactory.getViewHolder(parent, viewType, userInfo)
    }

    fun onDestroy() {
        // Empties the current list in place; msgList itself stays non-null.
        msgList?.clear()
    }

    override fun onDataSourceChanged(dataSource: MutableList<IMKitMessage>) {
        val visible = ArrayList<IMKitMessage>()
        // visible starts empty and is filled from dataSource by the consolidator. The expanded
        // result is then copied into a new msgList.
        OrderInvitationMessageConsolidator.append(visible, dataSource)
        msgList = SayHelloImageDisplay.expand(visible).toMutableList()
        // Consolidation and expansion can shift positions, so any stored playing position is
        // reset.
        playingPosition = -1
        notifyDataSetChanged()
        onMessagesChanged?.invoke()
    }

    override fun setFromUser(userInfo: UserInfo) {
        // Kept here for onBindViewHolder and also passed on to the superclass.
        fromUser = userInfo
        super.setFromUser(userInfo)
    }

    fun setOnItemShareClickListener(l: IMsgShareOnItemClickListener) {
        onItemShareClickListener = l
    }

}
