/*
 * Publishes a room page on the view model: the raw data goes to getRoomList, then each entry,
 * wrapped in a QuickMultipleEntity, goes to roomList.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.galnoto.guoguo.entity.RoomData

suspend fun applyRoomList(model: RecommendViewModel, data: RoomData) {
    model.getRoomList.setValue(data)
    val list = data.list
    val multipleEntities: MutableList<QuickMultipleEntity> = ArrayList()
    // If the list is null, roomList still receives an empty list.
    if (list != null) {
        for (information in list) {
            multipleEntities.add(
                QuickMultipleEntity(
                    3,
                    1,
                    information
                )
            )
        }
    }
    model.roomList.setValue(multipleEntities)
}
