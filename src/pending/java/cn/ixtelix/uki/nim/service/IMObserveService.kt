package cn.ixtelix.uki.nim.service

import cn.ixtelix.uki.nim.IMStatusCode
import cn.ixtelix.uki.nim.listener.IMCustomObserver
import cn.ixtelix.uki.nim.listener.IMObserver
import cn.ixtelix.uki.nim.listener.NetWorkListener
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitBroadcastMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitPushNotifyMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nimlib.NimOnEventObserver

/**
 * Each method both adds and removes: passing true registers the observer and false unregisters it.
 * Removal needs the same instance that was registered.
 */
interface IMObserveService {

    /**
     * 功能 : 同服务建立连接状态监听
     * -----------------------------
     * @param observer IMObserver<NimOnEventObserver.ConnState>
     * @param status Boolean
     */
    fun observeConnetStatusChange(
            observer: IMObserver<NimOnEventObserver.ConnState>,
            status: Boolean
    )

    /**
     * 功能 : IM系统运行状态监听
     * -----------------------------
     * @param observer IMObserver<IMStatusCode>
     * @param status Boolean
     */
    fun observeIMStatusChange(observer: IMObserver<IMStatusCode>, status: Boolean)

    /**
     * 功能 : 会话信息变更监听
     * -----------------------------
     * @param observer IMCustomObserver<IMConversation, String>
     * @param status Boolean
     */
    fun observeConversationChange(
            observer: IMCustomObserver<IMConversation, String>,
            status: Boolean
    )

    /**
     * 功能 : 消息信息变更监听
     * 消息信息变更包括 未读、消息发送状态、消息附件下载状态
     * -----------------------------
     * @param observer IMCustomObserver<IMKitMessage, String>
     * @param status Boolean
     */
    fun observeMessageStatusChange(
            observer: IMCustomObserver<IMKitMessage, String>,
            status: Boolean
    )


    /**
     * 功能 : 语音通话状态监听
     * -----------------------------
     * @param observer IMCustomObserver<IMKitDialMessage, Int>
     * @param status Boolean
     */

    fun observeDialEvent(observer: IMCustomObserver<IMKitDialMessage, Int>, status: Boolean)

    /**
     * 功能 : 注册/注销系统消息未读监听
     * -----------------------------
     * @param observer IMObserver<List<IMKitSysMessage>>
     * @param status Boolean
     */
    fun observeReceiveSystemMessage(
            observer: IMObserver<List<IMKitSysMessage>>,
            status: Boolean
    )


    /**
     *   功能 : 注册/注销广播消息监听
     *   -----------------------------
     *   @param observer IMObserver<IMKitBroadcastMessage>
     *   @param status Boolean
     */
    fun observeReceiveBroadcastMessage(
            observer: IMObserver<IMKitBroadcastMessage>,
            status: Boolean
    )


    /**
     * Here the flag is named register, while older methods call it status; it means the same
     * thing.
     */
    fun observePushNotify(
            observer: IMObserver<IMKitPushNotifyMessage>,
            register: Boolean
    )


    /**
     * Messages arrive as a list, so one callback may carry several.
     */
    fun observeReceiveMessage(
            observer: IMObserver<List<IMKitMessage>>,
            register: Boolean
    )

    /**
     * Takes a NetWorkListener rather than an IMObserver, but uses the same register flag.
     */
    fun observeNetwork(
            observer: NetWorkListener, register: Boolean
    )


}
