/*
 * Adapts a plain success callback into a suspend lambda that forwards each UserInfoDTO.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfoDTO

internal fun accountListSuccess(success: (UserInfoDTO) -> Unit): suspend (UserInfoDTO) -> Unit = { success(it) }
