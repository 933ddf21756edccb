package com.solvimex.im.nim.service

import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.NetWorkListener
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nimlib.NimOnEventObserver

/**
 * Per the parameter docs, each method pairs an observer with a flag that registers it (true) or
 * unregisters it (false). Message, conversation and dial observers are IMCustomObserver with a
 * second type argument. That argument is String for messages and conversations and Int for dial
 * events. Connection state arrives as NimOnEventObserver.ConnState, and IM status arrives as
 * IMStatusCode.
 */
interface IMObserveService {

    /**
     * 订阅系统消息
     * @param received  是否注册或注销
     */
    fun observeReceiveSystemMessage(registerOrUnregister: IMObserver<List<IMKitSysMessage>>, received: Boolean)

    /**
     * 监听在线消息中的推送事件
     * @param notify  是否注册或注销
     */
    fun observePushNotify(observer: IMObserver<IMKitPushNotifyMessage>, notify: Boolean)

    /**
     * 监听接收广播消息
     * @param notify  是否注册或注销
     */
    fun observeReceiveBroadcastMessage(observer: IMObserver<IMKitBroadcastMessage>, notify: Boolean)

    /**
     * 注册或注销在线消息观察者
     *
     * @param received  是否注册或注销
     */
    fun observeReceiveMessage(observer: IMObserver<List<IMKitMessage>>, received: Boolean)

    /**
     * 注册或注销后台消息观察者
     *
     * @param received  是否注册或注销
     */
    fun observeReceiveMessageInBackground(observer: IMObserver<List<IMKitMessage>>, received: Boolean)

    /**
     * 注册或注销消息发送状态观察者
     *
     * @param observer 消息提醒观察者
     * @param register 是否注册或注销
     */
    fun observeMessageStatusChange(observer: IMCustomObserver<IMKitMessage, String>, register: Boolean)

    /**
     * 注册或注销会话改变状态观察者
     *
     * @param observer 消息提醒观察者
     * @param register 是否注册或注销
     */
    fun observeConversationChange(observer: IMCustomObserver<IMConversation, String>, register: Boolean)

    /**
     * user为拨号用户   type为拨号类型
     */
    fun observeDialEvent(observer: IMCustomObserver<IMKitDialMessage, Int>, register: Boolean)

    /**
     * 注册或注销连接状态变化观察者
     *
     * @param observer 连接状态变化观察者
     * @param register 是否注册或注销
     */
    fun observeConnetStatusChange(observer: IMObserver<NimOnEventObserver.ConnState>, register: Boolean)

    /**
     * 注册或注销IM状态变化观察者
     *
     * @param observer IM状态变化观察者
     * @param register 是否注册或注销
     */
    fun observeIMStatusChange(observer: IMObserver<IMStatusCode>, register: Boolean)

    /**
     * 注册或注销网络状态变化观察者
     *
     * @param observer 网络状态变化观察者
     * @param register 是否注册或注销
     */
    fun observeNetwork(observer: NetWorkListener, register: Boolean)
}
