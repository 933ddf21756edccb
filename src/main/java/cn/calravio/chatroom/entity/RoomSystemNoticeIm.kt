/*
 * Models a room system notice read from JSON with Gson. It carries a title and content with their
 * colours, optional rich text parts, and red packet details. Two checks tell callers whether the
 * notice has any text to show and whether its source is a red packet.
 */
package cn.calravio.chatroom.entity

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacket
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketMine
import com.google.gson.annotations.SerializedName

data class RoomSystemNoticeIm(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("titleColor")
    val titleColor: String? = null,
    @SerializedName("contentColor")
    val contentColor: String? = null,
    @SerializedName("bgColor")
    val bgColor: String? = null,
    @SerializedName("richContent")
    val richContent: List<RoomNoticeTextPart>? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("uids")
    val uids: List<String>? = null,
    @SerializedName("packetId")
    val packetId: String? = null,
    @SerializedName("packet")
    val packet: PasswordRedPacket? = null,
    @SerializedName("mine")
    val mine: PasswordRedPacketMine? = null,
    @SerializedName("remainSeconds")
    val remainSeconds: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    val roomId: String? = null,
    val sendTs: Long = 0L,
    val messageId: String? = null
) {
    /**
     * True when the title or content holds non-whitespace text, or when any rich part does; a null
     * richContent yields false through the == true check.
     */
    fun hasDisplayContent(): Boolean {
        return !title.isNullOrBlank() ||
            !content.isNullOrBlank() ||
            richContent?.any { !it.text.isNullOrBlank() } == true
    }

    /**
     * The match ignores case, so "RedPacket" counts, and a null source returns false.
     */
    fun isRedPacketSource(): Boolean {
        return source.equals("redPacket", ignoreCase = true)
    }

    companion object {
        const val SOURCE_ROOM_TIP = "roomTip"
    }
}
