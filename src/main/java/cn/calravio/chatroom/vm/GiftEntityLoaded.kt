/*
 * Stores a loaded gift entity in the view model's giftEntity holder, replacing any earlier one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GiftEntityLoaded(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(giftEntity: GiftEntity) {
        viewModel.giftEntity.value = giftEntity
    }
}
