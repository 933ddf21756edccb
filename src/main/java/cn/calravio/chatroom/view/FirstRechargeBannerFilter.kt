/*
 * Predicate that matches a BannerMessage only when its id is the string "-1".
 */
package cn.calravio.chatroom.view

import cn.calravio.chatroom.entity.BannerMessage

internal object FirstRechargeBannerFilter : Function1<BannerMessage, Boolean> {
    override fun invoke(banner: BannerMessage): Boolean {
        return banner.id == "-1"
    }

}
