/*
 * Groups optional room, user center, common, home, skin and switch sections, each null unless
 * supplied.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppContentConfig(
    val room: Room? = null,
    val userCenter: UserCenter? = null,
    val common: Common? = null,
    val home: Home? = null,
    val skin: AppSkinConfigBean? = null,
    val switch: SwitchBean? = null
): Serializable
