/*
 * Carries one room per list cell together with its layout type and grid width.
 */
package com.galnoto.guoguo.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 房间列表的多类型条目：itemType 选布局，spanSize 为网格占的列数，isStart 控制麦上头像滚动。
 */
class QuickMultipleEntity(
    override val itemType: Int,
    val spanSize: Int,
    val content: RoomEntity?,
) : MultiItemEntity {
    var isStart = false
}
