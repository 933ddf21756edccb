/*
 * Shows the room's current settings from roomInfo and hands each edit to a RoomCommSettingsDialog,
 * closing itself once that editor is shown. Only turning the password switch off is handled here,
 * by a direct ChatViewModel.roomSet call. roomId, roomName and roomInfo are fields the caller sets
 * before showing, and this dialog does not write them to saved state.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.view.View
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomSettingsBinding
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 房间设置：房间名、玩法（话题）、密码、欢迎语、背景；各项在 RoomCommSettingsDialog 中编辑并保存。
 */
class RoomSettingsDialog : DataBindingDialogFragment<DialogRoomSettingsBinding>() {

    var roomId: String? = null
    var roomName: String? = null
    var personalRoom = false
    var roomInfo: RoomInfo? = null

    private val chatViewModel: ChatViewModel by viewModel()

    override val mlayoutId: Int
        get() = R.layout.dialog_room_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.title.text = "房间设置"
        // A non-empty fakeId wins over roomId, so fakeId "" with roomId "123" shows ID:123.
        binding.roomId.text = "ID:${roomInfo?.fakeId?.takeIf { it.isNotEmpty() } ?: roomId.orEmpty()}"
        // A roomName passed by the caller is preferred over the name in roomInfo.
        binding.roomNameString.text = roomName ?: roomInfo?.name.orEmpty()
        binding.gameplayString.text = roomInfo?.topicTitle.orEmpty()
        binding.welcome.text = roomInfo?.welcomeWords.orEmpty()
        binding.backgroundName.text = roomInfo?.backgroundName.orEmpty()
        binding.roomPswSwB.isChecked = roomInfo?.isSetPassword == true
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnRoomName.setOnClickListener { edit(0, "房间名称", roomName ?: roomInfo?.name) }
        binding.btnRoomGameplay.setOnClickListener { edit(5, "编辑房间话题", roomInfo?.topicTitle) }
        binding.btnWelcome.setOnClickListener { edit(2, "欢迎语", roomInfo?.welcomeWords) }
        binding.btnBackground.setOnClickListener { edit(3, "房间背景", roomInfo?.backgroundName) }
        // 打开开关时输入新密码；关闭开关即取消房间密码
        binding.roomPswSwB.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            // The isPressed check above lets only a user's tap act. Turning the switch on opens
            // the password editor with no preset text; turning it off clears the password at once,
            // with all four callbacks empty.
            if (isChecked) {
                edit(1, "设置房间密码", null)
            } else {
                chatViewModel.roomSet(mutableMapOf("roomId" to roomId.orEmpty(), "isSetPassword" to false, "password" to ""), {}, {}, {}, {})
            }
        }
    }

    private fun edit(viewType: Int, title: String, text: String?) {
        RoomCommSettingsDialog().also {
            it.roomId = roomId
            it.roomName = roomName
            it.roomInfo = roomInfo
            it.title = title
            it.deftext = text
            it.viewType = viewType
        }.show(parentFragmentManager, "RoomCommSettingsDialog$viewType")
        // The editor is shown in parentFragmentManager under a tag that includes viewType, then
        // this dialog closes, leaving only the editor, which was given the same room fields.
        dismiss()
    }
}
