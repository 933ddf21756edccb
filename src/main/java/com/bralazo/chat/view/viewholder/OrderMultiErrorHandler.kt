/*
 * Passes the given ApiException straight to the supplied error callback, unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.exception.ApiException

fun handleOrderMultiError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
