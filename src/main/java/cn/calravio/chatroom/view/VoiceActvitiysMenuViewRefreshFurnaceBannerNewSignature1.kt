/*
 * Joins a banner item's type, jump URL, image URL, title and countdown text into one
 * underscore-separated string.
 */
package cn.calravio.chatroom.view

import cn.calravio.chatroom.view.data.FurnaceBannerItem

internal object VoiceActvitiysMenuViewRefreshFurnaceBannerNewSignature1 : Function1<FurnaceBannerItem, CharSequence> {
    override fun invoke(it: FurnaceBannerItem) = "${it.type}_${it.jumpUrl}_${it.imageUrl}_${it.title}_${it.countDownText}"
}
