/*
 * Shows a 30-second countdown while the other room decides on this room's PK invitation, and
 * closes itself at zero unless the caller dismisses it first. roomId, set by the caller, is saved
 * and restored across recreation. The timer starts in onViewCreated and is cancelled in
 * onDestroyView.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomWaitPkBinding
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils

/**
 * Shown to the inviting room while the other room answers its PK invitation; the room closes it
 * on the IM refuse or PK-detail update, or it closes itself when the wait runs out.
 */
class RoomPkWaitDialog : DataBindingDialogFragment<DialogChartRoomWaitPkBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_chart_room_wait_pk
    var roomId: String? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { roomId = it.getString("roomId") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.CENTER
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new timer starts with every view creation, so a recreated view counts again from 30s
        // rather than resuming.
        countDownTimer = object : CountDownTimer(WAIT_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the seconds left after the waiting text, so 12_400 ms left gives 12s.
                binding?.waitTimeText?.text = "等待对方接受 ${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                // Allows state loss because the timer may finish after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelling keeps the old timer from dismissing or writing text once the view is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private companion object {
        const val WAIT_MILLIS = 30_000L
    }
}
