/*
 * Holds the same fields as EncounterGroupBean, plus a name and a nullable isSelected flag that
 * defaults to false.
 */
package cn.calravio.chatroom.encounte.bean

import cn.calravio.common.core.data.UserInfo

data class EncounterRelationBean(
    var groupNumber: String?,
    var form: UserInfo?,
    var to: UserInfo?,
    var sttaus: String?,
    var relationUrl: String?,
    var name: String?,
    var isSelected: Boolean? = false,
)
