/*
 * A composite ConstraintLayout that serves as a chat-room input bar: a multi-line text field with
 * a send button, an emoji toggle, image picking and upload, and a danmu button. init must run
 * first. It stores the root activity binding, view model and service, and until then most panel
 * operations have nothing to act on. showInputLayout, showKeyboard, hidePanel and the insets
 * listener installed by setInputModel all change the visibility of the root's inputLayout,
 * inputBackground and emojiLayout. They share inputImeVisibilityGuard and mImeBottom to decide
 * when the input area may collapse. An image goes through a chain of steps: album selection,
 * upload, image check, a local bitmap load to measure its size, and finally setImageMessage.
 */
package cn.calravio.chatroom.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import cn.calravio.chatroom.chat.ChatRoomServiceV2
import cn.calravio.chatroom.databinding.ChatInputLayoutBinding
import cn.calravio.chatroom.databinding.ModuleChatroomActivityChatroomBinding
import cn.calravio.chatroom.dialog.GuiZhuKaiTongDialog
import cn.calravio.chatroom.utils.InputImeVisibilityGuard
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.utils.handleRoomChatSendAction
import cn.calravio.chatroom.utils.installImeTranslationSync
import cn.calravio.chatroom.utils.setInputPanelTranslation
import cn.calravio.chatroom.utils.showKeyboardWhenWindowFocused
import cn.calravio.chatroom.utils.syncEmojiPanelHeight
import cn.calravio.chatroom.utils.syncInputPanelTranslation
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataActivity
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.nim.entity.Size

import kotlinx.coroutines.Job

class CommonChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shared state for the IME logic: showInputLayout records requests, the insets listener
     * records when the IME is shown, and hidePanel or the listener records dismissal.
     */
    private val inputImeVisibilityGuard = InputImeVisibilityGuard()

    /**
     * Passing attachToParent true makes the inflated layout's views children of this
     * ConstraintLayout.
     */
    private val binding: ChatInputLayoutBinding =
        ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var chatViewModel: ChatViewModel? = null
    private var chatRoomService: ChatRoomServiceV2? = null

    /**
     * The Boolean is true when the send button is clicked and false when the keyboard's send
     * action fires.
     */
    var btnSendClickCallBack: ((isAbove: Boolean) -> Unit)? = null
    /**
     * Receives true when the emoji button goes from selected to unselected, and false for the
     * reverse.
     */
    var emjioBtnClickCallBack: ((isAbove: Boolean) -> Unit)? = null
    /**
     * Invoked only from hidePanel, always with true.
     */
    var hidePanelCallBack: ((isAbove: Boolean) -> Unit)? = null
    private var mRootBinding: ModuleChatroomActivityChatroomBinding? = null
    private var sendJob: Job? = null

    internal fun getLLImage(): LinearLayout {
        return binding.llImage
    }

    /**
     * Passed unchanged to setImageMessage for each image sent.
     */
    var bubbleId: String? = null

    /**
     * Computed at construction and recomputed at the start of every openAlbum; sendImage only
     * checks whether it is empty.
     */
    private var identity: String = RoomManagerUtils.judgeIdentity(UserUtils.userInfo.uid)
    private val pictureSelectorManager = PictureselectorManger()


    /**
     * Hides the emoji layout and marks the emoji button selected, the same pairing used by
     * hidePanel and the insets listener whenever emojiLayout is hidden.
     */
    private fun closeImeoji() {
        mRootBinding?.chatInputView?.getBtnEmoji()?.isSelected = true
        mRootBinding?.emojiLayout?.let { it.gone() }
        // 延迟弹起键盘
        mRootBinding?.emojiLayout?.let {
            // The keyboard request runs 50 ms later on the emoji layout's queue. If no IME inset
            // has been seen yet (mImeBottom is 0), the input layout, message list and unread text
            // translations are reset to 0.
            it.postDelayed({
                KPSwitchConflictUtil.showKeyboard(
                    mRootBinding?.moreGroups, mRootBinding?.chatInputView?.getInputEdit()
                )
                if (mImeBottom == 0) {
                    setInputPanelTranslation(
                        0f,
                        mRootBinding?.inputLayout,
                        mRootBinding?.messageList,
                        mRootBinding?.unreadMsgText
                    )
                }
            }, 50)
        }
    }

    /**
     * Acts only when the view's context is itself a DataActivity; a wrapped context fails the
     * check and nothing is dismissed.
     */
    internal fun dismissLoadingDialog() {
        val activity = context
        if (activity is DataActivity) {
            activity.dismissLoadingDialog()
        }
    }

    private fun initTextInputEditView() {
        binding.inputMessage.apply {
            // 设置输入类型 (多行文本)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // 设置输入行数和滚动
            isSingleLine = false
            // 设置回车键功能 (键盘回车键作为发送键)
            imeOptions = EditorInfo.IME_ACTION_SEND

            // 为了保证滚动效果，需要设置 Scroller，MovementMethod 和 scrollbars
            setScroller(Scroller(context))
            // The scroller, scrollbars and ScrollingMovementMethod together let long multi-line
            // text scroll inside the field.
            isVerticalScrollBarEnabled = true
            movementMethod = ScrollingMovementMethod() // 使 EditText 内容可滚动
            // 监听输入文本变化，控制发送按钮显示
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 无需操作
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 无需操作
                }

                override fun afterTextChanged(s: Editable?) {
                    // Typing "a" shows the send button; deleting back to an empty field hides it
                    // again.
                    binding.btnSend.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                }
            })
        }
    }

    /**
     * 延迟复查输入法是否可见，不可见且需要保留输入时，重新显示输入区域并获取焦点。
     */
    private fun keepInputVisibleWhenImeUnavailable() {
        // Runs IME_AVAILABILITY_CHECK_DELAY_MS (350 ms) after showKeyboard posts it. IME
        // visibility counts as false when there is no host window or no root insets.
        postDelayed({
            val imeVisible = hostWindow()
                ?.decorView
                ?.let { decorView -> ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) }
                ?: false

            // Restores the input area only when the IME is still hidden and the guard says the
            // input should stay. Focusability is re-enabled because clearFocusInputMessage may
            // have turned it off.
            if (!imeVisible && inputImeVisibilityGuard.shouldKeepInputWhenImeHidden()) {
                mRootBinding?.let { binding ->
                    binding.inputLayout.visibility = View.VISIBLE
                    setInputPanelTranslation(
                        0f,
                        binding.inputLayout,
                        binding.messageList,
                        binding.unreadMsgText
                    )
                    binding.inputBackground.visibility = View.VISIBLE
                }
                getInputEdit().apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            }
        }, IME_AVAILABILITY_CHECK_DELAY_MS)
    }

    /**
     * Selects an image from the top activity and uploads it to get a URL. The URL must pass
     * chatViewModel.imageCheck, and then the local file is loaded with Glide to read its
     * dimensions before the image message is sent.
     */
    private fun openAlbum() {
        identity = RoomManagerUtils.judgeIdentity(UserUtils.userInfo.uid)
        pictureSelectorManager.openAlbum(RunningActivityManager.getTopActivity(), { result ->
            if (!result.isNullOrEmpty()) {
                val fileNamme = result[0]?.fileName!!
                // Only the first selected result is used. compressPath is preferred, and realPath
                // is the fallback when the compressed path is null or empty.
                var filePath = result[0]?.compressPath ?: ""
                if (TextUtils.isEmpty(filePath)) {
                    filePath = result[0]?.realPath ?: ""
                }
                // Every outcome below except onLoadCleared dismisses this loading dialog after a
                // 500 ms delay.
                showLoading()
                AliOSSUpload.updaload(fileNamme, filePath, fun(imageUrl: String) {
                    chatViewModel?.imageCheck(imageUrl, fun(checkResult) {
                        if (checkResult.pass == false) {
                            getLLImage().postDelayed({
                                dismissLoadingDialog()
                            }, 500)
                            ToastUtils.show(AppResourcesUtil.getString(cn.calravio.chatroom.R.string.module_chat_image_check_fail))
                        } else {
                            // The bitmap is decoded from the local file only for its size; the
                            // message itself carries the uploaded imageUrl.
                            Glide.with(RunningActivityManager.getTopActivity())
                                .asBitmap()
                                .load(filePath)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        getLLImage().postDelayed({
                                            dismissLoadingDialog()
                                        }, 500)
                                        ToastUtils.show(com.bralazo.chat.R.string.img_upload_fail)
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        getLLImage().postDelayed({
                                            dismissLoadingDialog()
                                        }, 500)
                                        // For example, a 1080×1920 bitmap gives Size(1080f,
                                        // 1920f).
                                        val width: Float = resource.width * 1.0f
                                        val height: Float = resource.height * 1.0f
                                        chatRoomService?.setImageMessage(identity, bubbleId, imageUrl, Size(width, height))
                                        chatViewModel?.taskReport(2)
                                    }
                                })
                        }
                    }, fun(checkError) {
                        getLLImage().postDelayed({
                            dismissLoadingDialog()
                        }, 500)
                        ToastUtils.show(AppResourcesUtil.getString(cn.calravio.chatroom.R.string.module_chat_image_check_fail))
                    })
                }, fun(uploadError) {
                    getLLImage().postDelayed({
                        dismissLoadingDialog()
                    }, 500)
                    ToastUtils.show(com.bralazo.chat.R.string.img_upload_fail)
                })
            } else {
                // Reached when the picker returns a null or empty list.
                ToastUtils.show(AppResourcesUtil.getString(com.bralazo.chat.R.string.module_chat_selete_file))
            }
        }, fun() {

        })
    }


    internal fun requestSendImage() {
        openAlbum()
    }

    private fun showLoading() {
        val activity = context
        if (activity is DataActivity) {
            activity.showLoading()
        }
    }

    /**
     * Makes the field unfocusable as well as unfocused. Any later code that shows the input must
     * set isFocusable and isFocusableInTouchMode again before requestFocus.
     */
    fun clearFocusInputMessage() {
        val inputMessage = binding.inputMessage
        inputMessage.apply {
            clearFocus()
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    fun getInputEdit(): EditText {
        return binding.inputMessage
    }

    fun getBtnEmoji(): ImageView {
        return binding.btnEmoji
    }

    fun hideInputLayout() {
        // Sets the navigation bar background to 0 unless it already is. When there is no host
        // window the condition passes, but the set call is skipped.
        if (hostWindow()
                ?.let { EdgeToEdgeExt.getNavigationBarBackgroundColor(it) == 0 } != true
        ) {
            hostWindow()
                ?.let { EdgeToEdgeExt.setNavigationBarBackground(it, 0) }
        }
        hidePanel()
    }

    /**
     * Order matters here. The guard is told about the dismissal first, so the insets listener that
     * fires when the keyboard hides does not keep the input. Panels and the keyboard are then
     * closed and translations reset to 0.
     */
    fun hidePanel() {
        inputImeVisibilityGuard.onInputDismissed()
        KPSwitchConflictUtil.hidePanelAndKeyboard(mRootBinding?.moreGroups)
        //回调
        hidePanelCallBack?.invoke(true)
        // 设置按钮状态
        getBtnEmoji().isSelected = true
        // 隐藏表情布局
        mRootBinding?.emojiLayout?.gone()
        setInputPanelTranslation(
            0f,
            mRootBinding?.inputLayout,
            mRootBinding?.messageList,
            mRootBinding?.unreadMsgText
        )
        // INVISIBLE keeps the layout's space, unlike the insets listener's collapse path, which
        // uses GONE.
        mRootBinding?.inputLayout?.visibility = View.INVISIBLE
        mRootBinding?.inputBackground?.visibility = View.GONE
        // Any unsent draft is discarded.
        getInputEdit().setText("")
        // 清除焦点
        clearFocusInputMessage()
    }

    fun getGuizushuliangbg(): LinearLayout {
        return binding.guizushuliangbg
    }

    /**
     * Stores the bindings and services that the other methods read through mRootBinding,
     * chatViewModel and chatRoomService, then wires every button and field listener. Calling it
     * again adds another TextWatcher to the input field.
     */
    fun init(
        rootBinding: ModuleChatroomActivityChatroomBinding?,
        viewModel: ChatViewModel,
        chatService: ChatRoomServiceV2?
    ) {
        mRootBinding = rootBinding
        chatViewModel = viewModel
        chatRoomService = chatService

        initTextInputEditView()

        binding.btnDanmu.setOnClickListener {
            if (!binding.btnDanmu.isSelected) {
                // With a positive danmu count and an unexpired status, the remaining count is
                // shown. Otherwise panels and the keyboard are closed, and 300 ms later
                // GuiZhuKaiTongDialog is shown, but only if the top activity is a BaseActivity.
                if (UserUtils.userInfo.getDanmuCount() > 0 && !UserUtils.userInfo.isGuiZuExpire()) {
                    showDanmuNumBer()
                } else {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(rootBinding?.moreGroups)
                    binding.btnDanmu.postDelayed({
                        val dialog = GuiZhuKaiTongDialog().apply {
                            formDanmu = true
                        }
                        val activity = RunningActivityManager.getTopActivity()
                        if (activity is BaseActivity<*>) {
                            dialog.showNow(
                                activity.supportFragmentManager,
                                "GuiZhuKaiTongDialog"
                            )
                        }
                    }, 300)
                }
            } else {
                // Clicking while selected simply reverses what showDanmuNumBer displayed.
                binding.btnDanmu.isSelected = false
                binding.guizushuliangbg.visibility = GONE
                binding.bottomline.visibility = GONE
            }
        }

        val guizuLevel = UserUtils.userInfo.getGuizuLevel()
        // Both views are visible only when the level is exactly 8.
        binding.tvMoreFanction.visibility = if (guizuLevel == 8) View.VISIBLE else View.GONE
        binding.tvUpdateGuizu.visibility = if (guizuLevel == 8) View.VISIBLE else View.GONE
        binding.tvUpdateGuizu.setOnClickListener {
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.getACT_GUIZU_DANMU())
                .navigation()
        }

        binding.llImage.setOnClickListener {
            sendImage {
                // The panel hide is posted, so it runs after requestSendImage has already started
                // opening the album.
                this.post({
                    KPSwitchConflictUtil.hidePanelAndKeyboard(rootBinding?.moreGroups)
                })
                requestSendImage()
            }
        }
        //表情按钮
        getBtnEmoji().isSelected = true
        getBtnEmoji().setOnClickListener {
            if (getBtnEmoji().isSelected) {
                getBtnEmoji().isSelected = false
                emjioBtnClickCallBack?.let { it(true) }
            } else {
                getBtnEmoji().isSelected = true
                emjioBtnClickCallBack?.let { it(false) }
            }
        }

        // Returning false lets the EditText still handle the touch normally, placing the cursor
        // and taking focus.
        getInputEdit().setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) { // 检查是否是手指按下事件
                if (!getBtnEmoji().isSelected) {
                    closeImeoji()
                }
            }
            false
        }

        binding.btnSend.setOnClickListener {
            //发送弹幕等
            btnSendClickCallBack?.let { it(true) }
        }
        // The listener returns whatever handleRoomChatSendAction returns; the lambda sends with
        // false to mark a keyboard-triggered send.
        binding.inputMessage.setOnEditorActionListener { _, actionId, event ->
            handleRoomChatSendAction(actionId, event) {
                btnSendClickCallBack?.invoke(false)
            }
        }
    }

    /**
     * Runs block immediately when identity is non-empty. Otherwise block runs unless the room's
     * screenPic equals "enable", in which case a centered toast is shown instead.
     */
    fun sendImage(block: () -> Unit) {
        if (!TextUtils.isEmpty(identity)) {
            block()
        } else {
            if ("enable" == chatViewModel?.roomInfo?.value?.screenPic) {
                ToastUtils.showCenter("管理员禁用了公屏发图片")
            } else {
                block()
            }
        }
    }

    fun showDanmuNumBer() {
        val danmuNum = UserUtils.userInfo.getDanmuCount()
        binding.btnDanmu.isSelected = true
        binding.bottomline.visibility = VISIBLE
        binding.guizushuliangbg.visibility = View.VISIBLE
        // The displayed count is read at call time and does not update if the count changes later.
        binding.tvDanmuTip.text = "房间飘屏喇叭，剩余  $danmuNum  个"
        Log.w("lldanmulldanmu", "showDanmuNumBer 001 ")
    }

    /**
     * The guard is updated even when mRootBinding is null; the visibility and focus changes happen
     * only after init has provided a root binding.
     */
    fun showInputLayout() {
        val imeVisible = hostWindow()
            ?.decorView
            ?.let { decorView -> ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) }
            ?: false
        // 记录本次输入请求及当前输入法是否可见
        inputImeVisibilityGuard.onInputRequested(imeVisible)
        mRootBinding?.let {
            it.inputLayout.visibility = View.VISIBLE
            it.inputBackground.visibility = View.VISIBLE
            it.inputBackground.setBackgroundColor(Color.parseColor("#B3000000"))
            getInputEdit().apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    fun showKeyboard() {
        showInputLayout()
        // Posting defers the keyboard request until after the visibility and focus changes above
        // have been applied. The delayed IME recheck is scheduled from there too.
        this.post({
            showKeyboardWhenWindowFocused(
                hostWindow(),
                mRootBinding?.moreGroups,
                getInputEdit()
            )
            keepInputVisibleWhenImeUnavailable()
        })
    }

    /**
     * The bottom IME inset from the most recent insets dispatch, or 0 before the listener has run;
     * read by closeImeoji.
     */
    private var mImeBottom: Int = 0
    /**
     * Syncs the emoji panel height to the current root insets and installs both the IME
     * translation sync and an insets listener on the decor view. ViewCompat keeps one listener per
     * view, so calling this again replaces the earlier one.
     */
    fun setInputModel() {
        hostWindow()?.let {
            it.decorView?.let { decorView ->
                syncEmojiPanelHeight(
                    mRootBinding?.emojiLayout,
                    ViewCompat.getRootWindowInsets(decorView)
                )
                installImeTranslationSync(
                    decorView,
                    mRootBinding?.emojiLayout,
                    mRootBinding?.inputLayout,
                    mRootBinding?.messageList,
                    mRootBinding?.unreadMsgText
                )
                ViewCompat.setOnApplyWindowInsetsListener(
                    decorView
                ) { v, insets ->
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    mImeBottom = imeInsets.bottom // 获取键盘高度

                    // An open emoji panel keeps its height; it is resized only while hidden.
                    if (mRootBinding?.emojiLayout?.visibility != View.VISIBLE) {
                        syncEmojiPanelHeight(mRootBinding?.emojiLayout, insets)
                    }

                    syncInputPanelTranslation(
                        insets,
                        mRootBinding?.emojiLayout,
                        mRootBinding?.inputLayout,
                        mRootBinding?.messageList,
                        mRootBinding?.unreadMsgText
                    )

                    // A non-zero IME inset closes the emoji panel. A zero inset collapses the
                    // input area only when the emoji panel is also hidden and the guard does not
                    // ask to keep the input.
                    if (imeInsets.bottom != 0) {
                        inputImeVisibilityGuard.onImeShown()
                        if (mRootBinding?.emojiLayout?.visibility == View.VISIBLE) {
                            getBtnEmoji().isSelected = true
                            mRootBinding?.emojiLayout?.gone()
                        }
                    } else if (mRootBinding?.emojiLayout?.visibility != View.VISIBLE &&
                        !inputImeVisibilityGuard.shouldKeepInputWhenImeHidden()
                    ) {
                        // 只有键盘和表情面板都收起时，才允许最终把输入区域彻底收回。
                        inputImeVisibilityGuard.onInputDismissed()
                        mRootBinding?.inputLayout?.visibility = View.GONE
                        mRootBinding?.inputBackground?.visibility = View.GONE
                        clearFocusInputMessage()
                    }
                    // The insets are returned as received, without consuming them.
                    insets
                }
            }
        }
    }

    companion object {
        /**
         * 输入法可见性复查的延迟时间（毫秒）。
         */
        private const val IME_AVAILABILITY_CHECK_DELAY_MS = 350L
    }
}

/** The window of the activity that holds this view. */
private fun View.hostWindow(): Window? {
    var ctx = context
    // Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached; the result is
    // null if no Activity is found.
    while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
    return (ctx as? Activity)?.window
}
