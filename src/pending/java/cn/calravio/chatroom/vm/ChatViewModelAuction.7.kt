package cn.calravio.chatroom.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ChatViewModelAuction(application: Application) : BaseViewModel(application) {

    /**
     * These LiveData are private and are only written inside this class.
     */
    private val rechargeFirst = MutableLiveData<JSONObject>()
    private val redPacketGet = MutableLiveData<RedPacketGet>()
    private val redPacketList = MutableLiveData<RedPacketGet>()
    private val redPacketSend = MutableLiveData<RedPacketData>()
    /** 用于防止重复领取红包 */
    private var isRequested = false

    /**
     * num is sent as an Int in the request map. The result goes only to the callbacks, and this
     * view model keeps no state from it.
     */
    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (rst: TipsBagEntity) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
            this["bagGiftId"] = bagGiftId
            this["num"] = num
            this["source"] = source
        }
        request<TipsBagEntity>({
            onBlock {
                ChatModel.openTipsBag.requestUiKt(map)
                    .toApiException()
                    .clean()
            }
            onSuccess { success(it) }
            onError { error(it) }
        })
    }

    fun orderStepRollBack(
        roomId: String,
        success: (rst: Any) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
        }
        request<Any>({
            onBlock {
                ChatModel.rollBackCanEnterMai.requestUiKt(map)
                    .toApiException()
                    .clean()
            }
            onSuccess { success(it) }
            onError { error(it) }
        })
    }

    fun posDetail(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((rst: InRoomInfo) -> Unit)?,
        error: ((error: ApiException) -> Unit)?
    ) {
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        // The parameters are copied first, so later changes to the caller's map do not change what
        // this request sends.
        val mapCopy = map.toMutableMap()
        // 捕获发起请求时的会话快照
        val requestSnapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo>({
            onBlock {
                ChatModel.inRoomInfo.requestKt(mapCopy)
                    .toApiException()
                    .clean()
            }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess {
                // A response is dropped when isMicRequestCurrent rejects this request, so only the
                // current mic request reaches success. start and complete still run either way.
                if (!isMicRequestCurrent(micRequest, micVersion)) return@onSuccess
                // If the account changed while the request was running, success is skipped, but
                // onComplete still fires.
                if (requestSnapshot.matchesCurrentAccount()) {
                    success?.invoke(it)
                }
            }
            onError { error?.invoke(it) }
        })
    }

    fun rankOnline(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (rst: HourChartEntity) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        request<HourChartEntity>({
            onBlock {
                ChatModel.hourChart.requestKt(map)
                    .toApiException()
                    .clean()
            }
            onStart { start.invoke() }
            onComplete {
                // This resets the load state to None when the request finishes. The same handling
                // repeats in rankWealth and rankWeek.
                _loadState.value = LoadState.None
                complete.invoke()
            }
            onSuccess {
                // A null body counts as an error state, but success is still called with it.
                _loadState.value = if (it != null) LoadState.Success else LoadState.Error("排行数据为空")
                success.invoke(it)
            }
            onError { error.invoke(it) }
        })
    }

    fun rankWealth(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (rst: HourChartEntity) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        request<HourChartEntity>({
            onBlock {
                ChatModel.hourRankList.requestKt(map)
                    .toApiException()
                    .clean()
            }
            onStart { start.invoke() }
            onComplete {
                _loadState.value = LoadState.None
                complete.invoke()
            }
            onSuccess {
                _loadState.value = if (it != null) LoadState.Success else LoadState.Error("排行数据为空")
                success.invoke(it)
            }
            onError { error.invoke(it) }
        })
    }

    fun rankWeek(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (rst: HourChartEntity) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        request<HourChartEntity>({
            onBlock {
                ChatModel.hourCharmRankList.requestKt(map)
                    .toApiException()
                    .clean()
            }
            onStart { start.invoke() }
            onComplete {
                _loadState.value = LoadState.None
                complete.invoke()
            }
            onSuccess {
                _loadState.value = if (it != null) LoadState.Success else LoadState.Error("排行数据为空")
                success.invoke(it)
            }
            onError { error.invoke(it) }
        })
    }

    fun rechargeFirst() {
        request<JSONObject>({
            onBlock {
                ChatModel.rechargeFirst.requestUiKt()
                    .toApiException()
                    .clean()
            }
            onSuccess {
                rechargeFirst.value = it
            }
            onError {
                // Posting null lets observers tell a failed request apart from having no value
                // yet.
                rechargeFirst.value = null
            }
        })
    }

    fun redPacketGet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (rst: RedPacketGet) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        // 防重复领取红包
        if (isRequested) return
        request<RedPacketGet>({
            onBlock {
                ChatModel.redPacketGet.requestUiKt(map)
                    .toApiException()
                    .clean()
            }
            onStart {
                // The flag is set in onStart, so a second call made while this request is in
                // flight returns at the guard with no callback at all.
                isRequested = true
                start.invoke()
            }
            onComplete {
                // onComplete and onError both clear the flag, so a later tap can request again
                // once this request ends.
                isRequested = false
                complete.invoke()
            }
            onSuccess {
                isRequested = true
                success.invoke(it)
            }
            onError {
                isRequested = false
                error.invoke(it)
            }
        })
    }

    /**
     * 获取本场次领取了红包的人
     */
    fun redPacketList(map: Map<String, Any>) {
        request<RedPacketGet>({
            onBlock {
                ChatModel.redPacketList.requestUiKt(map)
                    .toApiException()
                    .clean()
            }
            onStart {
            }
            onComplete {
            }
            onSuccess {
                redPacketList.value = it
            }
            onError {
            }
        })
    }

    fun redPacketSend(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (rst: RedPacketData) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        request<RedPacketData>({
            onBlock {
                ChatModel.redPacketSend.requestUiKt(map)
                    .toApiException()
                    .clean()
            }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                // When hasOpen is 1, the result goes only to the redPacketSend LiveData. The
                // success callback is not called and the load state is left unchanged.
                if (it.hasOpen == 1) {
                    redPacketSend.value = it
                } else {
                    _loadState.value = LoadState.Success
                    success.invoke(it)
                }
            }
            onError {
                // Errors go both to the shared _error LiveData and to the caller's callback.
                _error.value = it
                error.invoke(it)
            }
        })
    }

    /**
     * 将收到的麦位人员信息填入 maiWeiList
     */
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // 9 个麦位时去掉第一个
        if (it != null && it.size == 9) {
            // This removes from the caller's own list, so a 9-entry list stays at 8 entries for
            // the caller too. Any other size is copied whole.
            it.removeAt(0)
        }
        // The target is cleared even when it is null, which leaves maiWeiList empty. If maiWeiList
        // is null, only the removal above has any effect.
        maiWeiList?.clear()
        if (it != null) {
            for (model in it) {
                if (maiWeiList != null) {
                    // Every entry of it must be non-null; a null entry throws NullPointerException
                    // here, after maiWeiList has already been cleared.
                    maiWeiList.add(model!!)
                }
            }
        }
    }
}
