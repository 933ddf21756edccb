/*
 * Shows a centred dialog with the outcome of a room PK: a win, lose or draw background, a name, a
 * PK value and up to three ranked avatars. The data arrives in pkResultMessage, which the caller
 * sets before showing the dialog. On recreation the message is saved to the Bundle as Gson JSON
 * and parsed back in onCreate. onStart sizes the window, and onViewCreated fills the views from
 * the message. The nested TimeCount can count down the close button label and dismiss the dialog
 * when it ends.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomPkResultBinding
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson

class RoomPkResultDialog() : DataBindingDialogFragment<DialogChartRoomPkResultBinding>() {
    override val mlayoutId: Int
        get() = R.layout.dialog_chart_room_pk_result
    val chatViewModel: Nothing? = null
    var roomId: String? = null
    var title: String? = null
    /**
     * Read only in onViewCreated, so it must be assigned before the view is created; apart from
     * the caller, only restore in onCreate fills it.
     */
    var pkResultMessage: PkResultMessage? = null

    /**
     * Countdown tied to one dialog. Each tick relabels the close button with the seconds left.
     * Finishing uses dismissAllowingStateLoss, so dismissal does not throw if state was already
     * saved.
     */
    inner class TimeCount(
        val dialog: DialogFragment,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            dialog.dismissAllowingStateLoss()
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 4999 ms left shows 4. The binding is
            // null-checked because the view may already be gone.
            binding?.closeButton?.text = "关闭（${millisUntilFinished / 1000}）"
        }
    }

    private var countDownTimer: TimeCount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment gets a Bundle; a fresh one keeps the fields the caller set.
        if (savedInstanceState != null) {
            this.roomId = savedInstanceState.getString("roomId")
            title = savedInstanceState.getString("title")
            val data = savedInstanceState.getString("pkResultMessage")
            if (data != null) {
                // Rebuilds the message from the JSON written in onSaveInstanceState; if the key is
                // absent, the message stays null.
                pkResultMessage = Gson().fromJson(data, PkResultMessage::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("title", title)
        // When the message is null, no key is written, and onCreate leaves the message null.
        pkResultMessage?.let {
            outState.putString("pkResultMessage", Gson().toJson(it))
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // The window is null when there is no dialog, and sizing is then skipped.
        window?.let {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.CENTER
            // 80% of the ScreenUtils.getAppScreenWidth() value, e.g. 1080 becomes 864.
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning attributes is what applies the changed fields to the window.
            window.attributes = lp
        }
    }

    private fun initSeatViews() {
        val binding = this.binding
        if (binding != null) {

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSeatViews()
        val binding = this.binding
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        // Any other result string, or a null message, keeps the layout's default background.
        when (pkResultMessage?.result) {
            "win" -> {
                binding?.centerLayout?.setBackgroundResource(R.drawable.ic_room_pk_victory)
            }

            "lose" -> {
                binding?.centerLayout?.setBackgroundResource(R.drawable.ic_room_pk_fail)
            }

            "draw" -> {
                binding?.centerLayout?.setBackgroundResource(R.drawable.ic_room_pk_draw)
            }
        }
        binding?.nameText?.text = pkResultMessage?.name
        binding?.pkNumText?.text = "PK值：${pkResultMessage?.pkVal}"
        // Only the first three rank entries get images: index 0 at size 56, indexes 1 and 2 at
        // size 44. Extra entries are ignored, and a shorter list leaves the remaining slots
        // untouched.
        pkResultMessage?.rank?.forEachIndexed { index, pkRank ->
            when (index) {
                0 -> {
                    GlideUtils.loadCircleImage(
                        context = requireActivity(),
                        url = pkRank.avatar,
                        view = binding?.mvp1Image!!,
                        size = 56f
                    )
                }

                1 -> {
                    GlideUtils.loadCircleImage(
                        context = requireActivity(),
                        url = pkRank.avatar,
                        view = binding?.mvp2Image!!,
                        size = 44f
                    )
                }

                2 -> {
                    GlideUtils.loadCircleImage(
                        context = requireActivity(),
                        url = pkRank.avatar,
                        view = binding?.mvp3Image!!,
                        size = 44f
                    )
                }
            }
        }
    }
}
