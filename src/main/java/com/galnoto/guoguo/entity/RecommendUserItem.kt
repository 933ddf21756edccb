/*
 * Carries one list entry that can hold a recommended user, a room card or a banner, with nested
 * room, history, label, mic-user and banner lists; the room text fields default to empty strings
 * rather than null.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

import cn.calravio.common.utils.AppStringUtils
import cn.calravio.usercenter.data.ActivityBannerInfoBean

@Keep
data class RecommendUserItem(
    val uid: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val isDynamicAvatar: Boolean = false,
    val sex: Int? = 0,
    val slogan: String? = null,
    var skillNames: List<String>? = null,
    val photos: ArrayList<String>? = null,
    val roomId: String? = null,
    var isOnline: Boolean = false,

    //房间信息
    var roomName:String? = "",
    var roomCover:String? = "",
    var roomLabel:String? = "",
    var hotStr:String? = "",
    var itemType:Int = 5,
    val roomMunu:List<RoomInfo>? = null,
    val historyRoomList:List<HistoryItemInfo>? = null,
    val roomsList : List<RecommendUserItem>? = null,
    val roomLabels : List<roomLabelItem>? = null,
    val mikeUser : List<MikeUsers>? = null,
    val memberCount : String? = null,
    val bannerList : List<ActivityBannerInfoBean>? = null
){
    /**
     * Recomputed on every read and declared outside the constructor, so equals and copy ignore it.
     */
    val isBanner:Boolean
        get() = !AppStringUtils.isCollectionEmpty(bannerList)
}
