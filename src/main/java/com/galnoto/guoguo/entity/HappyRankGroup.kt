package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class HappyRankGroup(
    val label: String? = null,
    val name: String? = null,
    @SerializedName("l") val rooms: List<RoomEntity>? = null
) {
    // Group name if set, otherwise the first non-blank room label, otherwise "".
    fun displayName(): String {
        // A blank or whitespace-only name falls through, so it never wins over a room label.
        name?.takeIf { it.isNotBlank() }?.let { return it }
        val roomLabels = rooms.orEmpty()
            .mapNotNull { room -> room.label?.takeIf { it.isNotBlank() } }
        return roomLabels.firstOrNull().orEmpty()
    }
}
