/*
 * Only imgRoomLayer is required and non-null, and @Keep keeps the class through code shrinking.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Home(
    val imgFriendsLayer: String? = "",
    val imgRoomLayer: String,
    var openMark: String? = "",
): Serializable
