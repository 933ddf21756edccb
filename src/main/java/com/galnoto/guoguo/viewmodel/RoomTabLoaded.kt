/*
 * Stores the loaded tab list on the model and derives the tab title array from it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.ListData
import com.galnoto.guoguo.entity.RoomTab

// 获取成功：更新 LiveData 与动态 tabTitles
internal class RoomTabLoaded(private val model: RecommendViewModel) {
    suspend operator fun invoke(data: ListData<RoomTab>) {
        model.getRoomTab.value = data
        // Null tab names become empty strings, so titles stay aligned with tabs; if the list
        // itself is null, tabTitles keeps its old value.
        data.list?.map { it.tabName ?: "" }?.toTypedArray()?.let {
            model.tabTitles.value = it
        }
    }
}
