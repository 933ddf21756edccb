/*
 * Shows the About-us screen. The screen has a version line, a list of action rows, and a hidden
 * tap gesture on the app icon. The version line holds the version name, the channel when the
 * server env is Stage, and a certificate-expiry line when N7A returns a grant. It is rebuilt in
 * onCreated and again on every onResume. UpdaterDialogUtils.haveNewVersion() drives three things:
 * the update row's description, its red point, and which branch checkServerVersion takes. Taps on
 * rows reach the lazy adapter's callback, which dispatches on actionType.
 */
package com.galnoto.guoguo.activity

import android.content.Intent

import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.download.UpdaterDialogUtils
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.download.N7A
import cn.calravio.common.skin.SKinManager
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.galnoto.guoguo.KekeApplicationProxy
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.ActionAdapter
import com.galnoto.guoguo.databinding.ActivityAboutUsBinding
import com.galnoto.guoguo.entity.ActionEntity
import com.galnoto.guoguo.entity.produceActionList
import com.galnoto.guoguo.shiply.RFixDevActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 关于我们
 */
@Route(path = "/app/AboutUsActivity")
class AboutUsActivity(override var mLayoutId: Int = R.layout.activity_about_us) :
    BaseActivity<ActivityAboutUsBinding>() {

    companion object {
        private const val TAG = "AboutUsActivity_"
    }

    /**
     * 图标点击次数
     */
    private var tapCount = 0

    private var tinkerInt = 0

    /**
     * Only "versionCheck", "platformRules" and "otherProtocol" are handled. Any other actionType,
     * including the blank one on the URL rows, falls through the when without action.
     */
    private val mActionAdapter: ActionAdapter by lazy {
        ActionAdapter {
            when (it.actionType) {
                "versionCheck" -> {
                    //检查更新
                    checkServerVersion()
                }

                "platformRules" -> {
                    //平台规则
                    ARouter.getInstance().build("/app/platform_rules_activity").navigation()
                }

                "otherProtocol" -> {
                    //其他协议
                    ARouter.getInstance().build("/app/other_protocol_activity").navigation()
                }

            }
        }
    }

    /**
     * Logs the RFix load result first. A newer server version (UpdaterDialogUtils.haveNewVersion)
     * opens the update dialog; anything else shows the up-to-date toast.
     */
    fun checkServerVersion() {
        // The load result is logged on every tap, before the version branch, so both outcomes
        // leave a log entry.
        val map = hashMapOf(
            "loadResult" to KekeApplicationProxy.getLoadResult()
        )
        AliLogService2.addCustomDataLog(LogCodes.RFix, map)
        val updateContent = if (AppSwitchConfig.updateContent.isNullOrEmpty())
            getString(R.string.update_content)
        else
            AppSwitchConfig.updateContent
        if (UpdaterDialogUtils.haveNewVersion()) {
            UpdaterDialogUtils.checkServerVersion(false, getGlobalViewModels())
        } else {
            ToastUtils.show("当前已经是最新版本")
        }
    }

    private fun showTinkerInfo() {
        startActivity(Intent(this, RFixDevActivity::class.java))
    }

    /**
     * 刷新版本号信息
     */
    private fun updateBuildInfo() {
        // Outside Stage the text is just the formatted version name. In Stage it becomes "<version
        // text> <channel>". With a grant, a second line is added with expiresAtMs formatted as
        // yyyy-MM-dd HH:mm in the device locale.
        val info = buildString {
            append(getString(R.string.module_usercenter_format_versaion, AppUtils.getAppVersionName()))
            if (ServerEnvManager.getCurrentServerEnv() == ServerEnv.Stage) {
                append(" ")
                append(AppInfoUtils.getChannel())
            }
            N7A.currentGrant(this@AboutUsActivity)?.let { g ->
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                append('\n')
                append(getString(R.string.n7_certificate_expiry, fmt.format(Date(g.expiresAtMs))))
            }
        }
        // With no binding the text is silently left unchanged.
        binding?.tvVersionName?.text = info
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Without a binding the whole setup is skipped: no adapter, no rows and no icon listener.
        val bind = binding ?: return
        bind.titleBar.setIsLightMode(SKinManager.isNightMode())
        updateBuildInfo()

        bind.rvAction.adapter = mActionAdapter

        // Five rows. The first two carry H5 URLs and no action type; the last three have an empty
        // URL and a type matched by the adapter's when. The update row's description shows
        // AppSwitchConfig.version only when a newer version exists, otherwise an empty string.
        produceActionList(mutableListOf(
            ActionEntity("用户协议", H5UrlConfig.USER_PROTOCOL),
            ActionEntity("隐私协议", H5UrlConfig.PRIVACY_POLICY),
            ActionEntity("其他协议", "", false, "otherProtocol"),
            ActionEntity("平台规则", "", false, "platformRules"),
            ActionEntity(
                "检查更新", "", false, "versionCheck",
                desce = if (UpdaterDialogUtils.haveNewVersion()) AppSwitchConfig.version else ""
            ),
        )) {
            mActionAdapter.submitList(it)
        }

        //判断是否有最新版本：检查更新按钮提示小红点
        if (UpdaterDialogUtils.haveNewVersion()) {
            // Sets isShowRedPoint on the row whose type is "versionCheck", under the same
            // haveNewVersion condition as its description.
            mActionAdapter.notifyItemChangedData("versionCheck") { entity ->
                entity.isShowRedPoint = true
            }
        }

        // On the pre server the icon gets no listener, so the toggle cannot be reached there.
        if (!ServerEnvManager.isPreServer()) {
            bind.imgApp.setOnClickListener {
                // Pre-increment means taps 1–5 do nothing and the 6th flips isTestMoedl and shows
                // 开启 or 关闭. The counter then returns to 0, so each further flip needs six more
                // taps. Taps are never timed out, so slow taps also count.
                if (++tapCount >= 6) {
                    ServerEnvManager.isTestMoedl = !ServerEnvManager.isTestMoedl
                    ToastUtils.showCenter(if (ServerEnvManager.isTestMoedl) "开启" else "关闭")
                    tapCount = 0
                }
            }
        }

    }

    /**
     * 页面返回时刷新版本行（含 n7 到期时间）
     */
    override fun onResume() {
        // The version line is rebuilt so the expiry reflects the grant current on return to this
        // screen.
        super.onResume()
        updateBuildInfo()
    }
}
