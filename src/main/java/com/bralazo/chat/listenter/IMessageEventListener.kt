/*
 * Message operations for a chat screen: sending text to a conversation and user, loading history,
 * and destroy.
 */
package com.bralazo.chat.listenter

interface IMessageEventListener {
    fun sendTextMessage(conversatioId: String, taUid: String, content: String, source: String?)
    fun loadHistory(conversatioId: String, taUid: String)
    fun destroy()

}
