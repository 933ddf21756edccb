/*
 * Holds a uid and a value, both nullable and defaulting to empty strings, as a Serializable pair.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class TeamMember(
    var uid: String? = "",
    var value: String? = ""
) : Serializable
