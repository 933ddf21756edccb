package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRoomLabel

// Labels without a sort value go last
class RoomLabelSortComparator : Comparator<HappyRoomLabel> {
    /**
     * A label whose sort is exactly Int.MAX_VALUE ties with labels that have no sort.
     */
    override fun compare(a: HappyRoomLabel, b: HappyRoomLabel): Int = compareValues(
        a.sort ?: Int.MAX_VALUE,
        b.sort ?: Int.MAX_VALUE
    )
}
