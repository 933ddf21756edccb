/*
 * Puts a failed gift emote list request's exception into the view model's shared apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 获取礼物表情列表请求失败回调
 * @property model ChatViewModel2 ViewModel实例
 */
internal class GiftEmoteListError(
    private val model: ChatViewModel2,
) {
    suspend operator fun invoke(e: ApiException) {
        model.apiError.value = e
    }
}
