/*
 * Runs mic-queue and order-list calls on the repository through BaseViewModel's request builder.
 * In each builder, onBlock calls the repository, onSuccess hands the result to the caller's
 * success callback, and onError hands the ApiException to the error callback. The remove, cancel,
 * hold and enter calls first pack their arguments into a string-keyed HashMap. The list calls pass
 * their arguments straight through. The only shared state is res, and each method stands on its
 * own.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AnchorAndGuestRecord
import cn.calravio.chatroom.entity.AnchorAndGuestRecordDTO
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.repository.MicListResitory
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

import java.util.HashMap

/**
 * res is also passed to BaseViewModel, so the base class and these methods use the same repository
 * instance.
 */
class MicListViewModel(val res: MicListResitory) : BaseViewModel(res) {
    fun removeMikeQueueMember(
        roomId: String,
        uid: String,
        queue: String,
        sucess: (result: Any) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // The map is sent unchanged to res.removeMikeQueueMember, so the key strings are the field
        // names that call receives.
        val map = HashMap<String, Any>()
        map.put("roomId", roomId)
        map.put("uid", uid)
        map.put("queue", queue)
        request<Any> {
            onBlock = {
                res.removeMikeQueueMember(map)
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * roomId may be null and is forwarded as is, while time is turned into its decimal text, e.g.
     * 1700L becomes "1700".
     */
    fun getOrderList(
        roomId: String?,
        time: Long,
        sucess: (result: AnchorAndGuestRecord) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request<AnchorAndGuestRecord> {
            onBlock = {
                res.getOrderList(roomId, time.toString())
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }
    //获取排麦列表
    fun getMickList(
        roomId: String,
        type: String,
        success: (result: SortMicInfo) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // type is passed as plain text, with no mapping to a queue key here.
        request<SortMicInfo> {
            onBlock = {
                res.getMickList(roomId, type)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    /**
     * Makes the same request shape as getOrderList but calls getOrderList2 and yields an
     * AnchorAndGuestRecordDTO.
     */
    fun getOrderList2(
        roomId: String?,
        time: Long,
        sucess: (result: AnchorAndGuestRecordDTO) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        request<AnchorAndGuestRecordDTO> {
            onBlock = {
                res.getOrderList2(roomId, time.toString())
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }
    fun cancelMikeQueue(
        roomId: String,
        sucess: (result: Any) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // Cancelling sends only roomId, with no uid or queue.
        val map = HashMap<String, Any>()
        map.put("roomId", roomId)
        request<Any> {
            onBlock = {
                res.cancelMikeQueue(map)
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun holdOnMic(
        roomId: String, type: String,
        uidList: List<String>,
        sucess: (result: Any) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map.put("roomId", roomId)
        // The caller's type argument is stored under the key "queue", not "type".
        map.put("queue", type)
        // The list object itself is stored as the value, which is why the map holds Any values.
        map.put("uidList", uidList)
        request<Any> {
            onBlock = {
                res.holdOnMic(map)
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun enterMikeQueue(
        roomId: String,
        type: String,
        sucess: (result: Any) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map.put("roomId", roomId)
        // Entering a queue sends roomId and the queue type; no uid is sent.
        map.put("queue", type)
        request<Any> {
            onBlock = {
                res.enterMikeQueue(map)
            }
            onSuccess = {
                sucess(it)
            }
            onError = {
                error(it)
            }
        }
    }


}
