package com.solvimex.im.nim.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 会话表
@Entity(tableName = "IM_CONVERSATIONS")
data class ConversationEntity @JvmOverloads constructor(
	@PrimaryKey
	@ColumnInfo(name = "_conversation_id", defaultValue = "")
	var conversationId: String = "",
	@ColumnInfo(name = "_session_netease_im", defaultValue = "")
	var neteaseImId: String? = "",
	@ColumnInfo(name = "_session_self_im", defaultValue = "")
	var selfImId: String? = "",
	@ColumnInfo(name = "_states", defaultValue = "0")
	var states: Int? = 0,
	@ColumnInfo(name = "_create_time", defaultValue = "0")
	var createTime: Long? = 0,
	@ColumnInfo(name = "_update_time", defaultValue = "0")
	var updateTime: Long? = 0,
	@ColumnInfo(name = "_preview_content", defaultValue = "")
	var previewContent: String? = "",
	@ColumnInfo(name = "_read_msg_id", defaultValue = "")
	var readMsgId: String? = "",
	@ColumnInfo(name = "_type", defaultValue = "0")
	var type: Int? = 0,
	@ColumnInfo(name = "_unread_count", defaultValue = "0")
	var unReadCount: Int? = 0,
	@ColumnInfo(name = "_from", defaultValue = "")
	var convFrom: String? = "",
	@ColumnInfo(name = "_draft_content", defaultValue = "")
	var draft: String? = "",
	@ColumnInfo(name = "_extra", defaultValue = "")
	var extra: String? = ""
)
