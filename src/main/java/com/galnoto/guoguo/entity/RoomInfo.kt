/*
 * Mutable room summary whose values are all nullable and default to null.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * Keeps shrinking tools from removing or renaming this class.
 */
@Keep
data class RoomInfo(
    var cover: String? = null,
    var cover_dark: String? = null,
    var label: String? = null,
    var jumpType: String? = null,
    var roomId: String? = null,
    var name: String? = null
)
