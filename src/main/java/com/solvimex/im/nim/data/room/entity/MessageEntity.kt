/*
 * Maps one stored chat message to a Room table row, holding its conversation, type, content,
 * sender, receiver, times, status, direction, anchor, media fields and extension strings. Each
 * property has both a Kotlin default and a matching SQL column default, so a row can be built in
 * code without arguments, and a raw insert that leaves out columns still gets empty strings or
 * zeros.
 */
package com.solvimex.im.nim.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class. Raw queries must use the
 * underscore-prefixed column names, such as _msg_id, not the property names. Because _msg_id is
 * the primary key, each message id holds at most one row.
 */
@Entity
data class MessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "_msg_id", defaultValue = "")
    var msgId: String = "",
    /**
     * 会话 ID
     */
    @ColumnInfo(name = "_conversation_id", defaultValue = "")
    var conversationId: String? = "",

    /**
     * 消息类型
     */
    @ColumnInfo(name = "_type", defaultValue = "")
    var msgType: String? = "",
    /**
     * 消息内容
     */
    @ColumnInfo(name = "_content", defaultValue = "")
    var content: String? = "",
    /**
     * 消息发送人
     */
    @ColumnInfo(name = "_sender", defaultValue = "")
    var sender: String? = "",
    /**
     * 消息接收人
     */
    @ColumnInfo(name = "_receiver", defaultValue = "")
    var receiver: String? = "",
    /**
     * 消息发送时间
     */
    @ColumnInfo(name = "_send_time", defaultValue = "0")
    var sendTime: Long? = +0,
    /**
     * 消息接收时间
     */
    @ColumnInfo(name = "_receive_time", defaultValue = "0")
    var receiverTime: Long? = +0,
    /**
     * 消息状态
     */
    @ColumnInfo(name = "_states", defaultValue = "0")
    var states: Int? = +0,

    /**
     * 消息方向
     */
    @ColumnInfo(name = "_msg_direct", defaultValue = "0")
    var direct: Int? = +0,
    /**
     * 消息所在会话位置
     */
    @ColumnInfo(name = "_anchor", defaultValue = "")
    var anchor: String? = "",

    /**
     * 扩展属性
     */
    @ColumnInfo(name = "_extension_props", defaultValue = "")
    var props: String? = "",

    @ColumnInfo(name = "_path", defaultValue = "")
    var mediaPath: String? = "",
    @ColumnInfo(name = "_url", defaultValue = "")
    var mediaUrl: String? = "",
    @ColumnInfo(name = "_thumb", defaultValue = "")
    var mediaThumb: String? = "",
    @ColumnInfo(name = "_length", defaultValue = "0")
    var mediaLength: Long? = +0,
    @ColumnInfo(name = "_width", defaultValue = "0")
    var mediaWidth: Int? = +0,
    @ColumnInfo(name = "_height", defaultValue = "0")
    var mediaHeight: Int? = +0,

    /**
     * 扩展字段
     */
    @ColumnInfo(name = "_extras", defaultValue = "")
    var extras: String? = "",

    /**
     * 扩展字段类型
     */
    @ColumnInfo(name = "_ext_type", defaultValue = "")
    var extrasType: String? = ""
)
