package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity

/**
 * ## 获取当前流程请求成功
 * @param model ChatViewModel2
 */
internal class ChatViewModel2GetCurrentFlowV2Success(
    private val model: ChatViewModel2
) {
    /**
     * ## 获取当前流程请求成功
     * @param it DistributionOrdersFlowUpdateEntity
     * @return Unit
     * - 获取当前流程请求成功
     */
    suspend operator fun invoke(it: DistributionOrdersFlowUpdateEntity) {
        // The result is written into the model's getCurrentFlow holder instead of a callback,
        // replacing any earlier value.
        model.getCurrentFlow.value = it
    }
}
