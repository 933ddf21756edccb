/*
 * Lambda that reads the 50%-alpha black colour each time it is called.
 */
package cn.calravio.chatroom.pk

import cn.calravio.common.utils.AppResourcesUtil

val OverlayColorProvider = {
    AppResourcesUtil.getColor(cn.calravio.chatroom.R.color.black_alpha_50)
}
