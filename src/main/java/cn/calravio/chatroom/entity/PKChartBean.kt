/*
 * Wraps a nullable list of PKChart entries under field name l, defaulting to null.
 */
package cn.calravio.chatroom.entity

data class PKChartBean(
    val l: List<PKChart>? = null
)
