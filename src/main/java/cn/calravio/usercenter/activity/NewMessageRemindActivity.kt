/*
 * Shows the new-message reminder settings, keeps each switch's state in MMKV, and opens the system
 * notification settings. The first switch stores the global receive flag, shows or hides the voice
 * and vibration section, and posts a NewMessageRemindEvent on EventBus for subscribers. The second
 * and third switches only store their own flags. On entry each switch reads its stored value (true
 * by default for the first, false for the others) before its listener is attached.
 */
package cn.calravio.usercenter.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityNewMessageRemindBinding
import cn.calravio.usercenter.event.NewMessageRemindEvent
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

/**
 * Description: 新消息提醒设置界面
 */
@Route(path = "/usercenter/new_message_remind")
class NewMessageRemindActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_new_message_remind) :
    BaseActivity<ModuleUsercenterActivityNewMessageRemindBinding>() {

    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.run {
            // 标题栏
            layoutBack.setOnClickListener { finish() }
            // 第一个开关，控制全局
            val notificationOpen = MmkvHelper.getBool("receive_message_notification", true)
            // The state is set before the listener is attached, so loading the stored value does
            // not write it back or post an event.
            switchFirst.isChecked = notificationOpen
            switchFirst.setOnCheckedChangeListener { _, isChecked ->
                MmkvHelper.put("receive_message_notification", isChecked)
                // Turning notifications off hides the voice and vibration options, and turning
                // them on shows them again.
                setRemindVoice(isChecked)
                EventBus.getDefault()
                    .post(NewMessageRemindEvent(isChecked))
            }
            // The listener did not fire on the initial isChecked, so the section's visibility is
            // applied here. For example, a stored false hides layoutVoice on entry.
            setRemindVoice(notificationOpen)
            // 第二个开关
            val remindVoiceOpen = MmkvHelper.getBool(Constants.PARAMS_SP_NEW_MESSAGE_REMIND_VOICE_IS_OPEN, false)
            // If no value has been stored, it defaults to false, so the voice reminder starts off.
            switchSecond.isChecked = remindVoiceOpen
            // 第二个开关点击事件
            switchSecond.setOnCheckedChangeListener { _, isChecked ->
                MmkvHelper.put(Constants.PARAMS_SP_NEW_MESSAGE_REMIND_VOICE_IS_OPEN, isChecked)
            }
            // 第三个开关
            val vibrationOpen = MmkvHelper.getBool(Constants.PARAMS_SP_NEW_MESSAGE_REMIND_VIBRATION_IS_OPEN, false)
            switchThird.isChecked = vibrationOpen
            // 第三个开关点击事件
            switchThird.setOnCheckedChangeListener { _, isChecked ->
                MmkvHelper.put(Constants.PARAMS_SP_NEW_MESSAGE_REMIND_VIBRATION_IS_OPEN, isChecked)
            }
            // 第四个开关
            switchFourth.setOnCheckedChangeListener { _, isChecked ->

            }
            // 系统消息点击事件
            layoutSystemMessage.clickWithTrigger { openNotificationSettings() }
        }
    }

    /**
     * 设置声音和震动显示与否
     */
    private fun setRemindVoice(isShow: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden section takes no layout space.
        binding?.layoutVoice?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 跳转系统通知
     */
    private fun openNotificationSettings() {
        // 根据版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0调到系统的通知设置界面
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // On API 26 and above, this extra tells Settings which app's notification page to
            // open.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getContext().packageName)
            startActivity(intent)
        } else {
            // 其他版本跳转到系统默认应用设置界面
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Below API 26, the app details page is reached through a "package:" URI built from
            // this app's package name.
            val uri = Uri.fromParts("package", AppUtils.getContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }
}
