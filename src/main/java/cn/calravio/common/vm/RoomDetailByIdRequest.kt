/*
 * Packages a room-detail lookup as a suspend function object that takes no arguments when invoked.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.RoomDetailBean

class RoomDetailByIdRequest(
    private val model: GlobalViewModel,
    private val map: Map<String, Any?>
) : suspend () -> ApiResponse<RoomDetailBean> {
    /**
     * Each call sends the stored map to the repository as given.
     */
    override suspend fun invoke(): ApiResponse<RoomDetailBean> =
        model.globalRepository.getRoomDetailById(map)
}
