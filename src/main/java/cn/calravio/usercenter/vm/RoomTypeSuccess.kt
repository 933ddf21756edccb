/*
 * Invoking passes the RoomTypeDTO to the success callback supplied at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.RoomTypeDTO

class RoomTypeSuccess(private val success: (RoomTypeDTO) -> Unit) {
    suspend operator fun invoke(dto: RoomTypeDTO) = success(dto)
}
