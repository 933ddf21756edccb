/*
 * Forwards an ApiException from completeOrderByConsumer to the caller's error callback unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.exception.ApiException

fun completeOrderByConsumerError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
