/*
 * Callback contract for the conversation list. Implementers receive changed and new conversations,
 * load the list on request with an optional Int callback, and release resources in destroy.
 */
package com.bralazo.chat.listenter

import com.solvimex.im.nim.core.conversation.UkiConversation

/**
 * 会话列表事件
 * */
interface IConversationEventListener {

    /** 会话更新操作回调  */
    fun onConversationChanged(conversationList: List<UkiConversation>)

    /** 全部会话操作回调  */
    fun onNewConversation(conversationList: List<UkiConversation>)
    /**
     * 加载会话列表
     */
    fun loadConversationData(callBack:((Int)->Unit)? = null)

    fun destroy()
}
