/*
 * Chooses the launcher icon by enabling one of three activity aliases through PackageManager. The
 * wanted style comes from a persisted user choice, or else from the remote skin config's appIcon
 * code. cycleAndSave only stores the next choice, and the icon changes only when setConfigIcon
 * applies it.
 */
package cn.calravio.common

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.utils.MmkvHelper

object AppIconSwitcher {

    //原生多图标
    private val ALIAS_DEFAULT   = "com.galnoto.guoguo.icon.AliasDefault"
    private val ALIAS_CAMPAIGN  = "com.galnoto.guoguo.icon.AliasCampaign"
    private val ALIAS_NEWYEAR   = "com.galnoto.guoguo.icon.AliasNewYear"

    /**
     * Every enum value has an entry here, which setConfigIcon's getValue relies on.
     */
    private val map = mapOf(
        AppIconStyle.DEFAULT   to ALIAS_DEFAULT,
        AppIconStyle.CAMPAIGN  to ALIAS_CAMPAIGN,
        AppIconStyle.NEW_YEAR  to ALIAS_NEWYEAR
    )

    // 全部别名
    private val allAliases = map.values.toList()

    // 切换时需要额外一并关闭的组件
    private val alsoDisable = listOf<String>()

    // 根据配置判断该用哪个
    private fun getAliasStyle(): AppIconStyle {
        val userStyle = getPersistedStyle()
        if (userStyle != null) return userStyle
        val skinContent = AppSwitchConfig.skinContent
        val appIcon = skinContent?.appIcon
        // For example, appIcon "2" gives NEW_YEAR, while null skin content or any other code falls
        // back to DEFAULT.
        return when (appIcon) {
            "1" -> AppIconStyle.CAMPAIGN
            "2" -> AppIconStyle.NEW_YEAR
            else -> AppIconStyle.DEFAULT
        }
    }

    // 当前哪个别名是开启状态
    private fun getEnabledAlias(context: Context): String? {
        val pm = context.packageManager
        return allAliases.firstOrNull { alias ->
            val comp = ComponentName(context, alias)
            // An alias still in its manifest-default state counts as not enabled, so this returns
            // null until some alias has been explicitly enabled.
            when (pm.getComponentEnabledSetting(comp)) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                else -> false
            }
        }
    }

    private fun getPersistedStyle(): AppIconStyle? {
        val raw = MmkvHelper.getString("mmkv_app_icon_style", "") ?: ""
        if (raw.isEmpty()) return null
        // An unknown stored name yields null instead of throwing, which lets the config decide.
        return runCatching { AppIconStyle.valueOf(raw) }.getOrNull()
    }

    fun currentStyle(context: Context): AppIconStyle? {
        val aliasEnabled = getEnabledAlias(context) ?: return null
        return map.entries.firstOrNull { it.value == aliasEnabled }?.key
    }

    fun cycleAndSave() {
        // The cycle runs from the effective style, not the shown icon: with no saved choice and
        // config "1", the first call saves DEFAULT.
        val next = when (getAliasStyle()) {
            AppIconStyle.DEFAULT   -> AppIconStyle.NEW_YEAR
            AppIconStyle.NEW_YEAR  -> AppIconStyle.CAMPAIGN
            AppIconStyle.CAMPAIGN  -> AppIconStyle.DEFAULT
        }
        saveUserStyle(next)
    }

    fun saveUserStyle(style: AppIconStyle) {
        MmkvHelper.put("mmkv_app_icon_style", style.name)
    }

    fun setConfigIcon(context: Context) {

        val desiredStyle = getAliasStyle()

        val desiredAlias = map.getValue(desiredStyle)

        val pm = context.packageManager

        val currentAlias = getEnabledAlias(context)

        // Skips the PackageManager writes when the wanted alias is already explicitly enabled.
        if (currentAlias == desiredAlias) return

        // 先把所有别名和额外组件都禁用
        val allToDisable = allAliases + alsoDisable
        // Disabling every alias first leaves only the wanted alias enabled, and DONT_KILL_APP
        // keeps the process alive during the switch.
        allToDisable.forEach { name ->
            pm.setComponentEnabledSetting(
                ComponentName(context, name),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        pm.setComponentEnabledSetting(
            ComponentName(context, desiredAlias),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
