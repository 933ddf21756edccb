/*
 * Exposes the app's global server calls (banner, storage config, mic status, ban info, APK link,
 * leaving rooms, conversations, payment, random rooms and room details) to callers through
 * callbacks. Each method configures the inherited request builder: onBlock does the work and
 * onSuccess hands the result to the caller. onError, and sometimes onStart, onComplete or onEmpty,
 * route the other outcomes. All methods share globalRepository, and leaveRoom also signals through
 * the leaveRoomComplete LiveData.
 */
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
 * The same repository is passed to the base class and kept as a public val, so the onBlock lambdas
 * below can call it directly.
 */
class GlobalViewModel(val globalRepository: GlobalRepository) : BaseViewModel(globalRepository) {

    fun getUserShowBanner(successCallback : (showBannerInfo) -> Unit) {
        this.request<showBannerInfo> {
            onBlock = UserShowBannerRequest(this@GlobalViewModel)
            onSuccess = {
                successCallback.invoke(it)
            }
            onError = {

            }
        }
    }

    fun getOSSConfig(success : (Map<String,Any>) -> Unit,error : (ApiException) -> Unit) {
        this.request<Map<String,Any>> {
            // The request object is built inside the lambda, so a new instance is created each
            // time the block runs.
            onBlock = { GetOSSConfigRequest(this@GlobalViewModel)() }

            onSuccess = {
                success(it)
            }

            onError = { GetOSSConfigFailure(error)(it) }
        }
    }

    /**
     * errorCallback defaults to null and is passed to UserMikeStatusErrorHandler unchanged, so
     * callers may omit it.
     */
    fun getUserMikeStatus(uids : String, successCallback : (UserMikeStatusEntity) -> Unit, errorCallback : ((ApiException) -> Unit)?= null) {
        this.request<UserMikeStatusEntity> {
            onBlock = UserMikeStatusRequest(this@GlobalViewModel, uids)

            onSuccess = {
                successCallback(it)
            }

            onError = UserMikeStatusErrorHandler(errorCallback)
        }
    }

    /**
     * onError is optional. Without it, an empty or failed lookup produces no callback.
     */
    fun fetchUserBanInfo(uid : String, onSuccess : (UserBanInfo) -> Unit, onError : ((ApiException) -> Unit) ?= null) {
        this.request<UserBanInfo> {
            onBlock = fetchUserBanInfoRequest(this@GlobalViewModel, uid)

            // The this qualifier is required because the onSuccess and onError parameters shadow
            // the builder's properties of the same names.
            this.onSuccess = {
                onSuccess.invoke(it)
            }

            this.onError = fetchUserBanInfoError(onError)

            // An empty response is sent to onError as a data-null ApiException, not to onSuccess.
            this.onEmpty = { fetchUserBanInfoNoData(onError)() }
        }
    }

    //获取最新客户端
    fun getAndroidApkUrl(success: (String) ->Unit,error: (ApiException) -> Unit){
        request<JSONObject> {
            onBlock = getAndroidApkUrlRequest(this@GlobalViewModel)

            onStart = {
            }

            onComplete = {
            }

            onSuccess = {
                success(it["apkInfo"].toString())
            }

            onError = getAndroidApkUrlError(error)

        }
    }

    /**
     * leaveRoom sets this from onComplete using value rather than postValue, so that callback must
     * run on the main thread.
     */
    val leaveRoomComplete = MutableLiveData<Any>()
    fun leaveRoom(
        map : Map<String,Any>,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onSuccess: ((Any) -> Unit)?=null,
        onError: ((ApiException) -> Unit)?=null
    ) {
        this.request<Any>{
            onBlock={
                globalRepository.gloadLeaveRoomChart(map)
            }

            // As in fetchUserBanInfo, this. is required here because leaveRoom's parameters shadow
            // the builder's onStart, onSuccess and onError.
            this.onStart={
                onStart()
            }

            onComplete = {
                onEnd()
                leaveRoomComplete.value = "leaveRoomComplete"
            }
            this.onSuccess={
                onSuccess?.invoke(it)
            }
            this.onError={
                onError?.invoke(it)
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

            onError = createConverastionError(error)
        }
    }

    fun payOrder(orderId: String?, payType: String, sucess:(RechareResultInfo) -> Unit,error:(ApiException) -> Unit){
        // The map is built once when payOrder is called, so ts holds the call time. orderId may be
        // null, and the Any? value type allows that, e.g. "id" to null.
        val map = hashMapOf<String, Any?>("id" to orderId ,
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

    fun getRandomRoomId(map :Map<String,Any>,onSuccess: (Map<String,Any>) ->Unit){
        this.request<Map<String,Any>> {
            // The caller's map is captured and passed to a new GetRandomRoomIdRequest each time
            // the block runs.
            onBlock = { GetRandomRoomIdRequest(this@GlobalViewModel, map)() }

            this.onStart = {
            }

            this.onSuccess = {
                onSuccess.invoke(it)
            }

            // GetRandomRoomIdFailure gets no caller callback, so getRandomRoomId never reports
            // failures back to its caller.
            this.onError = { GetRandomRoomIdFailure()(it) }

        }
    }


    fun getRandomDispatchRoomId(onSuccess: (Map<String,Any>) ->Unit,onError : (ApiException)->Unit){
        this.request<Map<String,Any>> {
            onBlock = { GetRandomDispatchRoomIdRequest(this@GlobalViewModel)() }

            this.onStart = {
            }

            this.onSuccess = {
                onSuccess(it)
            }

            this.onError = { GetRandomDispatchRoomIdFailure(onError)(it) }

        }
    }


    /**
     * Both callbacks are optional, and a null one is skipped through the safe-call invoke or the
     * error handler.
     */
    fun getRoomDetailById(map :Map<String,Any?>,success: ((RoomDetailBean) ->Unit)?=null,error: ((ApiException) ->Unit)?=null){
        this.request<RoomDetailBean> {
            onBlock = RoomDetailByIdRequest(this@GlobalViewModel, map)

            onStart = {
            }

            onComplete = {
            }

            onSuccess = {
                success?.invoke(it)
            }

            onError = RoomDetailErrorHandler(error)

        }
    }


}
