/*
 * Carries banners split into lucky-wheel banners and all remaining banners.
 */
package cn.calravio.chatroom.view.data

import cn.calravio.chatroom.entity.BannerMessage

data class ActivityBannerGroups(
    val luckyWheel: List<BannerMessage>,
    val ordinary: List<BannerMessage>,
)
