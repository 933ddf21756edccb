package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils

class ChatViewModelAuction  : BaseViewModel() {
    /**
     * Each LiveData below holds only the last successful result. Failed requests never change
     * them.
     */
    val roomForbidSayList = MutableLiveData<CommHisData>()
    val roomKickRecord = MutableLiveData<CommHisData>()
    val roomBlackList = MutableLiveData<CommHisData>()
    val roomBackground = MutableLiveData<RoomBackGroundData>()
    val roomGiftRecord = MutableLiveData<GiftRecordData>()
    val roomInvite = MutableLiveData<Map<String, Any?>>()
    val roomDetail = MutableLiveData<RoomDetailData>()
    val refreshMyUserInfo = MutableLiveData<UserInfo>()

    /**
     * 用最新麦位刷新当前展示的成员列表。
     *
     * 保留或恢复选中状态，同时排除当前用户。
     *
     * @param it 最新房间麦位列表。
     * @param maiWeiList 需要刷新的成员列表。
     */
    fun refMakeList(it: List<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        val select = maiWeiList?.filter { it.select }?.map { it.uid }
        maiWeiList?.clear()
        // Read once, so the whole refresh compares against the same uid.
        val myUid = UserUtils.userInfo.uid
        it?.forEach { detail ->
            detail?.select = false
            // TextUtils.isEmpty is true for null or "", so entries without a uid (and null
            // entries) are never added. This check is also why detail!! below cannot throw.
            if (!TextUtils.isEmpty(detail?.uid)) {
                select?.forEach { selectedUid ->
                    if (selectedUid.equals(detail?.uid)) {
                        detail?.select = true
                    }
                }
                // The current user is never listed, though their select flag is still updated
                // above. Example: incoming uids [a, "", me, b] with a selected before gives [a
                // (selected), b].
                if (!myUid.equals(detail?.uid)) {
                    maiWeiList?.add(detail!!)
                }
            }
        }
    }



    /**
     * 刷新当前用户的资料。
     *
     * @param map 刷新用户资料需要携带的业务参数。
     */
    fun refreshMyUserInfo(map: String?) = request<UserInfo> {
        // The String argument is passed through unchanged. Only success is observable. Start,
        // completion and errors are ignored.
        onBlock = {
            /**
             * 请求当前用户刷新后的资料。
             */
            dss.auctionFanc().refreshMyUserInfo(map)
        }
        onStart = {

        }
        onComplete = {

        }
        onSuccess = {
            refreshMyUserInfo.postValue(it)
        }
        onError = {

        }
    }

    /**
     * 加载房间背景信息。
     *
     * @param map 外层传入的房间背景刷新参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间背景加载成功回调。
     * @param error 房间背景加载失败回调。
     */
    fun roomBackground(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomBackGroundData) -> Unit,
        error: (ApiException) -> Unit
    ) = request<RoomBackGroundData> {
        onBlock = {
            dss.auctionFanc().roomBackground(map)
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        // postValue is delivered later on the main thread, so success(it) runs before observers of
        // roomBackground see the new value. The other loaders follow the same order.
        onSuccess = {
            roomBackground.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 加载房间黑名单列表。
     *
     * @param map 房间黑名单查询参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间黑名单加载成功回调。
     * @param error 房间黑名单加载失败回调。
     */
    fun roomBlackList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) = request<CommHisData> {
        onBlock = {
            dss.auctionFanc().roomBlackList(
                map.getString("roomId"),
                map.getString("page"),
                map.getString("limit")
            )
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        onSuccess = {
            roomBlackList.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 加载房间详情。
     *
     * @param map 房间详情查询参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间详情加载成功回调。
     * @param error 房间详情加载失败回调。
     */
    fun roomDetail(
        map: Map<String, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RoomDetailData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) = request<RoomDetailData> {
        onBlock = {
            /**
             * 从竞拍房间接口请求房间详情。
             */
            dss.auctionFanc().roomDetail(
                map.getString("roomId"),
                map.getString("password")
            )
        }
        onStart = {
            start?.invoke()
        }
        onComplete = {
            complete?.invoke()
        }
        onSuccess = {
            roomDetail.postValue(it)
            success?.invoke(it)
        }
        onError = {
            error?.invoke(it)
        }
    }

    /**
     * 加载房间禁言列表。
     *
     * @param map 房间禁言列表查询参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间禁言列表加载成功回调。
     * @param error 房间禁言列表加载失败回调。
     */
    fun roomForbidSayList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) = request<CommHisData> {
        onBlock = {
            dss.auctionFanc().roomForbidSayList(
                map.getString("roomId"),
                map.getString("page"),
                map.getString("limit")
            )
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        onSuccess = {
            roomForbidSayList.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 加载房间送礼记录。
     *
     * @param map 房间送礼记录查询参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间送礼记录加载成功回调。
     * @param error 房间送礼记录加载失败回调。
     */
    fun roomGiftRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit
    ) = request<GiftRecordData> {
        onBlock = {
            dss.auctionFanc().roomGiftRecord(
                map.getString("recordSendUserId"),
                map.getString("roomId"),
                map.getString("page"),
                map.getString("limit"),
            )
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        onSuccess = {
            roomGiftRecord.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 发起房间邀请请求。
     *
     * @param map 房间邀请参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间邀请成功回调。
     * @param error 房间邀请失败回调。
     */
    fun roomInvite(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any?>) -> Unit,
        error: (ApiException) -> Unit
    ) = request<Map<String, Any?>> {
        // Unlike the other loaders, the whole map is forwarded instead of selected keys.
        onBlock = {
            dss.auctionFanc().roomInvite(
                map,
            )
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        onSuccess = {
            roomInvite.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 加载房间踢人记录。
     *
     * @param map 房间踢人记录查询参数。
     * @param start 请求开始前执行的回调。
     * @param complete 请求完成时执行的回调。
     * @param success 房间踢人记录加载成功回调。
     * @param error 房间踢人记录加载失败回调。
     */
    fun roomKickRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) = request<CommHisData> {
        onBlock = {
            dss.auctionFanc().roomKickRecord(
                map.getString("roomId"),
                map.getString("page"),
                map.getString("limit")
            )
        }
        onStart = {
            start()
        }
        onComplete = {
            complete()
        }
        onSuccess = {
            roomKickRecord.postValue(it)
            success(it)
        }
        onError = {
            error(it)
        }
    }

    /**
     * 对房间发起点赞请求。
     *
     * @param roomId 需要点赞的房间编号。
     */
    fun roomLike(roomId: String) {
        // The id is trimmed before the check, so a blank id sends no request. The trimmed value is
        // the one sent.
        val currentRoomId = roomId.trim().toString()
        if (currentRoomId.isEmpty()) {
            return
        }
        // Results and errors are discarded, so a failed like is silent.
        request<Any> {
            onBlock = {
                dss.auctionFanc().roomLike(
                    roomId = currentRoomId,
                )
            }
            onSuccess = {
            }
            onError = {
            }
        }
    }


}
