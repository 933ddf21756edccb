/*
 * Suspending success handler that passes each received RoomLabelDTO straight to the supplied
 * callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RoomLabelDTO

class RoomLabelsSuccessHandler(private val success: (RoomLabelDTO) -> Unit) : suspend (RoomLabelDTO) -> Unit {
    override suspend fun invoke(dto: RoomLabelDTO) {
        success(dto)
    }
}
