package cn.calravio.common.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.common.core.data.RechareResultInfo
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.repository.GlobalRepository
import cn.calravio.entity.RoomDetailBean
import cn.calravio.entity.UserMikeStatusEntity
import cn.calravio.entity.showBannerInfo
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId

/**
 * Each method runs one GlobalRepository call through request and passes the result to its
 * callbacks.
 */
class GlobalViewModel(val globalRepository: GlobalRepository) : BaseViewModel(globalRepository) {

    fun getUserShowBanner(successCallback : (showBannerInfo) -> Unit) {
        this.request<showBannerInfo> {
            onBlock = {
                globalRepository.getUserShowBanner()
            }
            onSuccess = {
                successCallback.invoke(it)
            }
            onError = {

            }
        }
    }

    fun getOSSConfig(success : (Map<String,Any>) -> Unit,error : (ApiException) -> Unit) {
        this.request<Map<String,Any>> {
            onBlock = {
                globalRepository.getOssConfig()
            }

            onSuccess = {
                success(it)
            }

            onError = {
                error(it)
            }
        }
    }

    fun getUserMikeStatus(uids : String, successCallback : (UserMikeStatusEntity) -> Unit, errorCallback : ((ApiException) -> Unit)?= null) {
        this.request<UserMikeStatusEntity> {
            onBlock = {
                globalRepository.getUserMikeStatus(uids)
            }

            onSuccess = {
                successCallback(it)
            }

            onError = {
                errorCallback?.invoke(it)
            }
        }
    }

    /**
     * error is optional. Without it, an empty or failed lookup produces no callback.
     */
    fun fetchUserBanInfo(uid : String, success : (UserBanInfo) -> Unit, error : ((ApiException) -> Unit) ?= null) {
        this.request<UserBanInfo> {
            onBlock = {
                globalRepository.fetchUserBanInfo(uid)
            }

            onSuccess = {
                success?.invoke(it!!)
            }

            onError = {
                error?.invoke(it)
            }

            // An empty response is sent to error, not success, as an ApiException built from a
            // UserBanInfo with isBan = false, so callers must handle that case in error.
            onEmpty = {
                val emptyBanInfo = UserBanInfo(isBan = false)
                error?.invoke(ApiException(emptyBanInfo));
            }
        }
    }

    //获取最新客户端
    fun getAndroidApkUrl(success: (String) ->Unit,error: (ApiException) -> Unit){
        request<JSONObject> {
            onBlock = {
                globalRepository.getAndApk()
            }

            onStart = {
            }

            onComplete = {
            }

            // If apkInfo is absent, the lookup yields null and toString() turns it into the text
            // "null".
            onSuccess = {
                success(it!!["apkInfo"].toString())
            }

            onError = {
                error(it)
            }

        }
    }

    /**
     * Only leaveRoom writes this LiveData. Every other method here reports only through callbacks.
     */
    val leaveRoomComplete = MutableLiveData<Any>()
    fun leaveRoom(
        map : Map<String,Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: ((Any) -> Unit)?=null,
        error: ((ApiException) -> Unit)?=null
    ) {
        this.request<Any>{
            onBlock={
                globalRepository.leaveRoom(map)
            }

            onStart={
                start()
            }

            // leaveRoomComplete is set after complete() runs, always with the same string, so
            // observers learn only that a leave finished. MutableLiveData.value must be set on the
            // main thread.
            onComplete = {
                complete()
                leaveRoomComplete.value = "leaveRoomComplete"
            }
            onSuccess={
                success?.invoke(it)
            }
            onError={
                error?.invoke(it)
            }

        }
    }

    fun createConverastion(taUid : String, success : (ConversationId) -> Unit, error: (ApiException) -> Unit) {
        this.request<ConversationId> {
            onBlock = {
                globalRepository.createConversation(taUid,"")
            }

            onSuccess = {
                success(it)
            }

            onError = {
                error(it)
            }
        }
    }

    fun payOrder(orderId: String?, payType: String, sucess:(RechareResultInfo) -> Unit,error:(ApiException) -> Unit){
        // ts is read once, when payOrder is called, not when the request runs. A null orderId goes
        // into the map as it is.
        val map = hashMapOf("id" to orderId ,
            "payType" to payType,
            "tradeType" to "APP",
            "ts" to System.currentTimeMillis()
        )
        this.request<RechareResultInfo> {
            onBlock = {
                globalRepository.payOrder(map)
            }

            onSuccess = {
                sucess(it)
            }

            onError = {
                error(it)
            }

        }
    }

    fun getRandomRoomId(map :Map<String,Any>,success: (Map<String,Any>) ->Unit){
        this.request<Map<String,Any>> {
            onBlock = {
                globalRepository.getRandomRoomId(map)
            }

            onStart = {
            }

            onSuccess = {
                success.invoke(it!!)
            }

            onError = {

            }

        }
    }


    fun getRandomDispatchRoomId(success: (Map<String,Any>) ->Unit,error : (ApiException)->Unit){
        this.request<Map<String,Any>> {
            onBlock = {
                globalRepository.getRandomDispatchRoomId()
            }

            onStart = {
            }

            onSuccess = {
                success(it!!)
            }

            onError = {
                error(it)
            }

        }
    }


    /**
     * Both callbacks are optional, so a caller can fire the request without handling the result.
     */
    fun getRoomDetailById(map :Map<String,Any?>,success: ((RoomDetailBean) ->Unit)?=null,error: ((ApiException) ->Unit)?=null){
        this.request<RoomDetailBean> {
            onBlock = {
                globalRepository.getRoomDetailById(map)
            }

            onStart = {
            }

            onComplete = {
            }

            onSuccess = {
                success?.invoke(it!!)
            }

            onError = {
                error?.invoke(it)
            }

        }
    }


}
