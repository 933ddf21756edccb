package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftEntityV2
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.QinYouCategoryItem
import com.bralazo.chat.data.QinYouConfigResponse

class ChatViewModel : BaseViewModel() {

    private var micSnapshotVersion = 0L

    private var permissionVersion = 0L

    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()

    private var permissionUid: String = ""

    val roomManage = MutableLiveData<RetData>()

    val roomRtcToken = MutableLiveData<RoomToken>()

    val roomDetail = MutableLiveData<RoomDetailData>()

    val roomMikeOp = MutableLiveData<RetData>()

    val getUserInfo = MutableLiveData<UserInfo>()

    val getMyUserInfo = MutableLiveData<UserInfo>()

    val giftBrush = MutableLiveData<GiftBrusEntity>()

    val getRoomRelateStatus = MutableLiveData<JSONObject>()

    private fun getLocalQinYouCategoryL(): QinYouConfigResponse? {
        return GsonUtils.jsonToObj<QinYouConfigResponse>(MmkvHelper.getString(" qinYouCategoryL"), QinYouConfigResponse::class.java)
    }


    fun getOldActivityGameAgreement(map:Map<String, Any>, bannerData: BannerMessage? = null) {
        request<JSONObject> {
            onBlock = { api, kk, url ->
            }
            onStart = {
            }
            onComplete = {}
            onSuccess = {
                it.let {
                    (it["data"] as? Map<String,Any>?)?.let {
                        // The activity agreement is posted only when data is a non-empty map. The
                        // payload carries the request map and the banner.
                        if(it.isNotEmpty()){
                            getActivityGameAgreement.value = mapOf("map" to map, "bannerData" to bannerData)
                        }
                    }
                }
            }
            onError = {
            }
        }
    }


    fun getQinYouCategoryL(isStart:Boolean,callback:((QinYouConfigResponse?)->Unit)? = null) {
        try {
            // Unless starting, a cached config with a non-null category list is returned at once
            // and no request is made.
            if(!isStart){
                getLocalQinYouCategoryL()?.apply {
                    qinYouCategoryL?.let {
                        callback?.invoke(this)
                        return
                    }
                }
            }

            request<QinYouConfigResponse> {
                onBlock = { api, kk, url ->
                }
                // Exceptions thrown by the callback are logged and reported, so they don't leave
                // the request handlers.
                onSuccess = {
                    try {
                        callback?.invoke(it)
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                            "type" to "getQinYouCategoryL_callback_failed",
                            "error" to (e.message ?: "unknown")
                        ))
                        AppUtils.postCatchedException(e)
                    }
                }
                onError = { error ->
                    error.printStackTrace()
                    AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                        "type" to "getQinYouCategoryL_failed",
                        "code" to error.code,
                        "msg" to error.msg
                    ))
                    try {
                        callback?.invoke(null)
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                            "type" to "getQinYouCategoryL_callback_failed",
                            "error" to (e.message ?: "unknown")
                        ))
                        AppUtils.postCatchedException(e)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown before or while issuing the request end up here, and the callback
            // then receives null.
            AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                "type" to "getQinYouCategoryL_exception",
                "error" to (e.message ?: "unknown")
            ))
            AppUtils.postCatchedException(e)
            callback?.invoke(null)
        }
    }

    private fun convertGiftEntityV2ToGiftEntity(giftEntityV2: GiftEntityV2,qinYouCategoryL: List<QinYouCategoryItem>?): GiftEntity {
        // Config items are keyed by gift id and items without one are dropped. If two items share
        // an id, toMap keeps the last one.
        val detailMap = qinYouCategoryL?.mapNotNull { item ->
            val giftId = item.gift?.giftId
            giftId?.let { it to item }
        }?.toMap() ?: emptyMap()

        val items = giftEntityV2.l?.mapNotNull { item ->
            val gift = item.gift
            val record = item.record
            val recordGiftId = record?.giftId
            // An entry missing its gift, its record or the record's gift id is skipped rather than
            // failing the whole list.
            if (gift == null || record == null || recordGiftId == null) {
                null
            } else {
                val comboL = record.comboL
                // Only qinyouCategory is taken from the config, and it is set on the gift object
                // in place.
                detailMap[recordGiftId]?.let { gift.qinyouCategory = it.qinyouCategory }
                withGiftId(gift, recordGiftId, comboL)
            }
        } ?: emptyList()
        return GiftEntity(items, null)
    }

    private fun fallbackGiftEntity(giftEntityV2: GiftEntityV2): GiftEntity {
        // Keeps every non-null gift with no record or category merge.
        val items = giftEntityV2.l?.mapNotNull { item -> item.gift } ?: emptyList()
        return GiftEntity(items, null)
    }






    val getActivityGameAgreement = MutableLiveData<Map<String, Any?>>()

    // Bumps permissionVersion whenever the current user's seat, uid or mute state changes.
    private fun publishMicSnapshot(
        data: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean,
    ) {
        // The current user's seat is matched by permissionUid in both the previously published
        // list and the new one. If the user is in neither, both sides are null and nothing
        // changes. Joining or leaving a seat turns null into an entry or back, which counts as a
        // change.
        val oldMe = mikePosDetailOtherList.value?.first?.firstOrNull { it?.uid == permissionUid }
        val newMe = data.firstOrNull { it?.uid == permissionUid }
        if (oldMe?.mikePos != newMe?.mikePos
            || oldMe?.uid != newMe?.uid
            || oldMe?.isMute != newMe?.isMute
        ) {
            permissionVersion++
        }
        // micSnapshotVersion moves only when the caller asks, separately from permissionVersion.
        if (advanceVersion) {
            micSnapshotVersion++
        }
        // map() builds a new list of copy() results, so the published list is never the caller's
        // own list instance. It is paired with fromIm.
        mikePosDetailOtherList.value = data.map { it?.copy() }.toMutableList() to fromIm
    }

}
