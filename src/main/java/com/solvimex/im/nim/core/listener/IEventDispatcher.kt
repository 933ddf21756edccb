/*
 * Declares one dispatch entry per kind of IM event: dial results, batches of chat and system
 * messages, broadcast and push notifications, conversation and message status changes, login
 * status, connection state and network quality. Callers hand each event to the dispatcher, which
 * takes care of passing it on.
 */
package com.solvimex.im.nim.core.listener

import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.utils.DialException
import com.solvimex.im.nimlib.NimOnEventObserver

interface IEventDispatcher {

    /**
     * Because error defaults to null, a successful dial can be reported with the message alone.
     */
    fun dispatchDialEvent(dialMessage: IMKitDialMessage, error: DialException? = null)

    fun dispatchMessage(messageList: List<IMKitMessage>)

    fun dispatchSystemMessage(messageList: List<IMKitSysMessage>)

    fun dispatchBroadcastMessage(broadcastMessage: IMKitBroadcastMessage)

    fun dispatchPushNotifyMessage(pushNotifyMessage: IMKitPushNotifyMessage)

    fun dispatchConversationChange(conversation: IMConversation)

    fun dispatchLoginStatusChange(statusCode: IMStatusCode)

    fun dispatchMsgStatusChange(imKitMessage: IMKitMessage)

    /**
     * Custom changes carry only an action string and affected ids, not the full message or
     * conversation objects.
     */
    fun dispatchMsgStatusCustomChange(action: String, ids: List<String>)

    fun dispatchConversationCustomChange(action: String, ids: List<String>)

    fun dispatchConnectStauts(status: NimOnEventObserver.ConnState)

    fun dispatchNetworkStatus(good: Boolean)
}
