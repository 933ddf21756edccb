/*
 * Hands the result of a successful do-not-disturb request, typed only as Any, unchanged to the
 * callback.
 */
package com.bralazo.chat.viewmodel

/**
 * 设置免打扰成功
 */
suspend fun setDisturbSuccess(result: Any, sucess: (Any) -> Unit) {
    sucess(result)
}
