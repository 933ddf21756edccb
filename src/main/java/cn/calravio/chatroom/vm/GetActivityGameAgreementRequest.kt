/*
 * Fetches the protocol status through the model's chatRes and returns that call's result.
 */
package cn.calravio.chatroom.vm

internal suspend fun getActivityGameAgreementRequest(model: ChatViewModel2) =
    model.chatRes.getProtocolStatus()
