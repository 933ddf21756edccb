/*
 * Serializable game record; every field defaults to null, so a no-argument constructor exists;
 * updateTime is a String.
 */
package com.galnoto.guoguo.entity

import java.io.Serializable

data class LiteGame  (
    var gameId: String? = null,
    var name: String? = null,
    var gameName: String? = null,
    var icon: String? = null,
    var squareIcon: String? = null,
    var gameBgImage: String? = null,
    var roomId: String? = null,
    var updateTime: String? = null
) : Serializable
