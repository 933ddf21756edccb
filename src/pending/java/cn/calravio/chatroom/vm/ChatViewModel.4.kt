package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.dialog.redbag.bean.DrawtimeBean
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActiveList
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.GuiZuBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

// ChatViewModel holds request helpers for wallet, room, game and
// red packet data, plus simple accessors for the live data those requests fill.
class ChatViewModel() : BaseViewModel() {

    /**
     * Each view model owns its own repository instance, which every request here goes through.
     */
    val chatRes = ChatResitory()

    val assetInfo : MutableLiveData<AssetInfo> = MutableLiveData<AssetInfo>()

    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: (BannedFromSpeakingInfoBean?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<BannedFromSpeakingInfoBean> {
            onBlock = {
                chatRes.getMuteSettings(uid)
            }
            // A null body is dropped: success is skipped and error is not called, so callers get
            // no callback at all in that case.
            onSuccess = {
                it?.let { it1 -> sucess(it1) }
            }
            onError = {
                error(it)
            }
        }
    }

    fun getEnableGameRoom(
        roomId: String?, success: (EnableGameRoomData) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        // A null or blank roomId returns before any request, so neither success nor error is ever
        // called for it.
        if (roomId.isNullOrBlank()) return
        request<EnableGameRoomData> {
            onBlock = {
                chatRes.getEnableGameRoomsAsync(roomId)
            }
            onSuccess = {
                it?.let { it1 -> success(it1) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Both callbacks are optional, so this can be called without handling the result.
     */
    fun flowEnd(
        roomId: String,
        success: ((Any) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<Any> {
            onBlock = {
                chatRes.flowEnd(roomId)
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun getCurrentGuiZu(uid: String, success: (GuiZuBean) -> Unit, error: (ApiException) -> Unit) {
        request<GuiZuBean> {
            onBlock = {
                chatRes.getCurrentGuiZuAsync(uid)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Unlike the callback-based methods, the result goes to the private follow live data and
     * failures go to the shared apiError.
     */
    fun follow(taUid: String) {
        request<Map<String, Any?>> {
            onBlock = {
                chatRes.follow(taUid)
            }
            onSuccess = {
                follow.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Returns a fresh list of five fixed choices in ascending order, each pairing a value string
     * with its display label, so callers may change their copy freely.
     */
    fun getDrawtime(): List<DrawtimeBean> {
        return mutableListOf<DrawtimeBean>().apply {
            add(DrawtimeBean("3", "3分钟"))
            add(DrawtimeBean("5", "5分钟"))
            add(DrawtimeBean("7", "7分钟"))
            add(DrawtimeBean("10", "10分钟"))
            add(DrawtimeBean("15", "15分钟"))
        }.toMutableList()
    }

    /**
     * success takes a non-null packet; error is optional and defaults to being ignored.
     */
    fun getActiveKouLingRedPacket(
        roomId: String,
        success: (PasswordRedPacketActive) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketActive?> {
            onBlock = {
                chatRes.getActiveKouLingRedPackets(roomId)
            }
            // A null active packet calls neither callback, so the caller keeps whatever state it
            // had.
            onSuccess = {
                it?.let { it1 -> success.invoke(it1) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }
    fun getActiveKouLingRedPacketList(
        roomId: String,
        success: (List<PasswordRedPacketActive>) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketActiveList> {
            onBlock = {
                chatRes.getActiveKLRedPacketList(roomId)
            }
            // Only the configs list is handed on; a null wrapper calls neither callback.
            onSuccess = {
                it?.let { it1 -> success.invoke(it1.configs) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * 赠送背包礼物弹窗可领取活动页
     * 赠送背包礼物弹窗
     */
    private val getActivityGameAgreement = MutableLiveData<Map<String, Any>?>()
    private val getActivityGameAgreementApply = MutableLiveData<JSONObject>()
    fun getActivityGameAgreement(
        map: Map<String, Any>,
        bannerData: BannerMessage?
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreement()
            }
            onStart = {
            }
            onComplete = {
            }
            // The caller's map is published on success, not the response body, so observers see
            // what was passed in.
            onSuccess = {
                // 处理获取活动页面返回数据
                getActivityGameAgreement.value = map

            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * 赠送背包礼物弹窗可领取活动领取
     * 赠送背包礼物弹窗
     */
    fun getActivityGameAgreementApply(map: Map<String, Any> = mutableMapOf("checkSessionId" to "")) {
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreementApply(map)
            }
            onStart = {
            }
            onComplete = {
            }
            // The raw response is published here, unlike getActivityGameAgreement, which publishes
            // its input map.
            onSuccess = {
                // 处理获取活动页面返回数据
                getActivityGameAgreementApply.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    val collectHas = MutableLiveData<Boolean?>()
    val enterRoom = MutableLiveData<InRoomInfo?>()
    val enterRoomError = MutableLiveData<ApiException?>()
    val enterRoomComplete = MutableLiveData<Any?>()
    fun fetchFirstRechargeInfo(
        success: (FirstRechargeEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FirstRechargeEntity> {
            onBlock = {
                chatRes.queryFirstChargeInfo()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    val applyRoomData = MutableLiveData<RetData?>()
    val applyRoomDataComplete = MutableLiveData<Any?>()
    val applyRoomDataStart = MutableLiveData<Any?>()
    val applyRoomDataError = MutableLiveData<ApiException?>()
    val downMikeComplete = MutableLiveData<Any?>()
    val collectRoom = MutableLiveData<RetData?>()
    val collectRoomCancel = MutableLiveData<RetData?>()
    /**
     * apiError is shared by follow, both activity requests and forbidOrBlackStatus, so an observer
     * cannot tell which request failed.
     */
    val apiError = MutableLiveData<ApiException?>()
    private val follow = MutableLiveData<Map<String, Any?>?>()

    private val forbidOrBlackStatus = MutableLiveData<JSONObject?>()

    val cabin = MutableLiveData<MutableList<Cabin>?>()

    fun fetchWallet(success: (BagWalletEntity) -> Unit, error: (ApiException) -> Unit) {
        request<BagWalletEntity> {
            onBlock = {
                chatRes.queryWallet()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The caller's map is sent as is; the result lands in the private forbidOrBlackStatus live
     * data and failures land in apiError.
     */
    fun forbidOrBlackStatus(map: MutableMap<String, Any?>) {
        request<JSONObject> {
            onBlock = {
                chatRes.forbidOrBlackStatus(map)
            }
            onSuccess = {
                forbidOrBlackStatus.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

}
