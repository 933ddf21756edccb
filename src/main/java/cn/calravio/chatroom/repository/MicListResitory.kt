/*
 * Forwards a live room's mic queue operations to MicListService: reading the queue, joining it,
 * taking the mic, leaving it, cancelling a queued request, and fetching anchor and guest records.
 * Each method hands its arguments to the service unchanged and returns that service's ApiResponse,
 * so the request map keys and response shapes are set entirely by callers and the service.
 */
package cn.calravio.chatroom.repository

import cn.calravio.chatroom.api.MicListService
import cn.calravio.chatroom.entity.AnchorAndGuestRecord
import cn.calravio.chatroom.entity.AnchorAndGuestRecordDTO
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository

class MicListResitory(val service: MicListService) : BaseRepository() {

    //直播间麦序表
    suspend fun getMickList(roomId: String, queue: String): ApiResponse<SortMicInfo> {
        return service.getMikeQueue(roomId, queue)
    }


    //上麦
    suspend fun holdOnMic(
        map: HashMap<String, Any>,
    ): ApiResponse<Any> {
        return service.holdOnMic(map)
    }

    //上麦麦序
    suspend fun enterMikeQueue(
        map: HashMap<String, Any>
    ): ApiResponse<Any> {
        return service.enterMikeQueue(map)
    }

    //下麦
    suspend fun removeMikeQueueMember(
        map: HashMap<String, Any>
    ): ApiResponse<Any> {
        return service.removeMikeQueueMember(map)
    }

    //取消上麦麦序
    suspend fun cancelMikeQueue(
        map: HashMap<String, Any>
    ): ApiResponse<Any> {
        return service.cancelMikeQueue(map)
    }

    /**
     * 获取主播嘉宾战绩
     */
    suspend fun getOrderList(
        roomId: String?, startAt: String
    ): ApiResponse<AnchorAndGuestRecord> {
        return service.getOrderList(roomId, startAt)
    }

    /**
     * Takes the same arguments as getOrderList but calls the service's getOrderList2, which yields
     * AnchorAndGuestRecordDTO instead of AnchorAndGuestRecord.
     */
    suspend fun getOrderList2(
        roomId: String?, startAt: String
    ): ApiResponse<AnchorAndGuestRecordDTO> {
        return service.getOrderList2(roomId, startAt)
    }
}
