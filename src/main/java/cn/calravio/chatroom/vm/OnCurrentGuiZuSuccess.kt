/*
 * Passes the nullable GuiZuBean to the success callback as is, so a null reaches it too.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.GuiZuBean

fun onCurrentGuiZuSuccess(
    success: (GuiZuBean?) -> Unit,
    bean: GuiZuBean?,
) {
    success(bean)
}
