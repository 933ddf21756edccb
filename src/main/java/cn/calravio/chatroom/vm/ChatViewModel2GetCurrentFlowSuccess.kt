package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity

/**
 * ## 获取当前流程请求成功
 * @param success Function1<DistributionOrdersFlowUpdateEntity, Unit>
 * - 回调函数
 */
internal class ChatViewModel2GetCurrentFlowSuccess(
    private val success: (DistributionOrdersFlowUpdateEntity) -> Unit
) {
    /**
     * ## 获取当前流程请求成功
     * @param it DistributionOrdersFlowUpdateEntity
     * @return Unit
     * - 获取当前流程请求成功
     */
    suspend operator fun invoke(it: DistributionOrdersFlowUpdateEntity) {
        // The entity goes unchanged to the callback given at construction. No model state is
        // touched here.
        success(it)
    }
}
