/*
 * Passes the ApiException unchanged to the caller's error callback, adding no other handling.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.exception.ApiException

internal inline fun blockInfoError(it: ApiException, crossinline error: (ApiException) -> Unit) {
    error(it)
}
