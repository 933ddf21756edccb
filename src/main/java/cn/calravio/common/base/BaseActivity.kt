/*
 * A base activity that, once the user is logged in, overlays a banner at the top of the window
 * decor view and plays items from a shared RunwayCenter queue into it. It also listens for IM
 * broadcast messages and forwards runway and red-packet messages into that same queue, and it
 * offers helpers for joining rooms, handling permission results and showing a user-ban dialog. The
 * lifecycle order matters: onCreate inflates the banner, onStart attaches the runway holder,
 * onResume and onPause register and unregister the broadcast observer, and onStop detaches the
 * holder and stops the banner. Ban info goes through resolveUserBanInfo, which uses a version
 * counter so only the newest fetch reaches showUserBanDialog. Activities whose simple class name
 * is in fillterBannerTexts skip the banner, the observer and the runway steps.
 */
package cn.calravio.common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.calravio.common.Constants
import cn.calravio.common.R
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.banner.BannerHelper
import cn.calravio.common.banner.RunwayCenter
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.databinding.CommonBaseBannerLayoutBinding
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.UserBanDialog
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.notify.LiveDataBus
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.StatusBarUtils
import cn.calravio.common.utils.UserSwitchUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.entity.RoomDetailBean
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.hjq.toast.Toaster
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nimlib.utils.postCatchedException
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BaseActivity<VB : ViewDataBinding> : DataBindingActivity<VB>() {

    companion object {
        /**
         * One tag serves two purposes: it is used to find an existing ban dialog in the fragment
         * manager and to show a new one, which lets showUserBanDialog reuse a dialog instead of
         * stacking a second one.
         */
        const val userBanTag = "user_ban_dialog"
    }

    /**
     * Stays null when the user is not logged in, when the activity is filtered, or when the decor
     * view is not a FrameLayout; in all of these cases runwayHolder.canPlay returns false.
     */
    private var commonBaseBannerLayoutBinding: CommonBaseBannerLayoutBinding? = null

    private var mPermissionResultCallback: PermissionResultCallback? = null
    private var mUserBanDialog: UserBanDialog? = null
    /**
     * Holds the uid of the ban-info fetch in flight; a repeat call for the same uid is dropped
     * while this is set.
     */
    private var pendingUserBanUid: String? = null
    /**
     * Bumped on every new ban request and on every cancel; fetch callbacks compare this against
     * the value they captured and drop themselves if it differs.
     */
    private var userBanRequestVersion = 0L
    open var activityRoomId: String? = null
    /**
     * Only written here, by bindBannerRunwayToRoom and by onDestroy, which clears it.
     */
    var bannerRunwayAnchor: View? = null
        private set

    /**
     * Created on first access without any locking.
     */
    private val globalViewModel: GlobalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<GlobalViewModel>()
    }

    private val bannerHelper: BannerHelper by lazy { BannerHelper() }

    /**
     * Matched exactly against this::class.java.simpleName, so a subclass with any of these names
     * gets no banner, no broadcast observer and no runway attach.
     */
    private val fillterBannerTexts = listOf<String>(
        "SplashActivity",
        "StartActivity",
        "LoginActivity",
        "LoginByAccountActivity",
        "LoginByFindPwdActivity",
        "LoginByFindPwdWithSetActiivty",
        "LoginByPhoneActivity",
        "LoginByPhoneVerificationCodeActivity",
        "LoginBySelectAccountActivity",
        "PerfectInfoActivity",
        "ChatRoomTransparentActivity", "VoiceActivity"
    )

    /**
     * Bridges RunwayCenter to this activity's banner: canPlay gates each item, play renders it,
     * and stop halts the banner helper.
     */
    private val runwayHolder = object : RunwayCenter.Holder {
        override fun canPlay(item: RunwayCenter.RunwayItem): Boolean {
            return commonBaseBannerLayoutBinding != null
                    && !isFinishing && !isDestroyed
                    && bannerHelper.canDisplay(item.content)
        }

        override fun play(item: RunwayCenter.RunwayItem, onEnd: () -> Unit, onError: () -> Unit) {
            // Without an inflated banner, or once the activity is finishing, play reports onError
            // instead of rendering anything.
            val parent = commonBaseBannerLayoutBinding?.bannerLayout ?: run {
                onError(); return
            }
            if (isFinishing || isDestroyed) {
                onError(); return
            }
            // The block lambda accepts an item only when its showScene is "all"; tapping "look"
            // goes through checkUserOnTheMike before joinRoom runs.
            bannerHelper.handlerBannerRaw(
                activity = this@BaseActivity,
                binding = parent,
                raw = item.content,
                onAnimEnd = { onEnd() },
                onLookCallback = { roomId ->
                    checkUserOnTheMike { joinRoom(roomId) }
                },
                onErrorback = { onError() },
                block = { showScene, _ -> "all" == showScene }
            )
        }

        override fun stop() {
            bannerHelper.stop()
        }
    }

    open fun isLoadUserData(): Boolean = false

    fun bindBannerRunwayToRoom(anchor: View?) {
        bannerRunwayAnchor = anchor
    }

    private fun initBannerView() {
        if (fillterBannerTexts.contains(this::class.java.simpleName)) {
            return
        }
        // The banner is added as a child of the decor view, so a decor view of any other type
        // means no banner at all.
        if (window.decorView !is FrameLayout) {
            return
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER or Gravity.TOP
        // When the decor view does not fit system windows, content extends under the status bar,
        // so a top margin equal to the status bar height keeps the banner below it.
        if(!window.decorView.fitsSystemWindows){
            layoutParams.setMargins(0,StatusBarUtils.getStatusBarHeight(this),0,0)
        }
        commonBaseBannerLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.common_base_banner_layout,
            window.decorView as FrameLayout,
            false
        )
        // The elevation is 10dp converted to pixels; for example, a density of 3 gives 30px, which
        // raises the banner above ordinary content views.
        commonBaseBannerLayoutBinding?.root?.elevation = resources.displayMetrics.density * 10f
        (window.decorView as FrameLayout).addView(
            commonBaseBannerLayoutBinding?.root, layoutParams
        )
        commonBaseBannerLayoutBinding?.bannerLayout?.bannerRoomLayout?.let {
            AdaptiveWindow.bindRunway(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user gets neither the banner nor the user-data fetch, but the lifecycle
        // methods below still run.
        if (!UserUtils.isLogined()) {
            return
        }
        initBannerView()
        // Subclasses opt in through isLoadUserData; the returned ret value is stored through
        // UserSwitchUtils.setShowGiftTurn.
        if (isLoadUserData()) {
            globalViewModel.getUserShowBanner {
                UserSwitchUtils.setShowGiftTurn(it.ret)
            }
        }
    }

    /**
     * Keeps recent broadcast ids in insertion order so that seenBroadcast can evict the oldest
     * ones first.
     */
    private val broadcastMessageIds: LinkedHashSet<Long> = LinkedHashSet()
    private val MAX_BROADCAST_SEEN = 50

    private val broadcastMsgObserver: IMObserver<IMKitBroadcastMessage> =
        object : IMObserver<IMKitBroadcastMessage> {
            override fun onEvent(event: IMKitBroadcastMessage) {
                onReceiveBroadcastMessage(event)
            }
        }

    /**
     * Runway and red-packet messages with an already-seen id are dropped; messages of any other
     * type pass through every branch and are ignored.
     */
    fun onReceiveBroadcastMessage(message: IMKitBroadcastMessage) {
        if ((message.type == "runway" ||
                    message.type == "redPacket") &&
            seenBroadcast(message.id)
        ) {
            return
        }

        if (message.type == "runway") {
            // A missing notifyType becomes "" before the ignore check. A runway message is queued
            // only while isShowGiftTurn is true, whereas a red packet is always queued.
            val jSONObject = JSON.parseObject(message.content)
            val notifyType = jSONObject.getString("notifyType") ?: ""
            if (UserSwitchUtils.runwayIsIgnore(notifyType)) {
                return
            }
            if (UserSwitchUtils.isShowGiftTurn()) {
                RunwayCenter.enqueue(message.id, message.content)
            }
            return
        }

        if (message.type == "redPacket") {
            // 红包：交给 RunwayCenter 排队播放，弹窗是否出现由 canDisplay 决定。
            RunwayCenter.enqueue(message.id, message.content)
            return
        }
    }

    /**
     * Returns true for an id already in the set. Otherwise it records the id and trims the oldest
     * entries: adding a 51st new id makes the size 51, so one oldest id is removed and the size
     * returns to 50.
     */
    private fun seenBroadcast(id: Long): Boolean {
        if (!broadcastMessageIds.add(id)) return true
        if (broadcastMessageIds.size > MAX_BROADCAST_SEEN) {
            val iterator = broadcastMessageIds.iterator()
            while (broadcastMessageIds.size > MAX_BROADCAST_SEEN && iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }
        return false
    }

    private fun registerChatMsgObserver() {
        if (fillterBannerTexts.contains(this::class.java.simpleName)) {
            return
        }
        // The boolean flag registers the observer with true and unregisters it with false; nothing
        // happens if observeService is null.
        IMClientManager.instance.observeService?.observeReceiveBroadcastMessage(
            broadcastMsgObserver, true
        )

    }

    private fun unregisterChatMsgObserver() {
        if (fillterBannerTexts.contains(this::class.java.simpleName)) {
            return
        }
        IMClientManager.instance.observeService?.observeReceiveBroadcastMessage(
            broadcastMsgObserver, false
        )
    }

    override fun onStart() {
        super.onStart()
        if (!fillterBannerTexts.contains(this::class.java.simpleName)) {
            RunwayCenter.attach(runwayHolder)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is tied to the resumed state and requires both that the agreement has been
        // accepted and that the IM client is initialised.
        if (AppInfoUtils.isAlreadyAgreement() && IMClientManager.instance.isIMClientInit()) {
            registerChatMsgObserver()
        }
    }

    override fun onPause() {
        super.onPause()
        if (AppInfoUtils.isAlreadyAgreement() && IMClientManager.instance.isIMClientInit()) {
            unregisterChatMsgObserver()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground detaches the holder from RunwayCenter and stops any banner that
        // is currently playing.
        if (!fillterBannerTexts.contains(this::class.java.simpleName)) {
            RunwayCenter.detach(runwayHolder)
            bannerHelper.stop()
        }
    }

    /**
     * 占麦时必须二次确认是否队切换房间
     */
    fun checkUserOnTheMike(callback: () -> Unit) {
        // While the user is on the mic, callback runs only through the second listener of the
        // confirmation dialog; otherwise it runs at once.
        if (LiveRoomHolder.isSelfOnMic()) {
            this.secondConfirm(callback)
        } else {
            callback()
        }
    }

    private fun secondConfirm(callback: () -> Unit) {
        val dialog: CommDialog = CommDialog.newInstance()
        // The first listener only dismisses the dialog, and the second one runs callback.
        dialog.setListener(
            "提示",
            "当前在麦上，是否确认去他人房间",
            {
                dialog.dismiss()
            },
            {
                callback()
            }
        )
        // Using commitAllowingStateLoss lets the dialog be added even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .add(dialog, "mikeStatusDialog")
            .commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The callback is consumed once and then cleared, so each setPermissionsResultAction call
        // covers a single permission result.
        mPermissionResultCallback?.let { callback ->
            PermissionManager.getInstance().onRequestPermissionsResult(grantResults, callback)
            mPermissionResultCallback = null
        }
        if (permissions.isNotEmpty()) {
            // This post happens for any non-empty permission result, whether or not a callback was
            // set.
            LiveDataBus.post(1001)
        }
    }

    fun setPermissionsResultAction(callback: PermissionResultCallback) {
        mPermissionResultCallback = callback
    }

    fun globalLleaveRoom(roomId: String) {
        // Every callback is empty, so the outcome of the leave request is ignored here.
        globalViewModel.leaveRoom(mutableMapOf("roomId" to roomId), onStart = {}, onEnd = {}, onSuccess = {}, onError = {})
    }

    override fun onDestroy() {
        // Cancelling first makes any in-flight ban fetch drop its result, and clearing
        // closeCallback stops a dialog that outlives the activity from calling back into it.
        bannerRunwayAnchor = null
        cancelUserBanInfoRequest()
        mUserBanDialog?.closeCallback = null
        mUserBanDialog = null
        super.onDestroy()
        activityRoomId = ""
        Toaster.cancel()
        bannerHelper.stop()
    }

    fun getGlobalViewModels(): GlobalViewModel = globalViewModel

    fun checkUserBanStatus(callback: (() -> Unit)? = null) {
        // When the uid is empty, the method returns without invoking callback.
        val uid = UserUtils.getUserInfo().uid.takeIf { it.isNotEmpty() }
        if (uid == null) {
            return
        }
        globalViewModel.fetchUserBanInfo(uid, onSuccess = {
            if (it.isBan == true) {
                MmkvHelper.put(
                    Constants.PARAMS_USER_ISBAN,
                    GsonUtils.objToJsonString(it)
                )
                UserUtils.logout()
            } else {
                callback?.invoke()
            }
        }, onError = {
            callback?.invoke()
        })
    }

    fun getRandomOrderRoom(success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit) {
        globalViewModel.getRandomDispatchRoomId(success, error)
    }

    fun getOSSConfig(success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit) {
        globalViewModel.getOSSConfig(success, error)
    }

    fun getRoomDetailById(
        map: Map<String, Any>,
        success: ((RoomDetailBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        globalViewModel.getRoomDetailById(map, success, error)
    }

    fun jioinRandomOrderRoom() {
        // The room id is read from the "roomId" key; an empty or missing value does nothing, and
        // errors are ignored.
        globalViewModel.getRandomDispatchRoomId(
            onSuccess = { map ->
                val roomId: String = (map["roomId"]?.toString() ?: "")
                if (TextUtils.isEmpty(roomId)) {
                    return@getRandomDispatchRoomId
                }
                joinRoom(roomId)
            },
            onError = {

            }
        )
    }

    fun joinRandomRoom() {
        // This asks for a room from the "recommend" tab and passes no error handler.
        globalViewModel.getRandomRoomId(map = mutableMapOf<String, Any>("tab" to "recommend"), onSuccess = { map ->
            val roomId: String = (map["roomId"]?.toString() ?: "")
            if (TextUtils.isEmpty(roomId)) {
                return@getRandomRoomId
            }
            joinRoom(roomId)
        })

    }

    fun joinRoom(roomId: String) {
        // An empty id is reported as a caught exception and an id equal to JobUtils.getRoomId() is
        // ignored; any other id posts ExitRoomEvent before routing to the chat room.
        if (TextUtils.isEmpty(roomId)) {
            postCatchedException(Throwable("joinRoom roomId isEmpty"))
            return
        }
        if (roomId == JobUtils.getRoomId()) {
            return
        }
        EventBus.getDefault().post(ExitRoomEvent(""))
        ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
            .withString("params_room_id", roomId)
            .navigation()
    }

    fun cancelUserBanInfoRequest() {
        // Bumping the version invalidates the callbacks of any fetch already in flight.
        userBanRequestVersion += 1
        pendingUserBanUid = null
    }

    fun resolveUserBanInfo(userBanInfo: UserBanInfo?, uid: String?, onResolved: (UserBanInfo?) -> Unit) {
        if (isFinishing || isDestroyed) {
            return
        }

        // After trimming, a blank uid cancels any pending fetch and hands back the caller's info
        // unchanged.
        val resolvedUid = uid?.trim().orEmpty()
        if (resolvedUid.isEmpty()) {
            cancelUserBanInfoRequest()
            onResolved(userBanInfo)
            return
        }

        // For example, calling showBan(info, "42") twice returns here on the second call, and only
        // the first fetch delivers a result.
        if (pendingUserBanUid == resolvedUid) {
            return
        }

        pendingUserBanUid = resolvedUid
        userBanRequestVersion += 1
        // Example: a fetch for uid "1" captures version 3, then a fetch for uid "2" raises it to
        // 4, so the uid "1" response sees 3 != 4 and is dropped.
        val currentVersion = userBanRequestVersion

        globalViewModel.fetchUserBanInfo(
            resolvedUid,
            onSuccess = { fetchedInfo ->
                if (currentVersion != userBanRequestVersion || isFinishing || isDestroyed) {
                    return@fetchUserBanInfo
                }
                pendingUserBanUid = null
                onResolved(
                    fetchedInfo.copy(
                        title = fetchedInfo.title?.takeIf { it.isNotBlank() } ?: userBanInfo?.title,
                        content = fetchedInfo.content?.takeIf { it.isNotBlank() } ?: userBanInfo?.content
                    )
                )
            },
            onError = {
                if (currentVersion != userBanRequestVersion || isFinishing || isDestroyed) {
                    return@fetchUserBanInfo
                }
                pendingUserBanUid = null
                onResolved(userBanInfo)
            }
        )
    }

    open fun showUserBanDialog(userBanInfo: UserBanInfo?) {
        if (isFinishing || isDestroyed || supportFragmentManager.isDestroyed) {
            return
        }

        // Falls back to the default title and message when the info is null or blank.
        val safeTitle = userBanInfo?.title?.takeIf { it.isNotBlank() } ?: "提示"
        val safeContent = userBanInfo?.content?.takeIf { it.isNotBlank() }
            ?: "您的账号状态异常或者已被封禁，如\n需解封请联系客服处理"
        // A dialog found by tag, such as one the fragment manager restored, is preferred over the
        // field; reusing it rewires closeCallback, updates its text and skips showing a new one.
        val existingDialog = (supportFragmentManager.findFragmentByTag(userBanTag) as? UserBanDialog)
            ?: mUserBanDialog
        if (existingDialog != null) {
            val currentDialog = existingDialog
            existingDialog.closeCallback = {
                cancelUserBanInfoRequest()
                if (mUserBanDialog === currentDialog) {
                    mUserBanDialog = null
                }
            }
            existingDialog.updateContent(safeTitle, safeContent)
            return
        }
        val dialog: UserBanDialog = UserBanDialog.newInstance()
        mUserBanDialog = dialog
        dialog.updateContent(safeTitle, safeContent)
        // Closing cancels any pending fetch and clears the field only if it still points to this
        // dialog, so a newer dialog is not lost.
        dialog.closeCallback = {
            cancelUserBanInfoRequest()
            if (mUserBanDialog === dialog) {
                mUserBanDialog = null
            }
        }
        // If showing fails, the field is cleared so a later call can try again, and the exception
        // is reported.
        try {
            dialog.showAllowingStateLoss(supportFragmentManager, userBanTag)
        } catch (exception: Exception) {
            mUserBanDialog = null
            AppUtils.postCatchedException(exception)
        }

    }

    /**
     * 外部调用入口：自动判断 UserBanInfo 是否需要远程补全。
     * [uid] 不为空 → 进入请求流程（需远程拿数据），
     * [uid] 为空 → 直接使用传入的 [info]（前端已填好）。
     */
    @JvmOverloads
    fun showBan(info: UserBanInfo?, uid: String? = null) {
        // The dialog appears only after resolveUserBanInfo calls back, which happens immediately
        // for a blank uid and after the fetch otherwise.
        resolveUserBanInfo(info, uid) { resolvedInfo -> showUserBanDialog(resolvedInfo) }
    }
}
