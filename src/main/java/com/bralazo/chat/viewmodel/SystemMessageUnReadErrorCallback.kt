/*
 * Forwards the given ApiException unchanged to the caller's onError handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

fun SystemMessageUnReadErrorCallback(onError: (ApiException) -> Unit ,e : ApiException){
    onError(e)
}
