package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ChatViewModel2 : BaseViewModel() {
    private val roomBlackList = MutableLiveData<CommHisData?>()
    private val roomBackground = MutableLiveData<RoomBackGroundData?>()
    private val redPacketSend = MutableLiveData<RedPacketData?>()
    private val redPacketList = MutableLiveData<RedPacketGet?>()
    private val redPacketGet = MutableLiveData<RedPacketGet?>()
    private val rechargeFirst = MutableLiveData<JSONObject?>()
    private var isRequested = false


    fun redPacketSend(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RedPacketData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<RedPacketData> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().redPacketSend(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                redPacketSend.postValue(it)
                success(it)
            }
            onError = {
                error(it)
            }
        }

    }


    /**
     * Ranking results go only to the success callback. Nothing is posted to a LiveData, unlike
     * redPacketSend or roomBackground.
     */
    fun rankOnline(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<HourChartEntity> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().rankOnline(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun rankWeek(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<HourChartEntity> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().weekRoomList(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun rankWealth(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<HourChartEntity> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().rankWealth(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun rechargeFirst() {
        request<JSONObject> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().rechargeFirst())
            }
            onSuccess = {
                rechargeFirst.postValue(it)
            }
            // Posting null lets observers tell a failed request apart from an earlier result.
            onError = {
                rechargeFirst.postValue(null)
            }
        }
    }


    // A full list of nine seats drops its first entry before being copied into maiWeiList.
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // The removal changes the caller's list. Lists of any other size are copied whole. Every
        // entry must be non-null, since the !! below throws on a null seat.
        if (it != null) {
            if (it.size == 9) {
                it.removeAt(0)
            }
        }
        maiWeiList?.clear()
        it?.forEach { posDetail ->
            maiWeiList?.add(posDetail!!)
        }
    }

    // Rebuilds maiWeiList from it, keeping the earlier selection and leaving out the current user.
    fun refMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // The selected uids must be read before clear() empties maiWeiList, or the earlier
        // selection would be lost.
        val selected = maiWeiList?.filter { selectedPosDetail ->
            selectedPosDetail.select
        }?.map { selectedPosDetail ->
            selectedPosDetail.uid
        }
        maiWeiList?.clear()
        val uid = UserUtils.getUserInfo().uid
        // Entries in it are changed in place. select is reset to false, then set again only for
        // uids that were selected before. This also happens for the current user, who is left out
        // of the result.
        it?.forEach { posDetail ->
            posDetail?.select = false
            // TextUtils.isEmpty is true for null, so null entries and seats without a uid never
            // reach the !! below.
            if (!TextUtils.isEmpty(posDetail?.uid)) {
                selected?.forEach { select ->
                    if (select.equals(posDetail?.uid)) {
                        posDetail?.select = true
                    }
                }
                // The current user is never added, even when that seat was selected.
                if (!uid.equals(posDetail?.uid)) {
                    maiWeiList?.add(posDetail!!)
                }
            }
        }
    }

    fun redPacketGet(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RedPacketGet) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // A call made while a claim is still in flight is dropped, not queued. isRequested is
        // cleared only in onComplete or onError, so the next call goes through after either one
        // runs.
        if (isRequested) {
            return
        }
        request<RedPacketGet> {
            onBlock = {
                val response = ApiClient.instance.getService().redPacketGet(map)
                isRequested = true
                checkResponse(response)
            }
            // isRequested is set here as well as in onBlock, so the guard holds from the start of
            // the request, before the network call returns.
            onStart = {
                isRequested = true
                start.invoke()
            }
            onComplete = {
                complete()
                isRequested = false
            }
            onSuccess = {
                redPacketGet.postValue(it)
                success(it)
            }
            onError = {
                isRequested = false
                error(it)
            }
        }
    }

    /**
     * Failures are ignored, so redPacketList keeps its last value.
     */
    fun redPacketList(map: Map<String, Any>) {
        request<RedPacketGet> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().redPacketList(map))
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                redPacketList.postValue(it)
            }
            onError = {
            }
        }
    }

    fun roomBlackList(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (CommHisData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<CommHisData> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().roomBlackList(map))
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
    }

    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RoomBackGroundData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<RoomBackGroundData> {
            onBlock = {
                checkResponse(ApiClient.instance.getService().roomBackground(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                roomBackground.postValue(it)
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }


}
