/*
 * Each call returns a new UnvsThemeConfig.Builder, so settings one caller applies never reach
 * another caller's builder.
 */
package cn.calravio.login.config

import android.content.Context
import cn.ucloud.unvs.sdk.UnvsThemeConfig

/**
 * 一键登录授权页主题的起点：各项设置在返回的 Builder 上继续配置。
 */
object DefaultTheme {
    fun createThemeBuilder(context: Context): UnvsThemeConfig.Builder = UnvsThemeConfig.Builder()
}
