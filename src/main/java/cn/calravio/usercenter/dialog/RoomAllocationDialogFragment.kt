/*
 * Shows a bottom dialog where a manager can assign one guild member to a shift room and a
 * position, or remove the member from the guild. The room choice comes back from a child picker
 * dialog as a ShiftRoomEvent. The position choice is saved in MMKV under a key built from the uid,
 * and then the dialog is rebuilt so that the new value is displayed. Apply sends the room update
 * and then the position update through GuildViewModel. When they succeed, events are posted on
 * EventBus so that member lists can refresh.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.core.data.PickerDatas
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.app.GuildUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildRemoveMember
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogRoomAllocationBinding
import cn.calravio.usercenter.event.ShiftRoomEvent
import cn.calravio.usercenter.event.UpdateRoomMemberListEvent
import cn.calravio.usercenter.vm.GuildViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomAllocationDialogFragment(
    @LayoutRes override val mlayoutId: Int = R.layout.module_usercenter_dialog_room_allocation
) : DataBindingDialogFragment<ModuleUsercenterDialogRoomAllocationBinding>() {

    private val viewModel: GuildViewModel by viewModel()


    companion object {
        // Copies the values straight into fields rather than into a Bundle. Each null argument
        // becomes an empty string.
        fun newInstance(
            id: String?,
            uid: String?,
            userName: String?,
            avatar: String?,
            selectRoom: String? = ""
        ): RoomAllocationDialogFragment {
            val fragment = RoomAllocationDialogFragment()
            fragment.id = id ?: ""
            fragment.uid = uid ?: ""
            fragment.userName = userName ?: ""
            fragment.avatar = avatar ?: ""
            fragment.selectRoom = selectRoom ?: ""
            return fragment
        }
    }

    /**
     * The id is only passed on to the room picker. The uid keys the stored position and names the
     * member in every request.
     */
    private var id: String = ""
    private var uid: String = ""
    private var userName: String = ""
    private var avatar: String = ""
    /**
     * Starts as the value passed in and is replaced by each ShiftRoomEvent. Null or empty means no
     * room is chosen yet.
     */
    private var selectRoom: String? = ""
    private var selectIdentity: String? = ""

    /**
     * Only a ShiftRoomEvent or the rebuild after a position pick sets this, so it stays empty
     * until a room is picked in this dialog or one before it.
     */
    private var selectRoomId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here, before any view exists, and is undone in onDestroy. This
        // keeps the subscription alive for as long as the child room picker can post.
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShiftRoomEvent) {
        // The binding can be null once the view is gone, but the fields below are still updated,
        // so Apply sends the latest room.
        binding?.tvGuildIntroduction?.text = event.name
        selectRoom = event.name
        selectRoomId = event.roomId
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after the dialog has been created, so gravity and a
        // full-screen-width layout are set here rather than in onCreate.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            GlideUtils.loadImage(avatar, imgAvatar)
            // Names are shortened by AppStringUtils.truncateName with a limit of 8.
            tvName.text = AppStringUtils.truncateName(userName, 8)

            // Falls back to the member role name when no position is stored for this member, so the
            // apply button has a value to send.
            val selectIdentity = MmkvHelper.getString(
                Constants.PARAMS_SP_GUILD_POSITION + uid,
                GuildRole.MEMBER.roleName
            )
            tvManager.text = selectIdentity
            this@RoomAllocationDialogFragment.selectIdentity = selectIdentity

            // With no room chosen, a placeholder string is shown, while selectRoom keeps its empty
            // value for the request.
            if (!selectRoom.isNullOrEmpty()) {
                tvGuildIntroduction.text = selectRoom
            } else {
                tvGuildIntroduction.text =
                    AppResourcesUtil.getString(R.string.module_usercenter_not_shift_room)
            }



            llAllocationRoom.setOnClickListener {
                // Adding the picker to the child fragment manager ties it to this dialog's
                // lifetime.
                val dialogFragment = SelectShiftRoomDialogFragment.newInstance(id)
                childFragmentManager.beginTransaction()
                    .add(dialogFragment, "SelectShiftRoomDialogFragment")
                    .commitAllowingStateLoss()
            }

            llPosition.setOnClickListener {
                // This dialog closes before the picker opens. When a value is picked, the callback
                // stores it under the uid key and opens a new instance on the current
                // FragmentActivity. That instance reads the stored value in onViewCreated, so the
                // picked position appears.
                dismissAllowingStateLoss()
                CustomDialogManager.showCustomPickDialog(
                    requireContext(),
                    getString(R.string.module_usercenter_select_guild_position),
                    PickerDatas.guildPosition
                ) {
                    MmkvHelper.put(Constants.PARAMS_SP_GUILD_POSITION + uid, it)
                    BaseApplication.applicationContext.currentActiivty?.let { activity ->
                        if (activity is FragmentActivity) {
                            newInstance(id, uid, userName, avatar, selectRoom).let { dialog ->
                                dialog.selectRoomId = selectRoomId
                                activity.supportFragmentManager.beginTransaction()
                                    .add(dialog, "RoomAllocationDialogFragmentv2")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                }
            }


            // Asks for confirmation first. Only a successful removal closes this dialog, shows a
            // toast and posts GuildRemoveMember with the uid, while a failure only shows the
            // server message.
            tvDelGuildMember.setOnClickListener {
                val content =
                    String.format(getString(R.string.module_usercenter_del_guild_dialog_content), userName)
                val commDialog = CommDialog.newInstance()
                commDialog.setListener(
                    getString(R.string.module_usercenter_del_guild_toast),
                    content,
                    {
                        commDialog.dismissAllowingStateLoss()
                    },
                    {
                        viewModel.removeGuildMember(uid, {
                            dismissAllowingStateLoss()
                            ToastUtils.show(getString(R.string.module_usercenter_del_guild_successful))
                            EventBus.getDefault().post(GuildRemoveMember(uid))
                        }, {
                            ToastUtils.show(it.errorMessage)
                        })
                    })
                childFragmentManager.beginTransaction()
                    .add(commDialog, "CommDialog")
                    .commitAllowingStateLoss()
            }
        }
        binding?.btnApply?.setOnClickListener {
            updateInfo()
        }
    }

    private fun updateInfo() {
        // onViewCreated falls back to the member role name, so this check only triggers when the
        // stored position is an empty string.
        if (selectIdentity.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.module_usercenter_no_select_identity))
            return
        }
        // GuildUtils.getRole turns the displayed role name into the value that editMemberPosition
        // expects.
        val role = GuildUtils.getRole(selectIdentity!!)

        // The position request runs only after the room request succeeds. If the second request
        // fails, the room change has already been sent and the dialog stays open with the error
        // shown.
        viewModel.updateDisplayedInformation(uid, selectRoom, selectRoomId, {
            viewModel.editMemberPosition(uid, role, {
                ToastUtils.show(getString(R.string.setting_successful))
                EventBus.getDefault().post(UpdateRoomMemberListEvent())
                dismissAllowingStateLoss()
            }, {
                ToastUtils.show(it.errorMessage)
            })
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }
}
