/*
 * Serializable bean holding one user's PK status animation details; all fields default to empty
 * strings, and only team is read-only.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class PkStatusAnimaBean(
    /**
     * uid
     */
    var uid: String? = "",

    /**
     * 头像
     */
    var avatar: String? = "",

    /**
     * 昵称
     */
    var name: String? = "",

    /**
     * 动画链接
     */
    var url: String? = "",

    /**
     * 状态
     */
    var status: String? = "",

    /**
     * 队伍
     * red-秒杀对方
     */
    val team: String? = "",

    /**
     * pid
     */
    var pkId: String? = ""
) : Serializable {

    fun isRedMiaoSha(): Boolean {

        // Exact match only, so a null, empty or "RED" team gives false.
        return "red" == team
    }
}
