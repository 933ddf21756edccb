/*
 * Holds one text segment of a room notice as read by Gson, with text, color and font size all
 * defaulting to null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomNoticeTextPart(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("fontSize")
    val fontSize: Int? = null
) {
    companion object {
        const val DEFAULT_FONT_SIZE_SP = 13
    }
}
