/*
 * Implements a chat input bar with a text field, plus emoji, voice and gift panels that are shown
 * in place of the soft keyboard. It also handles picking images from the album and uploading them.
 * Button clicks go to onClick, which reads currentState to decide whether a tap opens a panel or
 * returns to the keyboard. Each panel is a fragment placed into the more_groups container, and
 * KPSwitchConflictUtil switches between that container and the keyboard. The mute, delete and ban
 * flags, together with the follow and customer-service checks, decide whether the user may type,
 * open panels or send media.
 */
package com.bralazo.chat.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.FragmentManager

import cn.calravio.common.base.DataActivity
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.dialog.BannedTipsPopupView
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.data.GiftBean

import com.bralazo.chat.R
import com.bralazo.chat.input.viewmodel.InputViewModel
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.entity.EmojiEntity
import com.solvimex.im.nim.utils.EmojiUtils
import com.lxj.xpopup.XPopup

/**
 * Keyboard callbacks arrive through onKeyBoardShow, and typing is watched through the TextWatcher
 * methods, which toggle the send button.
 */
class InputLayout : InputLayoutUI, View.OnClickListener, TextWatcher {
    companion object {
        /**
         * currentState always holds one of these values. A second tap on a panel's button while
         * its state is active closes that panel.
         */
        private const val STATE_NONE_INPUT = -1
        private const val STATE_SOFT_INPUT = 0
        private const val STATE_VOICE_INPUT = 1
        private const val STATE_FACE_INPUT = 2
        private const val STATE_GIFT = 5
    }

    /**
     * Voice and album input are allowed when this flag is true, when the user is master, or when
     * either side is customer service.
     */
    private var isAlreadyAttention = false
    private var mOnSelectImageListener: onSelectImageListener? = null
    private val pictureselectorManger = PictureselectorManger()
    /**
     * The three panel fragments are created lazily on first use and then reused. Each one replaces
     * whatever currently fills more_groups.
     */
    private var mFaceFragment: FaceEmojiFragment? = null
    private var mKeyBoardShowListener: OnKeyBoardShowListener? = null
    private var mChatVoiceFragment: ChatVoiceFragment? = null
    private var mChatGiftFragment: ChatGiftFragment? = null
    /**
     * Taken from mActivity the first time any panel is shown.
     */
    private var mFragmentManager: FragmentManager? = null

    private var mSendEnable = false
    /**
     * canSend reads these three flags. They are written only by setBan, setIsDelete and
     * setMuteTips.
     */
    private var mIsBan = false
    private var mIsDelete = false
    private var mIsMuted = false
    /**
     * Starts at -1, the same value as STATE_NONE_INPUT.
     */
    private var currentState = -1
    private var mInputContent: String? = null
    private var mLastMsgLineCount = 0
    private var mInputViewModel: InputViewModel? = null
    /**
     * Gift cache. It is filled only by a fetch made while it is empty, so later panel openings
     * reuse it without asking the view model again.
     */
    private val mList = mutableListOf<GiftBean>()
    /**
     * Passed to ChatGiftFragment only when that fragment is created. Setting it after the first
     * gift panel opening does not reach the existing fragment.
     */
    private var mGiftListener: GiftInputListener? = null
    /**
     * Peer id used by isChatWithService. A null value is checked as an empty string.
     */
    private var mToUid: String? = null


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 是否可以发送消息
     */
    private fun canSend(): Boolean {
        // The first matching flag wins. For example, if the user is both muted and banned, only
        // the muted toast is shown. Returns true only when all three flags are false.
        when {
            mIsMuted -> {
                ToastUtils.show("您已被禁言")
                return false
            }

            mIsDelete -> {
                ToastUtils.show(AppResourcesUtil.getString(R.string.user_was_delete))
                return false
            }

            mIsBan -> {
                ToastUtils.show(AppResourcesUtil.getString(R.string.user_be_ban))
                return false
            }
        }
        return true
    }

    /**
     * 删除文字
     */
    private fun deleteContent() {
        // Backspace for the emoji panel. A selection from 2 to 5 deletes those three characters. A
        // caret at 0 does nothing. Otherwise the characters before the caret that EmojiUtils
        // counts as one emoji are removed together.
        val inputText = getInputText()
        val editable = inputText?.editableText
        var start = inputText?.selectionStart ?: 0
        var selectionEnd = inputText?.selectionEnd ?: 0
        // If the editable is null, the length comparison is false, so only the caret position can
        // stop the method here.
        if (editable?.length == 0 || (start == 0 && selectionEnd == 0)) {
            return
        }
        if (start != selectionEnd) {
            editable?.delete(start, selectionEnd)
            return
        }
        var backStep = 1
        if (start > 0) {
            if (editable != null) {
                backStep = EmojiUtils.getEmojiLengthBefore(editable, start)
            }
            editable?.delete(start - backStep, start)
        }
    }

    /**
     * 初始化礼物布局
     */
    private fun initGiftLayout() {
        // The diamond balance is requested on every gift panel opening. On failure the fragment
        // receives null.
        mInputViewModel?.getDiamondBalance({
            mChatGiftFragment?.setDiamondBalance(it)
        }, {
            mChatGiftFragment?.setDiamondBalance(null)
        })
        // The gift list is fetched only while the cache is empty. On failure or an empty result,
        // the fragment is still initialised with the current list, so the panel draws, and the
        // next opening tries the fetch again.
        when {
            mList.isNotEmpty() -> {
                mChatGiftFragment?.initGiftLayout(mList)
            }

            else -> {
                mInputViewModel?.getGiftList({
                    it?.list?.apply {
                        if (isNotEmpty()) {
                            mList.addAll(this)
                        }
                    }
                    mChatGiftFragment?.initGiftLayout(mList)
                }, {
                    mChatGiftFragment?.initGiftLayout(mList)
                })
            }
        }
    }

    /**
     * True when either the current user's uid or the peer's uid is a customer-service id.
     */
    private fun isChatWithService(): Boolean {
        return ConversationUtils.isCustomerService(UserUtils.getUserInfo().uid)
                || ConversationUtils.isCustomerService(mToUid ?: "")
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        // The album is not a panel state, so the state is cleared and the panel hidden before the
        // picker opens.
        currentState = STATE_NONE_INPUT
        mInputMoreView.visibility = GONE
        mImageButton.setImageDrawable(
            getDrawableResource(R.mipmap.module_chat_icon_msg_img)
        )
        pictureselectorManger.openAlbum(context, { selectList ->
            if (!selectList.isNullOrEmpty()) {
                // Each selected file is uploaded separately. Every successful upload calls
                // onOpenAlbum once, with the callback's value and the local path.
                selectList.forEach {
                    val fileName = it?.fileName!!
                    // The compressed path is preferred. realPath is used when compressPath is null
                    // or empty.
                    var filePath = (it?.compressPath ?: "")
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = it?.realPath ?: ""
                    }
                    (mActivity as? DataActivity)?.showLoading()
                    AliOSSUpload.updaload(fileName, filePath, {
                        mOnSelectImageListener?.onOpenAlbum(it, filePath)
                    }, { error ->
                        // 上传失败
                        mTextInput?.postDelayed({
                            (mActivity as? DataActivity)?.dismissLoadingDialog()
                        }, 500)
                        ToastUtils.show(R.string.img_upload_fail)
                    })
                }
            } else {
                ToastUtils.show(AppResourcesUtil.getString(R.string.module_chat_selete_file))
            }
        }, {
            // The picker's second callback restores the plain image icon and the no-input state.
            currentState = STATE_NONE_INPUT
            mImageButton.setImageDrawable(
                getDrawableResource(R.mipmap.module_chat_icon_msg_img)
            )
        }, 2, 9, false)
    }

    /**
     * 重置按钮状态
     */
    private fun resetBtn() {
        // Called at the start of every onClick. This ensures only the branch that runs can switch
        // an icon to the keyboard image.
        showEmojiButtonIcon()
        mAudioButton.setImageDrawable(
            getDrawableResource(R.drawable.module_chat_selector_icon_msg_voice)
        )
        mImageButton.setImageDrawable(getDrawableResource(R.mipmap.module_chat_icon_msg_img))
    }

    /**
     * 重置 面板状态
     */
    private fun resetReplayShow(type: Int) {
        // Forwards the type to the listener: 1 when a panel is shown, 2 when panel and keyboard
        // are both hidden, as called from hideSoftInput.
        mKeyBoardShowListener?.let { keyboard ->
            mKeyBoardShowListener?.onReplayShow(type)
        }
    }

    /**
     * 设置表情
     */
    private fun setEmojiComit(emoji: EmojiEntity?) {
        // Inserts the emoji's text at the selection start. An existing selection is not replaced.
        // Exceptions are printed and otherwise ignored.
        if (emoji == null) {
            return
        }
        try {
            val index = getInputText()?.selectionStart ?: 0
            val editable = getInputText()?.text
            editable?.insert(index, emoji.text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置表情图标
     */
    private fun showEmojiButtonIcon() {
        mEmojiInputButton.setImageDrawable(
            getDrawableResource(R.mipmap.icon_msg_emoji)
        )
        mEmojiInputButton.contentDescription = "表情"
    }

    /**
     * Order matters here. The keyboard is hidden while the panel is shown, the container is made
     * visible, and focus stays on the text field, so emoji clicks edit it.
     */
    private fun showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.supportFragmentManager
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceEmojiFragment()
        }
        hideSoftInput()
        mInputMoreView.visibility = View.VISIBLE
        mTextInput.requestFocus()
        // The listener is set again on every opening. Emoji clicks insert text, delete acts as
        // backspace, and send goes through the same onBtnSend path as the send button.
        mFaceFragment?.setListener(object : FaceEmojiFragment.OnEmojiClickListener {
            override fun onEmojiClick(emoji: EmojiEntity?) {
                setEmojiComit(emoji)
            }

            override fun onEmojiDelete() {
                deleteContent()
            }

            override fun onEmojiSend() {
                mKeyBoardShowListener?.onBtnSend()
            }
        })
        // Commits without waiting. The gift and voice panels use commitNow so their fragment is
        // attached before later calls use it.
        mFragmentManager?.beginTransaction()
            ?.replace(R.id.more_groups, mFaceFragment!!)?.commitAllowingStateLoss()
        mKeyBoardShowListener?.onScrollToEnd()
    }

    /**
     * 虚拟礼物面板
     */
    private fun showGiftViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.supportFragmentManager
        }
        if (mChatGiftFragment == null) {
            mChatGiftFragment = ChatGiftFragment().apply {
                setGiftInputListener(mGiftListener)
            }
        }
        hideSoftInput()
        mInputMoreView.visibility = View.VISIBLE
        mTextInput.requestFocus()
        mFragmentManager?.beginTransaction()
            ?.replace(R.id.more_groups, mChatGiftFragment!!)?.commitNow()
        // Runs after commitNow, so the fragment already replaced in more_groups receives the
        // balance and gift list.
        initGiftLayout()
        mKeyBoardShowListener?.onScrollToEnd()
    }

    /**
     * 设置键盘图标
     */
    private fun showKeyboardButtonIcon() {
        mEmojiInputButton.setImageDrawable(
            getDrawableResource(R.drawable.ic_module_chat_keyboard)
        )
        mEmojiInputButton.contentDescription = "键盘"
    }

    /**
     * 录音面板
     */
    private fun showVoiceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.supportFragmentManager
        }
        if (mChatVoiceFragment == null) {
            mChatVoiceFragment = ChatVoiceFragment().apply {
                // The keyboard listener is passed only when the fragment is created, so later
                // setKeyBoardShowListener calls do not reach it.
                setKeyBoardShowListener(mKeyBoardShowListener)
            }
        }
        hideSoftInput()
        mInputMoreView.visibility = View.VISIBLE
        mTextInput.requestFocus()
        mFragmentManager?.beginTransaction()
            ?.replace(R.id.more_groups, mChatVoiceFragment!!)?.commitNow()
        mKeyBoardShowListener?.onScrollToEnd()
    }


    /**
     * Trims leading and trailing characters with a code at or below a space. st advances to the
     * first non-blank character, then et moves back from the end. For "  hi \n" (length 6), st
     * ends at 2 and et at 3, giving "hi". For all-blank text, st passes et, so the substring is
     * empty and the send button is hidden.
     */
    override fun afterTextChanged(editable: Editable) {
        val input: CharSequence = editable.toString()
        var len = input.length
        var st = 0
        var et = len - 1
        var checked = false
        // 去掉首尾空白字符后判断是否为空
        while (st <= et) {
            val index = if (checked) et else st
            val empty = input[index].code <= ' '.code
            if (!checked) {
                if (!empty) {
                    checked = true
                } else {
                    st++
                }
            } else {
                if (!empty) {
                    break
                } else {
                    et--
                }
            }
        }
        val isEmptyContent = TextUtils.isEmpty(input.subSequence(st, et + 1).toString())
        if (isEmptyContent) {
            mSendEnable = false
            showSendTextButton(View.GONE)
        } else {
            // Caps the text at 500 characters. If 520 are pasted, the first 500 are kept. setText
            // runs this watcher again with 500 characters, which passes this check, and the caret
            // is then moved to the end.
            if (editable.toString().length > 500) {
                val subStr = editable.toString().substring(0, 500)
                mTextInput.setText(subStr)
                mTextInput.setSelection(mTextInput.getText().length)
            }
            mSendEnable = true
            showSendTextButton(View.VISIBLE)
            // Records the field's current line count in mLastMsgLineCount.
            val lineCount = mTextInput.lineCount
            if (lineCount != mLastMsgLineCount) {
                mLastMsgLineCount = lineCount
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Keeps the text as it was before each change.
        mInputContent = charSequence.toString()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        mEmojiInputButton.setOnClickListener(this)
        mSendTextButton.setOnClickListener(this)
        mAudioButton.setOnClickListener(this)
        mImageButton.setOnClickListener(this)
        mGiftInputButton.setOnClickListener(this)

        mTextInput.addTextChangedListener(this)
        // When canSend fails, the touch is consumed, so the field neither opens the keyboard nor
        // moves the caret. Otherwise the keyboard is shown and false lets the field handle the
        // touch as usual.
        mTextInput.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (!canSend()) {
                    return true
                }
                showSoftInput()
                return false
            }

        })
        // Enter sends only on ACTION_DOWN but returns true for every Enter event, so no newline is
        // ever inserted.
        mTextInput.setOnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        mKeyBoardShowListener?.onBtnSend()
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }
        // The keyboard's send action goes to the same onBtnSend callback as the send button.
        mTextInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    mKeyBoardShowListener?.onBtnSend()
                    true
                }

                else -> {
                    false
                }
            }
        }

    }

    /**
     * Each panel button toggles its panel. For example, tapping the face button in
     * STATE_FACE_INPUT sets STATE_SOFT_INPUT and shows the keyboard. In any other state, canSend
     * is checked first and then the emoji panel opens.
     */
    override fun onClick(view: View) {
        resetBtn()
        if (view.id == R.id.face_btn) {
            if (currentState == STATE_FACE_INPUT) {
                currentState = STATE_SOFT_INPUT
                showEmojiButtonIcon()
                showSoftInput()
            } else {
                if (!canSend()) {
                    return
                }
                currentState = STATE_FACE_INPUT
                showKeyboardButtonIcon()
                showFaceViewGroup()
            }
        } else if (view.id == R.id.audio_button) {
            if (currentState == STATE_VOICE_INPUT) {
                currentState = STATE_SOFT_INPUT
                mAudioButton.setImageDrawable(
                    getDrawableResource(R.mipmap.icon_msg_voice)
                )
                showSoftInput()
            } else {
                if (!canSend()) {
                    return
                }

                // 发送前判断：自己是 master，或者已关注对方，或者对方是官方客服
                if (UserUtils.isMaster() || isAlreadyAttention || isChatWithService()) {
                    currentState = STATE_VOICE_INPUT
                    mAudioButton.setImageDrawable(
                        getDrawableResource(R.drawable.ic_module_chat_keyboard)
                    )
                    showVoiceViewGroup()
                } else {
                    ToastUtils.show(AppResourcesUtil.getString(R.string.send_voice_no_attention_tips))
                }
            }
        } else if (view.id == R.id.send_btn) { // 发送消息
            mKeyBoardShowListener?.onBtnSend()
        } else if (view.id == R.id.gift_btn) { // 虚拟礼物
            // The second tap sets STATE_SOFT_INPUT, but hideSoftInput(false) then sets
            // STATE_NONE_INPUT. Panel and keyboard both close.
            if (currentState == STATE_GIFT) {
                currentState = STATE_SOFT_INPUT
                hideSoftInput(false)
            } else {
                if (!canSend()) {
                    return
                }
                // Everything is hidden first. showGiftViewGroup then calls hideSoftInput with the
                // panel shown.
                hideSoftInput(false)
                currentState = STATE_GIFT
                showGiftViewGroup()
            }
        } else if (view.id == R.id.imgImg) { // 相册
            if (!canSend()) {
                return
            }

            // 发送前判断：自己是 master，或者已关注对方，或者对方是官方客服
            if (UserUtils.isMaster() || isAlreadyAttention || isChatWithService()) {
                hideSoftInput(false)
                openAlbum()
            } else {
                ToastUtils.show(AppResourcesUtil.getString(R.string.send_image_no_attention_tips))
            }
        }
    }

    /**
     * Clears the keyboard flag and hides the panel so nothing stays open after detach. The text
     * watcher is removed last, after super runs.
     */
    override fun onDetachedFromWindow() {
        removeLayoutListener()
        mKeyboardShowing = false
        mInputMoreView.onKeyboardShowing(false)
        mInputMoreView.handleHide()
        super.onDetachedFromWindow()
        mTextInput.removeTextChangedListener(this)
    }


    /**
     * Showing the keyboard always sets STATE_SOFT_INPUT. Hiding it clears only STATE_SOFT_INPUT,
     * so a panel state set just before the keyboard hides is kept. If the voice panel is active
     * when the keyboard appears, the voice icon is restored.
     */
    override fun onKeyBoardShow(isShowing: Boolean) {
        if (currentState == STATE_VOICE_INPUT && mAudioButton != null && isShowing) {
            mAudioButton.setImageDrawable(
                getDrawableResource(R.mipmap.icon_msg_voice)
            )
        }
        if (isShowing) {
            currentState = STATE_SOFT_INPUT
        } else if (currentState == STATE_SOFT_INPUT) {
            currentState = STATE_NONE_INPUT
        }
        mKeyBoardShowListener?.onShow(isShowing)
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Hides both panel and keyboard, then returns state and icons to their defaults.
     */
    fun resetInputPanelState() {
        mKeyboardShowing = false
        mInputMoreView.onKeyboardShowing(false)
        mInputMoreView.handleHide()
        KPSwitchConflictUtil.hidePanelAndKeyboard(mInputMoreView)
        currentState = STATE_NONE_INPUT
        resetBtn()
    }

    /**
     * Calls resetInputPanelState without checking whether the keyboard is showing.
     */
    fun tryHidePanelIfKeyboardShowing() {
        resetInputPanelState()
    }


    /**
     * 接口回调
     */
    interface OnKeyBoardShowListener {
        /**
         * 点击发送按钮
         */
        fun onBtnSend()

        /**
         * 键盘显示状态变化
         */
        fun onShow(show: Boolean)

        /**
         * Called after each panel is opened.
         */
        fun onScrollToEnd()

        /**
         * 面板状态重置，1 显示面板，2 隐藏面板和键盘
         */
        fun onReplayShow(type: Int)

        /**
         * 语音结束后返回发送
         */
        fun onVoiceSned(url: String, duration: Long)
    }


    /**
     * 隐藏键盘，isShowPanel 为 true 时显示面板，否则同时隐藏面板
     */
    @JvmOverloads
    fun hideSoftInput(isShowPanel: Boolean = true) {
        // With true, the panel takes the keyboard's place and currentState is left unchanged. With
        // false, both are hidden, icons are reset and the state becomes STATE_NONE_INPUT.
        if (isShowPanel) {
            resetReplayShow(1)
            KPSwitchConflictUtil.showPanel(mInputMoreView)
        } else {
            resetReplayShow(2)
            resetBtn()
            KPSwitchConflictUtil.hidePanelAndKeyboard(mInputMoreView)
            currentState = STATE_NONE_INPUT
        }
    }

    /**
     * 显示键盘
     */
    fun showSoftInput() {
        // Only icons change here. currentState becomes STATE_SOFT_INPUT later, when onKeyBoardShow
        // reports the keyboard.
        if (currentState.equals(STATE_VOICE_INPUT)) {
            mAudioButton.setImageDrawable(
                getDrawableResource(R.drawable.module_chat_selector_icon_msg_voice)
            )
        }
        showEmojiButtonIcon()
        KPSwitchConflictUtil.showKeyboard(mInputMoreView, mTextInput)
    }

    fun setKeyBoardShowListener(mKeyBoardShowListener: OnKeyBoardShowListener?) {
        this.mKeyBoardShowListener = mKeyBoardShowListener
    }


    /**
     * Only true changes the field, disabling it with the ban hint. false clears the flag but does
     * not re-enable the field.
     */
    fun setBan(isBan: Boolean) {
        mIsBan = isBan
        if (isBan) {
            mTextInput.hint = AppResourcesUtil.getString(R.string.user_be_ban)
            mTextInput.isEnabled = false
        }
    }

    /**
     * Same as setBan, but with the deleted-user hint. false does not re-enable the field.
     */
    fun setIsDelete(isDelete: Boolean) {
        mIsDelete = isDelete
        if (isDelete) {
            mTextInput.hint = AppResourcesUtil.getString(R.string.user_was_delete)
            mTextInput.isEnabled = false
        }
    }

    /**
     * The popup with banTips is shown in both cases and cannot be dismissed with back or an
     * outside touch. Muting disables the field; unmuting re-enables it and restores the default
     * hint.
     */
    fun setMuteTips(isMuted: Boolean, banTips: String) {
        mIsMuted = isMuted

        if (isMuted) {
            val bannedTipsPopupView = BannedTipsPopupView(context, 0, banTips)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(bannedTipsPopupView)
                .show()
            mTextInput.hint = AppResourcesUtil.getString(R.string.you_are_under_a_gag_order)
            mTextInput.isEnabled = false
        } else {
            val bannedTipsPopupView = BannedTipsPopupView(context, 0, banTips)
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(bannedTipsPopupView)
                .show()
            mTextInput.hint = AppResourcesUtil.getString(R.string.say_something)
            mTextInput.isEnabled = true
        }
    }

    fun setVoiceVisible(isVisible: Boolean) {
        // audioButton is the voice button's accessor. Hidden means GONE, so it takes no space.
        audioButton.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * 是否已关注用户
     */
    fun setAlreadyAttention(alreadyAttention: Boolean) {
        isAlreadyAttention = alreadyAttention
    }

    /**
     * 设置选择图片回调
     */
    fun setSelectImageListener(onSelectImageListener: onSelectImageListener?) {
        this.mOnSelectImageListener = onSelectImageListener
    }

    /**
     * Only onOpenAlbum is called from this class, once per uploaded image.
     */
    interface onSelectImageListener {
        fun onOpenCamera(remoteUrl: String, filePath: String)
        fun onOpenAlbum(remoteUrl: String, filePath: String)
        fun onSendImage(remoteUrl: String, filePath: String,over:Boolean)
    }

    fun setInputViewModel(inputViewModel: InputViewModel?) {
        this.mInputViewModel = inputViewModel
    }

    fun setDiamonds(diamondBalanceBean: DiamondBalanceBean?) {
        // Has no effect until the gift panel has been opened once, because the fragment is created
        // then.
        this.mChatGiftFragment?.setDiamondBalance(diamondBalanceBean)
    }

    fun setGiftInputListener(giftListener: GiftInputListener?) {
        this.mGiftListener = giftListener
    }

    interface GiftInputListener {
        fun onGiftClick(giftBean: GiftBean?)
        fun onHideSoft()
    }

    fun setToUid(toJid: String?) {
        // Stored for isChatWithService, which checks it against the customer-service ids.
        this.mToUid = toJid
    }

}
