package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

class ChatGameViewModel : BaseViewModel() {

    private val roomSet = MutableLiveData<RetData>()

    /** 设置房间铭牌信息*/
    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            // The one-argument roomSet is resolved in the request scope. It cannot be this
            // five-parameter method, so this is not recursion.
            onBlock { roomSet(map) }
            onStart { start() }
            onSuccess {
                // postValue is used because the result may arrive off the main thread.
                roomSet.postValue(it)
                success(it)
            }
            onError {
                // On failure the last value is posted again unchanged, so observers are notified
                // even though nothing new arrived.
                roomSet.postValue(roomSet.value)
                error(it)
            }
            onComplete { complete() }
        }
    }

    private val roomTopicSet = MutableLiveData<RetData>()

    /** 设置房间铭牌信息*/
    fun roomTopicSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock { roomTopicSet(map) }
            onStart { start() }
            onSuccess {
                roomTopicSet.postValue(it)
                success(it)
            }
            onError {
                roomTopicSet.postValue(roomTopicSet.value)
                error(it)
            }
            onComplete { complete() }
        }
    }

    private val roomPkSearch = MutableLiveData<PkRoomData>()

    /** pk搜索房间*/
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<PkRoomData> {
            onBlock { roomPkSearch(map) }
            onStart { start() }
            onSuccess {
                roomPkSearch.postValue(it)
                success(it)
            }
            // Unlike roomSet, a failure here leaves roomPkSearch untouched and only forwards the
            // exception.
            onError { error(it) }
            onComplete { complete() }
        }
    }

    private val roomRtcToken = MutableLiveData<RoomToken>()

    /** 房间rtc token刷新*/
    fun roomRtcToken(map: Map<String, Any>) {
        request<RoomToken> {
            onBlock { roomRtcToken(map) }
            onStart {  }
            onSuccess {
                roomRtcToken.postValue(it)
            }
            onError {
                // A failed refresh re-posts the previous token, which may be null if no refresh
                // has succeeded yet.
                roomRtcToken.postValue(roomRtcToken.value)
            }
            onComplete {
            }
        }
    }

    private val unFollow = MutableLiveData<Map<String, Any>>()

    /** 取消关注*/
    fun unFollow(taUid: String) {
        request<Map<String, Any>> {
            onBlock {
                unFollow(taUid)
            }
            onSuccess {
                unFollow.postValue(it)
            }
            onError {

                unFollow.postValue(unFollow.value)
            }
        }
    }

    /**
     * Builds one entity per detail, in the same order. An empty input gives an empty list.
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?) : List<MikeMultipleEntity> {
        val list = ArrayList<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val entity = if (index == 0){
                MikeMultipleEntity(2, 1, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            }else{
                // Every entry uses the same constructor values 2 and 1. Only roomInfo differs
                // between the first entry and the rest.
                MikeMultipleEntity(2, 1, mikePosDetail)
            }
            list.add(entity)
        }
        return list
    }
    private  val synthesisV2Switch = MutableLiveData<JSONObject>()
    private  val synthesisV2 = MutableLiveData<SynthesisV2>()
    /** 此接口用于房间礼物合成*/
    fun synthesisV2(map: Map<String, Any>) {
        request<SynthesisV2> {
            onBlock { synthesisV2(map) }
            onStart {
            }
            onSuccess { synthesisV2.postValue(it)  }
            onError {
                synthesisV2.postValue(synthesisV2.value)
            }
            onComplete {
            }
        }
    }

    /** 判断本局是否开启合成功能*/
    fun synthesisV2Switch() {
        request<JSONObject>  {
            onBlock { synthesisV2Switch() }
            onStart {
            }
            onSuccess { synthesisV2Switch.postValue(it)  }
            onError {
                synthesisV2Switch.postValue(synthesisV2Switch.value)
            }
            onComplete {
            }
        }
    }

    private val roomVipInfo = MutableLiveData<JSONObject>()

    /** 房间VIP相关信息*/
    fun roomVipInfo(map: HashMap<String, Any>) {
        request<JSONObject> {
            onBlock { roomVipInfo(map) }
            onStart {

            }
            onSuccess {
                roomVipInfo.postValue(it)
            }
            onError {
                roomVipInfo.postValue(roomVipInfo.value)
            }
            onComplete {

            }
        }
    }

    /** 任务上报: */
    fun taskReport(taskType: Int) {
        val map = HashMap<String, Any>()
        map["taskType"] = taskType
        // The report is fire-and-forget: both the result and any error are discarded.
        request<Any> {
            onBlock { taskReport(map) }
            onSuccess { }
            onError {}
        }
    }

    private val tipsBagBanner = MutableLiveData<TipsBagBanner>()
    /** 小黄条 类似公屏的内容展示任务*/
    fun tipsBagCarousel() {
        request<TipsBagBanner> {
            onBlock { tipsBagCarousel() }
            onSuccess { tipsBagBanner.postValue(it)  }
            // A failure keeps the current banner and does not re-post it.
            onError {
            }
        }
    }

    /** 更新房间信息*/
    fun updateInfo(roomName: String,roomId: String,gameId: String,success:(Any) -> Unit,error:(ApiException) ->Unit) {
        request<Any> {
            onBlock { updateInfo(roomName, roomId, gameId) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

}
