package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import kotlinx.coroutines.launch

// Room query requests: each method wires its callbacks into a request handler
// and stores the successful result in the matching LiveData.
class ChatGameViewModel: BaseViewModel() {

    /**
     * Each field keeps the last successful result of its request. A failed request leaves the
     * earlier value in place.
     */
    private val roomManage = MutableLiveData<RetData>()
    private val roomForbidSayList = MutableLiveData<CommHisData>()
    private val roomKickRecord = MutableLiveData<CommHisData>()
    private val roomBlackList = MutableLiveData<CommHisData>()
    private val roomBackground = MutableLiveData<RoomBackGroundData>()
    private val roomMember = MutableLiveData<RoomMemberData>()
    private val roomGiftRecord = MutableLiveData<GiftRecordData>()
    private val roomInvite = MutableLiveData<Map<String, Any>>()
    private val roomDetail = MutableLiveData<RoomDetailData>()

    //获取房间详情
    fun roomDetail(map: Map<String,Any>,
                   start: (() -> Unit)? = null,
                   complete: (() -> Unit)? = null,
                   success: ((RoomDetailData) -> Unit)? = null,
                   error: ((ApiException) -> Unit)? = null){
        // Keys read are "roomid", "pleaseID" and "mode". Each value goes through toString() before
        // use, so its type does not matter, only its text. A missing key gives the text "null".
        // That text fails toLong() for roomid and is passed as the literal string "null" for
        // pleaseID and mode.
        request<RoomDetailData>(
            {
                setOnBlock {
                    // roomid must print as whole digits. Both 42 and "42" give 42L, but a Double
                    // 42.0 prints as "42.0" and toLong() throws NumberFormatException.
                    LawnChair.roomDetail(
                        roomId = map["roomid"].toString().toLong(),
                        pleaseID = map["pleaseID"].toString(),
                        mode = map["mode"].toString()
                    )
                }
                setOnStart {
                    // start, complete, success and error are optional here and in roomManage. The
                    // other methods require all four callbacks.
                    start?.invoke()
                }
                setOnComplete {
                    complete?.invoke()
                }
                setOnSuccess {
                    // viewModelScope runs on the main thread, where LiveData.value may be
                    // assigned. Once the ViewModel is cleared the scope is cancelled, so a late
                    // result reaches neither the LiveData nor success.
                    viewModelScope.launch {
                        // Assigning value delivers it to active observers right away, so they see
                        // the result before success runs.
                        roomDetail.value = it
                        success?.invoke(it)
                    }
                }
                setOnError {
                    error?.invoke(it)
                }
            }
        )
    }

    //获取房间背景
    fun roomBackground(map: Map<String,Any>,
                       start: () -> Unit,
                       complete: () -> Unit,
                       success: (RoomBackGroundData) -> Unit,
                       error: (ApiException) -> Unit){
        // Only "roomid" is read, and the same whole-digit rule applies.
        request<RoomBackGroundData>(
            {
                setOnBlock {
                    LawnChair.roomBackground(roomId = map["roomid"].toString().toLong())
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomBackground.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间成员
    fun roomMember(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (RoomMemberData) -> Unit,
                   error: (ApiException) -> Unit){
        request<RoomMemberData>(
            {
                setOnBlock {
                    // limit and page go through toString().toInt(), so they must print as whole
                    // numbers. For example, page 2 becomes 2, while 2.0 throws. A missing keyword
                    // is sent as the text "null", not as an empty string.
                    LawnChair.roomMember(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        keyword = map["keyword"].toString(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomMember.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间管理员
    fun roomManage(map: Map<String,Any>,
                   start: (() -> Unit)? = null,
                   complete: (() -> Unit)? = null,
                   success: ((RetData) -> Unit)? = null,
                   error: ((ApiException) -> Unit)? = null){
        request<RetData>(
            {
                setOnBlock {
                    // The keys and parsing are the same as in roomMember: limit, page, keyword and
                    // roomid.
                    LawnChair.roomManageList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        keyword = map["keyword"].toString(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start?.invoke()
                }
                setOnComplete {
                    complete?.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomManage.value = it
                        success?.invoke(it)
                    }
                }
                // This behaves like the other error handlers; only here is the parameter type
                // written out.
                setOnError { ex: ApiException ->
                    error?.invoke(ex)
                }
            }
        )
    }


    //房间踢人
    fun roomKickRecord(map: Map<String,Any>,
                            start: () -> Unit,
                            complete: () -> Unit,
                            success: (CommHisData) -> Unit,
                            error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                setOnBlock {
                    // This reads limit, page and roomid, with no keyword. The same parsing rules
                    // apply as in roomMember.
                    LawnChair.roomKickRecord(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomKickRecord.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间禁言列表
    fun roomForbidSayList(map: Map<String,Any>,
                          start: () -> Unit,
                          complete: () -> Unit,
                          success: (CommHisData) -> Unit,
                          error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                setOnBlock {
                    // The keys and parsing are the same as in roomKickRecord.
                    LawnChair.roomForbidSayList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomForbidSayList.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间黑名单
    fun roomBlackList(map: Map<String,Any>,
                      start: () -> Unit,
                      complete: () -> Unit,
                      success: (CommHisData) -> Unit,
                      error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                setOnBlock {
                    // The keys and parsing are the same as in roomKickRecord.
                    LawnChair.roomBlackList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomBlackList.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间邀请
    fun roomInvite(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (Map<String, Any>) -> Unit,
                   error: (ApiException) -> Unit){
        request<Map<String, Any>>(
            {
                setOnBlock {
                    // Only "roomid" is read. The result is an untyped Map<String, Any>, stored and
                    // passed on as received.
                    LawnChair.roomInvite(roomId = map["roomid"].toString().toLong())
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomInvite.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }

    //房间礼物记录
    fun roomGiftRecord(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (GiftRecordData) -> Unit,
                   error: (ApiException) -> Unit){
        request<GiftRecordData>(
            {
                setOnBlock {
                    // The paging keys are the same as the other record lists: limit, page and
                    // roomid.
                    LawnChair.roomGiftRecord(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                setOnStart {
                    start.invoke()
                }
                setOnComplete {
                    complete.invoke()
                }
                setOnSuccess {
                    viewModelScope.launch {
                        roomGiftRecord.value = it
                        success.invoke(it)
                    }
                }
                setOnError {
                    error.invoke(it)
                }
            }
        )
    }
}
