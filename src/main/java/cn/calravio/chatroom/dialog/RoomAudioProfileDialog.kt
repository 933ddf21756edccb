/*
 * Bottom sheet for switching the room's audio profile between phone mode and sound-card mode, and
 * for toggling AI echo cancellation on the Agora engine service reached through the application's
 * binder. Each action looks up the service through audioService() and calls into it. A successful
 * mode switch then dismisses the sheet; otherwise refreshAiEchoCancellation() makes the switch and
 * its row mirror the engine's real state rather than the user's tap. Whether the mode buttons
 * appear, and which mode label shows, comes from MMKV values read once in onViewCreated.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomAudiofrofileBinding
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class RoomAudioProfileDialog : DataBindingDialogFragment<DialogRoomAudiofrofileBinding>() {
    init {
        // 设置弹窗导航栏区域的颜色
        this.setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_room_audiofrofile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. A transparent background and zero dim let the sheet
        // sit full width at the bottom without darkening the room behind it.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.dimAmount = 0f
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    // 获取 Agora 引擎服务实例
    private fun audioService(): AgoraRtcEngineService? {
        // Returns null when no binder is held or it is not an AgoraRtcEngineBinder, so callers
        // treat a missing service like a failed or unsupported action.
        return BaseApplication.applicationContext.agoraIBinder?.let {
            (it as? AgoraRtcEngineService.AgoraRtcEngineBinder)?.getService()
        }
    }

    // 刷新 AI 回声消除开关的选中与可用状态
    private fun refreshAiEchoCancellation() {
        val service = audioService()
        // Row and switch stay disabled unless a service exists and reports that enabling is
        // possible; the checked state comes from the engine.
        val supported = service != null && service.canEnableAiEchoCancellation()
        binding?.aiEchoCancellationRow?.isEnabled = supported
        binding?.aiEchoCancellation?.let {
            it.isChecked = service != null && service.isAiEchoCancellationEnabled()
            it.isEnabled = supported
        }
    }

    // 切换 AI 回声消除，失败时提示并重新同步开关状态
    private fun switchAiEchoCancellation(enabled: Boolean) {
        val service = audioService()
        if (service == null || !service.setAiEchoCancellationEnabled(enabled)) {
            ToastUtils.showCenter("AI 回声消除切换失败，请确认当前为手机模式")
        }
        // Runs after success and failure alike, so a rejected toggle snaps the switch back to the
        // engine's actual state.
        refreshAiEchoCancellation()
    }

    // 切换音频模式（手机模式/声卡模式），成功后退出弹窗，失败则刷新状态并提示重试
    private fun switchAudioMode(singMode: Boolean, successMessage: String) {
        val service = audioService()
        if (service != null && service.setAudioProfileMode(singMode)) {
            ToastUtils.showCenter(successMessage)
            dismiss()
        } else {
            refreshAiEchoCancellation()
            ToastUtils.showCenter("模式切换失败，请重试")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //根据缓存配置是否显示声卡
        val caOpen = MmkvHelper.getBool(Constants.PARAMS_SP_ROOM_PROFILE_SWITCH, false)
        // Both mode buttons stay hidden unless the cached flag is true; it defaults to false.
        binding?.click1?.visibility = if (caOpen) View.VISIBLE else View.GONE
        binding?.click2?.visibility = if (caOpen) View.VISIBLE else View.GONE
        binding?.click1?.setOnClickListener {
            switchAudioMode(false, "已切换为手机模式")
        }
        binding?.click2?.setOnClickListener {
            switchAudioMode(true, "已切换为声卡模式，请确认声卡已正确连接")
        }

        // 绑定 AI 回声消除开关并根据当前状态同步
        refreshAiEchoCancellation()
        binding?.aiEchoCancellationRow?.setOnClickListener {
            // Row taps are forwarded to the switch, so the listener below handles both.
            binding?.aiEchoCancellation?.performClick()
        }
        binding?.aiEchoCancellation?.setOnCheckedChangeListener { _, isChecked ->
            // 仅当开关状态与实际引擎状态不一致时处理，避免重复触发
            val service = audioService()
            val currentEnabled = service != null && service.isAiEchoCancellationEnabled()
            // Guards re-entry: refreshAiEchoCancellation() sets isChecked, which fires this
            // listener again, and that nested call returns here because the value now equals the
            // engine state.
            if (isChecked == currentEnabled) return@setOnCheckedChangeListener
            // 临时还原 UI 状态，等待用户在确认弹窗中确认后真正切换
            refreshAiEchoCancellation()
            // Example: the engine is on and the user unchecks. The refresh above re-checks the
            // switch, then switchAiEchoCancellation(false) refreshes it to unchecked if the engine
            // accepted.
            if (currentEnabled) {
                // 关闭操作直接生效
                switchAiEchoCancellation(false)
                return@setOnCheckedChangeListener
            }
            // 开启操作需用户确认：确认为手机模式且对方听到了回声
            val currentService = audioService()
            // Without permission to enable, the switch just stays reverted. Otherwise, confirming
            // calls switchAiEchoCancellation(true), which refreshes the switch to checked.
            if (currentService == null || !currentService.canEnableAiEchoCancellation()) return@setOnCheckedChangeListener
            val dialog = CommDialog.newInstance()
            dialog.setListener(null, "确认当前使用手机模式，且对方听到了回声？", null, {
                switchAiEchoCancellation(true)
            }, affirmText = "开启")
            dialog.showDialog(childFragmentManager, "confirmAiEchoCancellation")
        }

        // Profile value 1, also the default, shows liaotianmoshi; any other value shows
        // yinggemoshi.
        if (MmkvHelper.getInt(Constants.PARAMS_SP_ROOM_PROFILE, 1) == 1) {
            binding?.liaotianmoshi?.visibility = View.VISIBLE
            binding?.yinggemoshi?.visibility = View.GONE
        } else {
            binding?.liaotianmoshi?.visibility = View.GONE
            binding?.yinggemoshi?.visibility = View.VISIBLE
        }
    }
}
