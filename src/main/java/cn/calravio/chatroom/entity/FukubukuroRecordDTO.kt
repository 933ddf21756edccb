/*
 * Holds a nullable list of FukubukuroRecordBean entries together with a nullable pageToken.
 */
package cn.calravio.chatroom.entity

data class FukubukuroRecordDTO(
    val list: List<FukubukuroRecordBean>?,
    val pageToken: String? = "",
)
