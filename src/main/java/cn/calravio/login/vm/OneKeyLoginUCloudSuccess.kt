/*
 * Hands the user info from a one-key login to the success callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfoDTO

internal fun oneKeyLoginUCloudSuccess(dto: UserInfoDTO, onSuccess: (result: UserInfoDTO) -> Unit) {
    onSuccess(dto)
}
