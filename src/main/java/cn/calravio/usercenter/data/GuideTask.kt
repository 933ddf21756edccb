package cn.calravio.usercenter.data

/**
 * 引导任务
 */
data class GuideTask(
    val id: String? = "",
    val uid: String? = "",
    val guildId: String? = "",
    val terminateTime: Long? = 0,
    val goalValue: Int? = 0,
    val achievedValue: Int? = 0,
    val description: GuideTaskText? = null,
)
