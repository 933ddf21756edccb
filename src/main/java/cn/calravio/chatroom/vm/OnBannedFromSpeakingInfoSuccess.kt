/*
 * Passes the BannedFromSpeakingInfoBean unchanged to the sucess callback, which decides what
 * happens next.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

fun onBannedFromSpeakingInfoSuccess(
    sucess: (BannedFromSpeakingInfoBean) -> Unit,
    bean: BannedFromSpeakingInfoBean,
) {
    sucess(bean)
}
