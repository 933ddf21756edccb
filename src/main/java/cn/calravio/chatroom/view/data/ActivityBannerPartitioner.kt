/*
 * Splits banners into two lists by matching each name against the lucky-wheel title, keeping input
 * order within each list.
 */
package cn.calravio.chatroom.view.data

import cn.calravio.chatroom.entity.BannerMessage

object ActivityBannerPartitioner {

    fun partition(items: List<BannerMessage>): ActivityBannerGroups {
        val luckyWheel = ArrayList<BannerMessage>()
        val ordinary = ArrayList<BannerMessage>()
        // Each banner lands in exactly one list by exact string equality, and an empty input gives
        // two empty lists.
        items.forEach { banner ->
            if (banner.name == LUCKY_WHEEL_ACTIVITY_TITLE) {
                luckyWheel.add(banner)
            } else {
                ordinary.add(banner)
            }
        }
        return ActivityBannerGroups(luckyWheel = luckyWheel, ordinary = ordinary)
    }
}
