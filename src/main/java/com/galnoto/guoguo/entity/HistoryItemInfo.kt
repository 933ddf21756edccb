/*
 * Holds one history entry's room fields; all nullable except position, which defaults to zero.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

@Keep
data class HistoryItemInfo(
    var roomId: String? = null,
    var name: String? = null,
    var cover: String? = null,
    var label: String? = null,
    var hot: Float? = null,
    var hotStr: String? = null,
    var position: Int = 0,
)
