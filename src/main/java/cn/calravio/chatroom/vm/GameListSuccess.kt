/*
 * Passes the GameModeListBean unchanged to the success callback, running it on the calling thread.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GameModeListBean

internal fun gameListSuccess(
    bean: GameModeListBean,
    success: (GameModeListBean) -> Unit
) {
    success.invoke(bean)
}
