package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

class ChatViewModelAuction : BaseViewModel() {
    internal val hourRank = MutableLiveData<String>()
    val giftBrush = MutableLiveData<GiftBrusEntity>()
    val giftSwitch = MutableLiveData<JSONObject>()
    val giftEmoteList = MutableLiveData<MutableList<GiftEmoteBean>>()

    private var permissionUid = ""
    private var permissionVersion = 0L
    private var micSnapshotVersion = 0L
    private var entryMicVersion = 0L
    private var entryMicApplied = false
    var micRoomGeneration = 0L
    var micRequestVersion = 0L

    fun giftBrush(
        map: MutableMap<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((GiftBrusEntity) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<GiftBrusEntity> {
            onBlock {
                val data = retrofit.get("api/v1/chat/gift_config", map)
                data
            }
            onStart {
                start?.invoke()
            }
            onCompletion {
                complete?.invoke()
            }

            onSuccess {
                // On a non-200 code, giftBrush is left unchanged and neither success nor error is
                // called. complete still runs from onCompletion.
                if (it?.code == 200) {
                    giftBrush.value = it
                    success?.invoke(it)
                }
            }

            onError {
                error?.invoke(it)
            }

        }
    }

    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock {
                val data = retrofit.get("api/v1/chat/trumpet/effect", map)
                data
            }
            onStart {

            }
            onCompletion {

            }
            onSuccess {
                if (it?.code == 200) {
                    // A missing data or list posts null and replaces any earlier list.
                    giftEmoteList.value = it.data?.list

                }
            }
            onError {
            }
        }
    }

    fun giftList(map: MutableMap<String, Any?>) {
        request<GiftEntity> {
            onBlock {
                val data = retrofit.get("api/v1/chat/gift_list", map)
                data
            }
            onStart {

            }
            onCompletion {

            }
            onSuccess {
                if (it?.code == 200) {
                    // The result goes to the shared appContext.giftList rather than to a field of
                    // this view model.
                    appContext.giftList.value = it
                }
            }
            onError {
            }
        }
    }

    fun giftSwitch() {
        request<JSONObject> {
            onBlock {
                val data = retrofit.get("api/v1/chat/get_gift_switch")
                data
            }
            onStart {
            }
            onCompletion {
            }
            onSuccess {
                // Every outcome other than 200, including the onError path, posts null, so
                // observers always get a value. postValue can be called from any thread.
                when (it?.code) {
                    200 -> {
                        giftSwitch.postValue(it.data)
                    }

                    else -> {
                        giftSwitch.postValue(null)
                    }
                }
            }
            onError {
                it.printStackTrace()
                giftSwitch.postValue(null)
            }

        }
    }

    fun hourRank(
        map: MutableMap<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock {
                val data = retrofit.get("api/v1/chat/getHourRank", map)
                data
            }
            onStart {
                start.invoke()
            }
            onCompletion {
                complete.invoke()
            }
            onSuccess {
                // A non-200 code reaches neither success nor error, so callers only see complete.
                if (it?.code == 200) {
                    success.invoke(it)
                }
            }
            onError {
                error.invoke(it)
            }

        }
    }

    fun imageCheck(
        url: String,
        success: (ImageCheckDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val param = hashMapOf<String, Any>()
        // The single url is sent wrapped in a one-element list under "images".
        param["images"] = arrayListOf(url)
        param["source"] = "room_public_screen"
        request<ImageCheckDTO> {
            onBlock {
                val data = retrofit.post("api/v1/security/image/check", param)
                data
            }
            onSuccess {
                success.invoke(it!!)
            }
            onError {
                error.invoke(it)
            }
        }
    }

    /**
     * The list always holds three identical Cabin entries, so the nullable return type is never
     * null here.
     */
    fun initBangList(): MutableList<Cabin>? {
        val mTabBarList = mutableListOf<Cabin>()
        mTabBarList.run {
            add(
                Cabin(
                    name = "",
                    isChecked = false,
                    type = "0",
                    isLock = "0",
                    fangketx = "",
                    rightseat = ""
                )
            )
            add(
                Cabin(
                    name = "",
                    isChecked = false,
                    type = "0",
                    isLock = "0",
                    fangketx = "",
                    rightseat = ""
                )
            )
            add(
                Cabin(
                    name = "",
                    isChecked = false,
                    type = "0",
                    isLock = "0",
                    fangketx = "",
                    rightseat = ""
                )
            )
        }
        return mTabBarList
    }

    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val mTabBarList = mutableListOf<MikeMultipleEntity>()
        // 0..8 is inclusive, which gives nine entries. Each one carries its index as a string.
        for (i in 0..8) {
            val mMikeMultipleEntity = MikePosDetail(
                "",
                "",
                "0",
                null,
                false,
                false,
                false,
                i.toString(),
                "",
                "",
                "",
                ""
            )
            // Only the first entry is built with (1, 4). The other eight use (2, 1).
            if (0 == i)
                mTabBarList.add(MikeMultipleEntity(1, 4, mMikeMultipleEntity))
            else
                mTabBarList.add(MikeMultipleEntity(2, 1, mMikeMultipleEntity))
        }
        return mTabBarList
    }

    /**
     * Every counter moves forward together, so any value read from them before this call differs
     * afterwards. entryMicVersion is pinned to the new snapshot version and entryMicApplied is
     * cleared, which lets the entry mic state apply again once for this snapshot.
     */
    fun invalidateMicSnapshot() {
        micSnapshotVersion++
        micRoomGeneration++
        permissionVersion++
        entryMicVersion = micSnapshotVersion
        entryMicApplied = false
        micRequestVersion++
    }

    fun initMakeListAuction(): List<MikeMultipleEntity> {
        return setAutionMakeList(arrayListOf(), null)
    }

    // True when both items show the same seat content, i.e. nothing changed.
    fun isChange(
        oldItem: MikeMultipleEntity?,
        newItem: MikeMultipleEntity
    ): Boolean {
        // With a null oldItem, every left side is null, so this is true only when each compared
        // field of newItem.content is null too.
        return  oldItem?.content?.uid == newItem.content?.uid
                && oldItem?.content?.mikePos == newItem.content?.mikePos
                && oldItem?.content?.avatar == newItem.content?.avatar
                && oldItem?.content?.avatarId == newItem.content?.avatarId
                && oldItem?.content?.identity == newItem.content?.identity
                && oldItem?.content?.voiceId == newItem.content?.voiceId
                && oldItem?.content?.name == newItem.content?.name
                && oldItem?.content?.income == newItem.content?.income
                && oldItem?.content?.isLock == newItem.content?.isLock
                && oldItem?.content?.isMute == newItem.content?.isMute

    }

    fun isMaster(
        uid: String?,
        success: (IsMasterBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<IsMasterBean> {
            onBlock {
                val data = retrofit.get("api/v1/room_isadmin/$uid")
                data
            }
            onSuccess {
                success.invoke(it!!)
            }

            onError {
                error.invoke(it)
            }
        }
    }

    fun keepRoomAlivePing(map: MutableMap<String, Any>) {
        request<RetData> {
            onBlock {
                val data = retrofit.get("api/v1/room/keep_room_alive_ping", map)
                data
            }
            onStart {

            }
            onCompletion {
            }
            onSuccess {
            }
            onError {
            }
        }
    }

    fun leaveRoom(
        map: MutableMap<String, Any>, start: () -> Unit,
        complete: () -> Unit,
        success: ((RetData) -> Unit)? = null, error: ((ApiException) -> Unit)? = null
    ) {
        request<RetData> {
            onBlock {
                val data = retrofit.get("api/v1/room/leave", map)
                data
            }
            onStart {
                start()
            }
            onCompletion {
                complete()
            }
            onSuccess {
                // The room exit and the success callback both run only on code 200. Other codes
                // invoke neither success nor error.
                if (it?.code == 200) {
                    // Any?.toString() turns a missing key into the string "null", so callers must
                    // put both roomId and irong_id in map.
                    cn.calravio.chatroom.util.RoomRuntimeState.exitRoom(
                        roomId = map["roomId"].toString(),
                        irongId = map["irong_id"].toString()
                    )
                    success?.invoke(it)
                }
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * The version changes only when the uid differs from the last one seen. Starting from 0, calls
     * with "a", "a", "b" return 1, 1, 2.
     */
    fun micPermissionVersion(uid: String): Long {
        // invalidateMicSnapshot also bumps permissionVersion without touching permissionUid, so a
        // repeated uid can still get a new value after it.
        if (permissionUid != uid) {
            permissionUid = uid
            permissionVersion++
        }
        return permissionVersion
    }

}
