/*
 * Invoking it asks the view model's repository to create a conversation for taUid.
 */
package com.galnoto.guoguo.viewmodel

internal class CreateConversationCall(private val model: MainViewModel, private val taUid: String) {
    suspend operator fun invoke() = model.mainRepository.createConversation(taUid, "")
}
