/*
 * Hands the ApiException straight to the supplied error callback without inspecting or changing
 * it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun onCurrentGuiZuError(
    error: (ApiException) -> Unit,
    e: ApiException,
) {
    error(e)
}
