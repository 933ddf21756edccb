/*
 * Drives the user settings screen by wiring back and logout buttons, two toggle switches, a
 * new-version marker and rows that open other screens by router path. Row clicks reach the inner
 * listener through data binding. The account info request runs on every resume, so the password
 * marker picks up changes made on screens opened from here. Logout goes through a confirm dialog,
 * and its confirm action leaves any stored room, closes the app and then logs out.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.BaseApplication
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.download.UpdaterDialogUtils
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterUserSettingBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.tencent.smtt.sdk.QbSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户设置
 */
@Route(path = "/usercenter/usersetting_activity")
class UserSettingActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_user_setting
) : BaseActivity<ModuleUsercenterUserSettingBinding>() {

    /**
     * Koin supplies this view model, which serves both the account info request and the leave-room
     * request.
     */
    private val viewmodel: RealNameAuthViewModel by viewModel()

    override fun getDataBindingConfig(): DataBindingConfig {
        // Adds the inner listener to the base binding config under the click variable, so the
        // layout's click expressions can call its methods.
        return super.getDataBindingConfig().apply { addBindingParam(BR.click, OnViewClickListener()) }
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.llBack?.setOnClickListener {
            finish()
        }
        //退出登录
        binding?.btnLogOut?.setOnClickListener {
            showTips()
        }
        //版本提示
        val isNewVersion = UpdaterDialogUtils.haveNewVersion()
        binding?.imgVersionRedDot?.visibility = if(isNewVersion)View.VISIBLE else View.GONE
        binding?.tvUserTips?.visibility = if(isNewVersion)View.VISIBLE else View.GONE
        initEvent()
    }

    private fun initEvent(){
        binding?.llMp4?.visibility = View.VISIBLE
        binding?.lineMp4?.visibility = View.VISIBLE

        // Detaching the listener first keeps the isChecked assignment below from firing it and
        // writing the same value back to storage.
        binding?.btnSwitchCompat1?.setOnCheckedChangeListener(null)
        binding?.btnSwitchCompat1?.isChecked = MmkvHelper.getBool(" params_system_video")
        binding?.btnSwitchCompat1?.setOnCheckedChangeListener { _, isChecked ->
            MmkvHelper.put(" params_system_video", isChecked)
        }

        binding?.btnSwitchCompat?.setOnCheckedChangeListener(null)
        binding?.btnSwitchCompat?.isChecked = SKinManager.isNightMode()
        // Checked stores 4098 and passes it to switchSkin, and unchecked does the same with 4097.
        // The switch's starting state comes from isNightMode, not from the stored value.
        binding?.btnSwitchCompat?.setOnCheckedChangeListener { view, isChecked ->
            if(isChecked){
                MmkvHelper.put("Theme", 4098)
                SKinManager.switchSkin(4098)
            }else{
                MmkvHelper.put("Theme", 4097)
                SKinManager.switchSkin(4097)
            }
            //更改状态栏颜色
            view.postDelayed({
                statusBarDarkModeSkin(this)
            },200)
        }
    }

    private fun loadData(){
        // Success and failure arrive as two callbacks. Only an explicit false password flag shows
        // the red dot. Null account info or a null or true flag leaves its visibility unchanged.
        viewmodel.getAccountInfo( { rsp ->
            rsp.accountInfo?.let {
                if (it.password == false)
                {
                    binding?.imgRedDot?.visibility = View.VISIBLE
                }
            }
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreated refreshes the account state each time the screen
        // becomes visible again.
        loadData()
    }

    private fun showTips() {
        //提示弹框
        val dialog = CommDialog.newInstance()
        dialog.setListener("提示", "确认退出登录吗？", null, {
            //退出登录
            val roomId = JobUtils.getRoomId()
            if(!TextUtils.isEmpty(roomId)){
                viewmodel.leaveRoom(mutableMapOf("roomId" to roomId))
                JobUtils.roomId = ""
            }
            BaseApplication.applicationContext.closeAPP()
            UserUtils.logout()
        })
        dialog.showDialog(supportFragmentManager, "checkUnderageTag")
    }

    inner class OnViewClickListener {

        /**
         * 关于我们
         */
        fun aboutMe() {
            ARouter.getInstance().build("/app/AboutUsActivity").navigation()
        }

        /**
         * 管理礼物
         */
        fun managerGift() {
            ARouter.getInstance().build("/usercenter/GiftManageActivity").navigation()
        }

        /**
         * 青少年模式
         */
        fun toTeenagerModelPage() {
            ARouter.getInstance().build("/usercenter/teenager_model_activity").navigation()
        }

        /**
         * 切换账号
         */
        fun switchAccount() {
            ARouter.getInstance().build("/usercenter/account_manage").navigation()
        }

        /**
         * 清除缓存
         */
        fun clearCache() {
            // The loading dialog is shown before the coroutine starts and dismissed inside it.
            // Because lifecycleScope cancels the coroutine if the activity is destroyed, neither
            // the toast nor the dismissal runs in that case.
            showLoading()
            lifecycleScope.launch {
                // Glide's disk cache clear must run off the main thread, so it goes to the IO
                // dispatcher. Its Deferred is never awaited, so the X5 cache clear below starts
                // right after it is launched.
                async(Dispatchers.IO) {
                    Glide.get(BaseApplication.applicationContext).clearDiskCache()
                }
                //清除X5 WebView缓存
                QbSdk.clearAllWebViewCache(BaseApplication.applicationContext, true)
                // The success toast and the dismissal follow a fixed 1000 ms pause.
                delay(1000)
                ToastUtils.show(getString(R.string.module_usercenter_clear_successful))
                dismissLoadingDialog()
            }
        }

        /**
         * 新消息提醒
         */
        fun toNewMessageRemindPage() {
            ARouter.getInstance().build("/usercenter/new_message_remind").navigation()
        }
        
        /**
         * 朋友权限
         */
        fun toFriendsPermissionPage(){
            ARouter.getInstance().build("/usercenter/friend_permission_activity").navigation()
        }

        /**
         * 设置隐私
         */
        fun toSetYinSi(){
            ARouter.getInstance().build("/usercenter/set_yin_si").navigation()
        }

        /**
         * 个人信息权限
         */
        fun toPersoanlInformationWithPermissionPage(){
            ARouter.getInstance().build("/usercenter/personal_information_permission_activity").navigation()
        }
        
        /**
         * 账号与安全
         */
        fun toAccountAndSecurity(){
            ARouter.getInstance().build("/usercenter/account_and_security_activity").navigation()
        }

        /**
         * 个人信息收集清单
         */
        fun personalInformationCollet(){
            // Both H5 entries open the shared webview screen and pass the page address as the
            // params_webview_url extra. Only the H5UrlConfig constant differs between them.
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString(
                    "params_webview_url",
                    H5UrlConfig.PERSONAL_INFORMATION_COLLET
                )
                .navigation()
        }

        /**
         * 第三方信息列表
         */
        fun thirdPartyInformationList(){
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString(
                    "params_webview_url",
                    H5UrlConfig.OTHERINFO_SHARE
                )
                .navigation()
        }
    }
}
