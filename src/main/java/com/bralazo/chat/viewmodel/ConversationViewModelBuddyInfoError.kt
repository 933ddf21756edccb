/*
 * Hands the given ApiException to the error callback without change and returns its result.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

@Suppress("UNCHECKED_CAST")
fun buddyInfoError(
    e: ApiException,
    error: (ApiException) -> Unit
) = error(e)
