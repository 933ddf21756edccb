/*
 * Wraps a success callback and forwards each opened TipsBagEntity straight to the supplied lambda.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity

/** 开启福袋 [TipsBagEntity] success */
internal class OpenTipsBagSuccess(private val success: (TipsBagEntity) -> Unit) {
    operator fun invoke(it: TipsBagEntity) = success.invoke(it)
}
