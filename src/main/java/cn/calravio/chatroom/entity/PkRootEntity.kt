/*
 * A Serializable wrapper whose pk defaults to null, so it can be built with no arguments.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class PkRootEntity(
    val pk: PkEntity? = null
):Serializable
