/*
 * Wraps a nullable list of banner items, and @Keep stops code shrinking from removing the class.
 */
package cn.calravio.chatroom.entity

import androidx.annotation.Keep

@Keep
data class TipsBagBanner(
    val list: List<TipsBagBannerItem>?
)
