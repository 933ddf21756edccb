/*
 * Builds a new DistributionOrderStepAdapter on each invocation; no instance is cached or shared.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.adapter.DistributionOrderStepAdapter

object DistributionOrderStepAdapterProvider : () -> DistributionOrderStepAdapter {
    override fun invoke() =
        DistributionOrderStepAdapter()
}
