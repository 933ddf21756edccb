/*
 * Passes the fetched UserInfo unchanged to the caller's onSuccess handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserInfo

fun userInfoSuccessCallback(onSuccess: (UserInfo)->Unit ,info : UserInfo){
    onSuccess(info)
}
