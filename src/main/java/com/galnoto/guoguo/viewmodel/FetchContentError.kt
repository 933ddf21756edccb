/*
 * The ApiException itself is ignored; any failure makes the view model load its local config
 * instead.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class FetchContentError(private val model: MainViewModel) {
    suspend operator fun invoke(error: ApiException) = model.loadLocalConfig()
}
