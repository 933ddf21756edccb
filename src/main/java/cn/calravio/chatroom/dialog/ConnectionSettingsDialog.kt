/*
 * Shows a full-width bottom panel for one mic seat and reports the user's choice back to the
 * caller as an integer code. The caller sets mikePosDetail and the listener before the view is
 * created. onViewCreated picks the mute button's icon and label from the seat's isMute flag. The
 * clicks then send 3 when the seat is muted, 1 when it is not, and 2 from the second button.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogConnectionSettingsBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectionSettingsDialog : DataBindingDialogFragment<DialogConnectionSettingsBinding>() {
    val chatViewModel: ChatViewModel by viewModel()
    override val mlayoutId: Int get() = R.layout.dialog_connection_settings
    var mikePosDetail: MikePosDetail? = null
    var identity: String = ""
    /**
     * Receives the action code: 1, 2 or 3 as sent from onViewCreated. With no listener set, clicks
     * do nothing.
     */
    private var listener: ((Int) -> Unit)? = null
    var roomId: String? = null
    var roomName: String? = null

    /**
     * Runs in the constructor, so the nav bar colour is fixed before any lifecycle call.
     */
    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    fun setListener(l: ((Int) -> Unit)?) {
        listener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, which is why its attributes are set
        // here and not in onCreate. The settings give a transparent background, no dimming behind,
        // and a full-width panel with wrapped height at the bottom.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon and label are read once at view creation, so a later change to mikePosDetail
        // does not redraw them. A null mikePosDetail counts as not muted.
        if (mikePosDetail?.isMute == true) {
            binding?.btnClosedWheat?.setImageResource(R.drawable.ic_open_wheat)
            binding?.closedWheatText?.text = "开麦"
        } else {
            binding?.btnClosedWheat?.setImageResource(R.drawable.ic_closed_wheat)
            binding?.closedWheatText?.text = "闭麦"
        }
        binding?.btnClosedWheat?.setOnClickListener {
            // isMute is read again at click time, not taken from the icon. A null seat sends 1.
            if (mikePosDetail?.isMute == true) {
                this@ConnectionSettingsDialog.listener?.invoke(3)
            } else {
                this@ConnectionSettingsDialog.listener?.invoke(1)
            }
        }
        binding?.btnXiamai?.setOnClickListener {
            this@ConnectionSettingsDialog.listener?.invoke(2)
        }
    }
}
