package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.chatroom.entity.AuctionItem
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

class ChatViewModelAuction : BaseViewModel() {
    private val roomSet                                     = MutableLiveData<RetData>()
    private val roomTopicSet                                = MutableLiveData<RetData>()
    private val roomPkSearch                                = MutableLiveData<PkRoomData>()
    private val roomPkRefuse                                = MutableLiveData<Map<String, Any?>>()
    private val roomRtcToken                                = MutableLiveData<RoomToken>()
    private val enterRoom                                   = MutableLiveData<InRoomInfo>()
    private var rtcTokenRequestKey: Pair<Long, String>? = null
    private var rtcTokenRequestVersion = 0L


    fun roomPkRefuse(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any?>) -> Unit, error: (ApiException) -> Unit) {
        request<Map<String, Any?>>{
            onBlock { roomPkRefuse(map) }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                // The result is stored before the callback runs.
                roomPkRefuse.value = it
                success.invoke(it)
            }
            onError { error.invoke(it) }
        }

    }

    fun roomPkSearch(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (PkRoomData) -> Unit, error: (ApiException) -> Unit) {
        request<PkRoomData>{ onBlock { roomPkSearch(map) }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                roomPkSearch.value = it
                success.invoke(it)
            }
            onError { error.invoke(it) } }
    }

     /**
      * Requests the RTC token only when an owner is given. A call with the same owner and roomId
      * as the last accepted one is dropped, whether that request is still running or has already
      * finished.
      */
     fun roomRtcToken(map: Map<String, Any?>, ownerId: Long) {
        if (ownerId == 0L) return
        // A missing roomId becomes the string "null", so all such calls share one key.
        val requestKey = ownerId to map["roomId"].toString() //房主id和roomId
        if (rtcTokenRequestKey == requestKey) return
        rtcTokenRequestKey = requestKey
        // Each accepted call gets a higher version, so a response from an older request fails the
        // version check below and is discarded.
        val requestVersion = ++rtcTokenRequestVersion
        // Copies the entries into a new map, so changes the caller makes to its map afterwards are
        // not sent.
        val requestMap = map.toMutableMap()
        // Remembers which account started the request, so a response arriving after an account
        // switch is ignored.
        val accountSnapshot = AccountSessionManager.capture(UserUtils.userInfo.uid)
        request<RoomToken>{
            onBlock { roomRtcToken(requestMap) }
            onStart { }
            onComplete { }
            onSuccess {
                // 只处理当前账号最新一次请求的结果
                if (accountSnapshot.isCurrent() && rtcTokenRequestVersion == requestVersion && rtcTokenRequestKey == requestKey) {
                    // Tags the token with the owner id it was requested for.
                    roomRtcToken.value = it.apply { ownerAccountId = ownerId }
                }
            }
            onError {
                // Clearing the key on failure lets a later call with the same owner and roomId try
                // again.
                if (accountSnapshot.isCurrent() && rtcTokenRequestVersion == requestVersion) {
                    roomRtcToken.value = null
                    rtcTokenRequestKey = null
                }
            }
        }
    }

    fun roomSet(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (RetData) -> Unit, error: (ApiException) -> Unit) {
        request<RetData>{
            onBlock { roomSet(map) }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                roomSet.value = it
                success.invoke(it)
            }
            onError { error.invoke(it) } }
    }
    /**
     * 设置房间主题
     */
    fun roomTopicSet(map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit){
        request<RetData>{
            onBlock { roomTopicSet(map) }
            onStart { start.invoke() }
            onComplete { complete.invoke() }
            onSuccess {
                roomTopicSet.value = it
                success.invoke(it)
            }
            onError { error.invoke(it) }
        }
    }
    private val roomVipInfo = MutableLiveData<JSONObject>()
    /**
     * 查询房间vip信息
     */
    fun roomVipInfo(
        map:HashMap<String, Any?>
    ) {
        request<JSONObject> {
            onBlock {
                roomOtherAdmin(map)
            }
            onStart {
            }
            onComplete {
            }
            onSuccess {
                roomVipInfo.value = it
            }
            onError {
            }
        }
    }
    fun seedEntryRoomInfo(info: InRoomInfo) {
        enterRoom.value = info.copy()
    }

/*
* 根据房主id和房间id设置竞价信息
* */
fun setAuction(roomId:String?,bossId:String?, success: (Any?) -> Unit, error: (ApiException) -> Unit) {
    val params = HashMap<String,Any?>()
    params["roomId"] =roomId
    params["reservePrice"] =AuctionUtils.auctionMenuData.value?.dijia?.toSafeInt()
    params["markup"] = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
    params["ownerId"] = bossId
    val itme = AuctionItem()
    itme.name = AuctionUtils.auctionMenuData.value?.paiping
    // Logo and duration are filled only from the entry whose name equals the chosen paiping. With
    // no match they stay unset. For example, shichang "7" gives durationStr "7天".
    AuctionUtils.auctionMenuConfig.value?.list?.forEachIndexed { index, auctionItem ->
        if (auctionItem.name.equals(AuctionUtils.auctionMenuData.value?.paiping)){
            itme.logo = auctionItem.logo
            itme.durationStr = "${AuctionUtils.auctionMenuData.value?.shichang}天"
            itme.duration = AuctionUtils.auctionMenuData.value?.shichang?.toSafeInt()
        }else if (index==AuctionUtils.auctionMenuConfig.value?.list?.size) {
            itme.logo = auctionItem.logo
            itme.durationStr = "${AuctionUtils.auctionMenuData.value?.shichang}天"
            itme.duration = AuctionUtils.auctionMenuData.value?.shichang?.toSafeInt()
        }


    }
    params["auctionItem"] = itme
    request<AuctionDataSettingUpdateEntity> {
        onBlock {
            setAuction(params )
        }
        onSuccess {
            // The response body is not passed on; callers get null.
            success.invoke(null)
        }
        onError {
            error.invoke(it)
        }
    }
}
}
