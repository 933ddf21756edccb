/*
 * Nullable data holder that links a form user and a to user under a group number, with a status
 * string and a relation URL.
 */
package cn.calravio.chatroom.encounte.bean

import cn.calravio.common.core.data.UserInfo

data class EncounterGroupBean(
     var groupNumber: String?,
     var form: UserInfo?,
     var to: UserInfo?,
     var sttaus: String?,
     var relationUrl: String?,
)
