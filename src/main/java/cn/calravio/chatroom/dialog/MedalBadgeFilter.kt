/*
 * Keeps only worn resources whose category is exactly the string medal.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.core.data.WearingResources

internal object MedalBadgeFilter : (WearingResources) -> Boolean {
    override fun invoke(wearingResources: WearingResources): Boolean =
        wearingResources.category == "medal"
}
