package cn.calravio.common.core.data

//切换页面事件
data class ChagePageEvent(
    val index: Int = 0
)
