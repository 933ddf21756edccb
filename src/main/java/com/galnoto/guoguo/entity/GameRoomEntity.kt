/*
 * Wraps one nullable LiteGame as info in a Serializable data class.
 */
package com.galnoto.guoguo.entity

import java.io.Serializable

data class GameRoomEntity(
    val info:LiteGame?
):Serializable
