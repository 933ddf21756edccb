/*
 * Defines the closed set of immutable floor variants, so a Kotlin when over HappyFloorItem can be
 * exhaustive, and each variant gets value equality and copy.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.entity.ActivityInfoBean
import com.galnoto.guoguo.entity.HappyRecommendButton
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.happyv2.model.HappySubTabConfig

sealed class HappyFloorItem {
    /**
     * hourTop is non-null, so a Hero can only be built once a room exists.
     */
    data class Hero(
        val banners: List<ActivityInfoBean>,
        val hourTop: RoomEntity
    ) : HappyFloorItem()

    data class Features(val features: List<HappyRecommendButton>) : HappyFloorItem()

    data class SubTabs(
        val tabs: List<HappySubTabConfig>,
        val selectedId: String
    ) : HappyFloorItem()

    /**
     * With neither iconRes nor iconUrl supplied, they stay 0 and null.
     */
    data class SectionHeader(
        val moduleId: String,
        val title: String,
        val iconRes: Int = 0,
        val iconUrl: String? = null,
        val subtitle: String? = null,
        val moreText: String = "查看全部"
    ) : HappyFloorItem()

    /**
     * style falls back to FEATURED unless a caller passes another.
     */
    data class HorizontalRooms(
        val moduleId: String,
        val rooms: List<RoomEntity>,
        val style: HappyHorizontalStyle = HappyHorizontalStyle.FEATURED
    ) : HappyFloorItem()

    data class NewcomerRooms(
        val rooms: List<RoomEntity>
    ) : HappyFloorItem()

    /**
     * showGuildRankLogo is false unless set.
     */
    data class RoomCard(
        val room: RoomEntity,
        val showGuildRankLogo: Boolean = false
    ) : HappyFloorItem()
}
