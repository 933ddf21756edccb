/*
 * Forwards a user-info ApiException unchanged to the caller's onError handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

fun userInfoErrorCallback(onError: (ApiException) -> Unit, e:ApiException){
    onError(e)
}
