package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

/**
 * The block of a request: the repository call whose response the other steps receive.
 */
interface OnRequest<T> {
    suspend operator fun invoke(): ApiResponse<T>
}
