/*
 * Settings screen for privacy options that opens the system-permission and recommendation screens
 * and manages how long chat records are kept. The retention switch and the picked day count are
 * stored through MmkvHelper. Each change refreshes the day label through setDays and usually asks
 * ChatRetentionManager to run again with request(true). A per-account device-clock test switch is
 * shown only where ChatRetentionClock reports it available. ChatRetentionManager.install runs at
 * creation, before any of these handlers can fire.
 */
package cn.calravio.usercenter.activity

import android.view.View
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ChatRetentionSettings
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityPersonalInformationPermissionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralazo.chat.utils.ChatRetentionManager
import com.solvimex.im.nim.data.ChatRetentionClock

@Route(path = "/usercenter/personal_information_permission_activity")
class PersonalInformationPermissionActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_personal_information_permission
) : BaseActivity<ModuleUsercenterActivityPersonalInformationPermissionBinding>(){
 /**
  * Reads the setting on every access instead of caching it, so it reflects a switch change made
  * moments earlier.
  */
 private val onOff: Boolean
    get() = ChatRetentionSettings.shortened()

    private fun setDays(){
        binding?.let {
            // Shows the picked day count only while retention is shortened; otherwise it shows the
            // fixed 30-day label.
            it.tvDaysTips.text = if (ChatRetentionSettings.shortened()) "保留${ChatRetentionSettings.selectedDays()}天" else "自动30天"
        }
    }


    override fun onCreated() {
        statusBarDarkModeSkin()
        ChatRetentionManager.install(application)
        binding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            llSystemPermissionManage.setOnClickListener {
                ARouter.getInstance().build("/usercenter/system_permision_manage_actiivty")
                    .navigation()
            }
            //个性化推荐
            llPersonalizationRecommond.setOnClickListener {
                ARouter.getInstance().build("/usercenter/skill_personalization_recommend_activity").navigation()
            }
            //聊天记录保存时间
            llPersonChat.visibility = View.VISIBLE
            setDays()
            llPersonChat.clickWithTrigger {
                val months = mutableListOf<String>()
                // The range is inclusive, giving 21 choices from 10 to 30 days.
                for (i in 10..30) {
                    months.add("$i")
                }
                CustomDialogManager.showCustomPickDialog(this@PersonalInformationPermissionActivity, "天数", months) {
                    MmkvHelper.put(Constants.PARAMS_CHAT_LOACLL_DAYS, it)
                    setDays()
                    // A new day count triggers a rerun only while shortened retention is on; when
                    // it is off, the value is just saved for later.
                    if (onOff) ChatRetentionManager.request(true)
                }
            }
            //初始化开关状态
            btnChatSwitchCompat.setOnCheckedChangeListener(null)
            btnChatSwitchCompat.isChecked = onOff
            btnChatSwitchCompat.setOnCheckedChangeListener { _, isChecked ->
                MmkvHelper.put(Constants.PARAMS_CHAT_LOACLL_DAYS_ONOFF, isChecked)
                setDays()
                // Unlike the day picker, this requests a rerun whether the switch turns on or off.
                ChatRetentionManager.request(true)
            }
            val account = UserUtils.getUserInfo().uid
            llChatRetentionTestClock.visibility =
                if (ChatRetentionClock.isDeviceClockTestAvailable(this@PersonalInformationPermissionActivity)) View.VISIBLE else View.GONE
            btnChatRetentionTestClock.setOnCheckedChangeListener(null)
            // Test-clock state is kept per account uid; it is read here and written by the
            // listener below.
            btnChatRetentionTestClock.isChecked =
                ChatRetentionClock.isDeviceClockTestEnabled(this@PersonalInformationPermissionActivity, account)
            btnChatRetentionTestClock.setOnCheckedChangeListener { _, isChecked ->
                ChatRetentionClock.setDeviceClockTestEnabled(this@PersonalInformationPermissionActivity, account, isChecked)
                ChatRetentionManager.request(true)
            }
        }
    }
}
