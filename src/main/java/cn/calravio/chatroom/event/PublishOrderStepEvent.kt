/*
 * Serializable data event pairing a read-only step number, 0 by default, with an optional mutable
 * RequirementsInfo request.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.RequirementsInfo

import java.io.Serializable

data class PublishOrderStepEvent(val step: Int = 0, var request: RequirementsInfo? = null):
    Serializable
