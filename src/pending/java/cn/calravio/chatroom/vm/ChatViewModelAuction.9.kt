package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * Each request stores its result in the LiveData of the same name. Observers of that field and the
 * per-call success callback both see the result.
 */
class ChatViewModelAuction : BaseViewModel() {

    val roomManage = MutableLiveData<RetData>()
    val roomMember = MutableLiveData<RoomMemberData>()
    val roomPkList = MutableLiveData<PkRoomData>()
    val roomPkAccept = MutableLiveData<Map<String, Any>>()
    val roomPkGiveUp = MutableLiveData<Map<String, Any>>()
    val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    val roomMemberSearch = MutableLiveData<RoomMemberData>()
    val roomMikeInvite = MutableLiveData<RetData>()
    val roomMikeAccept = MutableLiveData<RetData>()
    val roomMikeOp = MutableLiveData<RetData>()

    /**
     * Every callback may be null. A null callback is skipped through ?.invoke, so callers can pass
     * only the hooks they need.
     */
    fun roomManage(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<RetData> {
            setOnBlock {
                // postValue may be called from a background thread. If several posts land before
                // the main thread runs, observers see only the last value.
                roomManage.postValue(
                    AuctionRepository.getInstance().roomManage(
                        map
                    )
                )
            }
            setOnStart { start?.invoke() }
            setOnComplete { complete?.invoke() }
            // success receives whatever roomManage holds when this hook runs, not the block's
            // return value. postValue only hands the value to the main thread, which writes the
            // field later. The other methods read their own LiveData the same way.
            setOnSuccess { success?.invoke(roomManage.value) }
            setOnError { error?.invoke(it) }
        }
    }


    /**
     * All four callbacks are required. success is declared to return Unit?, but that return value
     * is ignored.
     */
    fun roomMember(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData?) -> Unit?,
        error: (ApiException?) -> Unit
    ) {
        request<RoomMemberData> {
            setOnBlock {
                roomMember.postValue(
                    AuctionRepository.getInstance().roomMember(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomMember.value) }
            setOnError { error.invoke(it) }
        }
    }

    /** 成员搜索 */
    fun roomMemberSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData?) -> Unit?,
        error: (ApiException?) -> Unit
    ) {
        request<RoomMemberData> {
            setOnBlock {
                roomMemberSearch.postValue(
                    AuctionRepository.getInstance().roomMemberSearch(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomMemberSearch.value) }
            setOnError { error.invoke(it) }
        }
    }

    /** 邀请上麦 */
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData?) -> Unit?,
        error: (ApiException?) -> Unit
    ) {
        request<RetData> {
            setOnBlock {
                roomMikeInvite.postValue(
                    AuctionRepository.getInstance().roomMikeInvite(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomMikeInvite.value) }
            setOnError { error.invoke(it) }
        }
    }

    fun roomMikeAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData?) -> Unit?,
        error: (ApiException?) -> Unit
    ) {
        request<RetData> {
            setOnBlock {
                roomMikeAccept.postValue(
                    AuctionRepository.getInstance().roomMikeAccept(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomMikeAccept.value) }
            setOnError { error.invoke(it) }
        }
    }

    /**
     * Callbacks are optional here, as in roomManage. A null one is skipped.
     */
    fun roomMikeOp(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<RetData> {
            setOnBlock {
                roomMikeOp.postValue(
                    AuctionRepository.getInstance().roomMikeOp(
                        map
                    )
                )
            }
            setOnStart { start?.invoke() }
            setOnComplete { complete?.invoke() }
            setOnSuccess { success?.invoke(roomMikeOp.value) }
            setOnError { error?.invoke(it) }
        }
    }

    /** PK 列表 */
    fun roomPkList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData?) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        request<PkRoomData> {
            setOnBlock {
                roomPkList.postValue(
                    AuctionRepository.getInstance().roomPkList(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomPkList.value) }
            setOnError { error.invoke(it) }
        }
    }

    /**
     * The response is passed on as an untyped map. Callers must read keys and cast values
     * themselves.
     */
    fun roomPkAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>?) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        request<Map<String, Any>> {
            setOnBlock {
                roomPkAccept.postValue(
                    AuctionRepository.getInstance().roomPkAccept(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomPkAccept.value) }
            setOnError { error.invoke(it) }
        }
    }

    fun roomPkDetail(map: Map<String, Any>) {
        request<PkRoomDetailData> {
            setOnBlock {
                roomPkDetail.postValue(
                    AuctionRepository.getInstance().roomPkDetail(
                        map
                    )
                )
            }
            // Start and complete are left empty, so this request has no loading side effects.
            setOnStart { }
            setOnComplete { }
            // This method takes no callbacks. Its outcome reaches callers only through
            // state.roomPkDetailState and observers of roomPkDetail.
            setOnSuccess { state.roomPkDetailState.callSuccess(roomPkDetail?.value) }
            setOnError { state.roomPkDetailState.callError(it) }
        }
    }

    /**
     * As with roomPkAccept, success receives the raw map held in roomPkGiveUp.
     */
    fun roomPkGiveUp(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>?) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        request<Map<String, Any>> {
            setOnBlock {
                roomPkGiveUp.postValue(
                    AuctionRepository.getInstance().roomPkGiveUp(
                        map
                    )
                )
            }
            setOnStart { start.invoke() }
            setOnComplete { complete.invoke() }
            setOnSuccess { success.invoke(roomPkGiveUp.value) }
            setOnError { error.invoke(it) }
        }
    }
}
