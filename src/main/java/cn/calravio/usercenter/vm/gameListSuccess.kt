/*
 * Passes the game mode list bean unchanged to the given success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.GameModeListBean

internal fun gameListSuccess(bean: GameModeListBean, success: (GameModeListBean) -> Unit) {
    success.invoke(bean)
}
