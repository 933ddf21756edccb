package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ChatGameViewModel : BaseViewModel() {
    var isRequested: Boolean = false
    private val redPacketSend: MutableLiveData<RedPacketData> = MutableLiveData<RedPacketData>()
    private val redPacketList: MutableLiveData<RedPacketGet> = MutableLiveData<RedPacketGet>()
    private val redPacketGet: MutableLiveData<RedPacketGet> = MutableLiveData<RedPacketGet>()

    private val refreshMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    private val rechargeFirst: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    fun posDetail(
        map: MutableMap<String, Any>, start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((InRoomInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        this.request<InRoomInfo> {
            onBlock = { apiService.posDetail(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }


    fun rankOnline(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { apiService.rankOnline(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun rankWealth(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { apiService.rankWealth(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun rankWeek(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { apiService.rankWeek(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //首次充值
    fun rechargeFirst() {
        this.request<JSONObject> {
            onBlock = { apiService.rechargeFirst() }
            onSuccess = { rechargeFirst.value = it }
            // On failure null is posted, so observers can tell a failure apart from a fresh
            // result.
            onError = { rechargeFirst.value = null }
        }
    }

    //拆红包
    fun redPacketGet(
        map: MutableMap<String, Any>,
        start: () -> Unit, complete: () -> Unit,
        success: (RedPacketGet) -> Unit,
        error: (ApiException) -> Unit
    ) {
        //上一次请求未结束时不重复请求
        if (isRequested) return
        // isRequested is set once the request starts and cleared on both completion and error, so
        // a failed attempt does not block the next one.
        this.request<RedPacketGet> {
            onBlock = { apiService.redPacketGet(map) }
            onStart = {
                isRequested = true
                start()
            }
            onComplete = {
                isRequested = false
                complete()
            }
            onSuccess = {
                redPacketGet.value = it
                success(it)
            }
            onError = {
                isRequested = false
                error(it)
            }
        }
    }

    //获取红包信息
    fun redPacketList(map: MutableMap<String, Any>) {
        this.request<RedPacketGet> {
            onBlock = { apiService.redPacketList(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { redPacketList.value = it }
            onError = { }
        }
    }

    //发送红包
    fun redPacketSend(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (RedPacketData) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<RedPacketData> {
            onBlock = { apiService.redPacketSend(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                redPacketSend.value = it
                success(it)
            }
            // A failed send posts null, so observers do not keep showing the previous packet.
            onError = {
                redPacketSend.value = null
                error(it)
            }
        }
    }

    //刷新上麦列表
    fun refBringUpMakeList(
        it: MutableList<MikePosDetail?>?,
        maiWeiList: MutableList<MikePosDetail>?
    ) {
        // A list of exactly nine entries loses its first one, leaving eight; lists of any other
        // size pass through unchanged.
        if (it?.size == 9) {
            it.removeAt(0)
        }
        //拍卖房只保留第8个麦位
        if (UserUtils.roomtype == "/module_chatroom/AuctionRoomActivity") {
            maiWeiList?.clear()
            run {
                var index = 0
                // The index counts positions after the removal above, so from a nine-entry list
                // this keeps the original ninth entry. Entries must be non-null here, since !!
                // throws on null.
                it?.forEach { detail ->
                    if (index == 7) {
                        maiWeiList?.add(detail!!)
                    }
                    index++
                }
            }
        } else {
            maiWeiList?.clear()
            // Every entry is copied in order; a null entry throws at !!.
            it?.forEach { detail ->
                maiWeiList?.add(detail!!)
            }
        }
    }

    //重建麦位列表，保留原选中状态并排除自己
    fun refMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Selection is captured by uid before maiWeiList is cleared, because clearing would lose
        // which positions were selected.
        var selectList: ArrayList<String>? = null
        if (maiWeiList != null) {
            selectList = ArrayList(maiWeiList.filter { x -> x.select }.map { x -> x.uid })
        }
        maiWeiList?.clear()
        var uid = UserUtils.getUserInfo().uid
        it?.forEach { detail ->
            if (detail != null) {
                // Every incoming entry starts unselected; only uids that were selected before
                // regain selection.
                detail.select = false
            }
            // Null entries and entries with an empty uid are neither selected nor added.
            if (!TextUtils.isEmpty(detail?.uid)) {
                selectList?.forEach { s ->
                    if (s.equals(detail?.uid, ignoreCase = false)) {
                        if (detail != null) {
                            detail.select = true
                        }
                    }
                }

                // The current user's own position is left out of the rebuilt list.
                if (uid != detail?.uid) {
                    if (maiWeiList != null) {
                        maiWeiList.add(detail!!)
                    }
                }
            }
        }
    }


    fun refreshMyUserInfo(map: String?) {
        this.request<UserInfo> {
            onBlock = { apiService.refreshMyUserInfo(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { refreshMyUserInfo.value = it }
            // On failure null is posted instead of leaving the old user info in place.
            onError = { refreshMyUserInfo.value = null }
        }
    }

}
