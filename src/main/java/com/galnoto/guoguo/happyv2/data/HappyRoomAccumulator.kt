/*
 * Merges pages of rooms into one list in arrival order, skipping rooms whose id is blank or
 * already seen. append and snapshot return copies, and clear resets both collections together.
 */
package com.galnoto.guoguo.happyv2.data

import com.galnoto.guoguo.entity.RoomEntity

class HappyRoomAccumulator {

    internal val rooms = ArrayList<RoomEntity>()
    private val roomIds = LinkedHashSet<String>()

    fun append(page: List<RoomEntity>): List<RoomEntity> {
        page.forEach { room ->
            val roomId = room.roomId.orEmpty()
            if (roomId.isNotBlank() && roomIds.add(roomId)) rooms += room
        }
        return rooms.toList()
    }

    fun clear() {
        rooms.clear()
        roomIds.clear()
    }

    fun snapshot(): List<RoomEntity> = rooms.toList()
}
