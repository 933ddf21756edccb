package cn.calravio.chatroom.entity

/**
 * 派单步骤
 */
data class DistributionOrderStep(
    /** 步骤名称 */
    var name: String? = "",
    /** 是否选中 */
    var isSelected: Boolean = false,
    /** 项目类型 */
    var itemType: Int = 0,
    /** 项目索引 */
    var itemIndex: Int = 0,
    /** 关联的步骤 */
    var step: DistributionOrderStep? = null
)
