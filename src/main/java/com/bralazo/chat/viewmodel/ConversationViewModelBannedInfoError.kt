/*
 * Forwards the given ApiException unchanged to the caller's error callback and returns its result.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

@Suppress("UNCHECKED_CAST")
fun bannedInfoError(
    e: ApiException,
    error: (ApiException) -> Unit
) = error(e)
