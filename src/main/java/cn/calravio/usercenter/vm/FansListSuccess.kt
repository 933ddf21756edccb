/*
 * Hands a received fans-list DTO unchanged to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.UserFansOrFollowDTO

fun handleFansListSuccess(success: (UserFansOrFollowDTO) -> Unit, dto: UserFansOrFollowDTO) {
    success.invoke(dto)
}
