/*
 * Bundles optional white and dark skins, an app icon, a home ad and a status.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class AppSkinConfigBean(
    val white: AppSkinConfig? = null,
    val dark: AppSkinConfig? = null,
    val appIcon: String? = null,
    val homeAd: HomeAd? = null,
    val appSkinStatus: String?
) : Serializable {
    fun hasSkin(): Boolean {
        // A null status gives false, and only an exact "on" gives true.
        return appSkinStatus.equals("on")
    }
}
