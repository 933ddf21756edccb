/*
 * Factory function used to lazily build the step adapter; the object itself holds no state.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.adapter.DistributionOrderStepAdapter

/**
 * [GameRoomActivity] 中 distributionOrderStepAdapter 的延迟初始化。
 */
object DistributionOrderStepAdapterFactory : () -> DistributionOrderStepAdapter {
    override fun invoke(): DistributionOrderStepAdapter {
        // Each invocation returns a new adapter rather than a cached one.
        return DistributionOrderStepAdapter()
    }
}
