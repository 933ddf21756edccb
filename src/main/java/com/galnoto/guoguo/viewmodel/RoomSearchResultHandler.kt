/*
 * Publishes a room search result twice: the raw list goes to roomSearchList, and each room,
 * wrapped in a QuickMultipleEntity with the fixed arguments 3 and 1, goes to roomSearch; a null
 * list yields an empty wrapper list.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.galnoto.guoguo.entity.RoomEntity

/**
 * 房间搜索结果处理模块
 * 
 * 说明：
 * - 将房间列表映射为适配器可用的数据结构
 * - 同时更新 roomSearchList 与 roomSearch
 * 
 * 注意事项：
 * - 传入的list允许为null，需做空安全处理
 */
internal fun RecommendViewModel.handleRoomSearchResult(list: List<RoomEntity>?) {
    roomSearchList.value = list

    val temp: MutableList<QuickMultipleEntity> = mutableListOf()
    list?.forEach { item ->
        val entity = QuickMultipleEntity(3, 1, item)
        temp.add(entity)
    }

    roomSearch.value = temp
}
