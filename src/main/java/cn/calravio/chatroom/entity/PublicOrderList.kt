/*
 * Holds a nullable list of public order requirements, null by default.
 */
package cn.calravio.chatroom.entity

data class PublicOrderList(
    val flow: List<PublicOrderRequirements>? = null
)
