/*
 * Lets a room answer another room's PK invitation. Accept and refuse both send roomId and the
 * invitation's pkId through ChatViewModel, and a 30-second countdown closes the dialog if neither
 * button is tapped. The caller sets roomId and pkMessage before showing; both go into the saved
 * state, the message as Gson JSON, and are read back in onCreate. onViewCreated starts the timer
 * and onDestroyView cancels it, so each view gets its own timer.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomConfirmPkBinding
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A room manager's answer to another room's PK invitation (IM PkInviteMessage): accept or refuse.
 * It closes itself when the wait runs out.
 */
class RoomPkConfirmDialog : DataBindingDialogFragment<DialogChartRoomConfirmPkBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_chart_room_confirm_pk
    private val chatViewModel by viewModel<ChatViewModel>()
    var roomId: String? = null
    var pkMessage: PkInviteMessage? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId")
            // pkMessage stays null if no JSON was saved, and the text and params below then fall
            // back to empty strings.
            savedInstanceState.getString("pkMessage")?.let {
                pkMessage = Gson().fromJson(it, PkInviteMessage::class.java)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        pkMessage?.let { outState.putString("pkMessage", Gson().toJson(it)) }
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
        val binding = binding ?: return
        binding.roomName.text = "${pkMessage?.roomName ?: ""} 邀请你的房间进行PK"
        // The map is built once, so both buttons send the same one; a missing roomId or pkId
        // becomes an empty string rather than null.
        val params = mapOf<String, Any>("roomId" to (roomId ?: ""), "pkId" to (pkMessage?.pkId ?: ""))
        binding.positive.setOnClickListener {
            // Every path ends in dismissAllowingStateLoss, since these callbacks can arrive after
            // the fragment's state is saved, when a plain dismiss would throw. The last callback
            // also shows its errorMessage as a toast.
            chatViewModel.roomPkAccept(params, {}, {}, { dismissAllowingStateLoss() }, {
                ToastUtils.show(it.errorMessage)
                dismissAllowingStateLoss()
            })
        }
        binding.cancel.setOnClickListener {
            chatViewModel.roomPkRefuse(params, {}, {}, { dismissAllowingStateLoss() }, {
                ToastUtils.show(it.errorMessage)
                dismissAllowingStateLoss()
            })
        }
        // The timer ticks once a second, and integer division floors, so 29_980 ms left shows 29s.
        countDownTimer = object : CountDownTimer(WAIT_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                this@RoomPkConfirmDialog.binding?.waitTimeText?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }.start()
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks and the timed dismiss from reaching a fragment whose view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private companion object {
        const val WAIT_MILLIS = 30_000L
    }
}
