/*
 * Saves fetched content when present, but null or empty content falls back to loadLocalConfig.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.ContentEntity

internal fun TestViewModel.handleContent(entity: ContentEntity) {
    if (entity.content.isNullOrEmpty()) {
        loadLocalConfig()
    } else {
        entity.saveContent()
    }
}
