package com.bralazo.chat.input

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.calravio.common.kpswitch.widget.KPSwitchPanelRelativeLayout
import com.bralazo.chat.R

/**
 * The views of the chat input bar: voice, text, emoji, album, gift and send buttons, and the panel
 * that takes the keyboard's place. Keyboard changes are read from the window's visible frame.
 */
abstract class InputLayoutUI : LinearLayout, IInputLayout {
    protected lateinit var mActivity: FragmentActivity
    protected lateinit var mAudioButton: ImageView
    protected lateinit var mTextInput: EditText
    protected lateinit var mEmojiInputButton: ImageView
    protected lateinit var mImageButton: ImageView
    protected lateinit var mGiftInputButton: ImageView
    protected lateinit var mSendTextButton: TextView
    protected lateinit var mInputMoreView: KPSwitchPanelRelativeLayout

    /** True while the soft keyboard covers part of the window. */
    protected var mKeyboardShowing = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mGiftInputDisabled = false

    val audioButton: ImageView
        get() = mAudioButton

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        mActivity = findActivity(context)
        inflate(context, R.layout.module_chat_input_layout_bar, this)
        mAudioButton = findViewById(R.id.audio_button)!!
        mTextInput = findViewById(R.id.chat_message_input)!!
        mEmojiInputButton = findViewById(R.id.face_btn)!!
        mImageButton = findViewById(R.id.imgImg)!!
        mGiftInputButton = findViewById(R.id.gift_btn)!!
        mSendTextButton = findViewById(R.id.send_btn)!!
        mInputMoreView = findViewById(R.id.more_groups)!!
        init()
    }

    private fun findActivity(context: Context): FragmentActivity {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        throw IllegalStateException("InputLayout needs a FragmentActivity")
    }

    protected abstract fun init()

    protected abstract fun onKeyBoardShow(isShowing: Boolean)

    override fun getInputText(): EditText? = mTextInput

    override fun disableEmojiInput(disable: Boolean) {
        mEmojiInputButton.visibility = if (disable) GONE else VISIBLE
    }

    override fun disableAudioInput(disable: Boolean) {
        mAudioButton.visibility = if (disable) GONE else VISIBLE
    }

    override fun disableGiftInput(disable: Boolean) {
        mGiftInputDisabled = disable
        mGiftInputButton.visibility = if (disable) GONE else VISIBLE
    }

    /** The send button replaces the gift button while there is text to send. */
    protected fun showSendTextButton(visibility: Int) {
        mSendTextButton.visibility = visibility
        mGiftInputButton.visibility = if (visibility == View.VISIBLE || mGiftInputDisabled) GONE else VISIBLE
    }

    /**
     * Watches the window: the keyboard counts as showing when it hides more than a quarter of the
     * screen.
     */
    fun addLayoutListener() {
        if (layoutListener != null) return
        val root = mActivity.window.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val screenHeight = root.rootView.height
            val showing = screenHeight > 0 && screenHeight - frame.bottom > screenHeight / 4
            if (showing != mKeyboardShowing) {
                mKeyboardShowing = showing
                onKeyBoardShow(showing)
            }
        }
        layoutListener = listener
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun removeLayoutListener() {
        val listener = layoutListener ?: return
        layoutListener = null
        val observer = mActivity.window.decorView.viewTreeObserver
        if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
    }
}
