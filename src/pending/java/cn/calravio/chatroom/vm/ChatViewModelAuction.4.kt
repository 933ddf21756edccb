package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

/**
 * ViewModel for the auction chat room. Each method starts one request on chatRes and reports back
 * through the LiveData fields below, which views observe.
 */
class ChatViewModelAuction : BaseViewModel() {
    /**
     * Only this class can assign the version. Outside code reads it, and it starts at 0.
     */
    var micSnapshotVersion: Long = 0L
        private set

    val chatRes = ChatResitory()
    val cabin = MutableLiveData<List<Cabin>>()
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()
    val onlineNum = MutableLiveData<String>()
    val hourRank = MutableLiveData<String>()
    val collectHas = MutableLiveData<Boolean>()
    val identitys = MutableLiveData<List<Manager>>()
    val errorApi = MutableLiveData<ApiException>()
    val enterRoom = MutableLiveData<InRoomInfo>()
    val enterRoomError = MutableLiveData<ApiException>()
    val enterRoomComplete = MutableLiveData<Any>()
    val enterRoomStart = MutableLiveData<Any>()
    val downMikeComplete = MutableLiveData<Any>()
    val collectRoom = MutableLiveData<RetData>()
    val collectRoomCancel = MutableLiveData<RetData>()
    val leaveRoomComplete = MutableLiveData<Any>()
    val hourRankData = MutableLiveData<HourChartEntity>()
    val hourRankDataComplete = MutableLiveData<Any>()
    val redPacketApiException = MutableLiveData<ApiException>()
    val redPacketList = MutableLiveData<RedPacketGet>()
    val redPacketGet = MutableLiveData<RedPacketGet>()
    val redPacketGetError = MutableLiveData<ApiException>()
    val giftEntity = MutableLiveData<GiftEntity>()

    val giftAuctioEntity = MutableLiveData<GiftEntity>()
    val giftBackpackComplete = MutableLiveData<Any>()
    val giftBrush = MutableLiveData<GiftBrusEntity>()
    val giftBrushError = MutableLiveData<ApiException>()
    val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>()

    val getRelationship = MutableLiveData<Map<String, Any>>()
    val follow = MutableLiveData<Map<String, Any>>()
    val rechargeFirst = MutableLiveData<JSONObject>()
    val forbidOrBlackStatus = MutableLiveData<JSONObject>()
    val getRoomRelateStatus = MutableLiveData<JSONObject>()
    val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()
    val getGiftSynthesisIndexComplete = MutableLiveData<Any>()
    val getGiftSynthesis = MutableLiveData<JSONObject>()
    val getGiftSynthesisComplete = MutableLiveData<Any>()
    val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()
    val getGiftSynthesisRecommendComplete = MutableLiveData<Any>()
    val getGiftSynthesisV2 = MutableLiveData<SynthesisIndexV2>()
    val getGiftSynthesisV2Complete = MutableLiveData<Any>()
    val getActivityGameAgreement = MutableLiveData<Map<String, Any>>()
    val getActivityGameAgreementComplete = MutableLiveData<Any>()
    val getActivityGameAgreementError = MutableLiveData<ApiException>()
    val getActivityGameAgreementApply = MutableLiveData<JSONObject>()
    val getActivityGameAgreementApplyComplete = MutableLiveData<Any>()
    val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()
    val giftSwitch = MutableLiveData<JSONObject>()
    val giftSwitchComplete = MutableLiveData<Any>()
    val giftSwitchError = MutableLiveData<ApiException>()

    val getMyWeaDecorate = MutableLiveData<JSONObject>()
    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    // Results are handed straight to the caller's callbacks instead of LiveData
    fun getCurrentFlow(
        roomId: String,
        success: (DistributionOrdersFlowUpdateEntity) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<DistributionOrdersFlowUpdateEntity> {
            onBlock = {
                chatRes.getCurrentFlow(roomId)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun getGiftSynthesis(
        map: Map<String, Any>,
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getGiftSynthesis(map)
            }
            onStart = {
            }
            // Posts a fresh Any() every time the request ends, so observers get an event on every
            // call. The value itself carries no data. Assigning .value is only allowed on the main
            // thread.
            onComplete = {
                getGiftSynthesisComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesis.value = it
            }
            // errorApi is shared by getGiftSynthesis, getGiftSynthesisIndex,
            // getGiftSynthesisRecommend, getGiftSynthesisV2 and getMyWeaDecorate, so an observer
            // cannot tell which request failed.
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisIndex(
    ) {
        request<GiftSynthesisIndex> {
            onBlock = {
                chatRes.getGiftSynthesisIndex()
            }
            onStart = {
            }
            // Fires on failure as well as success, so a view waiting on this can stop its loading
            // state either way.
            onComplete = {
                getGiftSynthesisIndexComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisIndex.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisRecommend(
        map: Map<String, Any>,
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getGiftSynthesisRecommend(map)
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisRecommendComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisRecommend.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisV2(
    ) {
        request<SynthesisIndexV2> {
            onBlock = {
                chatRes.getGiftSynthesisV2()
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisV2Complete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisV2.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getHomeActivityBanner(
        map: Map<String, Any>,
    ) {
        request<ListData<BannerMessage>> {
            onBlock = {
                chatRes.getHomeActivityBanner(map)
            }
            onStart = {
            }
            // Sends no completion signal, and the empty onError drops failures. Observers of
            // getHomeActivityBanner hear only about successful loads and get nothing otherwise.
            onComplete = {
            }
            onSuccess = {
                getHomeActivityBanner.value = it
            }
            onError = {
            }
        }
    }

    /**
     * Loads the decorations currently worn for the given category.
     */
    fun getMyWeaDecorate(category: String) {
        // Has no completion LiveData, unlike the synthesis calls. A failure is reported only
        // through the shared errorApi.
        request<JSONObject> {
            onBlock = {
                chatRes.getMyWeaDecorate(category)
            }
            onSuccess = {
                getMyWeaDecorate.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }
}
