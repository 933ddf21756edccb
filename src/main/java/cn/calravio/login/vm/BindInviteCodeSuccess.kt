/*
 * Adapts a plain success callback into a suspend lambda that forwards any result value.
 */
package cn.calravio.login.vm

internal fun bindInviteCodeSuccess(success: (Any) -> Unit): suspend (Any) -> Unit = { success(it) }
