package cn.calravio.common.notify

/**
 * Live事件
 *
 */
data class Event(val code: Int, val content: Any? = null)
