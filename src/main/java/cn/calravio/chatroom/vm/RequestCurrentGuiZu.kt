/*
 * Suspends on chatRes.getCurrentGuiZu for uid and returns its ApiResponse as is, without
 * unwrapping it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.GuiZuBean
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.requestCurrentGuiZu(uid: String): ApiResponse<GuiZuBean> =
    chatRes.getCurrentGuiZu(uid)
