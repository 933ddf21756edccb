/*
 * Passes the given OrderMultiResult straight to the supplied success callback, unchanged.
 */
package com.bralazo.chat.view.viewholder

import com.bralazo.chat.data.OrderMultiResult

fun handleOrderMultiSuccess(
    result: OrderMultiResult,
    success: (OrderMultiResult) -> Unit
) {
    success(result)
}
