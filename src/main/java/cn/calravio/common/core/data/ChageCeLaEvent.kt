package cn.calravio.common.core.data

//控制侧拉
data class ChageCeLaEvent(
    val open: Boolean = false
)
