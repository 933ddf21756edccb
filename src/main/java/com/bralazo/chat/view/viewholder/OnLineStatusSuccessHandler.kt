/*
 * Passes the given OnLineStatusBean straight to the supplied success callback, unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.OnLineStatusBean

fun handleOnLineStatusSuccess(
    bean: OnLineStatusBean,
    success: (OnLineStatusBean) -> Unit
) {
    success(bean)
}
