/*
 * Selector that returns a link's value, reading a null value as 0.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinLink

internal object TeamTop3LinkValue : (XiangQinLink) -> Long {
    override fun invoke(link: XiangQinLink): Long = link.value ?: 0L
}
