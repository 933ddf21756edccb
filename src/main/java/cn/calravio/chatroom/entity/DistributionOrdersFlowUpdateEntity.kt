package cn.calravio.chatroom.entity

/**
 * 派单流程更新实体
 */
data class DistributionOrdersFlowUpdateEntity(
    /** 流程信息 */
    val flow: Flow? = null,
    /** 流程步骤列表 */
    val flowStepList: List<FlowStepInfo>? = null
)
