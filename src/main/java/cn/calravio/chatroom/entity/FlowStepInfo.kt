package cn.calravio.chatroom.entity

/**
 * 派单流程的一个步骤：发布需求、选择主播、确认送神价等
 */
data class FlowStepInfo(
    /** 流程id */
    val flowId: String? = "",
    /** 房间号 */
    val roomId: String? = "",
    /** 步骤状态，进行中为 inProgress */
    val status: String? = "",
    /** 发布的需求 */
    val requirement: Requirement? = null,
    /** 选择的主播 */
    val selectingAnchor: SelectingAnchor? = null,
    /** 老板确认 */
    val confirm: GiftConfirm? = null
)
