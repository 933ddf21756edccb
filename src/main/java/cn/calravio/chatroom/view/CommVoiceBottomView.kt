/*
 * Builds the voice room's bottom bar from comm_voice_bottom_view, inflated straight into this
 * horizontal LinearLayout. Taps go to one nullable BottomListener, plus a separate send-message
 * callback. The local microphone state lives in cbLocalMic and is read or set through
 * cbLocMicChecked, while setOnMic and setDownMic switch its container's visibility.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.calravio.chatroom.R

/**
 * 语音房底部操作栏：说点什么、房间声音开关、本地麦克风开关（仅在麦上时显示）、魔法、礼物、更多。
 * 点击交给 [BottomListener]，“说点什么”交给 [setOnSendMessageClickListener]。
 */
class CommVoiceBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val btnSendMessage: TextView
    private val btnAudio: CheckBox
    private val btnLocalMic: FrameLayout
    private val cbLocalMic: CheckBox
    private val btnMagic: ImageView
    private val btnGift: ImageView
    private val btnMore: ImageView
    private var bottomListener: BottomListener? = null

    /** 本地麦克风开关 */
    var cbLocMicChecked: Boolean
        get() = cbLocalMic.isChecked
        set(value) {
            cbLocalMic.isChecked = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.comm_voice_bottom_view, this, true)
        // The !! makes construction fail if the layout lacks any of these ids.
        btnSendMessage = findViewById(R.id.btnSendMessage)!!
        btnAudio = findViewById(R.id.btnAudio)!!
        btnLocalMic = findViewById(R.id.btnLocalMic)!!
        cbLocalMic = findViewById(R.id.cbLocalMic)!!
        btnMagic = findViewById(R.id.btnMagic)!!
        btnGift = findViewById(R.id.btnGift)!!
        btnMore = findViewById(R.id.btnMore)!!
        // A CheckBox toggles before its click listener runs, so the listener receives the new
        // state. Taps made before setBottomListener are dropped.
        btnAudio.setOnClickListener { bottomListener?.clickBtnAudio(btnAudio.isChecked) }
        // The tap lands on the container and carries no state, so listeners read cbLocMicChecked.
        btnLocalMic.setOnClickListener { bottomListener?.clickBtnLocMic() }
        btnMagic.setOnClickListener { bottomListener?.clickBtnMagic() }
        btnGift.setOnClickListener { bottomListener?.clickBtnLiWui() }
        btnMore.setOnClickListener { bottomListener?.clickBtnMore() }
    }

    fun setBottomListener(listener: BottomListener?) {
        bottomListener = listener
    }

    fun setOnSendMessageClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener.
        btnSendMessage.setOnClickListener { listener() }
    }

    /** 房间声音开关 */
    fun setAudioChecked(checked: Boolean) {
        // Setting the state in code fires no click listener.
        btnAudio.isChecked = checked
    }

    /** 在麦上：显示本地麦克风开关 */
    fun setOnMic() {
        btnLocalMic.visibility = View.VISIBLE
    }

    /** 下麦：隐藏并关闭本地麦克风开关 */
    fun setDownMic() {
        // The switch is unchecked before it is hidden, without notifying the listener, so a later
        // setOnMic shows it in the off state.
        cbLocalMic.isChecked = false
        btnLocalMic.visibility = View.GONE
    }
}
