package com.torsalix.quleban

/**
 * 房间配置。
 */
data class QulebanConfig(
    /** 接入渠道编号。 */
    val appChannel: String,
    /** 应用 ID。 */
    val appId: Long,
    val userId: String,
    val code: String = "",
    val roomId: String,
    /** 游戏房间 ID。 */
    val gameRoomId: String = "",
    val language: String = "2",
    val gameConfig: QulebanGameConfig = QulebanGameConfig(),
    /** 开关单位 ID（gsp）。 */
    val gsp: Int = 101,
    /** 用户角色。 */
    val role: Int = 0,
    /** 队长 userId。 */
    val captainUserId: String = "",
    /** 麦位编号。 */
    val micSeat: Int = 0
)
