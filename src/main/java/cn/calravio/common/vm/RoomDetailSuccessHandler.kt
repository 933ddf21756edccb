/*
 * Adapts an optional plain success callback to a suspend handler; a null callback drops the bean.
 */
package cn.calravio.common.vm

import cn.calravio.entity.RoomDetailBean

class RoomDetailSuccessHandler(
    private val success: ((RoomDetailBean) -> Unit)?
) : suspend (RoomDetailBean) -> Unit {
    override suspend fun invoke(bean: RoomDetailBean) {
        success?.invoke(bean)
    }
}
