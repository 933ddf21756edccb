/*
 * Shows a bottom-anchored card inviting the user to take a mic position, filled from
 * inviteMessage, which the caller must set before the view is created. Accepting posts an
 * ApplyRoomEvent with the invite's mic position on EventBus and closes the card, and declining
 * just closes it. A ten-second TimeCount started in onViewCreated shows the remaining seconds on
 * the decline label and dismisses the card when it ends. onStart sizes the window and loads the
 * avatar after layout, and onDestroy cancels the timer.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomInviteUseInfoBinding
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteUserCardInfoDialog : DataBindingDialogFragment<DialogRoomInviteUseInfoBinding>() {

    /**
     * Created in onViewCreated and cancelled in onDestroy, so a countdown still running cannot
     * write to the binding or dismiss the dialog after the fragment is destroyed.
     */
    private var countDownTimer: TimeCount? = null


    override val mlayoutId: Int
        get() = R.layout.dialog_room_invite_use_info

    val chatViewModel by viewModel<ChatViewModel>()

    var identity = ""

    var clickWhere = 0  //区分点击位置

    //用户信息
    var userInfo: UserInfo? = null
    var uid: String? = null
    var roomId: String? = null


    init {
        setDialogNavBarColor(Color.parseColor("#1C1B31"))
    }

    var mikePosDetail: MikePosDetail? = null

    var inviteMessage: InviteMessage? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val lp = attributes
            lp.dimAmount = 0.0f
            // With dimAmount set to 0, the dim flag adds no visible darkening behind the card.
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.gravity = Gravity.BOTTOM
            // Full app screen width, so the bottom card spans edge to edge.
            lp.width = ScreenUtils.getAppScreenWidth()
            attributes = lp
        }

        binding?.userImage?.apply {
            // The avatar loads only when the view is about to draw, and the isAdded check skips
            // the load if the fragment has been detached by then.
            doOnPreDraw {
                if (isAdded) {
                    binding?.userImage?.apply {
                        GlideUtils.loadAvatar(this, inviteMessage?.avatar, inviteMessage?.isDynamicAvatar)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an invite the card closes at once, and no listeners or timer are set up.
        if (inviteMessage == null) {
            dismissAllowingStateLoss()
            return
        }
        binding?.apply {
            userName.text = inviteMessage?.name
            userId.text = "ID：" + inviteMessage?.inviter
            btnTongyi.setOnClickListener {
                // The invite's mic position is handed to whatever subscribes to ApplyRoomEvent,
                // and the card closes straight after posting.
                EventBus.getDefault().post(ApplyRoomEvent(inviteMessage?.mikePos))
                dismissAllowingStateLoss()
            }

            // The PK wording is used only when the room type matches this route and LiveRoomHolder
            // reports PK mode. Every other case gets the ordinary invite text.
            if (UserUtils.roomtype == "/module_chatroom/chatroom_real_actiivty" && LiveRoomHolder.isPKModel()) {
                inviteText.text = AppResourcesUtil.getString(R.string.invite_up_mike_pk_tex)
            } else {
                inviteText.text = AppResourcesUtil.getString(R.string.invite_up_mike_tex)
            }
            btnJujue.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // The timer runs for 10,000 ms in total and ticks every 1,000 ms.
        countDownTimer = TimeCount(this, 10 * 1000L, 1000)
        countDownTimer?.start()
    }

    inner class TimeCount(val dialog: DialogFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 9,400 ms left is shown as 9.
            binding?.jujueText?.text = "拒绝(" + millisUntilFinished / 1000 + ")"
        }

        override fun onFinish() {
            // Dismisses through the fragment passed in at construction, which is this dialog.
            dialog.dismissAllowingStateLoss()
        }
    }


}
