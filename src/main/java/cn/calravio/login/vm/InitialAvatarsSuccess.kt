/*
 * Adapts a plain success callback into a suspend lambda that forwards each DefaultUserAvatarBean.
 */
package cn.calravio.login.vm

import cn.calravio.login.data.DefaultUserAvatarBean

internal fun initialAvatarsSuccess(success: (DefaultUserAvatarBean) -> Unit): suspend (DefaultUserAvatarBean) -> Unit = { success(it) }
