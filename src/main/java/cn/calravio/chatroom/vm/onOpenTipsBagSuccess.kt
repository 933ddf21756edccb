/*
 * Hands the opened tips bag entity straight to the required success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity

internal suspend fun onOpenTipsBagSuccess(success: (entity: TipsBagEntity) -> Unit, it: TipsBagEntity) {
    success.invoke(it)
}
