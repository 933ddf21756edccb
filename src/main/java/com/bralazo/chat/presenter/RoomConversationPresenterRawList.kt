/*
 * Fetches P2P conversations synchronously, blocking the caller for up to 15 seconds. After that,
 * the timeout error is rethrown by blockingGet.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import java.util.concurrent.TimeUnit

internal fun loadRawP2PConversations(): List<IMConversation> =
    IMClientManager.instance.conversationService
        .getConversationsByType(ConversationType.P2P)
        .timeout(15000L, TimeUnit.MILLISECONDS)
        .blockingGet()
