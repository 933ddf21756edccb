/*
 * Accepts an ApiException and returns at once, so the error goes no further.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal suspend fun runwayIgnoreError(e: ApiException) {

}
