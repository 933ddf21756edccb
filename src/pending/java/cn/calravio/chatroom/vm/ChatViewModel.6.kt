package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftEntityV2
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

class ChatViewModel : BaseViewModel() {
    /**
     * Request counters for latest-wins handling. Each call increments one before sending, and
     * callbacks compare against it to drop stale responses.
     */
    internal var roomGameInfoRequestGeneration = 0L
    internal var latestBaoTaRequestId = 0L
    /**
     * Only this class can change the version; other classes can read it but not set it.
     */
    var micSnapshotVersion = 0L
        private set

    /** 房间信息 */
    val roomInfo = MutableLiveData<RoomInfo>()

    /** 房间心动回调 */
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()

    /** 房间在线人数 */
    val onlineNum = MutableLiveData<String>()

    /** 房间热度 */
    val roomHeat = RoomHeatState()

    /** 房间顾主列表 */
    val roomGuiZhuList = MutableLiveData<RoomGuiZuMemberData>()

    /** 获取房间pk状态变化回调 */
    val mRoomStatusBean = MutableLiveData<RoomStatusInfo>()

    /** 获取房间活动列表 */
    val mActiveStatusBean = MutableLiveData<ActiveStatus>()

    val mActiveOpen = MutableLiveData<FurnaceBannerItem>()

    /** 房主/管理员操作 */
    val roomManage = MutableLiveData<RetData>()
    val roomManageError = MutableLiveData<ApiException>()

    /** 房间禁言列表 */
    val roomForbidSayList = MutableLiveData<CommHisData>()

    /** 房间踢人列表 */
    val roomKickRecord = MutableLiveData<CommHisData>()

    /** 房间黑名单 */
    val roomBlackList = MutableLiveData<CommHisData>()

    /** 房间换背景请求 */
    val roomBackground = MutableLiveData<RoomBackGroundData>()

    /** 房间内用户列表 */
    val roomMember = MutableLiveData<RoomMemberData>()

    /** 房间内礼物列表 */
    val roomGiftRecord = MutableLiveData<GiftRecordData>()

    /** 邀请房间内用户 */
    val roomInvite = MutableLiveData<Map<String, Any>>()

    /** 搜索房间内用户 */
    val roomMemberSearch = MutableLiveData<RoomMemberData>()

    /** 房间详情 */
    val roomDetail = MutableLiveData<RoomDetailData>()
    val roomDetailComplete = MutableLiveData<Any>()

    /** 离开房间 */
    val leaveRoomComplete = MutableLiveData<Any>()

    /** 发红包请求 */
    val redPacketSend = MutableLiveData<RedPacketData>()
    val redPacketApiException = MutableLiveData<ApiException>()

    /** 红包列表 */
    val redPacketList = MutableLiveData<RedPacketGet>()

    /** 抢红包 */
    val redPacketGet = MutableLiveData<RedPacketGet>()
    val redPacketGetError = MutableLiveData<ApiException>()

    val getMyUserInfo = MutableLiveData<UserInfo>()
    val refreshMyUserInfo = MutableLiveData<UserInfo>()
    val refreshMyUserInfoError = MutableLiveData<ApiException>()

    val getRelationship = MutableLiveData<Map<String, Any>>()

    fun getRoomList(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (Any) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // Every phase is forwarded to the caller. The defaults are no-ops, so any callback can be
        // omitted.
        request {
            onBlock { getRoomList(map) }
            onStart { start() }
            onComplete { complete() }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    val rechargeFirst = MutableLiveData<JSONObject>()
    val getMyWeaDecorate = MutableLiveData<JSONObject>()

    val liteGameData = MutableLiveData<RoomGameConfig>()

    fun getRoomGameInfo(roomId: String) {
        // Increment before the request starts, so an older in-flight response sees a newer
        // generation and is dropped. Example: calls 1 and 2 overlap, and only the response tagged
        // 2 reaches liteGameData.
        val generation = ++roomGameInfoRequestGeneration
        request {
            onBlock { getRoomGameInfo(roomId) }
            onSuccess { data ->
                // Only the newest request may publish its result
                if (generation == roomGameInfoRequestGeneration) {
                    liteGameData.toLiveData(data)
                }
            }
            // Failures are swallowed, so liteGameData keeps its previous value.
            onError {  }
        }
    }

    val pkDownTime = MutableLiveData<Long>()
    val pkStatusChange = MutableLiveData<Int>()

    fun getMyUserInfo(
        map: String,
        success: ((Any) -> Unit)? = null,
        error: ((Any) -> Unit)? = null
    ) {
        val requestedUid = map
        request {
            onBlock { getMyUserInfo(requestedUid) }
            onStart { }
            onComplete { }
            onSuccess { data ->
                if (data == null) {
                    error?.invoke(requestedUid)
                    return@onSuccess
                }
                // LiveData is updated before the success callback runs, so observers and the
                // callback see the same data.
                getMyUserInfo.toLiveData(data)
                success ?: return@onSuccess
                success.invoke(data)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    fun refreshMyUserInfo(
        cache: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request {
            onBlock { getMyUserInfoApi(cache) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess {
                // The success callback runs inside the lambda passed to toLiveData.
                // return@toLiveData leaves only that lambda when no callback was given.
                refreshMyUserInfo.toLiveData(it)
                {
                    success ?: return@toLiveData
                    success.invoke(it)
                }
            }
            onError {
                // Same pattern as success: the exception reaches refreshMyUserInfoError first,
                // then the optional error callback.
                refreshMyUserInfoError.toLiveData(it)
                {
                    error ?: return@toLiveData
                    error.invoke(it)
                }
            }
        }
    }

    fun getRelationship(
        taUid: String
    ){
        request {
            onBlock { getRelationship(taUid) }
            onSuccess ({
                setResultSuccess(getRelationship,it)
            })
            onError {
                errorLog(it)
            }
        }
    }

    fun getMyWeaDecorate(
        category: String
    ){
        request {
            onBlock { getMyWeaDecorate(category) }
            onSuccess ({
                setResultSuccess(getMyWeaDecorate,it)
            })
            onError {
                errorLog(it)
            }
        }
    }

    fun getListAggrGift(
        map: Map<String, Any>,
        error: (ApiException) -> Unit = {}
    ){
        request {
            onBlock { getTarGiftList(map) }
            onSuccess ({
                val mutableListOf =
                    mutableListOf<GiftEntityV2.GiftListData.GiftV2>()
                try {
                    // The response is serialised to a string and parsed again, so this works
                    // whatever object type the request layer returns.
                    val jsonObj = JSONObject.parseObject(it.toString());
                    val gifts = jsonObj.getJSONArray("gifts")
                    gifts.forEachIndexed { index, s ->
                        val gift = (s as JSONObject).toJSONString().toBean<GiftEntityV2.GiftListData.GiftV2>()
                        mutableListOf.add(gift)
                    }

                    // Blank names map to a null key, and Kotlin's sortBy puts null keys before any
                    // name. Example: "", "B", "A" sort as "", "A", "B". The sort is stable, so
                    // gifts with blank names keep their server order.
                    mutableListOf.sortBy {
                        it.giftName.takeIf { !it.isNullOrEmpty() }
                    }
                    // The empty flag comes from the raw "gifts" array, not from the converted
                    // list.
                    setResultSuccess(getListAggrGift,GiftEntityV2.GiftListData(gifts.isEmpty(),mutableListOf))

                }catch (e:Exception){
                    setResultSuccess(getListAggrGift,GiftEntityV2.GiftListData(true,emptyList()))
                }

            })
            onError {
                error(it)
            }
        }
    }

    fun getPkRankSend(
        roomId: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PKChartBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ){
        request {
            onBlock { getPkRankSend(roomId) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    fun getRankReceive(
        roomId: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PKChartBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ){
        request {
            onBlock { getRankReceive(roomId) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    fun getRoomBaoTa(
        roomId: String,
        success: ((ActiveStatus) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        // Stamp this call as the latest before sending. Success and error from any earlier call
        // are both ignored, so neither mActiveStatusBean nor the callbacks see an outdated result.
        val requestId = ++latestBaoTaRequestId
        request {
            onBlock { getRoomBaoTa(roomId) }
            onSuccess { data ->
                // Ignore responses of requests that were superseded
                if (requestId != latestBaoTaRequestId) return@onSuccess
                // LiveData is updated before the optional callback, matching the order in
                // getMyUserInfo.
                setResultSuccess(mActiveStatusBean, data)
                success ?: return@onSuccess
                success.invoke(data)
            }
            onError {
                if (requestId != latestBaoTaRequestId) return@onError
                // Only the newest call's failure is pushed into mActiveStatusBean; superseded
                // failures never overwrite it.
                mActiveStatusBean.setResultError(it)
                error ?: return@onError
                error.invoke(it)
            }
        }
    }

    fun getKouLingRedPacketRecords(
        success: (PasswordRedPacketRecordList) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request {
            onBlock { getKouLingRedPacketRecords() }
            // The caller's success function is handed straight to the request, so it receives the
            // typed record list unchanged.
            onSuccess(success)
            onError { error?.invoke(it) }
        }
    }

    fun getKouLingRedPacketResult(
        packetId: String,
        success: (PasswordRedPacketActive) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request {
            onBlock { getKouLingRedPacketResult(packetId) }
            onSuccess(success)
            onError { error?.invoke(it) }
        }
    }

}
