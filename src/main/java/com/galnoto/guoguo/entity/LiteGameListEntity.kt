/*
 * Serializable wrapper of a nullable list of GameRoomInfoItem entries.
 */
package com.galnoto.guoguo.entity

import java.io.Serializable

data class LiteGameListEntity (
    val list: List<GameRoomInfoItem>?,
) : Serializable
