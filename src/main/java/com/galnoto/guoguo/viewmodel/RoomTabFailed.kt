/*
 * Handles a failed tab fetch by replacing tabTitles with an empty array; the exception's contents
 * are ignored.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

// 获取失败：置空 tabTitles
internal class RoomTabFailed(private val model: RecommendViewModel) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(e: ApiException) {
        model.tabTitles.value = emptyArray()
    }
}
