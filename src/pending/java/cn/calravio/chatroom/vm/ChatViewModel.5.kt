package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.GameModeListBean
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

class ChatViewModel : BaseViewModel() {
    val hourRank = MutableLiveData<String>()

    // 管理员
    val identitys = MutableLiveData<List<Manager>>()

    // 错误信息
    val errorApi = MutableLiveData<ApiException>()
    val enterRoomStart = MutableLiveData<Any>()

    // 小时榜
    val hourRankData = MutableLiveData<HourChartEntity>()
    /**
     * These Complete holders are typed Any because they only forward whatever value onComplete
     * receives.
     */
    val hourRankDataComplete = MutableLiveData<Any>()

    // 获取用户信息
    val getUserInfo = MutableLiveData<UserInfo>()

    // 获取本人用户信息
    val getMyUserInfo = MutableLiveData<UserInfo>()

    // 礼物
    val giftEntity = MutableLiveData<GiftEntity>()

    // 特权礼物
    val giftPrivilegeList = MutableLiveData<GiftEntity>()

    // 背包礼物
    val giftBackpackComplete = MutableLiveData<Any>()
    val giftBackpackEntity = MutableLiveData<GiftEntity>()

    // 涂鸦
    val giftBrush = MutableLiveData<GiftBrusEntity>()
    val giftBrushError = MutableLiveData<ApiException>()

    // 获取首页滚动
    val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>()

    // 获取本人和主播关系状态
    val getRelationship = MutableLiveData<Map<String, Any>>()

    val follow = MutableLiveData<Map<String, Any>>()

    // 禁言黑名单状态
    val forbidOrBlackStatus = MutableLiveData<JSONObject>()

    // 房间内关系状态值
    val getRoomRelateStatus = MutableLiveData<JSONObject>()

    // 首页合成栏
    val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()

    val getGiftSynthesisIndexComplete = MutableLiveData<Any>()

    // 点击合成
    val getGiftSynthesis = MutableLiveData<JSONObject>()

    val getGiftSynthesisComplete = MutableLiveData<Any>()


    // 资源位推荐合成
    val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()

    val getGiftSynthesisRecommendComplete = MutableLiveData<Any>()

    // v2版本合成配置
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

    // 是否有装饰相关
    val getMyWeaDecorate = MutableLiveData<JSONObject>()

    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()
    val giftEmoteList2 = MutableLiveData<List<GiftEmoteBean>>()
    /**
     * Completion is posted separately from success, so observers can reset loading state through
     * the matching Complete LiveData. The value is set through .value, which LiveData only allows
     * on the main thread.
     */
    fun getGiftSynthesis(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = {
                hTeamGroupDoApi.getGiftSynthesisSuccess(mapParams(map))
            }
            onStart = {

            }
            onComplete = {
                getGiftSynthesisComplete.value = it
            }
            onSuccess = {
                getGiftSynthesis.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisIndex() {
        request<GiftSynthesisIndex> {
            onBlock = {
                hTeamGroupDoApi.getGiftSynthesisIndex()
            }
            onStart = {

            }
            onComplete = {
                getGiftSynthesisIndexComplete.value = it
            }
            onSuccess = {
                getGiftSynthesisIndex.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisRecommend(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = {
                hTeamGroupDoApi.getSynthesisRecommend(mapParams(map))
            }
            onStart = {

            }
            onComplete = {
                getGiftSynthesisRecommendComplete.value = it
            }
            onSuccess = {
                getGiftSynthesisRecommend.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    fun getGiftSynthesisV2() {
        request<SynthesisIndexV2> {
            onBlock = {
                hTeamGroupDoApi.getGiftSynthesIndexV2()
            }
            onStart = {

            }
            onComplete = {
                getGiftSynthesisV2Complete.value = it
            }
            onSuccess = {
                getGiftSynthesisV2.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * The callback gets true only when the "data" field equals 2 and false for any other value. On
     * error it is never called, so callers must not wait on it.
     */
    fun getGiftTag(success: (Boolean) -> Unit) {
        request<JSONObject> {
            onBlock = {
                hTeamGroupDoApi.getGiftTag()
            }
            onSuccess = {
                success(it.int("data") == 2)
            }
            onError = {}
        }
    }

    /**
     * Errors and completion are ignored here. A failed banner load leaves getHomeActivityBanner
     * unchanged and does not touch errorApi.
     */
    fun getHomeActivityBanner(map: Map<String, Any>) {
        request<ListData<BannerMessage>> {
            onBlock = {
                hTeamGroupDoApi.getHomeActivityBanner(mapParams(map))
            }
            onStart = {

            }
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
     * Every hook is optional, and a null hook is skipped. Callers pass only the stages they need,
     * and this path sets no LiveData.
     */
    fun getKouLingRedPacketConfig(
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PasswodGiftBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<PasswodGiftBean> {
            onBlock = {
                hTeamGroupDoApi.getKouLingRedParketConfig(mapParams())
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * With no error hook, a failure is silent. Like the other callback-based calls, it does not
     * report to errorApi.
     */
    fun getKouLingRedPacketGiftConfig(
        success: ((List<GiftBean>) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<PasswodGiftBean> {
            onBlock = {
                hTeamGroupDoApi.getKouLingRedPacketGiftConfig(mapParams())
            }
            // Only the giftConfigs list of the response is handed on. The rest of PasswodGiftBean
            // is dropped.
            onSuccess = {
                success?.invoke(it.giftConfigs)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Unlike the optional hooks above, success and error are required, so every outcome reaches
     * the caller.
     */
    fun getGameList(roomId: String, success: (GameModeListBean) -> Unit, error: (ApiException) -> Unit) {
        request<GameModeListBean> {
            onBlock = {
                hTeamGroupDoApi.getGameModeList(mapParams().apply {
                    this["roomId"] = roomId
                })
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
}
