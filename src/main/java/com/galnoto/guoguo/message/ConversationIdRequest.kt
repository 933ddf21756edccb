/*
 * Asks the chat server to create a conversation with the candidate's user and returns its id. Any
 * thrown error, null data or null id becomes an empty string, so callers treat a blank result as
 * meaning no conversation.
 */
package com.galnoto.guoguo.message

import android.util.Log

import cn.calravio.common.net.RetrofitServiceProvider

import com.bralazo.chat.api.MessageService

import kotlin.collections.hashMapOf

import org.koin.core.qualifier.named

import retrofit2.Retrofit

internal suspend fun conversationIdRequest(item: MessageReminderManager.Resolved): String {
    return try {
        val baseUrl = ""
        // A non-blank base URL picks the Retrofit instance registered under that Koin name;
        // otherwise the default instance is used.
        val retrofit = if (baseUrl.isNotBlank()) {
            RetrofitServiceProvider.getKoin().get<Retrofit>(named(baseUrl))
        } else {
            RetrofitServiceProvider.getKoin().get<Retrofit>()
        }
        Log.d("RetrofitInit", "Using retrofit[] -> baseUrl=" + retrofit.baseUrl())
        val messageService = retrofit.create(MessageService::class.java)
        // The body sends the other user's uid with the fixed extra value "friend".
        val response = messageService.createConversation(
            hashMapOf<String, Any?>(
                "anotherId" to item.candidate.uid,
                "extra" to "friend"
            )
        )
        response.data?.conversationId.orEmpty()
    } catch (throwable: Throwable) {
        ""
    }
}
