/*
 * Passes an image-check ApiException unchanged to the caller's onError handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

fun imageCheckErrorCallback(onError: (ApiException) -> Unit, e:ApiException){
    onError(e)
}
