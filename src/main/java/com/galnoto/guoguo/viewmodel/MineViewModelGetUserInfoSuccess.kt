/*
 * Passes the UserInfo to the success callback unchanged and stores nothing on the view model.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo

//接口网络请求数据成功，返回成功回调
suspend fun MineViewModel.getUserInfoSuccess(info: UserInfo, success:(UserInfo)->Unit) {
    success(info)
}
