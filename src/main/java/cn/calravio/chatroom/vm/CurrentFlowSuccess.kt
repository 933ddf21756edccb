/*
 * Passes a fetched flow-update entity unchanged to the success callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity

suspend fun currentFlowSuccess(success: (DistributionOrdersFlowUpdateEntity) -> Unit, entity: DistributionOrdersFlowUpdateEntity){
    success.invoke(entity)
}
