/*
 * Base activity for voice chat room screens that ties an RTC delegate and an IM chat room service
 * to the page lifecycle and passes their events to subclass hooks. onCreated builds the RTC
 * delegate for the room id, then checks the IM client. Only if it is initialized does it take a
 * handed-off chat service or create a new one, and then observe that service's status code and
 * emotion LiveData. onResume and onPause attach and detach the volume listener, and onDestroy
 * releases both services. Mic, sound, join, leave and send methods forward to the services and do
 * nothing while the matching service is null. EventBus delivers emote picks and red packet panel
 * requests on the main thread, and IM red packets collect newest first in redPacketList for the
 * activity menu.
 */
package cn.calravio.chatroom.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.R
import cn.calravio.chatroom.chat.ChatRoomServiceV2
import cn.calravio.chatroom.chat.RoomEntryImHandoff
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.dialog.RedEnvelopeDialog
import cn.calravio.chatroom.dialog.RobRedEnvelopeDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketDialog
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.event.RedEvent
import cn.calravio.chatroom.service.AgoraServiceDelegate
import cn.calravio.chatroom.service.OnAudioVolumeIndicationListener
import cn.calravio.chatroom.utils.LogConstant
import cn.calravio.chatroom.utils.ShotUtils
import cn.calravio.chatroom.view.VoiceActvitiysMenuListener
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.extension.applySystemBarsPadding
import cn.calravio.common.extension.fullScreen
import cn.calravio.common.extension.getNavigationBarBackgroundColor
import cn.calravio.common.extension.setNavigationBarBackground
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.swipeback.SwipeBackHelper
import cn.calravio.common.view.swipeback.dispatchTouchEvent
import cn.calravio.entity.GiftEmoteBeanEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.entity.Size
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply roomId, roomUserJson and the three observe hooks, and the activity itself is
 * registered as the IM message listener, the volume listener and the activity menu listener.
 */
abstract class BaseChatRoomActivity<VB : ViewDataBinding> : BaseActivity<VB>(),
    IChatRoomMessageListener, OnAudioVolumeIndicationListener, VoiceActvitiysMenuListener {

    /**
     * In this class the view model is used only to leave the room when the IM client turns out not
     * to be initialized.
     */
    private val chatViewModel: ChatViewModel by viewModel() // 获取 chatroom 相关数据

    /** 活动菜单通知首充礼包时置位，礼物面板据此显示首充标签 */
    protected var isShowFirstFullOfCourtesy = false

    /**
     * Stays null unless onCreated finds the IM client initialized, so until then every send and
     * register call here does nothing.
     */
    var chatRoomService: ChatRoomServiceV2? = null  // 持有IM「Netease」实例对象
        private set

    /**
     * Created in onCreated and set back to null in onDestroy after releaseService, so calls after
     * destroy are skipped.
     */
    var agoraServiceDelegate: AgoraServiceDelegate? = null // 持有 RTC 实例对象
        private set

    /**
     * True from onResume until the next onPause.
     */
    var isForeground = false // 页面是否在前台
        private set

    private var loadingDialogFragment: LoadingDialogFragment? = null // Loading加载框

    abstract val roomId: String       // 获取房间 id

    /** 自己在房间里发言、发表情时带的用户信息 */
    protected abstract fun roomUserJson(): JSONObject

    private val pictureSelectorManager by lazy { PictureselectorManger() }
    /**
     * 通过系统表情监听到发送文本表情信息，返回一个json
     */
    abstract fun observeEmotionMsg(msg: JSONObject)

    /**
     * 监听通知其他展示层处理此状态
     */
    abstract fun observeIMStateCode(code: IMStatusCode)

    /**
     * 监听网络连接状态
     */
    abstract fun observeNetwork(isEnable: Boolean)

    /**
     * 检查IM客户端状态、如果状态一切正常则直接初始化服务，否则回到大厅
     * @param block 回调函数
     */
    private fun checkIMClient(block: (isInit: Boolean) -> Unit) {
        // If the IM client is not initialized, the room is torn down: RTC leaves mRoomId, the view
        // model is asked to leave with a roomId map, and block gets false so no chat service is
        // created.
        when {
            //如果服务断开则离开房间并重启应用
            !IMClientManager.instance.isIMClientInit() -> {
                agoraServiceDelegate?.leaveRoom(mRoomId)
                dismissFloatWindow()
                // The first callback shows the loading view, and the second dismisses it and
                // relaunches the app.
                chatViewModel.leaveRoom(mutableMapOf("roomId" to mRoomId),
                    {
                        showLoadingView()
                    }, { dismissLoadingView();AppUtils.relaunchApp(true) })
                block(false)
            }

            //Client未初始化则直接返回
            !IMClientManager.instance.isIMClientInit() -> block(false)
            //已经初始化则回调block
            else -> block(true)
        }
    }

    // RTC KEY
    private val mRoomId: String by lazy { roomId }
    // 删除监听
    private fun clearOnAudioVolumeIndicationListener() {
        agoraServiceDelegate?.clearOnAudioVolumeIndicationListener()
    }

    // 设置监听
    private fun setOnAudioVolumeIndicationListener() {
        agoraServiceDelegate?.setOnAudioVolumeIndicationListener(this)
    }

    // 初始化服务
    private fun initService() {
        agoraServiceDelegate?.initService()
    }

    // 禁止自己麦克风
    fun closeMic() {
        agoraServiceDelegate?.closeMic()
    }

    // 关闭声音
    fun closeSound() {
        agoraServiceDelegate?.closeSound()
    }

    fun dismissFloatWindow() {
    }

    // Loading dismiss
    fun dismissLoadingView() {
        loadingDialogFragment?.dismissAllowingStateLoss()
    }

    // 支持左右滑动
    private val mSwipeBackHelper by lazy { SwipeBackHelper(this) }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch event goes through the swipe-back helper, and the lambda supplies the default
        // dispatch as its fallback.
        return mSwipeBackHelper.dispatchTouchEvent(ev) {
            super.dispatchTouchEvent(ev)
        }
    }

    // 退出到右下角
    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit uses the slide-to-bottom-right animation, and 0
        // means no enter animation.
        overridePendingTransition(0, R.anim.slide_out_to_bottom_right)
    }

    // 加入 chatroom
    fun joinChatRoom(token: String) {
        agoraServiceDelegate?.joinRoom(token, mRoomId)
    }

    // 离开房间
    fun leaveRoom() {
        agoraServiceDelegate?.leaveRoom(mRoomId)
    }

    // 取消上麦
    fun lowerMic() {
        agoraServiceDelegate?.lowerMic()
    }

    // 设置全屏
    override fun onCreated() {
        fullScreen()
        // 内容区避开状态栏和导航栏
        binding?.root?.applySystemBarsPadding()
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        // The delegate is created and initialized before the IM check because the failure branch
        // of checkIMClient calls leaveRoom on it.
        agoraServiceDelegate = AgoraServiceDelegate.newInstance(mRoomId)
        initService()
        checkIMClient {
            if (it) {
                // 进房页已为本房间准备好的 IM 服务优先接手
                val handoffToken = intent.getLongExtra(RoomEntryImHandoff.EXTRA_TOKEN, 0L)
                chatRoomService = RoomEntryImHandoff.take(handoffToken, mRoomId) ?: ChatRoomServiceV2.newInstance()
                chatRoomService?.registerChatMsgObserver()
            }
        }
        // checkIMClient calls its block synchronously, so by this point chatRoomService is either
        // set or null, and when it is null neither observer is attached.
        chatRoomService?.iMStatusCode?.observe(this) {
            observeIMStateCode(it)
        }
        chatRoomService?.emotionMsg?.observe(this) {
            observeEmotionMsg(it)
        }
    }

    // 关闭更多的监听，如生命周期、语音IM服务、EventBus
    override fun onDestroy() {
        // EventBus is unregistered before the services are released, so no subscriber runs while
        // the services are being torn down.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        agoraServiceDelegate?.releaseService()
        agoraServiceDelegate = null
        chatRoomService?.destroy()
    }

    // 监听手机底部导航
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            //监听返回键
            KeyEvent.KEYCODE_BACK -> {
                //返回时将导航栏背景重置为透明
                if (getNavigationBarBackgroundColor(window) != 0) {
                    setNavigationBarBackground(window, Color.TRANSPARENT)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 删除监听
    override fun onPause() {
        super.onPause()
        // Paired with onResume, so volume callbacks reach this activity only while it is in the
        // foreground.
        isForeground = false
        clearOnAudioVolumeIndicationListener()
    }

    // 初始化监听
    override fun onResume() {
        super.onResume()
        isForeground = true
        setOnAudioVolumeIndicationListener()
    }

    override fun onStop() {
        super.onStop()
        // 页面离开时 flush 事件
        RtcTraceReporter.flush("page_leave", mRoomId)
    }

    // 开始语音
    fun openMic() {
        agoraServiceDelegate?.openMic()
    }

    // 开启声音
    fun openSound() {
        agoraServiceDelegate?.openSound()
    }

    /**
     * 注册IM消息监听
     */
    fun registerChatRoomListener(chatId: String) {
        // Has no effect if called before onCreated has set chatRoomService.
        chatRoomService?.register(chatId, this)
    }

    /**
     * 打开相册，选择一张图片后响应
     */
    fun selectPicture(callback: (imageUrl: String?) -> Unit) {
        pictureSelectorManager.openAlbum(
            context = this,
            {
                // Only the first selected file is uploaded, and a null file or missing name or
                // path becomes an empty string.
                if (!it.isNullOrEmpty()) {

                    showLoading()
                    val file = it[0]
                    val fileName = file?.fileName ?: ""
                    val filePath = file?.availablePath ?: ""
                    AliOSSUpload.updaload(fileName, filePath, {
                        // On both success and failure the callback runs at once and the loading
                        // dialog closes 500 ms later; lifecycleScope cancels that delayed close if
                        // the activity is destroyed.
                        lifecycleScope.launch {
                            delay(500) // 延迟0.5秒
                            dismissLoadingDialog()
                        }
                        callback(it)
                    }, {
                        lifecycleScope.launch {
                            delay(500) // 延迟0.5秒
                            dismissLoadingDialog()
                        }
                        callback(null)
                        ToastUtils.show(com.bralazo.chat.R.string.img_upload_fail)
                    })
                } else {
                    ToastUtils.show(getString(com.bralazo.chat.R.string.module_chat_selete_file))
                }
            },
            {

            }
        )
    }

    /**
     * 发送表情信息
     */
    fun sendEmotionMessage(text: JSONObject, user: JSONObject) {
        chatRoomService?.sendRoomEmotionMessage(text, user)
    }

    /** 表情面板点选的表情 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEmoteBeanEvent(event: GiftEmoteBeanEvent) {
        // An event with a null map is dropped; otherwise the map is wrapped in a JSONObject and
        // sent with the subclass's user JSON.
        sendEmotionMessage(JSONObject(event.map ?: return), roomUserJson())
    }

    /**
     * 发送图片消息
     * @param identity 用户账号
     * @param bubbleId 气泡ID
     * @param imageUrl 网络图片URL
     */
    fun sendImageMessage(
        identity: String,
        bubbleId: String?,
        imageUrl: String,
        width: Float?,
        height: Float?,
    ) {
        // Width and height may be null and are passed unchanged into Size.
        chatRoomService?.setImageMessage(
            identity,
            bubbleId,
            imageUrl,
            Size(width, height)
        )
    }

    /**
     * 发送消息文本
     * @param text String
     * @param userInfo JSONObject
     * @param remindUser JSONObject?
     */
    fun sendTextDanMuMessage(text: String, userInfo: JSONObject, remindUser: JSONObject? = null) {
        chatRoomService?.sendTextDanMuMessage(text, userInfo, remindUser)
    }

    /**
     * 发送消息文本
     * @param text String
     * @param userInfo JSONObject
     * @param remindUser JSONObject?
     */
    fun sendTextMessage(text: String, userInfo: JSONObject, remindUser: JSONObject? = null) {
        chatRoomService?.sendTextMessage(text, userInfo, remindUser)
    }

    /**
     * 发送进场消息，true表示仅房间内用户可见，false：房间外用户可见
     */
    fun sendTextWelcomeMessage(text: String, user: JSONObject) {
        // The visibility flag is always true here, so callers cannot choose it.
        chatRoomService?.sendTextWelcomeMessage(true, text, user)
    }

    /**
     * loading展示
     */
    fun showLoadingView() {
        // A dialog that is already showing is dismissed first, and a fresh fragment is created on
        // every call.
        if (loadingDialogFragment?.dialog?.isShowing == true) {
            dismissLoadingView()
        }
        loadingDialogFragment = LoadingDialogFragment.newInstance()
        if (loadingDialogFragment?.isResumed == true) {
            return
        }
        loadingDialogFragment?.let {
            it.dialog?.setCancelable(false)
            it.dialog?.setCanceledOnTouchOutside(false)
            // showNow commits synchronously, so the fragment is attached when this method returns.
            it.showNow(supportFragmentManager, "loading")
        }
    }

    fun stowFloatWindow(intent: JSONObject) {
    }

    // 上麦
    fun upperMic() {
        agoraServiceDelegate?.upperMic()
    }

    // ---------------- 活动菜单 ----------------

    override fun openShot() = ShotUtils.openShot(this)

    override fun closeShot() = ShotUtils.closeShot(this)

    override fun onClMicList() {
    }

    override fun onShowFirstFullOfCourtesy() {
        // Only ever set to true in this class; nothing here clears it.
        isShowFirstFullOfCourtesy = true
    }

    /** IM 推来的普通红包，最新的在最前，活动菜单显示其个数 */
    val redPacketList = mutableListOf<RedPacketGetUser>()

    /** 有活动菜单的房间把红包个数交给菜单 */
    open fun refRedEnNum(size: Int) {
    }

    override fun onRedPacketUpdate(redPacketGetUser: RedPacketGetUser) {
        // Inserting at index 0 keeps the newest first: after packets A then B the list is [B, A]
        // and refRedEnNum gets 2.
        redPacketList.add(0, redPacketGetUser)
        refRedEnNum(redPacketList.size)
    }

    /** 抢最新到达的红包 */
    override fun onRobRedEnvelope() {
        // With an empty list no dialog opens, and the packet shown stays in the list.
        val packet = redPacketList.firstOrNull() ?: return
        RobRedEnvelopeDialog().apply {
            roomId = this@BaseChatRoomActivity.roomId
            packetId = packet.packetId
            avatar = packet.avatar
            name = packet.name
        }.show(supportFragmentManager, LogConstant.ROBREDENVELOPEDIALOG)
    }

    /** 更多菜单的「红包」：发红包面板放进房间的 dialogContainer，口令红包开启时直接打开口令面板 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedEvent(event: RedEvent) {
        // Proceeds only when "show" is exactly Boolean true; a missing key, a null map or a string
        // "true" is ignored.
        if (event.map?.get("show") != true) return
        // When the password flag is set, the password panel opens with only its config; otherwise
        // the normal panel gets both the enabled flag and the config.
        val panel = if (event.openPasswordRedPacketByDefault) {
            PasswordRedPacketDialog().apply { roomId = this@BaseChatRoomActivity.roomId; redPacketConfig = event.passwordRedPacketConfig }
        } else RedEnvelopeDialog().apply {
            roomId = this@BaseChatRoomActivity.roomId
            passwordRedPacketEnabled = event.passwordRedPacketEnabled
            passwordRedPacketConfig = event.passwordRedPacketConfig
        }
        // replace swaps out any panel already in dialogContainer, and commitAllowingStateLoss
        // avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.dialogContainer, panel, LogConstant.REDENVELOPEDIALOG).commitAllowingStateLoss()
    }

    override fun onMessageExpand() {
    }
}
