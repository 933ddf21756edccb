package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecommendResult
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ChatViewModel : BaseViewModel() {

    /**
     * Set and cleared only by redPacketGet; internal so other code in the module can read or reset
     * it.
     */
    internal var isRequested = false

    private val roomBackground = MutableLiveData<RoomBackGroundData>()
    private val redPacketSend = MutableLiveData<RedPacketData>()
    private val redPacketList = MutableLiveData<RedPacketGet>()
    private val redPacketGet = MutableLiveData<RedPacketGet>()
    private val refreshMyUserInfo = MutableLiveData<UserInfo>()

    /**
     * 排行榜数据
     */
    fun rankWeek(
        map: MutableMap<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock { RequestService::class.request { roomHourWeek(map) } }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess { success.invoke(this) }
            onError { error.invoke(this) }
        }
    }

    private val rechargeFirst = MutableLiveData<JSONObject>()
    /**
     * 首充信息
     */
    fun rechargeFirst() {
        request<JSONObject> {
            onBlock { RequestService::class.request { rechargeFirst() } }
            onSuccess { rechargeFirst.value = this }
            onError { PromptUtil.showToast(this.message) }
        }
    }

    fun recommendKouLingRedPacketGifts(
        params: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: PasswordRedPacketRecommendResult.() -> Unit,
        error: (ApiException.() -> Unit)?
    ) {
        request<PasswordRedPacketRecommendResult> {
            onBlock { RequestService::class.request { recommendKouLingRedPacketGifts(params) } }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success.invoke(this) }
            onError { error?.invoke(this) }
        }
    }

    /**
     * 领取红包
     */
    fun redPacketGet(
        map: Map<String, Any>,
        start: () -> Unit?,
        complete: () -> Unit?,
        success: (RedPacketGet.() -> Unit),
        error: (ApiException.() -> Unit)
    ) {
        // Calls made while isRequested is true are ignored, so a packet is not claimed twice at
        // once.
        if (isRequested) return
        request<RedPacketGet> {
            onBlock {
                RequestService::class.request {
                    redPacketGet(UserUtils.roomId, map)
                }
            }
            onStart {
                start()
                // The flag is cleared in both onComplete and onError, so a failed claim does not
                // block later ones.
                isRequested = true
                // Clear the last result so observers do not treat an earlier claim as the answer
                // to this one.
                redPacketGet.value = null
            }
            onComplete {
                complete()
                isRequested = false
            }
            onSuccess {
                // The caller's success block runs before observers of redPacketGet are updated.
                success()
                redPacketGet.value = this
            }
            onError {
                error()
                isRequested = false
            }
        }
    }

    /**
     * 获取红包列表
     */
    fun redPacketList(
        map: Map<String, Any>
    ) {
        request<RedPacketGet> {
            onBlock {
                RequestService::class.request {
                    redPacketList(UserUtils.roomId, map)
                }
            }
            onStart {
            }
            onComplete {
            }
            onSuccess {
                redPacketList.value = this
            }
            onError {
            }
        }
    }

    /**
     * 发红包
     */
    fun redPacketSend(
        map: MutableMap<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: RedPacketData.() -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<RedPacketData> {
            onBlock { RequestService::class.request { redPacketSend(UserUtils.roomId, map) } }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                success.invoke(this)
                redPacketSend.value = this
            }
            onError { error.invoke(this) }
        }
    }

    fun refreshMyUserInfo(map: String?) {
        request<UserInfo> {
            onBlock {
                RequestService::class.request {
                    refreshMyUserInfo(map)
                }
            }
            onStart {

            }
            onComplete {
            }
            onSuccess {
                refreshMyUserInfo.value = this
            }
            onError {
            }
        }
    }

    /**
     * 获取房间背景图
     */
    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: RoomBackGroundData.() -> Unit,
        error: ApiException.() -> Unit
    ) {
        request<RoomBackGroundData> {
            onBlock {
                RequestService::class.request {
                    roomBackground(UserUtils.roomId, map)
                }
            }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                success()
                roomBackground.value = this
            }
            onError { error.invoke(this) }
        }
    }

    /**
     * 刷新麦位列表
     */
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // clearList starts as the same list as it, so the removeAt below also shortens clearList.
        var clearList: List<MikePosDetail?>? = it
        // The first entry is dropped only when exactly nine positions arrive; any other size is
        // used unchanged.
        if (it?.size == 9){
            it?.removeAt(0)
        }
        when (UserUtils.roomtype) {
            "/module_chatroom/AuctionRoomActivity" -> {
                maiWeiList?.clear()
                // The auction room shows a single seat: the entry at index 7, counted after the
                // removal above.
                clearList?.forEachIndexed { index, mikePosDetail ->
                    if (index == 7) {
                        maiWeiList?.add(mikePosDetail!!)
                    }
                }
            }
            "/module_chatroom/distribution_orders_activity_v2" -> {
                maiWeiList?.clear()
                // 按此顺序排列麦位
                val maiWeiOrder = listOf(0, 7, 8, 1, 2, 3, 4, 5, 6, 9, 10)
                // Seats whose mikePos is missing from maiWeiOrder get index -1 and sort ahead of
                // all listed seats; sortedWith keeps equal keys in their incoming order.
                clearList = clearList
                    ?.sortedWith(compareBy<MikePosDetail?> { detail -> maiWeiOrder.indexOf(detail?.mikePos) })
                clearList?.forEach {
                    val v2CheckstandMic = LiveRoomHolder.isV2CheckstandMic(it?.mikePos)
                    // Checkstand seats are sorted with the rest but never added to maiWeiList.
                    if (v2CheckstandMic) return@forEach
                    maiWeiList?.add(it!!)
                }
            }
            else -> {
                maiWeiList?.clear()
                clearList?.forEach {
                    maiWeiList?.add(it!!)
                }
            }
        }
    }

    /**
     * 麦位列表刷新
     */
    fun refMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Remember which users were selected before maiWeiList is cleared, so the selection
        // survives the refresh by matching uid.
        var list: List<MikePosDetail> = listOf()
        maiWeiList?.forEach {
            if (it.select == true) {
                list = list.plus(it)
            }
        }
        val select = list.map {
            it.uid
        }
        val runningActivity = RunningActivityManager.getTopActivity()
        val isActivity = runningActivity is ChatRoomActivity
        // Under ChatRoomActivity seats keep plain numeric order; elsewhere seat 8 moves up to
        // follow seat 0, e.g. 0, 8, 1, 2 … 7, 9, 10.
        val maiWeiOrder = if (isActivity) {
            listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        } else {
            listOf(0, 8, 1, 2, 3, 4, 5, 6, 7, 9, 10)
        }
        // As in refBringUpMakeList, positions not in maiWeiOrder sort first.
        val resultList = it?.sortedWith(compareBy<MikePosDetail?> { detail -> maiWeiOrder.indexOf(detail?.mikePos) })

        maiWeiList?.clear()
        val uid = UserUtils.getUserInfo().uid
        resultList?.forEach {
            // Every seat is reset first, so only uids selected before the refresh stay selected.
            it?.select = false
            // Seats with an empty uid are never added to maiWeiList.
            if (!TextUtils.isEmpty(it?.uid)) {
                select.forEach { select ->
                    if (select.equals(it?.uid)) {
                        it?.select = true
                    }
                }
                // The current user's own seat is left out of maiWeiList.
                if (uid != it?.uid) {
                    maiWeiList?.add(it!!)
                }
            }
        }
    }
}
