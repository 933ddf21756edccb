/*
 * Shows or hides an image entry for an activity, driven by a remote switch config, and routes its
 * clicks. bind hides the view first, then shows it and loads the scene's icon only when
 * resolveTarget returns a target. Config that is switched on but lacks a url or icon is logged
 * through reportInvalidConfig. Each click resolves the config again, so a target that has since
 * disappeared hides the entry instead of opening it.
 */
package cn.calravio.chatroom.view

import android.view.View
import android.widget.ImageView
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.core.data.ActivityPBean
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GlideUtils
import com.alibaba.android.arouter.launcher.ARouter

internal object DispatchLevelActivityEntryBinder {
    fun bind(
        imageView: ImageView?,
        scene: DispatchLevelActivityScene,
        onOpenHalfScreen: (DispatchLevelActivityTarget) -> Unit,
        onCheckAgreement: (DispatchLevelActivityTarget) -> Unit
    ) {
        if (imageView == null) {
            return
        }
        // Reset before any check, so every early return below leaves the view hidden with no click
        // listener.
        imageView.visibility = View.GONE
        imageView.setOnClickListener(null)

        // A missing config or a switched-off one hides the entry silently; only a switched-on
        // config with bad fields is logged.
        val initialConfig = AppSwitchConfig.appContent?.room?.activityp ?: return
        if (!initialConfig.isOn()) {
            return
        }

        val initialTarget = resolveTarget(initialConfig, scene)
        if (initialTarget == null) {
            reportInvalidConfig(initialConfig, scene)
            return
        }

        imageView.visibility = View.VISIBLE
        GlideUtils.loadImage(initialTarget.iconUrl, imageView)
        imageView.clickWithTrigger {
            // The config may have changed since binding, so resolve it again on each click.
            val currentConfig = AppSwitchConfig.appContent?.room?.activityp?.takeIf { it.isOn() }
            val currentTarget = currentConfig?.let { resolveTarget(it, scene) }
            if (currentTarget == null) {
                imageView.visibility = View.GONE
                imageView.setOnClickListener(null)
                if (currentConfig != null && currentConfig.isOn()) {
                    reportInvalidConfig(currentConfig, scene)
                }
                return@clickWithTrigger
            }
            when {
                currentTarget.openFullScreen -> openFullScreen(currentTarget)
                currentTarget.requiresAgreement -> onCheckAgreement(currentTarget)
                else -> onOpenHalfScreen(currentTarget)
            }
        }
    }

    fun resolveTarget(
        config: ActivityPBean,
        scene: DispatchLevelActivityScene
    ): DispatchLevelActivityTarget? {
        // Trimming makes a whitespace-only value count as empty, so a url of "  " gives a null
        // target.
        val url = config.url?.trim().orEmpty()
        val iconUrl = when (scene) {
            DispatchLevelActivityScene.ROOM -> config.iconRoom?.trim().orEmpty()
            DispatchLevelActivityScene.PERSONAL -> config.iconPersonal?.trim().orEmpty()
        }
        if (url.isEmpty() || iconUrl.isEmpty()) {
            return null
        }
        // The title stays empty unless checkNavBar() is true, even if isNavBarTitle holds text.
        val navigationTitle = if (config.checkNavBar()) {
            config.isNavBarTitle?.trim().orEmpty()
        } else {
            ""
        }
        return DispatchLevelActivityTarget(
            url = url,
            iconUrl = iconUrl,
            navigationTitle = navigationTitle,
            openFullScreen = config.openIsFull(),
            requiresAgreement = config.checkSign()
        )
    }

    private fun openFullScreen(target: DispatchLevelActivityTarget) {
        // The route path and the extra keys must match what the receiving webview screen reads.
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", target.url)
            .withString("params_web_title", target.navigationTitle)
            .navigation()
    }

    private fun reportInvalidConfig(
        config: ActivityPBean,
        scene: DispatchLevelActivityScene
    ) {
        // The urlEmpty and iconEmpty flags use isNullOrBlank, which matches resolveTarget's
        // trim-then-empty test, so the log shows which field caused the rejection.
        AliLogService2.addCustomDataLog(
            LogCodes.H5LOG,
            hashMapOf(
                "sence" to "dispatchLevelActivity invalid active config",
                "type" to "派单段位赛",
                "scene" to scene.name.lowercase(),
                "urlEmpty" to config.url.isNullOrBlank().toString(),
                "iconEmpty" to when (scene) {
                    DispatchLevelActivityScene.ROOM -> config.iconRoom.isNullOrBlank()
                    DispatchLevelActivityScene.PERSONAL -> config.iconPersonal.isNullOrBlank()
                }.toString()
            )
        )
    }
}
