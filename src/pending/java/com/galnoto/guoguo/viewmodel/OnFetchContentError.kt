/*
 * Falls back to local config when the content fetch fails.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal fun TestViewModel.onFetchContentError(e: ApiException) {
    loadLocalConfig()
}
