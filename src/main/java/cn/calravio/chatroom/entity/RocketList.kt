/*
 * Serializable wrapper that carries a nullable list of RocketLevel entries in rocketL.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class RocketList(
    var rocketL: List<RocketLevel>? = null
) : Serializable
