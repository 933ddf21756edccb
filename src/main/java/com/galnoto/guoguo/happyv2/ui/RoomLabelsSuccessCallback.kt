/*
 * Builds the category tabs from a current room-label response, always leading with the
 * all-category tab. It then re-renders and marks this refresh part done.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.HappyRoomLabelData
import com.galnoto.guoguo.happyv2.model.HappySubTabConfig

internal class RoomLabelsSuccessCallback(
    private val generation: Int,
    private val fragment: HappyV2TabFragment
) : (HappyRoomLabelData) -> Unit {
    override fun invoke(data: HappyRoomLabelData) {
        if (generation != fragment.requestGeneration) return
        // Labels missing a tag or text are dropped. Sorting runs before distinctBy, so for tags
        // a(sort 2) and a(sort 1) the sort-1 label is the one kept.
        fragment.categories = listOf(HappyV2TabFragment.ALL_CATEGORY) + (data.labels ?: emptyList())
            .filter { !it.tag.isNullOrBlank() && !it.label.isNullOrBlank() }
            .sortedWith(RoomLabelSortComparator())
            .distinctBy { it.tag }
            .map { HappySubTabConfig(it.tag.orEmpty(), it.label.orEmpty(), it.sort ?: Int.MAX_VALUE, it.icon) }
        fragment.render()
        fragment.completeRefreshPart(generation)
    }
}
