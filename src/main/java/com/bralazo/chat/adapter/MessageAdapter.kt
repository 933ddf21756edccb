/*
 * Keeps the ordered chat message list behind a RecyclerView and turns each message into a view
 * type, a bound holder and an optional time label. Messages arrive either as a whole replacement
 * through onDataSourceChanged or as a tail batch through appendMessages. Both paths run through
 * OrderInvitationMessageConsolidator and SayHelloImageDisplay before landing in msgList, so
 * positions refer to the processed list, not the raw input. getItemViewType picks a code from the
 * message type, the sender and, for some types, the parsed content, and onCreateViewHolder hands
 * that code to MessageViewHolderFactory.
 */
package com.bralazo.chat.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSON
import com.bralazo.chat.R
import com.bralazo.chat.data.OrderInvitationCardState
import com.bralazo.chat.data.OrderInvitationMessageConsolidator
import com.bralazo.chat.data.OrderInvitationMessageDisplay
import com.bralazo.chat.data.SayHelloImageDisplay
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.listenter.IMsgAdapterOnItemClickListeenr
import com.bralazo.chat.utils.MessageViewHolderFactory
import com.bralazo.chat.view.viewholder.MessageBaseHolder
import com.bralazo.chat.view.viewholder.MessageTerminateTipsViewHolder
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage
import com.solvimex.im.nim.message.IMKitC2CTerminateRelationshipMessage
import com.solvimex.im.nim.message.IMKitMessage
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * sources is passed to every created holder, and when it equals "chat" it turns on the description
 * set in onBindViewHolder.
 */
open class MessageAdapter(val sources: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for all positions; onDataSourceChanged replaces it wholesale and appendMessages
     * extends it in place.
     */
    private var msgList = mutableListOf<IMKitMessage>()
    /**
     * Profile used for messages not sent by the current user and passed to the holder factory; it
     * stays null until setFromUser is called.
     */
    private var fromUser: UserInfo? = null
    private var userCard: UserCardBean? = null
    private var onItemClickListener: IMsgAdapterOnItemClickListeenr? = null
    /**
     * -1 means no row is marked as playing; it is reset when the whole list is replaced because
     * old positions no longer match.
     */
    open var playingPosition: Int = -1
    /**
     * Returns the backing list itself, so it reflects later appends and replacements.
     */
    val list: List<IMKitMessage>?
        get() = this.msgList

    open fun getFromUser(): UserInfo? = fromUser

    open fun setFromUser(userInfo: UserInfo) {
        fromUser = userInfo
    }

    open fun getUserCard(): UserCardBean? = userCard

    open fun setUserCard(userCard: UserCardBean) {
        this.userCard = userCard
    }

    fun getOnItemClickListener(): IMsgAdapterOnItemClickListeenr? = onItemClickListener

    open fun setOnItemClickListener(l: IMsgAdapterOnItemClickListeenr) {
        onItemClickListener = l
    }

    /**
     * Shows tv_time only when this message starts a new time block, and returns early for layouts
     * without that label. Visibility is set in both branches because holders are reused and may
     * still show a label from an earlier row.
     */
    private fun bindMessageTime(
        holder: MessageBaseHolder,
        message: IMKitMessage,
        position: Int
    ) {
        val timeView = holder.itemView.findViewById<TextView>(R.id.tv_time) ?: return
        val updateTime = message.sendTs
        // A missing or non-positive send time hides the label rather than formatting it.
        if (updateTime <= 0L) {
            timeView.visibility = View.GONE
            return
        }

        val previousUpdateTime = msgList.getOrNull(position - 1)?.sendTs
        // Example: a previous message at 10:00:00 and this one at 10:04:59 on the same day differ
        // by 299 000 ms, below 300 000, so the label is hidden; at 10:05:00 it shows. The first
        // row always shows its label.
        val shouldShowTime =
            previousUpdateTime == null ||
                    previousUpdateTime <= 0L ||
                    !isSameDay(previousUpdateTime, updateTime) ||
                    abs(updateTime - previousUpdateTime) >= MESSAGE_TIME_INTERVAL_MS

        timeView.visibility = if (shouldShowTime) View.VISIBLE else View.GONE
        if (shouldShowTime) {
            timeView.text = TimeUtils.getTimeFormatText(Date(updateTime))
        }
    }

    /**
     * Compares calendar dates in the default time zone, so 23:59 and 00:01 the next day count as
     * different days and get a label even though they are two minutes apart.
     */
    private fun isSameDay(first: Long, second: Long): Boolean {
        val firstCalendar = Calendar.getInstance().apply { timeInMillis = first }
        val secondCalendar = Calendar.getInstance().apply { timeInMillis = second }
        return firstCalendar.get(Calendar.ERA) == secondCalendar.get(Calendar.ERA) &&
                firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
                firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Adds messages at the tail and returns the size before the append, which is the position of
     * the first new row; an empty batch changes nothing and fires no callback.
     */
    open fun appendMessages(messages: List<IMKitMessage>, forceFullRefresh: Boolean = false): Int {
        val oldSize = msgList.size
        if (messages.isEmpty()) return oldSize
        val change = OrderInvitationMessageConsolidator.append(
            msgList,
            SayHelloImageDisplay.expand(messages)
        )
        // If existing positions were updated, or the caller forces it, the whole list is
        // refreshed; otherwise only the inserted range is announced, e.g. oldSize 20 and 3
        // inserted notifies positions 20 to 22.
        if (forceFullRefresh || change.updatedPositions.isNotEmpty()) {
            notifyDataSetChanged()
        } else {
            when {
                change.inserted == 1 -> notifyItemInserted(oldSize)
                change.inserted > 1 -> notifyItemRangeInserted(oldSize, change.inserted)
            }
        }
        onMessagesChanged?.invoke()
        return oldSize
    }

    /**
     * Invoked after each non-empty append and each full replacement, once the adapter has been
     * notified.
     */
    var onMessagesChanged: (() -> Unit)? = null

    /**
     * Returns null instead of throwing for an empty list or an out-of-range position.
     */
    open fun getItem(position: Int): IMKitMessage? {
        if (msgList.isEmpty() || position < 0 || msgList.size <= position) return null
        return msgList[position]
    }

    override fun getItemCount(): Int {
        return msgList.size
    }

    /**
     * Most types split into one code for messages the current user sent and another for received
     * ones. A position outside the list yields -1 and any unlisted type 999.
     */
    override fun getItemViewType(position: Int): Int {
        val message = msgList.getOrNull(position) ?: return -1
        val type = message.type
        // 是否是自己发出的消息
        val isMeSend = TextUtils.equals(message.sender, UserUtils.getUserInfo().uid)

        if (message.type == "1") return 1

        return when (type) {
            "-1" -> -1

            "101" -> if (isMeSend) 101 else 901

            "102" -> if (isMeSend) 104 else 904

            "103" -> if (isMeSend) 102 else 902

            "104" -> if (isMeSend) 111 else 112

            "108" -> 108

            "110", "301" -> if (isMeSend) 110 else 910

            "150" -> if (isMeSend) 150 else 1500

            "151" -> if (isMeSend) 151 else 1511

            "152" -> 1512

            "161" -> {
                // The card state here is always computed as if the current user sent the message;
                // with no payload or a hidden card the code is 1610 instead of 3070.
                val payload = OrderInvitationMessageDisplay.payload(message)
                if (payload == null || !OrderInvitationCardState.forMessage(payload, true).showCard) 1610 else 3070
            }

            "303", "304" -> if (isMeSend) 103 else 903

            "305" -> 305

            "307" -> {
                val payload = OrderInvitationMessageDisplay.payload(message)
                // Same choice as type 161, but the card state depends on who actually sent the
                // message.
                if (payload == null || !OrderInvitationCardState.forMessage(payload, isMeSend).showCard) 1610 else 3070
            }

            "310" -> {
                if (message is IMKitC2CRelationshipMessage) {
                    // Parsing fills action and toUser on the message object itself. Accept and
                    // refuse are split by whether the current user is the recipient, and any other
                    // action by sender.
                    val json = JSON.parseObject(message.content)
                    message.setupWithJsonObject(json)
                    when (message.action) {
                        "accept" -> {
                            if (message.toUser?.uid == UserUtils.getUserInfo().uid) 154 else 1514
                        }
                        "refuse" -> {
                            if (message.toUser?.uid == UserUtils.getUserInfo().uid) 155 else 1515
                        }
                        else -> {
                            if (isMeSend) 153 else 1513
                        }
                    }
                } else {
                    // A message of this type with another class falls back to the base adapter's
                    // type, which is 0 by default.
                    super.getItemViewType(position)
                }
            }

            "311" -> {
                if (message is IMKitC2CTerminateRelationshipMessage) {
                    val json = JSON.parseObject(message.content)
                    message.setupWithJsonObject(json)
                    //"force" "agree" "refuse" 执行类型
                    when (message.action) {
                        "force", "refuse", "agree" -> 157

                        else -> {
                            if (isMeSend) 156 else 1516
                        }
                    }
                } else {
                    super.getItemViewType(position)
                }
            }

            "666" -> 152

            "900" -> 996

            else -> 999
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageBaseHolder) {
            if (position < 0 || position >= msgList.size) return
            val message = msgList[position]
            val isTextCalledMe = TextUtils.equals(message.sender, UserUtils.getUserInfo().uid)
            // Own messages show the current user's profile; all others use fromUser, which may
            // still be null.
            val userInfo = if (isTextCalledMe) {
                UserUtils.getUserInfo()
            } else {
                fromUser
            }
            // The adapter and listener are set before layoutViews, so they are in place when it
            // runs.
            holder.adapter = this
            holder.onItemClickListener = onItemClickListener
            if (holder is MessageTerminateTipsViewHolder) {
                holder.otherName = fromUser?.name
            }

            holder.layoutViews(message, position, userInfo)
            // Only the chat source describes each item with its message key, direction and type.
            holder.onItemView.contentDescription = if (sources == "chat") {
                "messageId=${message.messageId.orEmpty()};direction=${if (isTextCalledMe) "sent" else "received"};type=${message.type}"
            } else {
                null
            }
            bindMessageTime(holder, message, position)
            // The listener captures this bind's position and message and is replaced on every
            // rebind.
            holder.onItemView.setOnClickListener {
                onItemClickListener?.onItemClick(position, message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolderFactory.getViewHolder(parent, viewType, sources, fromUser)
    }

    /**
     * The input is consolidated into a fresh list and then expanded, the reverse order of
     * appendMessages, and every row is redrawn.
     */
    open fun onDataSourceChanged(dataSource: MutableList<IMKitMessage>) {
        val consolidatedMessages = mutableListOf<IMKitMessage>()
        OrderInvitationMessageConsolidator.append(consolidatedMessages, dataSource)
        msgList = SayHelloImageDisplay.expand(consolidatedMessages).toMutableList()
        playingPosition = -1
        notifyDataSetChanged()
        onMessagesChanged?.invoke()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? MessageBaseHolder)?.onRecycled()
        super.onViewRecycled(holder)
    }

    /**
     * Only the first message with this id is updated and only its row is redrawn. A blank id or no
     * match returns false, so callers can tell whether anything changed.
     */
    fun updateMessageSendStatus(messageId: String, sendState: Int): Boolean {
        if (messageId.isBlank()) return false
        val index = msgList.indexOfFirst { it.messageId == messageId }
        if (index < 0) return false
        msgList[index].setSendStatus(sendState)
        notifyItemChanged(index)
        return true
    }

    private companion object {
        /**
         * 300 000 ms is five minutes, the gap that starts a new time label.
         */
        const val MESSAGE_TIME_INTERVAL_MS = 300_000L
    }
}
