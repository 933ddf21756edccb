package cn.calravio.chatroom.entity

/**
 * 派单流程信息，index 为当前进行到的步骤
 */
data class Flow(
    val flowId: String? = "",
    val index: Int? = 0
)
