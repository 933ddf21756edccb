/*
 * Keeps one observer list per kind of IM event and forwards each dispatched event, on the main
 * thread, to every observer in the matching list. The observe methods add or remove observers and
 * create a list the first time one is registered. The dispatch methods post a block through
 * scheduleMainThread, and that block reads the list only when it runs. An observer sees an event
 * only if it is in the list at that moment, and release empties every list while keeping it
 * allocated.
 */
package cn.ixtelix.uki.nim.core

import cn.ixtelix.uki.nim.IMClient
import cn.ixtelix.uki.nim.IMStatusCode
import cn.ixtelix.uki.nim.core.listener.IEventDispatcher
import cn.ixtelix.uki.nim.listener.IMCustomObserver
import cn.ixtelix.uki.nim.listener.IMObserver
import cn.ixtelix.uki.nim.listener.NetWorkListener
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitBroadcastMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitPushNotifyMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.utils.DialException
import cn.ixtelix.uki.nim.service.IMObserveService
import cn.ixtelix.uki.nim.utils.scheduleMainThread
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Routes IM events to the observers registered for each kind. Each list stays null until its first
 * registration. A dispatch before that finds null and drops the event; nothing is queued for later
 * observers.
 */
class IMEventDispatcher : IEventDispatcher, IMObserveService {

    /**
     * Stays null until observeReceiveMessage first registers. The code here only ever changes it
     * from null to a new list, never back to null, so once created it is the same instance for the
     * life of the dispatcher.
     */
    private var msgList: CopyOnWriteArrayList<IMObserver<List<IMKitMessage>>>? = null
    private var sysMsgList: CopyOnWriteArrayList<IMObserver<List<IMKitSysMessage>>>? = null
    private var broadcastList: CopyOnWriteArrayList<IMObserver<IMKitBroadcastMessage>>? = null
    /**
     * Holds the observers for whole-object conversation changes and also for action-plus-ids
     * changes, so one registration covers both dispatch paths.
     */
    private var conversationList: CopyOnWriteArrayList<IMCustomObserver<IMConversation, String>>? = null
    private var msgStatusList: CopyOnWriteArrayList<IMCustomObserver<IMKitMessage, String>>? = null
    private var connectList: CopyOnWriteArrayList<IMObserver<NimOnEventObserver.ConnState>>? = null
    private var imStatusList: CopyOnWriteArrayList<IMObserver<IMStatusCode>>? = null
    /**
     * Uses NetWorkListener rather than IMObserver, so its callback gets only the boolean good flag
     * and no event object.
     */
    private var networkStatusList: CopyOnWriteArrayList<NetWorkListener>? = null
    /**
     * Each observer here may get either onEvent or onError, depending on whether dispatchDialEvent
     * is given an error.
     */
    private var dialMsgList: CopyOnWriteArrayList<IMCustomObserver<IMKitDialMessage, Int>>? = null
    private var pushNotifyMessageList: CopyOnWriteArrayList<IMObserver<IMKitPushNotifyMessage>>? = null

    override fun dispatchMessage(messageList: List<IMKitMessage>) {
        // The list is read only when the scheduled block runs, not when this method is called. The
        // CopyOnWriteArrayList loop walks a snapshot, so an observer that registers or unregisters
        // inside onEvent changes later dispatches, not this one, and causes no
        // ConcurrentModificationException.
        scheduleMainThread {
            msgList?.let { _msgList ->
                for (msgEvent in _msgList)
                    msgEvent.onEvent(messageList)
            }
        }
    }

    /**
     * Same pattern as dispatchMessage: the whole batch goes unchanged to each observer, in
     * registration order.
     */
    override fun dispatchSystemMessage(messageList: List<IMKitSysMessage>) {
        scheduleMainThread {
            sysMsgList?.let { _sysMsgList ->

                for (sysMsgEvent in _sysMsgList)
                    sysMsgEvent.onEvent(messageList)
            }
        }
    }

    /**
     * Each call posts its own block, which captures good. Two quick calls, for example false then
     * true, therefore deliver two separate events, each with its own value.
     */
    override fun dispatchNetworkStatus(good: Boolean) {
        scheduleMainThread {
            networkStatusList?.let { _networkStatusList ->
                _networkStatusList.forEach {
                    it.onEvent(good)
                }
            }
        }
    }

    override fun dispatchBroadcastMessage(broadcastMessage: IMKitBroadcastMessage) {
        scheduleMainThread {
            broadcastList?.let { _broadcastList ->
                for (broadcastEvent in _broadcastList) {
                    broadcastEvent.onEvent(broadcastMessage)
                }
            }
        }
    }

    override fun dispatchConversationChange(conversation: IMConversation) {
        scheduleMainThread {
            // Here _sysMsgList holds conversationList, not sysMsgList.
            conversationList?.let { _sysMsgList ->
                for (iemObserveConversation in _sysMsgList) {
                    iemObserveConversation.onEvent(conversation)
                }
            }
        }
    }

    /**
     * Uses the same conversationList as dispatchConversationChange, so every conversation observer
     * gets both the object change and the action-plus-ids change.
     */
    override fun dispatchConversationCustomChange(action: String, ids: List<String>) {
        scheduleMainThread {
            conversationList?.let {
                for (iemObserveConversation in it) {
                    iemObserveConversation.onCustomEvent(action, ids)
                }
            }
        }
    }

    override fun dispatchDialEvent(dialMessage: IMKitDialMessage, error: DialException?){
        scheduleMainThread {
            // Each observer gets exactly one callback: onError when a DialException is passed,
            // otherwise onEvent.
            dialMsgList?.run {
                forEach {
                    // The null check sits inside the loop, but error does not change during it, so
                    // every observer of one call takes the same branch. For example, with three
                    // observers and a non-null error there are three onError calls and no onEvent
                    // call.
                    if (error != null) {
                        it.onError(dialMessage,error)
                    }else{
                        it.onEvent(dialMessage)
                    }
                }
            }
        }
    }

    /**
     * Single-message updates use onEvent, while batch changes by action and ids go through
     * dispatchMsgStatusCustomChange to the same observers.
     */
    override fun dispatchMsgStatusChange(imKitMessage: IMKitMessage) {
        scheduleMainThread {
            msgStatusList?.let {
                for (iemObserveConversation in it) {
                    iemObserveConversation.onEvent(imKitMessage)
                }
            }
        }
    }

    /**
     * Shares msgStatusList with dispatchMsgStatusChange, in the same way conversation events share
     * conversationList.
     */
    override fun dispatchMsgStatusCustomChange(action: String, ids: List<String>) {
        scheduleMainThread {
            msgStatusList?.let {
                for (iemObserveConversation in it) {
                    iemObserveConversation.onCustomEvent(action, ids)
                }
            }
        }
    }

    /**
     * The state is forwarded as given. An observer that registers later does not receive the last
     * state, unlike observers of IM status.
     */
    override fun dispatchConnectStauts(status: NimOnEventObserver.ConnState) {
        scheduleMainThread {
            connectList?.let {
                for (iemConnectObserver in it) {
                    iemConnectObserver.onEvent(status)
                }
            }
        }
    }

    override fun dispatchPushNotifyMessage(pushNotifyMessage: IMKitPushNotifyMessage) {
        scheduleMainThread {
            // run makes the list the receiver, so forEach walks that list, and nothing happens
            // while it is still null.
            pushNotifyMessageList?.run {
                forEach {
                    it.onEvent(pushNotifyMessage)
                }
            }
        }
    }

    /**
     * Reaches the same imStatusList that observeIMStatusChange fills, so those observers get both
     * the value pushed at registration and every later change.
     */
    override fun dispatchLoginStatusChange(statusCode: IMStatusCode) {
        scheduleMainThread {
            imStatusList?.let {
                for (imStatusObserver in it) {
                    imStatusObserver.onEvent(statusCode)
                }
            }
        }
    }

    /**
     * Registering the same observer twice adds it twice, so it gets every event twice. One
     * unregister call removes only one of those entries.
     */
    override fun observeConnetStatusChange(observer: IMObserver<NimOnEventObserver.ConnState>, register: Boolean) {
        if (register){
            // Creates the list on first registration. Later registrations add to that same
            // instance, and release does not replace it.
            if (connectList == null) {
                connectList = CopyOnWriteArrayList()
            }
            connectList?.add(observer)
        }else {
            // Unregistering before any registration is a no-op, because the list is still null.
            connectList?.let {
                // CopyOnWriteArrayList.remove deletes the first entry that equals observer. If
                // there is none, it returns false, and that result is ignored here.
                it.remove(observer)
            }
        }
    }

    override fun observeConversationChange(observer: IMCustomObserver<IMConversation, String>, register: Boolean) {
        // Both conversation dispatch methods read this list. Unregistering therefore stops both
        // the object-change callbacks and the custom action callbacks together.
        if (register){
            if (conversationList == null) {
                conversationList = CopyOnWriteArrayList()
            }
            conversationList?.add(observer)
        }else {
            conversationList?.let {
                it.remove(observer)
            }
        }
    }

    override fun observeDialEvent(observer: IMCustomObserver<IMKitDialMessage, Int>, register: Boolean) {
        if (register){
            // Any IMCustomObserver with matching type arguments is accepted. The dispatch code
            // later chooses onEvent or onError for it on each call.
            if (dialMsgList == null) {
                dialMsgList = CopyOnWriteArrayList()
            }
            dialMsgList?.add(observer)
        }else {
            dialMsgList?.let {
                it.remove(observer)
            }
        }
    }

    /**
     * Unlike the other observe methods, this one sends an event right away on registration.
     */
    override fun observeIMStatusChange(observer: IMObserver<IMStatusCode>, register: Boolean) {
        if (register){
            if (imStatusList == null) {
                imStatusList = CopyOnWriteArrayList()
            }
            // The observer is added before the immediate push. So if a dispatchLoginStatusChange
            // block has already been posted but has not run yet, it will also reach this observer
            // after the push.
            imStatusList?.add(observer)
            // Push the current status to the newly registered observer
            observer.onEvent(
                    IMClient.IMStatusCode
            )
        }else {
            imStatusList?.let {
                it.remove(observer)
            }
        }
    }

    override fun observeMessageStatusChange(observer: IMCustomObserver<IMKitMessage, String>, register: Boolean) {
        if (register){
            if (msgStatusList == null) {
                msgStatusList = CopyOnWriteArrayList()
            }
            msgStatusList?.add(observer)
        }else {
            msgStatusList?.let {
                it.remove(observer)
            }
        }
    }

    override fun observeNetwork(observer: NetWorkListener, register: Boolean) {
        if (register){
            if (networkStatusList == null) {
                networkStatusList = CopyOnWriteArrayList()
            }
            // No current network state is sent on registration. The observer hears only
            // dispatchNetworkStatus calls whose posted blocks run after this add.
            networkStatusList?.add(observer)

        }else {
            networkStatusList?.let {
                it.remove(observer)
            }
        }
    }

    override fun observePushNotify(observer: IMObserver<IMKitPushNotifyMessage>, register: Boolean) {
        if (register){
            if (pushNotifyMessageList == null) {
                pushNotifyMessageList = CopyOnWriteArrayList()
            }
            // Push notifications have no custom-action path. Observers here receive only onEvent
            // with the single message.
            pushNotifyMessageList?.add(observer)
        }else {
            pushNotifyMessageList?.let {
                it.remove(observer)
            }
        }

    }

    override fun observeReceiveBroadcastMessage(observer: IMObserver<IMKitBroadcastMessage>, register: Boolean) {
        if (register){
            if (broadcastList == null) {
                broadcastList = CopyOnWriteArrayList()
            }
            // Broadcast observers receive one message per event, not a list as message observers
            // do.
            broadcastList?.add(observer)
        }else {
            broadcastList?.let {
                it.remove(observer)
            }
        }
    }

    override fun observeReceiveMessage(observer: IMObserver<List<IMKitMessage>>, register: Boolean) {
        if (register){
            if (msgList == null) {
                msgList = CopyOnWriteArrayList()
            }
            // The same observer instance may be added to several lists. Each list delivers to it
            // independently.
            msgList?.add(observer)
        }else {
            msgList?.let {
                it.remove(observer)
            }
        }

    }

    override fun observeReceiveSystemMessage(observer: IMObserver<List<IMKitSysMessage>>, register: Boolean) {
        if (register){
            if (sysMsgList == null) {
                sysMsgList = CopyOnWriteArrayList()
            }
            // System-message observers are kept apart from msgList. A dispatchMessage call never
            // reaches them, and a dispatchSystemMessage call never reaches msgList observers.
            sysMsgList?.add(observer)
        }else {
            sysMsgList?.let {
                it.remove(observer)
            }
        }
    }

    /**
     * Empties the lists but keeps them allocated. Later registrations reuse the existing lists
     * instead of creating new ones.
     */
    fun release() {
        // Blocks that were posted earlier but have not run yet find an empty list after this and
        // call no one. A block already partway through its loop keeps walking its snapshot until
        // it ends.
        msgList?.let {
            it.clear()
        }
        sysMsgList?.let {
            it.clear()
        }
        broadcastList?.let {
            it.clear()
        }

        conversationList?.let {
            it.clear()
        }

        msgStatusList?.let {
            it.clear()
        }
        imStatusList?.let {
            it.clear()
        }
        dialMsgList?.let {
            it.clear()
        }
        // These three lines do the same safe-call clear as the let blocks above. A list that was
        // never created stays null.
        connectList?.clear()
        networkStatusList?.clear()
        pushNotifyMessageList?.clear()
    }

}
