/*
 * Serializable nullable Long red and blue values, each defaulting to zero.
 */
package cn.calravio.chatroom.entity

import java.io.Serializable

data class StatBean(
    var redValue: Long?=0,
    var blueValue: Long?=0
): Serializable
