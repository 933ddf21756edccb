package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.GameCode
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.LiteGameData
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

/**
 * Holds one LiveData per screen event. Callers observe these fields instead of receiving return
 * values, except for the two callback-style methods below.
 */
class ChatGameViewModel : BaseViewModel() {

    /**
     * One repository per view model instance, shared by every request issued here.
     */
    val chatRes : ChatResitory = ChatResitory()

    val enterRoom : MutableLiveData<InRoomInfo> = MutableLiveData<InRoomInfo>()
    val enterRoomError : MutableLiveData<ApiException> = MutableLiveData<ApiException>()
    val enterRoomComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val enterRoomStart : MutableLiveData<Any> = MutableLiveData<Any>()
    val downMikeComplete : MutableLiveData<Any> = MutableLiveData<Any>()

    val collectRoom : MutableLiveData<RetData> = MutableLiveData<RetData>()
    val collectRoomCancel : MutableLiveData<RetData> = MutableLiveData<RetData>()
    val leaveRoomComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val collectHas : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val cabin : MutableLiveData<List<Cabin>> = MutableLiveData<List<Cabin>>()
    val hourRank : MutableLiveData<String> = MutableLiveData<String>()
    val mikePosDetailOtherList : MutableLiveData<List<MikePosDetail>> = MutableLiveData<List<MikePosDetail>>()
    val identitys :  MutableLiveData<List<Manager>> = MutableLiveData<List<Manager>>()

    /**
     * Shared failure sink for the gift synthesis requests, so an observer cannot tell which of
     * them failed from this value alone.
     */
    val errorApi : MutableLiveData<ApiException> = MutableLiveData<ApiException>()
    val liteGameData : MutableLiveData<LiteGameData> = MutableLiveData<LiteGameData>()

    val hourRankData : MutableLiveData<HourChartEntity> = MutableLiveData<HourChartEntity>()
    val hourRankDataComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val getUserInfo : MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()

    val getMyUserInfo : MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()

    val giftEntity : MutableLiveData<GiftEntity> = MutableLiveData<GiftEntity>()
    val giftBackpackComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val giftBrush : MutableLiveData<GiftBrusEntity> = MutableLiveData<GiftBrusEntity>()
    val giftBrushError : MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getHomeActivityBanner : MutableLiveData<ListData<BannerMessage>> = MutableLiveData<ListData<BannerMessage>>()

    val getRelationship : MutableLiveData<Map<String,Any>> = MutableLiveData<Map<String, Any>>()
    val follow : MutableLiveData<Map<String,Any>> = MutableLiveData<Map<String,Any>>()
    val forbidOrBlackStatus : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    val getRoomRelateStatus : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getGiftSynthesisIndex : MutableLiveData<GiftSynthesisIndex> = MutableLiveData<GiftSynthesisIndex>()
    val getGiftSynthesisIndexComplete : MutableLiveData<Any> = MutableLiveData<Any>()

    val getGiftSynthesis : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    val getGiftSynthesisComplete : MutableLiveData<Any> = MutableLiveData<Any>()

    val getGiftSynthesisRecommend : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    val getGiftSynthesisRecommendComplete : MutableLiveData<Any> = MutableLiveData<Any>()

    val getGiftSynthesisV2 : MutableLiveData<SynthesisIndexV2> = MutableLiveData<SynthesisIndexV2>()
    val getGiftSynthesisV2Complete : MutableLiveData<Any> = MutableLiveData<Any>()

    val getActivityGameAgreement : MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()
    val getActivityGameAgreementComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val getActivityGameAgreementError : MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getActivityGameAgreementApply : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    val getActivityGameAgreementApplyComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val getActivityGameAgreementApplyError : MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val giftSwitch : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    val giftSwitchComplete : MutableLiveData<Any> = MutableLiveData<Any>()
    val giftSwitchError : MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getMyWeaDecorate : MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val giftEmoteList : MutableLiveData<List<GiftEmoteBean>> = MutableLiveData<List<GiftEmoteBean>>()


    /**
     * Result goes only to the passed lambdas, not to any LiveData, so a caller that drops them
     * never sees the outcome. A null uid is handed to the repository as is.
     */
    fun getBannedFromSpeakingInfo( uid : String?,sucess : (bean : BannedFromSpeakingInfoBean)->Unit, error : ((e: ApiException)->Unit)) {
        request<BannedFromSpeakingInfoBean>{
            setOnBlock {
                return@setOnBlock chatRes.getBannedFromSpeakingInfo(uid)
            }
            setOnSuccess{
                sucess.invoke(it)
            }
            setOnError {
                error.invoke(it)
            }
        }
    }


    /**
     * Like getBannedFromSpeakingInfo, this reports only through the given callbacks.
     */
    fun getCode(success : (t: GameCode)->Unit,
                error : ((e: ApiException)->Unit)) {
        request<GameCode>{
            setOnBlock {
                return@setOnBlock chatRes.code()
            }
            setOnSuccess {
                success.invoke(it)
            }
            setOnError {
                error.invoke(it)
            }
        }
    }


    /**
     * The map is wrapped by getRequestBody before sending, so its keys and values must be what
     * that helper accepts.
     */
    fun getGiftSynthesis( map: Map<String,Any> ) {
        request<JSONObject>{
            setOnBlock {
                return@setOnBlock chatRes.giftSynthesis(
                    getRequestBody(
                        map
                    )
                )
            }
            setOnStart {  }
            // A fresh Any() acts as a bare signal that carries no data. Observers should treat
            // each emission as "finished", whether the call succeeded or failed. LiveData.setValue
            // may only be called on the main thread, so these handlers must run there.
            setOnComplete { getGiftSynthesisComplete.value = Any()  }
            setOnSuccess {
                getGiftSynthesis.value = it
            }
            setOnError {
                errorApi.value = it
            }
        }
    }

    /**
     * Takes no parameters. Success goes to getGiftSynthesisIndex, failure to errorApi, and the end
     * of the request to getGiftSynthesisIndexComplete.
     */
    fun getGiftSynthesisIndex( ) {
        request<GiftSynthesisIndex>{
            setOnBlock {
                return@setOnBlock chatRes.giftSynthesisIndex()
            }
            setOnStart {
            }
            setOnComplete {
                getGiftSynthesisIndexComplete.value = Any()
            }
            setOnSuccess {
                getGiftSynthesisIndex.value = it
            }
            setOnError {
                errorApi.value = it
            }
        }
    }

    /**
     * Same flow as getGiftSynthesis, but results land in getGiftSynthesisRecommend and its
     * Complete signal.
     */
    fun getGiftSynthesisRecommend( map: Map<String,Any> ) {
        request<JSONObject>{
            setOnBlock {
                return@setOnBlock chatRes.giftSynthesisRecommend(
                    getRequestBody(
                        map
                    )
                )
            }
            setOnStart {    }
            setOnComplete { getGiftSynthesisRecommendComplete.value = Any()  }
            setOnSuccess {
                getGiftSynthesisRecommend.value = it
            }
            setOnError {
                errorApi.value = it
            }
        }
    }

    /**
     * Fills getGiftSynthesisV2, a different LiveData type from getGiftSynthesisIndex, so the two
     * cannot share an observer.
     */
    fun getGiftSynthesisV2( ) {
        request<SynthesisIndexV2>{
            setOnBlock {
                return@setOnBlock chatRes.giftSynthesisIndexV2()
            }
            setOnStart {
            }
            setOnComplete {
                getGiftSynthesisV2Complete.value = Any()
            }
            setOnSuccess {
                getGiftSynthesisV2.value = it
            }
            setOnError {
                errorApi.value = it
            }
        }
    }

    /**
     * Unlike the synthesis calls, this sets no completion signal, so observers learn only of
     * successful loads.
     */
    fun getHomeActivityBanner(map: Map<String, Any>) {
        request<ListData<BannerMessage>>{
            setOnBlock {
                return@setOnBlock chatRes.getHomeActivityBanner(
                    getRequestBody(
                        map
                    )
                )

            }
            setOnStart {

            }
            setOnComplete {
            }
            setOnSuccess {
                getHomeActivityBanner.value = it
            }
            // Failures are dropped here. Nothing is posted to errorApi, and getHomeActivityBanner
            // keeps its previous value.
            setOnError {
            }
        }
    }

}
