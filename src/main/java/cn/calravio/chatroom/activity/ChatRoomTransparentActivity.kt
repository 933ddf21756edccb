/*
 * Runs room entry as a pass-through screen that shows only a loading dialog. It injects route
 * parameters, checks the room id, and leaves any other room recorded in JobUtils.roomId before
 * asking ChatViewModel2 to enter the requested room. When the result arrives it picks a room
 * activity route from the room type, forwards the result and flags there, and finishes itself. An
 * IM handoff token from RoomEntryImHandoff is prepared for each request and is either passed to
 * the target or discarded on error or destroy. The view model observers must be attached before
 * the leave or enter request starts.
 */
package cn.calravio.chatroom.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.chat.RoomEntryImHandoff
import cn.calravio.chatroom.dialog.RoomCommSettingsDialog
import cn.calravio.chatroom.event.EnterRoomEvent
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.interactgift.RoomGiftGlobalState
import cn.calravio.chatroom.utils.ServicesUtil
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.extension.enableEdgeToEdge
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nimlib.utils.postCatchedException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_chatroom/chatroom_actiivty")
class ChatRoomTransparentActivity : AppCompatActivity() {

    @Autowired(name = "params_room_id")
    @JvmField
    var roomId: String? = null

    @Autowired(name = "params_room_reEnter")
    @JvmField
    var reEnter = false

    @Autowired(name = "params_room_reEnter_float_w")
    @JvmField
    var isReEnterFloat = false

    @Autowired(name = "params_room_float_cbLocMic")
    @JvmField
    var float_cbLocMic = false

    @Autowired(name = "params_room_clear_task")
    @JvmField
    var clearTask = false


    @Autowired(name = "params_room_atudo_apply_up")
    @JvmField
    var autoApplyUp = false


    @Autowired(name = "params_room_follow_uid")
    @JvmField
    var roomFollowUid = ""

    @Autowired(name = "params_room_follow_name")
    @JvmField
    var roomFollowName = ""

    @Autowired(name = "LightStatusBars")
    @JvmField
    var lightStatusBars = true

    /**
     * Both are set from the room type in the enter result and forwarded to the target room
     * activity.
     */
    var personalRoom = false
    var isXiangQinRoom = false

    val viewModel: ChatViewModel2 by viewModel()
    private var roomCommSettingsDialog: RoomCommSettingsDialog?=null
    /**
     * Last room activity that closeOldRoom asked to exit; released in onDestroy.
     */
    private var mRoomActivity: BaseActivity<*>? = null
    private var loading: LoadingDialogFragment? = null
    /**
     * Token for the current entry request from RoomEntryImHandoff.prepare; 0 means no token is
     * held.
     */
    private var entryImToken: Long = 0L
    /**
     * Blocks a second enter request until enterRoomComplete fires, so prepareEntryIm cannot
     * replace a token while a request is pending.
     */
    private var entryRequestInFlight = false
    /**
     * Set once the token has been handed to a target route; onDestroy discards the token only
     * while this is false.
     */
    private var entryImDispatched = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before injection, so lightStatusBars still holds its default of true here; onResume
        // applies it again with the injected value.
        enableEdgeToEdge(lightContent = lightStatusBars)
        super.onCreate(savedInstanceState)
        // Registration lets onEnterRoom receive password events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        onCreated()
    }
    /**
     * Sends "action_kill" to the float window service when its binder is present, then injects
     * parameters and starts the leave-then-enter sequence.
     */
    fun onCreated() {
        (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.service?.onCommand(
            "action_kill"
        )
        // Injection must come before any read of roomId, reEnter or the other autowired fields
        // below.
        ARouter.getInstance().inject(this)
        IMClientManager.instance.isIMClientInit()
        // A fresh entry (neither re-enter flag set) clears gift state, held live rooms and this
        // room's cached message and gift-tip history in MMKV.
        if (!reEnter && !isReEnterFloat) {
            RoomGiftGlobalState.clearAll()
            LiveRoomHolder.getInstance().onDestroyAll()
            MmkvHelper.put(ServicesUtil.PARAMS_MESSAGEHIS + roomId,"")
            MmkvHelper.put(ServicesUtil.PARAMS_MESSAGE_GIFTTIP_HIS + roomId,"")
        }
        val mId = roomId ?: ""
        // A blank or null room id is reported and the activity closes.
        if (TextUtils.isEmpty(mId.trim())) {
            postCatchedException(
                Throwable("enterRoom roomId isEmpty")
            )
            finish()
            return
        }
        val roomId = mId
        // Clearing the in-flight flag lets a later enter request, such as one from onEnterRoom, go
        // through.
        viewModel.enterRoomComplete.observe(this) {entryRequestInFlight = false }
        viewModel.enterRoomStart.observe(this) { }
        viewModel.enterRoomError.observe(this@ChatRoomTransparentActivity) { ex ->
            RoomEntryImHandoff.discard(entryImToken)
            entryImToken = 0L
            loading?.dismissDialog()
            // Error code -20001 shows the settings dialog with view type 4 under the tag
            // "RoomCommSettingsDialog4", and its dismissal finishes this activity; the success
            // path also dismisses that tag.
            if (ex.code == -20001) {
                roomCommSettingsDialog = RoomCommSettingsDialog()
                roomCommSettingsDialog?.roomId = this.roomId
                roomCommSettingsDialog?.viewType = 4
                roomCommSettingsDialog?.showNow(supportFragmentManager, "RoomCommSettingsDialog4")
                roomCommSettingsDialog?.setOnDismissListener {
                    finish()
                }
            } else {
                // Any other error clears the recorded room id, shows the message and finishes
                // after an 800 ms delay.
                JobUtils.roomId = ""
                ToastUtils.show(ex.errorMessage)
                lifecycleScope.launch {
                    delay(800)
                    finish()
                }
            }
        }
        viewModel.enterRoom.observe(this@ChatRoomTransparentActivity) { it ->
            if (entryImToken > 0L && !RoomEntryImHandoff.isCurrentRequest(entryImToken)) {
                finish()
                return@observe
            }
            loading?.dismissDialog()
            val pos = JobUtils.roomId
            it?.let { returnEntity ->
                if (null != returnEntity.pk) {
                    returnEntity.roomInfo?.pkEntity = returnEntity.pk
                }
                // Old room means the recorded room id exactly matches the requested one,
                // case-sensitive; for example, recorded "A" and requested "A" gives true, and
                // recorded "" gives false.
                val isOldRoom: Boolean = !TextUtils.isEmpty(pos) && roomId.equals(pos, ignoreCase = false)
                if ("personal" == returnEntity.roomInfo?.type) {
                    personalRoom = true
                }
                isXiangQinRoom = "xiangQin" == returnEntity.roomInfo?.type
                // The xiangQin payload is removed from the result unless the room type is
                // "xiangQin".
                if (!isXiangQinRoom) {
                    returnEntity.xiangQin = null
                }
                // Reset so only the old-room branch carries the float window's mic lock forward.
                float_cbLocMic = false
                // Rejoining the room already held takes the mic lock and at-mic state from the
                // float window service and forces isReEnterFloat to true.
                if (isOldRoom) {
                    if (!isReEnterFloat) {
                        isReEnterFloat = true
                    }
                    var isOldAtMic = false
                    ((BaseApplication.applicationContext.floatIBinder as FloatWindowService.FloatWindowBinder?)?.let {
                        float_cbLocMic = it.service?.cbLockMic ?: false
                        isOldAtMic = it.service?.isOldAtMic() ?: false
                    })
                    // Route choice: "dispatch" with dispatchVersion "v1.0.0" gives the v2 orders
                    // route, other "dispatch" versions the v1 route, then "auction", then
                    // isTurnGameOn true gives the game room, and everything else the real
                    // chatroom.
                    val testRoomUrl = if ("dispatch" == returnEntity.roomInfo?.type) {
                        if ("v1.0.0" == returnEntity.roomInfo?.dispatchVersion) "/module_chatroom/distribution_orders_activity_v2" else "/module_chatroom/distribution_orders_activity"
                    } else if ("auction" == returnEntity.roomInfo?.type) {
                        "/module_chatroom/AuctionRoomActivity"
                    } else if (returnEntity.isTurnGameOn == true) {
                        "/module_chatroom/GameRoomActivity"
                    }else{
                        "/module_chatroom/chatroom_real_actiivty"
                    }

                    // Records the chosen route for other code that reads UserUtils.roomtype.
                    UserUtils.roomtype = testRoomUrl
                    // dispatchEntryIm is evaluated while the postcard is built. clearTask adds
                    // SINGLE_TOP, CLEAR_TOP and NEW_TASK, otherwise only NEW_TASK.
                    ARouter.getInstance().build(testRoomUrl)
                        .withLong("room_entry_im_handoff_token", dispatchEntryIm(testRoomUrl))
                        .withParcelable("params_room_enter", returnEntity)
                        .withString("params_room_id", this.roomId)
                        .withBoolean("params_room_float_cbLocMic", float_cbLocMic)
                        .withBoolean("params_room_isOldAtMic", isOldAtMic)
                        .withBoolean("params_room_reEnter_float_w", isReEnterFloat)
                        .withBoolean("params_room_personal_room", personalRoom)
                        .withBoolean("params_room_encount_room", isXiangQinRoom)
                        .withBoolean("params_room_atudo_apply_up", autoApplyUp).withString("params_room_follow_uid",roomFollowUid)
                        .addFlags(if(clearTask) Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                } else {
                    // A different room first exits running room activities; closeOldRoom returns
                    // true on every path, so navigation always follows. Here isOldAtMic is sent as
                    // false and the entry time is stamped.
                    if (closeOldRoom()) {
                        isReEnterFloat = false
                        JobUtils.enterTime = TimeUtils.getNowMills()
                        val testUrl = if ("dispatch" == returnEntity.roomInfo?.type) {
                            if ("v1.0.0" == returnEntity.roomInfo?.dispatchVersion) "/module_chatroom/distribution_orders_activity_v2" else "/module_chatroom/distribution_orders_activity"
                        } else if ("auction" == returnEntity.roomInfo?.type) {
                            "/module_chatroom/AuctionRoomActivity"
                        } else if (returnEntity.isTurnGameOn == true) {
                            "/module_chatroom/GameRoomActivity"
                        }else{
                            "/module_chatroom/chatroom_real_actiivty"
                        }
                        UserUtils.roomtype = testUrl
                        ARouter.getInstance().build(testUrl)
                            .withLong("room_entry_im_handoff_token", dispatchEntryIm(testUrl))
                            .withParcelable("params_room_enter", returnEntity)
                            .withString("params_room_id", this.roomId)
                            .withBoolean("params_room_float_cbLocMic", float_cbLocMic)
                            .withBoolean("params_room_isOldAtMic", false)
                            .withBoolean("params_room_reEnter_float_w", isReEnterFloat)
                            .withBoolean("params_room_personal_room", personalRoom)
                            .withBoolean("params_room_encount_room", isXiangQinRoom)
                            .withBoolean("params_room_atudo_apply_up", autoApplyUp)
                            .withString("params_room_follow_uid",roomFollowUid)
                            .addFlags(if(clearTask) Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK).navigation()

                    }
                }

            }
            // Removes a leftover -20001 settings dialog before closing.
            supportFragmentManager.fragments.forEach {
                when (it.tag) {
                    "RoomCommSettingsDialog4" -> {
                        (it as RoomCommSettingsDialog).dismissAllowingStateLoss()
                    }
                }
            }
            // Finishes after every result, including a null one.
            finish()
        }
        // A finished leave request leads into entering the requested room, completing the
        // leave-then-enter sequence.
        viewModel.leaveRoomComplete.observe(this) { enterRoom(roomId) }


        val pos = JobUtils.roomId
        // Recomputed from the recorded room id, replacing the injected value: recorded "A" with
        // requested "A" re-enters directly; recorded "" enters fresh; recorded "B" leaves B first.
        reEnter = (!TextUtils.isEmpty(pos) && roomId.equals(pos, ignoreCase = false))
        loading()
        ServicesUtil.startRoom(reEnter)
        if (reEnter) {
            enterRoom(roomId)
        } else {
            if (pos.isEmpty()) {
                enterRoom(roomId)
            } else {
                viewModel.leaveRoom(mutableMapOf<String, Any>("roomId" to pos), {}, {}, {}, {})
            }
        }
    }

    /**
     * Kills the float window if it shows follow content, then asks each live room activity of five
     * kinds, found by canonical class name, to exit, keeping the last one found in mRoomActivity.
     * Exceptions are reported; the result is always true.
     */
    private fun closeOldRoom():Boolean{
        try {
            try {
                (BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder)?.let { binder ->
                    if (binder.service?.isShowingFollow() == true) {
                        binder.service?.onCommand("action_kill")
                    }
                }
                //退出上一个房间
                val chatRoomActivity = RunningActivityManager.getActivity(ChatRoomActivity::class.java.canonicalName)
                if (null != chatRoomActivity && !chatRoomActivity.isFinishing && !chatRoomActivity.isDestroyed) {
                    if (chatRoomActivity is ChatRoomActivity) {
                        chatRoomActivity.exitRoom()
                        mRoomActivity = chatRoomActivity
                    }
                }
                val ordersActivity = RunningActivityManager.getActivity(DistributionOrdersRoomActivity::class.java.canonicalName)
                if (null != ordersActivity && !ordersActivity.isFinishing && !ordersActivity.isDestroyed) {
                    if (ordersActivity is DistributionOrdersRoomActivity) {
                        ordersActivity.exitRoom(true)
                        mRoomActivity = ordersActivity
                    }
                }
                val ordersActivityV2 = RunningActivityManager.getActivity(DistributionOrdersRoomActivityV2::class.java.canonicalName)
                if (null != ordersActivityV2 && !ordersActivityV2.isFinishing && !ordersActivityV2.isDestroyed) {
                    if (ordersActivityV2 is DistributionOrdersRoomActivityV2) {
                        ordersActivityV2.exitRoom(true)
                        mRoomActivity = ordersActivityV2
                    }
                }
                val gameActivity = RunningActivityManager.getActivity(GameRoomActivity::class.java.canonicalName)
                if (null != gameActivity && !gameActivity.isFinishing && !gameActivity.isDestroyed) {
                    if (gameActivity is GameRoomActivity) {
                        gameActivity.exitRoom()
                        mRoomActivity = gameActivity
                    }
                }
                val auctionActivity = RunningActivityManager.getActivity(AuctionRoomActivity::class.java.canonicalName)
                if (null != auctionActivity && !auctionActivity.isFinishing && !auctionActivity.isDestroyed) {
                    if (auctionActivity is AuctionRoomActivity) {
                        auctionActivity.exitRoom(true)
                        mRoomActivity = auctionActivity
                    }
                }
            } catch (e: java.lang.Exception) {
                postCatchedException(e)
            }

        }catch (e:Throwable){

        }
        return true
    }

    /**
     * For the v1 orders route the token is discarded and 0 is forwarded, so that target gets no
     * handoff. Any other route marks the token dispatched and returns it.
     */
    private fun dispatchEntryIm(testRoomUrl: String): Long {
        if (testRoomUrl == "/module_chatroom/distribution_orders_activity") {
            RoomEntryImHandoff.discard(entryImToken)
            entryImToken = 0L
            return 0L
        }
        entryImDispatched = true
        return entryImToken
    }

    /**
     * Skips empty ids after reporting them. A re-entry sends only roomId and reEnter=true, while a
     * fresh entry adds an empty password and the follow uid and name. Nothing is sent while a
     * request is in flight.
     */
    private fun enterRoom(roomId: String) {
        if (TextUtils.isEmpty(roomId)) {
            postCatchedException(
                Throwable(
                    "enterRoom roomId 01 :" + roomId + " isEmpty"
                )
            )
            return
        }
        var param = if (reEnter) mutableMapOf<String, Any>("roomId" to roomId, "reEnter" to true)
        else mutableMapOf<String, Any>(
            "roomId" to roomId,
            "password" to "", "followUid" to roomFollowUid,
            "followName" to roomFollowName
        )
        if (!prepareEntryIm(roomId)) return
        viewModel.enterRoom(param)
    }

    /**
     * Replaces any existing loading dialog with a new one that is shown with state loss allowed
     * and cannot be cancelled by back or an outside touch.
     */
    private fun loading() {
        if (loading != null) {
            if (loading?.dialog?.isShowing == true) {
                loading?.dismissDialog()
            }
            loading = null
        }
        loading = LoadingDialogFragment.newInstance()
        if (loading != null && loading?.isResumed == true) {
            return
        }
        loading?.showAllowingStateLoss(supportFragmentManager, "loading")
        loading?.dialog?.setCancelable(false)
        loading?.dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Refuses while a request is pending. Otherwise it marks one pending, discards the previous
     * token, prepares a new one for roomId and resets the dispatched flag.
     */
    private fun prepareEntryIm(roomId: String): Boolean {
        if (entryRequestInFlight) return false
        entryRequestInFlight = true
        RoomEntryImHandoff.discard(entryImToken)
        entryImToken = RoomEntryImHandoff.prepare(roomId)
        entryImDispatched = false
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // A token never handed to a target is discarded here; one that was dispatched is left for
        // the target room.
        if (!entryImDispatched) RoomEntryImHandoff.discard(entryImToken)
        super.onDestroy()
        mRoomActivity=null
        viewModel.enterRoomComplete.removeObservers(this)
        viewModel.enterRoomStart.removeObservers(this)
        viewModel.enterRoomError.removeObservers(this)
        viewModel.enterRoom.removeObservers(this)
        viewModel.leaveRoomComplete.removeObservers(this)
        roomCommSettingsDialog?.takeIf { it.isAdded && !it.isRemoving }?.dismissAllowingStateLoss()
        roomCommSettingsDialog = null
        EventBus.getDefault().unregister(this)
        try {
            loading?.dismissAllowingStateLoss()
            loading=null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives password events on the main thread: a null or empty password finishes the activity,
     * otherwise the room is entered again with that password unless the room id is blank or a
     * request is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoom(event: EnterRoomEvent) {
        if (TextUtils.isEmpty(event.map?.get("password")?.toString())){
            finish()
        }else{
            if (TextUtils.isEmpty(roomId?.trim())){
                return
            }
            if (!prepareEntryIm(roomId ?: "")) return
            val param = mutableMapOf<String, Any>(
                "roomId" to roomId!!, "password" to event.map?.get("password").toString(), "followUid" to roomFollowUid,
                "followName" to roomFollowName
            )
            viewModel.enterRoom(param)
        }

    }

    /**
     * Applies edge-to-edge again, now with the injected lightStatusBars value.
     */
    override fun onResume() {
        super.onResume()
        enableEdgeToEdge(lightContent = lightStatusBars)
    }
}
