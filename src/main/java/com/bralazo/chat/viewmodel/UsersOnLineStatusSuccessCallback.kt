/*
 * Passes the UserOnLineBean result unchanged to the caller's onSuccess handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean

fun usersOnLineStatusSuccessCallback(onSuccess: (UserOnLineBean)->Unit ,bean : UserOnLineBean){
    onSuccess(bean)
}
