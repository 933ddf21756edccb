/*
 * Hands a successful image-check ImageCheckDTO unchanged to the caller's onSuccess handler.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.ImageCheckDTO

fun imageCheckSuccessCallback(onSuccess: (ImageCheckDTO)->Unit ,dto : ImageCheckDTO){
    onSuccess(dto)
}
