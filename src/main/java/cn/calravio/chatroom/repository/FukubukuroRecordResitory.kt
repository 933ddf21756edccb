/*
 * Passes Fukubukuro queries through to FukubukuroService, one call for ranks and one for records,
 * and returns each ApiResponse as received.
 */
package cn.calravio.chatroom.repository

import cn.calravio.chatroom.api.FukubukuroService
import cn.calravio.chatroom.entity.FukubukuroListDTO
import cn.calravio.chatroom.entity.FukubukuroRecordDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository

class FukubukuroRecordResitory(val chatRoomService: FukubukuroService) : BaseRepository() {

    suspend fun getFukubukuroRanks(): ApiResponse<FukubukuroListDTO> {
        return chatRoomService.getFukubukuroRanks()
    }

    /**
     * pageToken defaults to an empty string when omitted, but bagGiftId has no default, so callers
     * must always pass it, even as null.
     */
    suspend fun getFukubukuroRecords(
        pageToken: String? = "",
        bagGiftId:String?
    ): ApiResponse<FukubukuroRecordDTO> {
        return chatRoomService.getFukubukuroRecords(pageToken,bagGiftId)
    }
}
