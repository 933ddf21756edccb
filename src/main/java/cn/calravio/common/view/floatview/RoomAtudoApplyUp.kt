package cn.calravio.common.view.floatview

/**
 * 派单卡片“去看看”时已在目标房间：通知房间自动申请上麦
 */
data class RoomAtudoApplyUp(val roomId: String?)
