/*
 * Keeps a worn resource if its animation URL or its serial is non-blank. A null value counts as
 * blank.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.core.data.WearingResources

internal object VisibleBadgeFilter : (WearingResources) -> Boolean {
    override fun invoke(wearingResources: WearingResources): Boolean =
        !wearingResources.animationUrl.isNullOrBlank() || !wearingResources.serial.isNullOrBlank()
}
