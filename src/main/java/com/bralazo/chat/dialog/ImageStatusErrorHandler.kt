/*
 * Error callback with an empty body, so any ApiException passed in is ignored.
 */
package com.bralazo.chat.dialog

import cn.calravio.common.net.exception.ApiException

internal object ImageStatusErrorHandler : (ApiException) -> Unit {

    override fun invoke(exception: ApiException) {

    }

}
