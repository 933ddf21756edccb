/*
 * Hands the ImageCheckDTO unchanged to the caller's success callback, with nothing else done.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.ImageCheckDTO

internal inline fun imageCheckSuccess(it: ImageCheckDTO, crossinline success: (ImageCheckDTO) -> Unit) {
    success(it)
}
